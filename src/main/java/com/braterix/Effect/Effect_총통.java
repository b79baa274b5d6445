/*
 * Shows a popup box centred at (240, 342) with a red title and the four cards starting at the
 * index computed from S.G.m_i총통카드번호, plays the user's sound and removes itself after one second
 * through onEnd. Nothing inside is animated, and a subclass may change m_label타이틀's text after
 * construction.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Effect_총통  extends Effect_Base
{
	CCSprite	m_sprite팝업			= MakeSprite("popup/pop_box1.png");
	CCLabel 	m_label타이틀			= MakeLabel("총통입니다..", 382, 38, CENTER, 34, ccc3(255, 44, 44));
	
	int		m_iUser;
	
	public Effect_총통(int iUser, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_iUser	   	= iUser;
		
		
		// With m_i총통카드번호 3 this gives (3 - 1) * 4 + 1 = 9, so the cards shown are 9 to 12.
		int iCardIndex = (S.G.m_i총통카드번호 - 1) * 4 + 1;	// 처음카드의 인덱스
		
		CCSprite Card1 = MakeSprite(Card.GetFileName(iCardIndex));
		Card1.setScale(0.8f);
		CCSprite Card2 = MakeSprite(Card.GetFileName(iCardIndex + 1));
		Card2.setScale(0.8f);
		CCSprite Card3 = MakeSprite(Card.GetFileName(iCardIndex + 2));
		Card3.setScale(0.8f);
		CCSprite Card4 = MakeSprite(Card.GetFileName(iCardIndex + 3));
		Card4.setScale(0.8f);
		
		AddChildCenter(this, m_sprite팝업, 240, 342);
			   
		AddChild(m_sprite팝업,  m_label타이틀, 	0,  30);				   
		// At 0.8 scale the cards sit 84 apart starting at x 26, top-left anchored 114 below the
		// box's top.
		AddChild(m_sprite팝업,  Card1, 26, 114);				   
		AddChild(m_sprite팝업,  Card2, 110, 114);
		AddChild(m_sprite팝업,  Card3, 194, 114);
		AddChild(m_sprite팝업,  Card4, 278, 114);
	}
	
	public void onPause()
	{
		if (!m_bStart) return;
		
		
	}		
		
	public void onResume()
	{
		if (!m_bStart) return;
		
		
	}	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		SoundPlayManager.fn_총통(m_iUser);
		
		this.runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "onEnd")));
	}	
}
