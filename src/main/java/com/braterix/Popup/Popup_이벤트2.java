/*
 * Plays a ghost-and-hand scare that fades out and closes itself after 2.5 seconds. onEnter plays a
 * sound, starts a rapid jitter on the hand, starts a delayed callback on the ghost, and schedules
 * onClose on the popup. At 1.3 s the ghost's sequence calls ActionFadeout by name, which fades
 * both sprites over 1.0 s. They are gone at 2.3 s, before the close at 2.5 s.
 */
package com.braterix.Popup;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Popup_이벤트2 extends Popup_Base {
	// Variable Here..
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager		SceneManager	= S.SceneManager;
	G					gameState		= S.G;
	U					util			= S.U;

	CCSprite			m_spriteGhost		= MakeSprite("event/ghost1.png");
	CCSprite			m_spriteHand3		= MakeSprite("event/hand3.png");

	public Popup_이벤트2(PopupListener l) {
		super(0,0,l);

		AddChild(this, m_spriteGhost, 28, 144).setScale(1.6f);
		AddChild(this, m_spriteHand3, -164, 482).setScale(1.6f);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		
		SoundPlayManager.fn_귀신이벤트();
		
		ActionGhost();
		ActionHand3();
		
		// This close is timed separately from the sprite actions; making it shorter than 2.3 s
		// would close the popup before the fade finishes.
		runAction(CCSequence.actions(
				CCDelayTime.action(2.5f), 
				CCCallFunc.action(this, "onClose")));
	}	
	
	// 연출 도중에는 뒤로가기 무시
	@Override
	public void onKeyBack()
	{		
	}
	
	public void ActionGhost(){
		CCDelayTime delay01 = CCDelayTime.action(1.3f);
		CCCallFunc func01 = CCCallFunc.action(this, "ActionFadeout");
		
		CCSequence seq = CCSequence.actions(delay01,func01);
		m_spriteGhost.runAction(seq);
	}
	
	public void ActionHand3(){
		// The four points form one jitter cycle. Three leading steps plus six full cycles give 27
		// moves of 0.05 s, about 1.35 s of shaking.
		CCMoveTo move01 = CCMoveTo.action(0.05f, -164, 318);
		CCMoveTo move02 = CCMoveTo.action(0.05f, -136, 300);
		CCMoveTo move03 = CCMoveTo.action(0.05f, -122, 316);
		CCMoveTo move04 = CCMoveTo.action(0.05f, -134, 334);
		
		CCSequence seq = CCSequence.actions(
				move02,move03,move04,
				move01.copy(),move02.copy(),move03.copy(),move04.copy(),
				move01.copy(),move02.copy(),move03.copy(),move04.copy(),
				move01.copy(),move02.copy(),move03.copy(),move04.copy(),
				move01.copy(),move02.copy(),move03.copy(),move04.copy(),
				move01.copy(),move02.copy(),move03.copy(),move04.copy(),
				move01.copy(),move02.copy(),move03.copy(),move04.copy());
		
		m_spriteHand3.runAction(seq);
	}
	
	/**
	 * Reached by name from ActionGhost's CCCallFunc, so this method must keep this exact name.
	 */
	public void ActionFadeout(){
		m_spriteGhost.runAction(CCFadeOut.action(1.0f));
		m_spriteHand3.runAction(CCFadeOut.action(1.0f));
	}
}
