// Stand-in for the cocos2d-android engine class CCNode: a node of the scene tree and its actions; nothing is drawn.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * The position is where the anchor point sits in the parent's space (origin bottom-left, y up),
 * for every node. Children are kept in drawing order: z-order, then insertion.
 */
public class CCNode
{
	CCNode			m_parent;
	List<CCNode>	m_children		= new ArrayList<CCNode>();
	List<CCAction>	m_actions		= new ArrayList<CCAction>();
	int				m_iZOrder, m_iTag = -1, m_iOpacity = 255;
	float			m_fX, m_fY, m_fAnchorX, m_fAnchorY, m_fWidth, m_fHeight, m_fScale = 1, m_fRotation;
	boolean			m_bVisible		= true, m_bRunning, m_bPaused, m_bUpdate;
	ccColor3B		m_color			= new ccColor3B(255, 255, 255);

	public CCNode addChild(CCNode child)
	{
		return addChild(child, child.m_iZOrder, child.m_iTag);
	}

	public CCNode addChild(CCNode child, int z)
	{
		return addChild(child, z, child.m_iTag);
	}

	public CCNode addChild(CCNode child, int z, int tag)
	{
		int i = 0;
		while (i < m_children.size() && m_children.get(i).m_iZOrder <= z)
			i++;
		m_children.add(i, child);
		child.m_iZOrder = z;
		child.m_iTag = tag;
		child.m_parent = this;
		if (m_bRunning)
			child.onEnter();
		return this;
	}

	public void removeChild(CCNode child, boolean cleanup)
	{
		if (!m_children.contains(child))
			return;
		if (m_bRunning)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.m_parent = null;
		m_children.remove(child);
	}

	public void removeAllChildren(boolean cleanup)
	{
		for (CCNode c : new ArrayList<CCNode>(m_children))
			removeChild(c, cleanup);
	}

	public void removeFromParentAndCleanup(boolean cleanup)
	{
		if (m_parent != null)
			m_parent.removeChild(this, cleanup);
	}

	public CCNode getChildByTag(int tag)
	{
		for (CCNode c : m_children)
			if (c.m_iTag == tag)
				return c;
		return null;
	}

	public List<CCNode> getChildren()
	{
		return m_children;
	}

	public CCNode getParent()
	{
		return m_parent;
	}

	public int getTag()
	{
		return m_iTag;
	}

	public void setTag(int tag)
	{
		m_iTag = tag;
	}

	public CGPoint getPosition()
	{
		return CGPoint.ccp(m_fX, m_fY);
	}

	public void setPosition(CGPoint p)
	{
		setPosition(p.x, p.y);
	}

	public void setPosition(float x, float y)
	{
		m_fX = x;
		m_fY = y;
	}

	public CGPoint getAnchorPoint()
	{
		return CGPoint.ccp(m_fAnchorX, m_fAnchorY);
	}

	public void setAnchorPoint(CGPoint p)
	{
		m_fAnchorX = p.x;
		m_fAnchorY = p.y;
	}

	public CGSize getContentSize()
	{
		return CGSize.make(m_fWidth, m_fHeight);
	}

	public void setContentSize(CGSize s)
	{
		setContentSize(s.width, s.height);
	}

	public void setContentSize(float w, float h)
	{
		m_fWidth = w;
		m_fHeight = h;
	}

	public float getScale()
	{
		return m_fScale;
	}

	public float getScaleX()
	{
		return m_fScale;
	}

	public float getScaleY()
	{
		return m_fScale;
	}

	public void setScale(float s)
	{
		m_fScale = s;
	}

	public void setRotation(float r)
	{
		m_fRotation = r;
	}

	public boolean getVisible()
	{
		return m_bVisible;
	}

	public void setVisible(boolean b)
	{
		m_bVisible = b;
	}

	public int getOpacity()
	{
		return m_iOpacity;
	}

	public void setOpacity(int o)
	{
		m_iOpacity = o;
	}

	public ccColor3B getColor()
	{
		return m_color;
	}

	public void setColor(ccColor3B c)
	{
		m_color = c;
	}

	/** A point of the parent tree's root space in this node's space (origin its bottom-left); rotation is left out. */
	public CGPoint convertToNodeSpace(CGPoint p)
	{
		if (m_parent != null)
			p = m_parent.convertToNodeSpace(p);
		return CGPoint.ccp((p.x - m_fX) / m_fScale + m_fAnchorX * m_fWidth, (p.y - m_fY) / m_fScale + m_fAnchorY * m_fHeight);
	}

	public CCAction runAction(CCAction action)
	{
		m_actions.add(action);
		action.start(this);
		return action;
	}

	public void stopAllActions()
	{
		m_actions.clear();
	}

	public void pauseSchedulerAndActions()
	{
		m_bPaused = true;
	}

	public void resumeSchedulerAndActions()
	{
		m_bPaused = false;
	}

	public void scheduleUpdate()
	{
		m_bUpdate = true;
	}

	/** Called each frame after scheduleUpdate, while the node runs and is not paused. */
	public void update(float dt)
	{
	}

	/** As in cocos2d: entering the running scene also resumes the node's actions. */
	public void onEnter()
	{
		for (CCNode c : new ArrayList<CCNode>(m_children))
			c.onEnter();
		m_bPaused = false;
		m_bRunning = true;
	}

	public void onExit()
	{
		m_bRunning = false;
		for (CCNode c : new ArrayList<CCNode>(m_children))
			c.onExit();
	}

	public void cleanup()
	{
		stopAllActions();
		m_bUpdate = false;
		for (CCNode c : new ArrayList<CCNode>(m_children))
			c.cleanup();
	}

	/** One frame of the director: update and actions of this node, then its children's. */
	void tick(float dt)
	{
		if (!m_bRunning)
			return;
		if (m_bUpdate && !m_bPaused)
			update(dt);
		for (CCAction a : new ArrayList<CCAction>(m_actions))
		{
			if (m_bRunning && !m_bPaused && m_actions.contains(a))
			{
				a.step(dt);
				if (a.isDone())
					m_actions.remove(a);
			}
		}
		for (CCNode c : new ArrayList<CCNode>(m_children))
			if (c.m_parent == this)
				c.tick(dt);
	}
}
