package com.braterix.Manager;

import com.ace.Assist.AceHelper;

/**
 * 게임속도: the durations of the card motions, in seconds. Speed 3 (the fastest) takes them as they
 * are, speed 2 half as long again, speed 1 twice as long.
 */
public final class Manager_게임속도
{
	static float Rate()
	{
		return (5 - AceHelper.m_iGameSpeed) / 2f;
	}
	
	// one step of the shaking popup
	public static float Shake()
	{
		return 0.05f * Rate();
	}
	
	// the pause after the shaking
	public static float ShakeDelay()
	{
		return 0.5f * Rate();
	}
	
	// a card flying to its place
	public static float PaeMove()
	{
		return 0.2f * Rate();
	}
	
	// a turned card shown before it moves on
	public static float PaeOpen()
	{
		return 0.3f * Rate();
	}
	
	// between two cards of the deal
	public static float PaeDeal()
	{
		return 0.05f * Rate();
	}
}
