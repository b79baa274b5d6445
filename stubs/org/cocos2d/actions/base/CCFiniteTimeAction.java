// Stand-in for the cocos2d-android engine class CCFiniteTimeAction: an action with a duration (0 for instant ones).
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCFiniteTimeAction extends CCAction
{
	protected float	m_fDuration;
	float			m_fElapsed;

	protected CCFiniteTimeAction(float duration)
	{
		m_fDuration = duration;
	}

	public float getDuration()
	{
		return m_fDuration;
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_fElapsed = 0;
	}

	@Override
	public void step(float dt)
	{
		m_fElapsed += dt;
		update(m_fDuration == 0 ? 1 : Math.min(1, m_fElapsed / m_fDuration));
	}

	@Override
	public boolean isDone()
	{
		return m_fElapsed >= m_fDuration;
	}

	/** Sets the node to the state at t, from 0 (start) to 1 (end). */
	public abstract void update(float t);

	/** A new, unstarted action of the same kind and values. */
	public abstract CCFiniteTimeAction copy();
}
