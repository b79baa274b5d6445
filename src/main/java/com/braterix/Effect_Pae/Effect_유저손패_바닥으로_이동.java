package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Game.BadakOpenedSlot;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.types.CGPoint;

// 유저손패 바닥으로 이동: 패를 앞면으로 바닥의 slot 번째 자리로 날린다 (손패든 뒤집은 덱 패든)
public class Effect_유저손패_바닥으로_이동 extends Effect_Base
{
	Card	m_card;
	CGPoint	m_point;
	boolean	m_b빈곳;	// 그 자리에 패가 없었다
	
	public Effect_유저손패_바닥으로_이동(Card card, int slot, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_card		= card;
		
		// 그 자리에 이미 있는 패 옆 (BadakOpenedSlot.InitSlotCardArrange 가 놓는 곳)
		BadakOpenedSlot badak = S.G.m_카드매니저.m_BadakOpenedSlot;
		m_point = badak.GetAddCardPoint(card);
		m_b빈곳 = badak.GetSlot(slot).isEmpty();
	}
	
	public void onPause()
	{
		if (!m_bStart) return;
		
		m_card.pauseSchedulerAndActions();
	}		
		
	public void onResume()
	{
		if (!m_bStart) return;
		
		m_card.resumeSchedulerAndActions();
	}	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		m_card.SetOpen(true);
		
		// 패가 닿은 뒤에 끝낸다 (리스너의 AddCard 가 그 자리에 놓는다)
		m_card.runAction(CCSequence.actions(CCMoveTo.action(Manager_게임속도.PaeMove(), m_point.x, m_point.y), CCCallFunc.action(this, "onEnd")));
	}	
	
	@Override
	public void onEnd()
	{
		if (m_b빈곳)
			SoundPlayManager.fn_패_빈곳();
		else
			SoundPlayManager.fn_패_강함();
		super.onEnd();
	}
}
