/*
 * Marks a board slot with a text sprite over a second sprite that grows from nothing, plays the
 * sound for the user and type, and removes itself after one second through onEnd, which calls the
 * listener. The growth finishes just as onEnd fires.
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

public class Effect_뻑 extends Effect_Base
{
	CCSprite	m_spriteEffect1	= MakeSprite("effect/bbuk.png");		// 글자
	CCSprite	m_spriteEffect2	= MakeSprite("effect/blood_7.png");	// 빨만
	
	int		m_iUser;
	int		m_iType;
	
	public Effect_뻑(int iUser, int iType, int iSlot, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_iUser	   	= iUser;
		m_iType	   	= iType;		
		
		
		// The effect sits 54 past the opened slot's x and 6 past its y for iSlot; a slot at
		// (100, 200) puts it at (154, 206).
		int nOffsetX = 54;
		int nOffsetY = 6;
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlot) + nOffsetX;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlot) + nOffsetY;		
		
		// Added first so that the text sprite, added after it at the same z, draws on top.
		AddChildCenter(this, m_spriteEffect2, m_x, m_y);
		AddChildCenter(this, m_spriteEffect1, m_x, m_y);
		
		m_spriteEffect2.setScale(0);
	}
	
	public void onPause()
	{
		// Only this node's delayed onEnd and m_spriteEffect2's scaling run actions, so only these
		// two are paused; without pausing this node, onEnd could fire while the app is away.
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
		
		SoundPlayManager.fn_뻑(m_iUser, m_iType);
		
		m_spriteEffect2.runAction(CCSequence.actions(CCDelayTime.action(0.5f), CCScaleTo.action(0.5f, 1.0f)));
		
		this.runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "onEnd")));
	}	
}
