package com.braterix.Game;

import com.ace.Framework.Node_Base;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * Holds the 50 cards, made once and dealt again every round.
 */
public class BadakSortSlot extends Node_Base
{
	public Card[]		m_aCard = new Card[50];
	
	public BadakSortSlot()
	{
		setContentSize(480, 800);
		for(int i = 0; i < 50; i++)
			m_aCard[i] = new Card(i + 1);
	}
	
	// 화면 좌표(왼쪽 위, y 아래로)에 왼쪽 위가 (x, y)인 0.5배 카드의 엔진 위치
	public static CGPoint fn_위치(float x, float y)
	{
		return CGPoint.ccp(x + 25, 800 - y - 37.5f);
	}
	
	// 카드를 slot 으로 옮겨 (x, y)에 놓는다. 움직이는 중일 수 있으니 액션은 그대로 둔다.
	public static void fn_놓기(CCNode slot, Card card, float x, float y)
	{
		if(card.getParent() != slot)
		{
			if(card.getParent() != null)
				card.getParent().removeChild(card, false);
			slot.addChild(card);
		}
		card.setPosition(fn_위치(x, y));
	}
}
