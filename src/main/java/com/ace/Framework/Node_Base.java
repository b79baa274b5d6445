package com.ace.Framework;

import com.ace.Assist.AceHelper;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabel.TextAlignment;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * A screen-sized layer (480 x 800) with the helpers the game builds its nodes with.
 * AddChild and AddChildCenter take points from the parent's top-left corner, y down: AddChild puts
 * the child's top-left corner there (anchor top-left), AddChildCenter its centre (anchor centre),
 * so the engine position of a child is the same point, y up, whatever its size and scale.
 */
public class Node_Base extends CCLayer
{
	public static final TextAlignment	LEFT		= TextAlignment.LEFT;
	public static final TextAlignment	CENTER		= TextAlignment.CENTER;
	public static final TextAlignment	RIGHT		= TextAlignment.RIGHT;
	public static final ccColor3B		ccWHITE3	= new ccColor3B(255, 255, 255);
	public static final ccColor4B		ccBLACK4	= new ccColor4B(0, 0, 0, 255);
	
	// The node last pressed (ButtonDownEffect), kept until the next touch down
	public CCNode m_pressNode;
	
	public static ccColor3B ccc3(int r, int g, int b)
	{
		return new ccColor3B(r, g, b);
	}
	
	public CCSprite MakeSprite(String path)
	{
		return CCSprite.sprite(path);
	}
	
	public CCLabel MakeLabel(String text, float w, float h, TextAlignment align, float size, ccColor3B color)
	{
		CCLabel label = CCLabel.makeLabel(text, CGSize.make(w, h), align, "DroidSans", size);
		label.setColor(color);
		return label;
	}
	
	public CCColorLayer MakeColorLayer(ccColor4B color)
	{
		return CCColorLayer.node(color);
	}
	
	public CCNode AddChild(CCNode parent, CCNode child)
	{
		return AddChild(parent, child, 0, 0);
	}
	
	public CCNode AddChild(CCNode parent, CCNode child, float x, float y)
	{
		child.setAnchorPoint(CGPoint.ccp(0, 1));
		child.setPosition(x, parent.getContentSize().height - y);
		parent.addChild(child);
		return child;
	}
	
	public CCNode AddChild(CCNode parent, String path, float x, float y)
	{
		return AddChild(parent, MakeSprite(path), x, y);
	}
	
	public CCNode AddChildCenter(CCNode parent, CCNode child, float x, float y)
	{
		child.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		child.setPosition(x, parent.getContentSize().height - y);
		parent.addChild(child);
		return child;
	}
	
	public void ChangeSpriteTexture(CCSprite sprite, String path)
	{
		sprite.setTexture(CCTextureCache.sharedTextureCache().addImage(path));
	}
	
	// A hit on the node's bounds (engine point), while it and its parents are visible
	public boolean TouchDownCheck(CCNode node, float x, float y)
	{
		if(node == null) return false;
		for(CCNode n = node; n != null; n = n.getParent())
		{
			if(!n.getVisible()) return false;
		}
		CGPoint p = node.convertToNodeSpace(CGPoint.ccp(x, y));
		CGSize size = node.getContentSize();
		return p.x >= 0 && p.y >= 0 && p.x <= size.width && p.y <= size.height;
	}
	
	// A release on the node that was pressed
	public boolean TouchUpCheck(CCNode node, float x, float y)
	{
		return node != null && node == m_pressNode && TouchDownCheck(node, x, y);
	}
	
	public void ButtonDownEffect(CCNode node, boolean bSound)
	{
		m_pressNode = node;
		if(bSound) Sound.PlayEffect(AceHelper.m_iButtonSoundResID);
	}
	
	public void ButtonDownEffect(CCNode node, int soundResID)
	{
		m_pressNode = node;
		Sound.PlayEffect(soundResID);
	}
	
	// The press is cleared here, so a subclass still reads it after super.onTouchUp
	public void onTouchDown(float x, float y)
	{
		m_pressNode = null;
	}
	
	public void onTouchUp(float x, float y)
	{
	}
	
	public void onTouchMove(float x, float y)
	{
	}
}
