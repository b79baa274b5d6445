// Stand-in for the cocos2d-android engine class CCSequence: runs its actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction
{
	CCFiniteTimeAction[]	m_actions;
	int						m_iCurrent;
	float					m_fCurrentStart;

	CCSequence(CCFiniteTimeAction[] actions)
	{
		super(0);
		m_actions = actions;
		for (CCFiniteTimeAction a : actions)
			m_fDuration += a.getDuration();
	}

	public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest)
	{
		CCFiniteTimeAction[] actions = new CCFiniteTimeAction[rest.length + 1];
		actions[0] = first;
		System.arraycopy(rest, 0, actions, 1, rest.length);
		return new CCSequence(actions);
	}

	/** Each action starts (takes the node's state) only when its turn comes. */
	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_iCurrent = 0;
		m_fCurrentStart = 0;
		m_actions[0].start(target);
	}

	@Override
	public void update(float t)
	{
		float time = t * m_fDuration;
		while (m_iCurrent < m_actions.length)
		{
			CCFiniteTimeAction a = m_actions[m_iCurrent];
			float d = a.getDuration();
			if (t < 1 && time - m_fCurrentStart < d)
			{
				a.update((time - m_fCurrentStart) / d);
				return;
			}
			a.update(1);
			m_fCurrentStart += d;
			if (++m_iCurrent < m_actions.length)
				m_actions[m_iCurrent].start(m_target);
		}
	}

	@Override
	public CCSequence copy()
	{
		CCFiniteTimeAction[] actions = new CCFiniteTimeAction[m_actions.length];
		for (int i = 0; i < actions.length; i++)
			actions[i] = m_actions[i].copy();
		return new CCSequence(actions);
	}
}
