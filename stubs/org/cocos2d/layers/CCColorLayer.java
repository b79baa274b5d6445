// Stand-in for the cocos2d-android engine class CCColorLayer: a screen-sized layer of one colour and opacity.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer
{
	public static CCColorLayer node(ccColor4B color)
	{
		CCColorLayer layer = new CCColorLayer();
		layer.setColor(new ccColor3B(color.r, color.g, color.b));
		layer.setOpacity(color.a);
		return layer;
	}
}
