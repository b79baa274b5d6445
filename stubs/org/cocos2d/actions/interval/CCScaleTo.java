// Stand-in for the cocos2d-android engine class CCScaleTo: scale from the current one to the given one.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction
{
	float m_fScale, m_fStart;

	CCScaleTo(float t, float s)
	{
		super(t);
		m_fScale = s;
	}

	public static CCScaleTo action(float t, float s)
	{
		return new CCScaleTo(t, s);
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_fStart = target.getScale();
	}

	@Override
	public void update(float t)
	{
		m_target.setScale(m_fStart + (m_fScale - m_fStart) * t);
	}

	@Override
	public CCScaleTo copy()
	{
		return new CCScaleTo(m_fDuration, m_fScale);
	}
}
