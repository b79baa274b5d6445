// Stand-in for the cocos2d-android engine class CCScene: the screen-sized root the director runs.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode
{
	public static CCScene node()
	{
		CCScene scene = new CCScene();
		scene.setContentSize(CCDirector.sharedDirector().winSize());
		return scene;
	}
}
