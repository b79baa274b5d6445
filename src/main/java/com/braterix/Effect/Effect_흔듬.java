/*
 * Shows a popup box with a red caption and three card faces, shakes it and holds it, then ends.
 * The constructor only builds the nodes and the sequence. onStart plays the player's shake sound
 * and runs the sequence, and the sequence's last step calls onEnd.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Effect_흔듬 extends Effect_Base
{
	CCSprite	m_spriteEffect	= CCSprite.sprite("popup/pop_box1.png");
	CCSequence m_action;
	int		m_iUser;
	
	public Effect_흔듬(int iUser, int iCardNum1, int iCardNum2, int iCardNum3, Listener listener)
	{
		super();
		
		m_Listener		= listener;
		m_iUser			= iUser;
		m_x				= 49;
		m_y				= 192;
		
		CCSprite Card1 = MakeSprite(Card.GetFileName(iCardNum1));
		CCSprite Card2 = MakeSprite(Card.GetFileName(iCardNum2));
		CCSprite Card3 = MakeSprite(Card.GetFileName(iCardNum3));
		
		AddChild(this, m_spriteEffect, m_x, m_y);
		
		AddChild(m_spriteEffect, MakeLabel("흔들었습니다..", 382, 38, CENTER, 34, ccc3(255, 44, 44)), 0,  30);				   
		AddChild(m_spriteEffect, Card1, 26, 100);				   
		AddChild(m_spriteEffect, Card2, 140, 100);
		AddChild(m_spriteEffect, Card3, 254, 100);
		
		// At speed 3 each of the seven moves takes 0.05 s, so the shaking lasts 0.35 s before a
		// 0.5 s hold.
		float fTime1 = Manager_게임속도.Shake();
		
		CCMoveBy shakeLeft = CCMoveBy.action(fTime1, CGPoint.ccp(-10, 0));
		CCMoveBy shakeRight = CCMoveBy.action(fTime1, CGPoint.ccp(20, 0));
		
		CCDelayTime delay = CCDelayTime.action(Manager_게임속도.ShakeDelay());
		CCCallFunc callFunc = CCCallFunc.action(this, "onEnd");
		
		 // The offsets -10, +20, -20, +20, -20, +20, -10 add up to zero, so the box ends where it
		 // started.
		 m_action = CCSequence.actions(
				shakeLeft,
				shakeRight, shakeRight.reverse(),
				shakeRight, shakeRight.reverse(),
				shakeRight,
				shakeLeft,
				
				delay, callFunc);
		
 
	}
	
	@Override
	public void onPause() {
		// Pausing the box also holds back the pending onEnd call, which sits at the end of its
		// action sequence; before onStart nothing is running.
		if (!m_bStart) return;
		
		if(m_spriteEffect != null){
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}
	
	@Override
	public void onResume() {
		if (!m_bStart) return;
		
		if(m_spriteEffect != null){
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		SoundPlayManager.fn_흔들기(m_iUser);
		m_spriteEffect.runAction(m_action);
	}
	
}
