// Stand-in for the cocos2d-android engine class CCShow: makes the node visible.
package org.cocos2d.actions.instant;

public class CCShow extends CCInstantAction
{
	public static CCShow action()
	{
		return new CCShow();
	}

	@Override
	public void update(float t)
	{
		m_target.setVisible(true);
	}

	@Override
	public CCShow copy()
	{
		return new CCShow();
	}
}
