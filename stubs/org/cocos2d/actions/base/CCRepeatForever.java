// Stand-in for the cocos2d-android engine class CCRepeatForever: restarts its action each time it ends.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction
{
	CCFiniteTimeAction m_action;

	public static CCRepeatForever action(CCIntervalAction action)
	{
		CCRepeatForever repeat = new CCRepeatForever();
		repeat.m_action = action;
		return repeat;
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_action.start(target);
	}

	@Override
	public void step(float dt)
	{
		m_action.step(dt);
		if (m_action.isDone())
		{
			float over = m_action.m_fElapsed - m_action.getDuration();
			m_action.start(m_target);
			m_action.step(over);
		}
	}

	@Override
	public boolean isDone()
	{
		return false;
	}
}
