// Stand-in for the cocos2d-android engine class CCLayer: a screen-sized node, anchored at its bottom-left.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode
{
	public CCLayer()
	{
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public void setIsTouchEnabled(boolean enabled)
	{
		// Touches reach the scenes from the Activity through SceneManager here.
	}
}
