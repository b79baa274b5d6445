/*
 * Plays a short scripted scare and then closes itself after three seconds. onEnter plays a sound
 * and starts three sprite sequences at once. Hand1 vanishes at 0.1 s, hand2 appears at 0.1 s and
 * slides down after a pause, and a crack image appears and jumps between two positions. A separate
 * 3.0 s sequence on the popup calls onClose by name, so the popup ends on that timer whatever the
 * sprites are doing.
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
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCPlace;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_이벤트1 extends Popup_Base {
	// Variable Here..
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager		SceneManager	= S.SceneManager;
	G					gameState		= S.G;
	U					util			= S.U;

	CCSprite			m_spriteHand1		= MakeSprite("event/hand1.png");
	CCSprite			m_spriteHand2		= MakeSprite("event/hand2.png");
	CCSprite			m_spriteCrack		= MakeSprite("event/crack.png");

	public Popup_이벤트1(PopupListener l) {
		super(0,0,l);

		AddChild(this, m_spriteHand1, 28, 144).setScale(1.8f);
		AddChild(this, m_spriteHand2, 10, 144).setScale(1.8f);
		AddChild(this, m_spriteCrack, 2, 2).setScale(2.0f);
		
		// Hand2 and the crack start hidden and are revealed by their CCShow steps, so the first
		// frame shows only hand1.
		m_spriteHand2.setVisible(false);
		m_spriteCrack.setVisible(false);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		
		SoundPlayManager.fn_귀신이벤트();
		
		ActionHand1();
		ActionHand2();
		ActionCrack();
		
		// onClose is looked up by its name string, so renaming that method would stop the popup
		// from closing.
		runAction(CCSequence.actions(
				CCDelayTime.action(3.0f), 
				CCCallFunc.action(this, "onClose")));
	}	
	
	// 연출 도중에는 뒤로가기 무시
	@Override
	public void onKeyBack()
	{
	}
	
	public void ActionHand1(){
		CCDelayTime delay01 = CCDelayTime.action(0.1f);
		CCHide hide01 = CCHide.action();
		
		CCSequence seq = CCSequence.actions(delay01,hide01);
		
		m_spriteHand1.runAction(seq);
	}
	
	public void ActionHand2(){
		CCDelayTime delay01 = CCDelayTime.action(0.1f);
		CCShow show01 = CCShow.action();
		
		CCDelayTime delay02 = CCDelayTime.action(1.2f);
		// The slide starts after 0.1 + 1.2 = 1.3 s and runs 1.5 s, so it ends at 2.8 s, just
		// before the 3.0 s close.
		CCMoveTo move01 = CCMoveTo.action(1.5f, 10, 0);

		CCSequence seq = CCSequence.actions(delay01,show01,delay02,move01);
		m_spriteHand2.runAction(seq);
	}
	
	public void ActionCrack(){
		CCDelayTime delay01 = CCDelayTime.action(0.1f);
		CCShow show01 = CCShow.action();
		CCPlace place01 = CCPlace.action(CGPoint.ccp(-2, 802));
		CCPlace place02 = CCPlace.action(CGPoint.ccp(0, 800));
		
		// Each step of a sequence needs its own action instance, so the 0.1 s delay is copied. The
		// crack shows at 0.1 s, moves to (-2, 802) at 0.2 s and to (0, 800) at 0.3 s.
		CCSequence seq = CCSequence.actions(delay01,show01,delay01.copy(),place01,delay01.copy(),place02);
		m_spriteCrack.runAction(seq);
	}
}
