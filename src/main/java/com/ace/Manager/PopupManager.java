package com.ace.Manager;

import com.ace.Framework.Popup_Base;

import org.cocos2d.nodes.CCDirector;

import java.util.ArrayList;

/**
 * The popups shown on the running scene, the last one on top. The top one gets the back key and
 * the touches.
 */
public class PopupManager
{
	// The manager Popup.Show and Popup_Base.onClose use: the one made last
	public static PopupManager m_instance;
	
	ArrayList<Popup_Base> m_list = new ArrayList<Popup_Base>();
	
	public PopupManager()
	{
		m_instance = this;
	}
	
	public void Show(Popup_Base popup)
	{
		// Listed before it enters, as a popup may show another one from its onEnter
		m_list.add(popup);
		CCDirector.sharedDirector().getRunningScene().addChild(popup, 200);
	}
	
	public void Close(Popup_Base popup)
	{
		m_list.remove(popup);
		popup.removeFromParentAndCleanup(true);
	}
	
	public boolean IsPopup()
	{
		return !m_list.isEmpty();
	}
	
	Popup_Base Top()
	{
		return m_list.get(m_list.size() - 1);
	}
	
	public void KeyBack()
	{
		Top().onKeyBack();
	}
	
	public void TouchDownCheck(float x, float y)
	{
		Top().onTouchDown(x, y);
	}
	
	public void TouchUpCheck(float x, float y)
	{
		Top().onTouchUp(x, y);
	}
	
	public void TouchMoveCheck(float x, float y)
	{
		Top().onTouchMove(x, y);
	}
	
	public void Pause()
	{
		for(Popup_Base popup : m_list)
			ActionManager.Pause(popup, true);
	}
	
	public void Resume()
	{
		for(Popup_Base popup : m_list)
			ActionManager.Pause(popup, false);
	}
	
	public void Reset()
	{
		for(Popup_Base popup : m_list)
			popup.removeFromParentAndCleanup(true);
		m_list.clear();
	}
	
	public void Destroy()
	{
		Reset();
	}
}
