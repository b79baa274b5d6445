package com.ace.Assist;

/**
 * Settings shared by the framework and the game; the game's save file reads and writes them.
 */
public class AceHelper
{
	public static boolean	m_bLoadSaveFile		= false;
	public static String	m_sUID;
	public static int		m_iSaveVer;
	public static boolean	m_bSound			= true;
	public static boolean	m_bBGM				= true;
	public static boolean	m_bReview			= false;
	public static int		m_iGameSpeed		= 3;	// 1..3, 3 is the fastest
	public static boolean	m_bMessageAlarm		= true;
	public static int		m_iPopupSoundResID;
	public static int		m_iButtonSoundResID;
}
