// Stand-in for the cocos2d-android engine class CCLabel: a node showing a text in a box, anchored at its centre.
package org.cocos2d.nodes;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCLabel extends CCNode
{
	public enum TextAlignment
	{
		LEFT, CENTER, RIGHT
	}

	String m_sString;

	/** The box is the label's content size; the font is not drawn here. */
	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontname, float fontsize)
	{
		CCLabel label = new CCLabel();
		label.m_sString = string;
		label.setContentSize(dimensions);
		label.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		return label;
	}

	public String getString()
	{
		return m_sString;
	}

	public void setString(String string)
	{
		m_sString = string;
	}
}
