/*
 * Shows one of four sprites fading in at a spot chosen by user and type, then removes itself after
 * one second through onEnd, which calls the listener. onStart ends it at once, with no sound, when
 * either closed slot in S.G.m_카드매니저 holds no cards.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_비상  extends Effect_Base
{
	CCSprite	m_spriteEffect;
	
	int		m_iUser;
	int	m_iType;
	
	public Effect_비상(int iUser, int iType, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_iUser	   	= iUser;
		m_iType	   	= iType;		
		
		// Type 4 sits at x 148 and every other type at 262; user 0 sits at y 40 from the top, any
		// other user at 628.
		if(m_iType == 4){
			m_x	=	148;
		}else{
			m_x	=	262;
		}
		
		if(m_iUser == 0){
			m_y	=	40;
		}else{
			m_y	=	628;
		}
		
		// iType must be 1 to 4, the only values that pick a sprite.
		if(m_iType == 1)		{	m_spriteEffect	= MakeSprite("effect/bisang_hong.png");		}
		else if(m_iType == 2)	{	m_spriteEffect	= MakeSprite("effect/bisang_chung.png");	}
		else if(m_iType == 3)	{	m_spriteEffect	= MakeSprite("effect/bisang_cho.png");		}
		else if(m_iType == 4)	{	m_spriteEffect	= MakeSprite("effect/bisang_godol.png");	}
		
		AddChildCenter(this, m_spriteEffect,  m_x, 	 m_y				);
		
		m_spriteEffect.setOpacity(0);
	}
	
	public void onPause()
	{
		// Before onStart nothing runs, so there is nothing to pause.
		if (!m_bStart) return;
		
		this.pauseSchedulerAndActions();
		m_spriteEffect.pauseSchedulerAndActions();
	}		
		
	public void onResume()
	{
		if (!m_bStart) return;
		
		this.resumeSchedulerAndActions();
		m_spriteEffect.resumeSchedulerAndActions();
	}	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		int iUserCardCount = S.G.m_카드매니저.m_UserClosedSlot.GetCardCount();
		int iComCardCount = S.G.m_카드매니저.m_ComClosedSlot.GetCardCount();
		if(iUserCardCount == 0 || iComCardCount == 0){
			this.onEnd();
			return;
		}
		
		SoundPlayManager.fn_비상(m_iUser);
		
		m_spriteEffect.runAction(CCFadeIn.action(1.0f));
		
		this.runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "onEnd")));
	}	
}
