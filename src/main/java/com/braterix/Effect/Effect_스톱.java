/*
 * Fades a text sprite in at (234, 330) over 0.75 s while a second sprite, 38 right and 36 lower at
 * (272, 366), waits 0.5 s and grows to full size; after one second onEnd removes the effect and
 * calls the listener.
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
import org.cocos2d.nodes.CCSprite;

public class Effect_스톱  extends Effect_Base
{
	CCSprite	m_spriteEffect1	= MakeSprite("effect/stop.png");		// 글자
	CCSprite	m_spriteEffect2	= MakeSprite("effect/blood_1.png");		// 빨만
	
	int		m_iUser;
	
	public Effect_스톱(int iUser, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_iUser	   	= iUser;
		
		AddChildCenter(this, m_spriteEffect1, 234, 330);
		AddChildCenter(this, m_spriteEffect2, 234+38, 330+36);
		
		// Both start hidden, the text by opacity and the other by scale, so the actions in onStart
		// reveal them.
		m_spriteEffect1.setOpacity(0);
		m_spriteEffect2.setScale(0);
	}
	
	public void onPause()
	{
		// Nothing runs before onStart; after it, this node holds the delayed onEnd and each sprite
		// its own action.
		if (!m_bStart) return;
		
		this.pauseSchedulerAndActions();
		m_spriteEffect1.pauseSchedulerAndActions();
		m_spriteEffect2.pauseSchedulerAndActions();
	}		
		
	public void onResume()
	{
		if (!m_bStart) return;
		
		this.resumeSchedulerAndActions();
		m_spriteEffect1.resumeSchedulerAndActions();
		m_spriteEffect2.resumeSchedulerAndActions();
	}	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		SoundPlayManager.fn_스톱(m_iUser);
		
		m_spriteEffect1.runAction(CCFadeIn.action(0.75f));
		m_spriteEffect2.runAction(CCSequence.actions(CCDelayTime.action(0.5f), CCScaleTo.action(0.5f, 1.0f)));
		
		this.runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "onEnd")));
	}	
}
