// Stand-in for the cocos2d-android engine class CCPlace: puts the node at a point.
package org.cocos2d.actions.instant;

import org.cocos2d.types.CGPoint;

public class CCPlace extends CCInstantAction
{
	CGPoint m_point;

	public static CCPlace action(CGPoint point)
	{
		CCPlace place = new CCPlace();
		place.m_point = point;
		return place;
	}

	@Override
	public void update(float t)
	{
		m_target.setPosition(m_point);
	}

	@Override
	public CCPlace copy()
	{
		return action(m_point);
	}
}
