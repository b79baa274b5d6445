package com.ace.Framework;

import com.ace.Manager.PopupManager;

import org.cocos2d.nodes.CCSprite;

/**
 * A full-screen popup over the scene; it takes every touch and the back key while on top.
 * A release on m_spriteYes or m_spriteNo closes it with BUTTON_YES or BUTTON_NO.
 */
public class Popup_Base extends Node_Base
{
	// The dialog box's centre, from the screen's top-left (y down)
	public int				DLG_X, DLG_Y;
	public CCSprite			m_spriteYes, m_spriteNo;
	public int				m_iButton;
	public PopupListener	m_Listener;
	
	public Popup_Base(int x, int y, PopupListener listener)
	{
		DLG_X = x;
		DLG_Y = y;
		m_Listener = listener;
	}
	
	public void onKeyBack()
	{
		m_iButton = Popup.BUTTON_NO;
		onClose();
	}
	
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		if(TouchDownCheck(m_spriteYes, x, y))
			ButtonDownEffect(m_spriteYes, true);
		else if(TouchDownCheck(m_spriteNo, x, y))
			ButtonDownEffect(m_spriteNo, true);
	}
	
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_spriteYes, x, y))
		{
			m_iButton = Popup.BUTTON_YES;
			onClose();
		}
		else if(TouchUpCheck(m_spriteNo, x, y))
		{
			m_iButton = Popup.BUTTON_NO;
			onClose();
		}
	}
	
	// Also called by name from actions
	public void onClose()
	{
		PopupManager.m_instance.Close(this);
		if(m_Listener != null)
			m_Listener.onComplete(this, m_iButton);
	}
}
