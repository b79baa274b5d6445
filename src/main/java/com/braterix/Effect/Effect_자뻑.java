/*
 * Shows a text sprite over a board slot with a second sprite beneath it that waits half a second
 * and grows to full size, plays the user's sound, then after one second removes itself through
 * onEnd and calls the listener.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_자뻑 extends Effect_Base
{
	CCSprite	m_spriteEffect1	= MakeSprite("effect/jabbuk.png");		// 글자
	CCSprite	m_spriteEffect2	= MakeSprite("effect/blood_7.png");	// 빨만
	
	int		m_iUser;
	
	public Effect_자뻑(int iUser, int iSlot, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_iUser	   	= iUser;
		
		// Same offset as the other slot effects: 54 on x and 6 on y past the slot for iSlot,
		// so (100, 200) becomes (154, 206).
		int nOffsetX = 54;
		int nOffsetY = 6;
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlot) + nOffsetX;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlot) + nOffsetY;		
		
		// The growing sprite goes in first, so the text, added later at the same z, is drawn above
		// it.
		AddChildCenter(this, m_spriteEffect2,m_x, 	 m_y);
		AddChildCenter(this, m_spriteEffect1,m_x, 	 m_y);
		
		// Scale 0 keeps it hidden until the growth in onStart.
		m_spriteEffect2.setScale(0);
	}
	
	public void onPause()
	{
		// Pauses are skipped before onStart, when no action runs; the text sprite is never
		// animated, so it is not paused.
		if (!m_bStart) return;
		
		this.pauseSchedulerAndActions();
		m_spriteEffect2.pauseSchedulerAndActions();
	}		
		
	public void onResume()
	{
		if (!m_bStart) return;
		
		this.resumeSchedulerAndActions();
		m_spriteEffect2.resumeSchedulerAndActions();
	}	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		SoundPlayManager.fn_자뻑(m_iUser);
		
		m_spriteEffect2.runAction(CCSequence.actions(CCDelayTime.action(0.5f), CCScaleTo.action(0.5f, 1.0f)));
		
		this.runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "onEnd")));
	}	
}
