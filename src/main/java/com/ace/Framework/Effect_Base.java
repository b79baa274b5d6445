package com.ace.Framework;

import com.ace.Manager.EffectManager;

/**
 * A screen-sized node played over the scene: Effect.Start shows it and calls onStart; onEnd takes
 * it away and then calls m_Listener.
 */
public class Effect_Base extends Node_Base
{
	public Listener	m_Listener;
	public float	m_x, m_y;
	public boolean	m_bStart;
	
	public void onStart()
	{
		m_bStart = true;
	}
	
	// Also called by name from actions
	public void onEnd()
	{
		EffectManager.m_instance.Remove(this);
		m_Listener.onComplete();
	}
	
	public void onPause()
	{
	}
	
	public void onResume()
	{
	}
}
