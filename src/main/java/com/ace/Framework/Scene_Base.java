package com.ace.Framework;

/**
 * A scene's layer. SceneManager calls onInit once it is built, the hooks as the app and the
 * touches come, and onDestroy runs when the scene leaves the screen.
 */
public class Scene_Base extends Node_Base
{
	public void onInit()
	{
	}
	
	@Override
	public void update(float dt)
	{
		onUpdate(dt);
	}
	
	public void onUpdate(float dt)
	{
	}
	
	public void onPause()
	{
	}
	
	public void onResume()
	{
	}
	
	public void onPausePopup()
	{
	}
	
	public void onResumePopup()
	{
	}
	
	public void onKeyBack()
	{
	}
	
	public void onDestroy()
	{
	}
	
	@Override
	public void onExit()
	{
		super.onExit();
		onDestroy();
	}
}
