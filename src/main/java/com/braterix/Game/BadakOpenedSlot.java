package com.braterix.Game;

import java.util.ArrayList;

import com.ace.Framework.Node_Base;
import com.braterix.Assist.S;

import org.cocos2d.types.CGPoint;

/**
 * The floor: 12 places, one a month, in two columns on each side of the deck and three rows.
 * The cards of a place lie side by side, 14 apart.
 */
public class BadakOpenedSlot extends Node_Base
{
	static final int[]	X = {0, 92, 294, 386}, Y = {182, 290, 398};
	
	ArrayList<ArrayList<Card>>	m_listSlot = new ArrayList<ArrayList<Card>>();
	
	public BadakOpenedSlot()
	{
		setContentSize(480, 800);
		for(int i = 0; i < 12; i++)
			m_listSlot.add(new ArrayList<Card>());
	}
	
	public void Init()
	{
		for(ArrayList<Card> list : m_listSlot)
			list.clear();
	}
	
	public int GetSlotX(int i)
	{
		return X[i % 4];
	}
	
	public int GetSlotY(int i)
	{
		return Y[i / 4];
	}
	
	public ArrayList<Card> GetSlot(int i)
	{
		return m_listSlot.get(i);
	}
	
	// 그 월의 자리 (월 0 이면 빈 자리), 없으면 -1
	public int FindMonth(int month)
	{
		for(int i = 0; i < 12; i++)
		{
			ArrayList<Card> list = m_listSlot.get(i);
			if(list.isEmpty() ? month == 0 : list.get(0).m_iMonth == month)
				return i;
		}
		return -1;
	}
	
	public int FindSlot(Card card)
	{
		int i = FindMonth(card.m_iMonth);
		return i < 0 ? FindMonth(0) : i;
	}
	
	public ArrayList<Card> GetMonthCards(int month)
	{
		int i = FindMonth(month);
		return i < 0 ? new ArrayList<Card>() : m_listSlot.get(i);
	}
	
	// AddCard 가 카드를 놓을 엔진 위치
	public CGPoint GetAddCardPoint(Card card)
	{
		int i = FindSlot(card);
		return BadakSortSlot.fn_위치(X[i % 4] + 4 + 14 * m_listSlot.get(i).size(), Y[i / 4]);
	}
	
	public void AddCard(Card card)
	{
		m_listSlot.get(FindSlot(card)).add(card);
		InitSlotCardArrange();
	}
	
	// 자리에서 뺀다 (노드는 다음 슬롯이 가져간다)
	public void RemoveCard(Card card)
	{
		for(ArrayList<Card> list : m_listSlot)
			list.remove(card);
		InitSlotCardArrange();
	}
	
	public void InitSlotCardArrange()
	{
		for(int i = 0; i < 12; i++)
			for(int j = 0; j < m_listSlot.get(i).size(); j++)
				BadakSortSlot.fn_놓기(this, m_listSlot.get(i).get(j), X[i % 4] + 4 + 14 * j, Y[i / 4]);
	}
	
	public Card SearchBonusCard()
	{
		for(ArrayList<Card> list : m_listSlot)
			for(Card card : list)
				if(card.m_iMonth == 13)
				{
					RemoveCard(card);
					return card;
				}
		return null;
	}
	
	public int GetCardCount()
	{
		int n = 0;
		for(ArrayList<Card> list : m_listSlot)
			n += list.size();
		return n;
	}
	
	public void CheckChongTong()
	{
		for(ArrayList<Card> list : m_listSlot)
			if(list.size() == 4)
			{
				S.G.m_b총통 = true;
				S.G.m_i총통카드번호 = list.get(0).m_iMonth;
			}
	}
}
