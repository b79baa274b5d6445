/*
 * Hands an effect to the EffectManager made last, which shows and starts it.
 */
package com.ace.Framework;

import com.ace.Manager.EffectManager;

public class Effect
{
	public static void Start(Effect_Base effect)
	{
		EffectManager.m_instance.Start(effect);
	}
}
