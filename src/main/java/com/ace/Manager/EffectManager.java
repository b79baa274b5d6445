package com.ace.Manager;

import com.ace.Framework.Effect_Base;

import org.cocos2d.nodes.CCDirector;

import java.util.ArrayList;

/**
 * The effects in play over the running scene, under the popups.
 */
public class EffectManager
{
	// The manager Effect.Start and Effect_Base.onEnd use: the one made last
	public static EffectManager m_instance;
	
	ArrayList<Effect_Base> m_list = new ArrayList<Effect_Base>();
	
	public EffectManager()
	{
		m_instance = this;
	}
	
	public void Start(Effect_Base effect)
	{
		m_list.add(effect);
		CCDirector.sharedDirector().getRunningScene().addChild(effect, 100);
		effect.onStart();
	}
	
	public void Remove(Effect_Base effect)
	{
		m_list.remove(effect);
		effect.removeFromParentAndCleanup(true);
	}
	
	public void Pause()
	{
		for(Effect_Base effect : m_list)
			effect.onPause();
	}
	
	public void Resume()
	{
		for(Effect_Base effect : m_list)
			effect.onResume();
	}
	
	public void Reset()
	{
		for(Effect_Base effect : m_list)
			effect.removeFromParentAndCleanup(true);
		m_list.clear();
	}
	
	public void Destroy()
	{
		Reset();
	}
}
