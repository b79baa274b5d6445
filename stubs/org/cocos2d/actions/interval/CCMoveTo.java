// Stand-in for the cocos2d-android engine class CCMoveTo: position from the current one to the given point.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction
{
	float m_fX, m_fY, m_fStartX, m_fStartY;

	CCMoveTo(float t, float x, float y)
	{
		super(t);
		m_fX = x;
		m_fY = y;
	}

	public static CCMoveTo action(float t, float x, float y)
	{
		return new CCMoveTo(t, x, y);
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		CGPoint p = target.getPosition();
		m_fStartX = p.x;
		m_fStartY = p.y;
	}

	@Override
	public void update(float t)
	{
		m_target.setPosition(m_fStartX + (m_fX - m_fStartX) * t, m_fStartY + (m_fY - m_fStartY) * t);
	}

	@Override
	public CCMoveTo copy()
	{
		return new CCMoveTo(m_fDuration, m_fX, m_fY);
	}
}
