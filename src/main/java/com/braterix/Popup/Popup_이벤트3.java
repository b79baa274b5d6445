/*
 * Plays a ghost scare as a chain of callbacks, where each step schedules the next by method name
 * after 0.1 s, and closes itself when the chain ends. ghost2 shows first and jumps to two larger
 * placements (scale 2.0, then 2.8) before hiding. ghost1 then appears, shakes through twelve 0.1 s
 * moves and fades out over 1.0 s before onClose. That is 0.4 s of steps, 1.2 s of shaking and a
 * 1.0 s fade, about 2.6 s in all. Closing depends on every step in the chain running in order.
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
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_이벤트3 extends Popup_Base {
	AppStartActivity		MainActivity	= S.MainActivity;	
	SceneManager			SceneManager	= S.SceneManager;
	G						gameData		= S.G;
	U						utils			= S.U;

	CCSprite m_spriteGhost1 = MakeSprite("event/ghost1.png");
	CCSprite m_spriteGhost2 = MakeSprite("event/ghost2.png");
	
	public Popup_이벤트3(PopupListener listener) {
		super(0, 0, listener);
		AddChild(this, m_spriteGhost2, 196, 68);
		AddChild(this, m_spriteGhost1, -88, 434);
		// ghost1 stays hidden until Action4's CCShow, while ghost2 is visible from the start.
		m_spriteGhost1.setVisible(false);
	}

	@Override
	public void onEnter() {
		super.onEnter();	
		SoundPlayManager.fn_귀신이벤트();
		// Only the first step starts here; Action2 to Action5 are reached through CCCallFunc
		// selectors, so renaming any of them breaks the chain.
		Action1();
	}

	public void Action1() {
		CCDelayTime delayTime = CCDelayTime.action(0.1f);
		CCCallFunc callFunc = CCCallFunc.action(this, "Action2");
		CCSequence seq = CCSequence.actions(delayTime, callFunc);
		
		m_spriteGhost2.runAction(seq);
		
	}
	
	public void Action2() {
		CCPlace place = CCPlace.action(CGPoint.ccp(52, 618));
		// A zero-duration CCScaleTo takes effect at once, so the new position and size appear
		// together.
		CCScaleTo scaleTo = CCScaleTo.action(0, 2.0f);
		CCDelayTime delayTime = CCDelayTime.action(0.1f);
		CCCallFunc callFunc = CCCallFunc.action(this, "Action3");		
		CCSequence sequence = CCSequence.actions(place, scaleTo, delayTime, callFunc);	
		
		m_spriteGhost2.runAction(sequence);	
	}
	
	public void Action3() {
		CCPlace place = CCPlace.action(CGPoint.ccp(196, 524));
		CCScaleTo scaleTo = CCScaleTo.action(0, 2.8f);
		CCDelayTime delayTime = CCDelayTime.action(0.1f);
		CCHide hide = CCHide.action();
		CCCallFunc callFunc = CCCallFunc.action(this, "Action4");		
		CCSequence sequence = CCSequence.actions(place, scaleTo, delayTime, hide, callFunc);	
		
		m_spriteGhost2.runAction(sequence);	
	}
	
	public void Action4() {
		CCShow show = CCShow.action();
		CCDelayTime delayTime = CCDelayTime.action(0.1f);
		CCCallFunc callFunc = CCCallFunc.action(this, "Action5");		
		CCSequence sequence = CCSequence.actions(show, delayTime, callFunc);	
		
		m_spriteGhost1.runAction(sequence);	
	}
	
	public void Action5() {
		CCPlace place = CCPlace.action(CGPoint.ccp(-58, 584));
		CCScaleTo scaleTo = CCScaleTo.action(0, 1.6f);
		CCMoveTo moveTo1 = CCMoveTo.action(0.1f, -72, 586);
		CCMoveTo moveTo2 = CCMoveTo.action(0.1f, -70, 578);
		CCMoveTo moveTo3 = CCMoveTo.action(0.1f, -88, 576);
		CCFadeOut fadeOut = CCFadeOut.action(1.0f);
		CCCallFunc callFunc = CCCallFunc.action(this, "onClose");
		// moveTo1 to moveTo3 plus three copied rounds make 12 moves of 0.1 s, and onClose runs
		// only after the 1.0 s fade.
		CCSequence sequence = CCSequence.actions(place, scaleTo,
				moveTo1, moveTo2, moveTo3,
				moveTo1.copy(), moveTo2.copy(), moveTo3.copy(), 
				moveTo1.copy(), moveTo2.copy(), moveTo3.copy(), 
				moveTo1.copy(), moveTo2.copy(), moveTo3.copy(), 
				fadeOut, callFunc);	
		
		m_spriteGhost1.runAction(sequence);	
	}
	
	/**
	 * Left empty, so the back key does not interrupt the effect.
	 */
	@Override
	public void onKeyBack() {
		
	}
	
	

}
