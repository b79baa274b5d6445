/*
 * Shows a popup through the PopupManager made last; Show first plays the popup sound whose id
 * AceHelper holds, and ShowNoSound skips it.
 */
package com.ace.Framework;

import com.ace.Assist.AceHelper;
import com.ace.Manager.PopupManager;

public class Popup
{
	public static final int BUTTON_YES		= 1;
	public static final int BUTTON_NO		= 2;
	public static final int BUTTON_SPECIAL	= 3;
	
	public static void Show(Popup_Base popup)
	{
		Sound.PlayEffect(AceHelper.m_iPopupSoundResID);
		ShowNoSound(popup);
	}
	
	public static void ShowNoSound(Popup_Base popup)
	{
		PopupManager.m_instance.Show(popup);
	}
}
