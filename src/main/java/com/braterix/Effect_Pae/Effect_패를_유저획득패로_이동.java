/*
 * Flies a card face up to a point given at construction, over Manager_게임속도.PaeMove() seconds, and
 * fires onEnd only when the move completes. GameManager.fn_날리기 computes the point with
 * GetAddCardPoint and adds the card to the collected slot in this effect's listener.
 */
package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.types.CGPoint;

// 패를 유저획득패로 이동: point 는 엔진 위치 (UserOpenedSlot.GetAddCardPoint 가 준 그대로 setPosition 에 쓰는 점)
public class Effect_패를_유저획득패로_이동 extends Effect_Base
{
	Card	m_card;
	
	public Effect_패를_유저획득패로_이동(Card card, CGPoint point, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_card		= card;
		// The target is fixed now and is not recomputed in onStart, even if the slot changes
		// before the effect starts.
		m_x			= point.x;
		m_y			= point.y;
	}
	
	public void onPause()
	{
		if (!m_bStart) return;
		
		// Only the card runs an action; this node schedules nothing.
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
		
		SoundPlayManager.fn_패_이동();
		m_card.SetOpen(true);
		
		// 패가 닿은 뒤에 끝낸다
		m_card.runAction(CCSequence.actions(CCMoveTo.action(Manager_게임속도.PaeMove(), m_x, m_y), CCCallFunc.action(this, "onEnd")));
	}	
}
