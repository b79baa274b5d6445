// Stand-in for the cocos2d-android engine class CCFadeOut: opacity from 255 down to 0.
package org.cocos2d.actions.interval;

public class CCFadeOut extends CCIntervalAction
{
	CCFadeOut(float t)
	{
		super(t);
	}

	public static CCFadeOut action(float t)
	{
		return new CCFadeOut(t);
	}

	@Override
	public void update(float t)
	{
		m_target.setOpacity((int) (255 * (1 - t)));
	}

	@Override
	public CCFadeOut copy()
	{
		return new CCFadeOut(m_fDuration);
	}
}
