/*
 * Shows a go call over the scene and plays fn_고's sound. A red label with the count fades in at
 * (234, 330), and a sprite at (272, 366) grows from nothing. After one second, onEnd removes the
 * effect and calls the listener.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Effect_고 extends Effect_Base
{
	CCLabel		m_labelEffect1;									// 글자 "N고"
	CCSprite	m_spriteEffect2	= MakeSprite("effect/blood_2.png");	// 빨만
	
	int		m_iUser;
	int		m_iGo;
	
	public Effect_고(int iUser, int iGo, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_iUser	   	= iUser;
		m_iGo		= iGo;
		
		// The text is the count followed by 고, so iGo 3 gives "3고", centred in a 300 x 110 box.
		m_labelEffect1 = MakeLabel(iGo + "고", 300, 110, CENTER, 96, ccc3(255, 44, 44));
		
		AddChildCenter(this, m_labelEffect1, 234, 330);
		AddChildCenter(this, m_spriteEffect2, 234+38, 330+36);
		
		// Both start hidden, one by opacity and one by scale, so onStart reveals them.
		m_labelEffect1.setOpacity(0);
		m_spriteEffect2.setScale(0);
	}
	
	public void onPause()
	{
		// Before onStart nothing runs, so there is nothing to pause or resume.
		if (!m_bStart) return;
		
		this.pauseSchedulerAndActions();
		m_labelEffect1.pauseSchedulerAndActions();
		m_spriteEffect2.pauseSchedulerAndActions();
	}		
		
	public void onResume()
	{
		if (!m_bStart) return;
		
		this.resumeSchedulerAndActions();
		m_labelEffect1.resumeSchedulerAndActions();
		m_spriteEffect2.resumeSchedulerAndActions();
	}	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		SoundPlayManager.fn_고(m_iUser, m_iGo);
		
		// The label is fully shown at 0.75 s, and the sprite grows from 0.5 s to 1 s, ending as
		// onEnd fires.
		m_labelEffect1.runAction(CCFadeIn.action(0.75f));
		m_spriteEffect2.runAction(CCSequence.actions(CCDelayTime.action(0.5f), CCScaleTo.action(0.5f, 1.0f)));
		
		this.runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "onEnd")));
	}	
}
