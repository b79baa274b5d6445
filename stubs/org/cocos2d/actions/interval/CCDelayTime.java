// Stand-in for the cocos2d-android engine class CCDelayTime: waits.
package org.cocos2d.actions.interval;

public class CCDelayTime extends CCIntervalAction
{
	CCDelayTime(float t)
	{
		super(t);
	}

	public static CCDelayTime action(float t)
	{
		return new CCDelayTime(t);
	}

	@Override
	public void update(float t)
	{
	}

	@Override
	public CCDelayTime copy()
	{
		return new CCDelayTime(m_fDuration);
	}
}
