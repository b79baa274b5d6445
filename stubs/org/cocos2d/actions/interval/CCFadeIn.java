// Stand-in for the cocos2d-android engine class CCFadeIn: opacity from 0 up to 255 (or the given opacity).
package org.cocos2d.actions.interval;

public class CCFadeIn extends CCIntervalAction
{
	int m_iTo;

	CCFadeIn(float t, int toOpacity)
	{
		super(t);
		m_iTo = toOpacity;
	}

	public static CCFadeIn action(float t)
	{
		return new CCFadeIn(t, 255);
	}

	public static CCFadeIn action(float t, int toOpacity)
	{
		return new CCFadeIn(t, toOpacity);
	}

	@Override
	public void update(float t)
	{
		m_target.setOpacity((int) (m_iTo * t));
	}

	@Override
	public CCFadeIn copy()
	{
		return new CCFadeIn(m_fDuration, m_iTo);
	}
}
