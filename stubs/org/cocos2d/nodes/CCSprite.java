// Stand-in for the cocos2d-android engine class CCSprite: a node showing an asset image, anchored at its centre.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.opengl.CCTextureCache;
import org.cocos2d.types.CGPoint;

public class CCSprite extends CCNode
{
	CCTexture2D	m_texture;
	boolean		m_bFlipX, m_bFlipY;

	public CCSprite()
	{
		setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
	}

	public CCSprite(String path)
	{
		this();
		setTexture(CCTextureCache.sharedTextureCache().addImage(path));
	}

	public static CCSprite sprite(String path)
	{
		return new CCSprite(path);
	}

	/** The sprite takes the texture's size. */
	public void setTexture(CCTexture2D texture)
	{
		m_texture = texture;
		setContentSize(texture.getWidth(), texture.getHeight());
	}

	/** The asset path of the image shown, or null. */
	public String getTextureName()
	{
		return m_texture == null ? null : m_texture.getPath();
	}

	public void setFlipX(boolean b)
	{
		m_bFlipX = b;
	}

	public void setFlipY(boolean b)
	{
		m_bFlipY = b;
	}
}
