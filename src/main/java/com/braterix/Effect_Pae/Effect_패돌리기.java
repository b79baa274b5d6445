/*
 * Deals the opening hands one card at a time from the deck. Each fn_한장 call draws a card, puts it
 * in its slot and animates it from where it lay in the deck. It then schedules the next call on
 * this node until 28 cards are out. m_cards records every dealt card, so pause and resume reach
 * moves that are still running.
 */
package com.braterix.Effect_Pae;

import java.util.ArrayList;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Game.CardSlotManager;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;

// 패돌리기: 덱에서 한 장씩 컴 손 5, 바닥 4, 유저 손 5 를 두 번 (10, 8, 10), 남은 패가 덱이다
public class Effect_패돌리기 extends Effect_Base
{
	ArrayList<Card>	m_cards	= new ArrayList<Card>();	// 돌린 패 (움직이는 중인 패를 멈추려고)
	
	public Effect_패돌리기(Listener listener)
	{
		super();
		
		m_Listener	= listener;
	}
	
	public void onPause()
	{
		if (!m_bStart) return;
		
		// The pending next-deal call runs on this node, while the moves run on the cards, so both
		// must be paused.
		this.pauseSchedulerAndActions();
		for (Card card : m_cards)
			card.pauseSchedulerAndActions();
	}		
		
	public void onResume()
	{
		if (!m_bStart) return;
		
		this.resumeSchedulerAndActions();
		for (Card card : m_cards)
			card.resumeSchedulerAndActions();
	}	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		fn_한장();
	}
	
	// 한 장을 슬롯에 넣어 그 자리를 얻고, 덱 자리에서 그리로 날린다
	public void fn_한장()
	{
		CardSlotManager cm = S.G.m_카드매니저;
		// The count taken before adding picks the target: 0 to 4 go to the computer's hand, 5 to 8
		// to the floor, 9 to 13 to the user's hand. For example, the 20th card has a count of 19,
		// and 19 % 14 = 5, so it goes to the floor.
		int i = m_cards.size() % 14;
		
		Card card = cm.m_BadakClosedSlot.GetCard();
		m_cards.add(card);
		float x = card.getPosition().x;
		float y = card.getPosition().y;
		
		if (i < 5)
			cm.m_ComClosedSlot.AddCard(card);
		else
		{
			card.SetOpen(true);
			if (i < 9)
				cm.m_BadakOpenedSlot.AddCard(card);
			else
				cm.m_UserClosedSlot.AddCard(card);
		}
		// The target is read after AddCard, and the card is then put back at the deck point saved
		// above, so the move runs from the deck to that spot.
		CCMoveTo move = CCMoveTo.action(Manager_게임속도.PaeMove(), card.getPosition().x, card.getPosition().y);
		card.setPosition(x, y);
		SoundPlayManager.fn_패_돌리기();
		
		// 28장째가 닿으면 끝
		if (m_cards.size() < 28)
		{
			card.runAction(move);
			// The next card is dealt after PaeDeal seconds whether or not this move has ended, so
			// several cards can be moving at once.
			this.runAction(CCSequence.actions(CCDelayTime.action(Manager_게임속도.PaeDeal()), CCCallFunc.action(this, "fn_한장")));
		}
		else
			card.runAction(CCSequence.actions(move, CCCallFunc.action(this, "onEnd")));
	}
}
