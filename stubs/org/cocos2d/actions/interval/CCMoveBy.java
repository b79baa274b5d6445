// Stand-in for the cocos2d-android engine class CCMoveBy: position moved by an offset from where it starts.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCMoveTo
{
	float m_fDX, m_fDY;

	CCMoveBy(float t, float dx, float dy)
	{
		super(t, 0, 0);
		m_fDX = dx;
		m_fDY = dy;
	}

	public static CCMoveBy action(float t, CGPoint offset)
	{
		return new CCMoveBy(t, offset.x, offset.y);
	}

	@Override
	public void start(CCNode target)
	{
		super.start(target);
		m_fX = m_fStartX + m_fDX;
		m_fY = m_fStartY + m_fDY;
	}

	@Override
	public CCMoveBy copy()
	{
		return new CCMoveBy(m_fDuration, m_fDX, m_fDY);
	}

	public CCMoveBy reverse()
	{
		return new CCMoveBy(m_fDuration, -m_fDX, -m_fDY);
	}
}
