/*
 * Turns the given card face up where it already lies and plays the flip sound, then waits
 * Manager_게임속도.PaeOpen() seconds before onEnd reports completion to the listener. The card is
 * never moved here; GameManager.fn_뒤집기 passes the card it drew from the deck.
 */
package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;

// 바닥기리패 패뒤집기: 덱 맨 위 패를 덱 자리에서 뒤집어 보여 준다
public class Effect_바닥기리패_패뒤집기 extends Effect_Base
{
	Card	m_card;
	
	public Effect_바닥기리패_패뒤집기(Card card, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_card		= card;
	}
	
	public void onPause()
	{
		if (!m_bStart) return;
		
		// The only action, the delay that ends in onEnd, runs on this node, so this node alone is
		// paused and resumed.
		this.pauseSchedulerAndActions();
	}		
		
	public void onResume()
	{
		if (!m_bStart) return;
		
		this.resumeSchedulerAndActions();
	}	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		SoundPlayManager.fn_패_뒤집기();
		m_card.SetOpen(true);
		
		this.runAction(CCSequence.actions(CCDelayTime.action(Manager_게임속도.PaeOpen()), CCCallFunc.action(this, "onEnd")));
	}	
}
