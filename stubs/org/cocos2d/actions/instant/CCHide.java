// Stand-in for the cocos2d-android engine class CCHide: makes the node invisible.
package org.cocos2d.actions.instant;

public class CCHide extends CCInstantAction
{
	public static CCHide action()
	{
		return new CCHide();
	}

	@Override
	public void update(float t)
	{
		m_target.setVisible(false);
	}

	@Override
	public CCHide copy()
	{
		return new CCHide();
	}
}
