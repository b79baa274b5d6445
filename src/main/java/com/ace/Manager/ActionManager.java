package com.ace.Manager;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/**
 * Stops and restarts the actions and updates running on the scene's nodes while the app is away.
 */
public class ActionManager
{
	public void Pause()
	{
		Pause(CCDirector.sharedDirector().getRunningScene(), true);
	}
	
	public void Resume()
	{
		Pause(CCDirector.sharedDirector().getRunningScene(), false);
	}
	
	// It keeps nothing of its own to let go of
	public void Reset()
	{
	}
	
	public void Destroy()
	{
	}
	
	// The node and all below it
	static void Pause(CCNode node, boolean bPause)
	{
		if(bPause) node.pauseSchedulerAndActions();
		else node.resumeSchedulerAndActions();
		for(CCNode child : node.getChildren())
			Pause(child, bPause);
	}
}
