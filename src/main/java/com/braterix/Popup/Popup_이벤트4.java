/*
 * Plays a ghost scare in which a flipped ghost and two mirrored hands rise from below, shake, fade
 * out and close the popup. Action1 moves all three sprites up in 0.2 s and, after a matching 0.2 s
 * delay on the popup, calls Action2 by name. Action2 starts 1.5 s of jitter on each hand and
 * schedules ActionFadeout after the same 1.5 s; that fades all three sprites over 1.0 s. Only the
 * ghost's fade is followed by onClose, so the effect lasts about 0.2 + 1.5 + 1.0 = 2.7 s.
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

public class Popup_이벤트4 extends Popup_Base {
	AppStartActivity		MainActivity	= S.MainActivity;	
	SceneManager			SceneManager	= S.SceneManager;
	G						gameData		= S.G;
	U						utils			= S.U;

	CCSprite m_spriteGhost1 = MakeSprite("event/ghost1.png");
	CCSprite m_spriteHandLeft = MakeSprite("event/hand3.png");
	CCSprite m_spriteHandRight = MakeSprite("event/hand3.png");
	
	public Popup_이벤트4(PopupListener listener) {
		super(0, 0, listener);
		
		// All three sprites start at negative y and reach their places only through the moves in
		// Action1.
		AddChild(this, m_spriteGhost1, -4, -458);
		AddChildCenter(this, m_spriteHandLeft, 82, -305);
		AddChildCenter(this, m_spriteHandRight, 448, -305);
		
		m_spriteGhost1.setScale(1.2f);
		m_spriteGhost1.setFlipY(true);
		
		// The same hand image is used twice: rotated -90 for the left hand, and mirrored with
		// setFlipX then rotated 90 for the right.
		m_spriteHandLeft.setRotation(-90);
		
		m_spriteHandRight.setFlipX(true);
		m_spriteHandRight.setRotation(90);
	}

	@Override
	public void onEnter() {
		super.onEnter();	
		SoundPlayManager.fn_귀신이벤트();
		Action1();
	}

	public void Action1() {
		CCMoveTo moveGhost = CCMoveTo.action(0.2f, -4, 838);
		CCMoveTo moveHandLeft = CCMoveTo.action(0.2f, 82, 685);
		CCMoveTo moveHandRight = CCMoveTo.action(0.2f, 448, 685);
		CCDelayTime delayTime = CCDelayTime.action(0.2f);
		CCCallFunc callFunc = CCCallFunc.action(this, "Action2");
		// This delay is as long as the 0.2 s rise, so the shaking starts only once the sprites
		// arrive.
		CCSequence seq = CCSequence.actions(delayTime, callFunc);
		
		m_spriteGhost1.runAction(moveGhost);	
		m_spriteHandLeft.runAction(moveHandLeft);
		m_spriteHandRight.runAction(moveHandRight);
		runAction(seq);
	}
	
	public void Action2() {		
		// This matches the hand jitter length: 3 leading moves plus 3 full cycles of 4 make 15
		// moves of 0.1 s, or 1.5 s.
		CCDelayTime delayTime = CCDelayTime.action(1.5f);
		CCCallFunc callFunc = CCCallFunc.action(this, "ActionFadeout");		
		CCSequence sequence = CCSequence.actions(delayTime, callFunc);	
		
		// 손 왼쪽
		ActionHandLeft();
		
		// 손 오른쪽
		ActionHandRight();	
		
		runAction(sequence);	
	}
	
	public void ActionHandLeft() {
		// moveTo1 is the rest position reached in Action1, so each full cycle brings the hand back
		// there.
		CCMoveTo moveTo1 = CCMoveTo.action(0.1f, 82, 685);
		CCMoveTo moveTo2 = CCMoveTo.action(0.1f, 98, 699);
		CCMoveTo moveTo3 = CCMoveTo.action(0.1f, 72, 715);
		CCMoveTo moveTo4 = CCMoveTo.action(0.1f, 82, 675);
		
		CCSequence seq = CCSequence.actions(
				moveTo2, moveTo3, moveTo4,
				moveTo1.copy(), moveTo2.copy(), moveTo3.copy(), moveTo4.copy(),
				moveTo1.copy(), moveTo2.copy(), moveTo3.copy(), moveTo4.copy(),
				moveTo1.copy(), moveTo2.copy(), moveTo3.copy(), moveTo4.copy());
		
		m_spriteHandLeft.runAction(seq);
	}
	
	public void ActionHandRight() {
		// The right hand uses the left hand's offsets mirrored in x and visited in reverse order,
		// with the same 0.1 s timing.
		CCMoveTo moveTo1 = CCMoveTo.action(0.1f, 448, 685);
		CCMoveTo moveTo2 = CCMoveTo.action(0.1f, 448, 675);
		CCMoveTo moveTo3 = CCMoveTo.action(0.1f, 458, 715);
		CCMoveTo moveTo4 = CCMoveTo.action(0.1f, 432, 699);
		
		CCSequence seq = CCSequence.actions(
				moveTo2, moveTo3, moveTo4,
				moveTo1.copy(), moveTo2.copy(), moveTo3.copy(), moveTo4.copy(),
				moveTo1.copy(), moveTo2.copy(), moveTo3.copy(), moveTo4.copy(),
				moveTo1.copy(), moveTo2.copy(), moveTo3.copy(), moveTo4.copy());
		
		m_spriteHandRight.runAction(seq);
	}
	
	public void ActionFadeout() {
		CCFadeOut fadeOut = CCFadeOut.action(1.0f);
		CCCallFunc callFunc = CCCallFunc.action(this, "onClose");
		// Each node needs its own action instance, so the hands get copies and the original goes
		// into the ghost's sequence; closing is tied to the ghost's fade.
		CCSequence sequence = CCSequence.actions(fadeOut, callFunc);
		
		m_spriteHandLeft.runAction(fadeOut.copy());
		m_spriteHandRight.runAction(fadeOut.copy());
		m_spriteGhost1.runAction(sequence);
	}
	
	@Override
	public void onKeyBack() {
		
	}
	
	

}
