package com.braterix.Game;

import java.util.ArrayList;
import java.util.Collections;

import com.ace.Framework.Node_Base;

/**
 * The deck, face down in the middle of the table. The last card of the list is the top.
 */
public class BadakClosedSlot extends Node_Base
{
	ArrayList<Card>		m_listCard = new ArrayList<Card>();
	
	public BadakClosedSlot()
	{
		setContentSize(480, 800);
	}
	
	public void Init()
	{
		m_listCard.clear();
	}
	
	public void ShuffleCard(BadakSortSlot sortSlot)
	{
		m_listCard.clear();
		for(Card card : sortSlot.m_aCard)
		{
			// 국진은 피로 고르기 전까지 열끗이다
			if(card.m_iNum == 33)
			{
				card.m_iKind = Card.TEN;
				card.m_iPee = 0;
			}
			card.setScale(0.5f);
			m_listCard.add(card);
		}
		Collections.shuffle(m_listCard);
		ResetAttr();
	}
	
	public Card GetCard()
	{
		if(m_listCard.isEmpty())
			return null;
		return m_listCard.remove(m_listCard.size() - 1);
	}
	
	public void ResetAttr()
	{
		for(Card card : m_listCard)
		{
			card.SetOpen(false);
			BadakSortSlot.fn_놓기(this, card, 215, 290);
		}
	}
	
	public int GetCardCount()
	{
		return m_listCard.size();
	}
}
