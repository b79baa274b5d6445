package com.braterix.Game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.ace.Framework.Node_Base;
import com.braterix.Assist.G;
import com.braterix.Assist.S;

/**
 * A player's hand. The user's lies face up in two rows of five at the bottom, over the captured
 * cards; the mini view lowers it so they show. The computer's lies close together at the top of
 * the table, face down while G.m_b컴패숨기기.
 */
public class UserClosedSlot extends Node_Base
{
	G					G = S.G;
	int					m_iUser;
	ArrayList<Card>		m_listCard = new ArrayList<Card>();
	
	public UserClosedSlot(int user)
	{
		m_iUser = user;
		setContentSize(480, 800);
	}
	
	public void Init()
	{
		m_listCard.clear();
	}
	
	public void AddCard(Card card)
	{
		m_listCard.add(card);
		fn_정렬();
	}
	
	// 손에서 뺀다 (노드는 다음 슬롯이 가져간다)
	public void RemoveCard(Card card)
	{
		m_listCard.remove(card);
		fn_정렬();
	}
	
	public void SortCard()
	{
		Collections.sort(m_listCard, new Comparator<Card>()
		{
			public int compare(Card a, Card b)
			{
				return a.m_iNum - b.m_iNum;
			}
		});
		fn_정렬();
	}
	
	public void ViewChange()
	{
		for(Card card : m_listCard)
			card.SetOpen(m_iUser == 1 || !G.m_b컴패숨기기);
		fn_정렬();
	}
	
	// 자리는 순서로만 정해진다 (패돌리기 중 날아오는 카드의 자리가 바뀌지 않게)
	void fn_정렬()
	{
		for(int i = 0; i < m_listCard.size(); i++)
		{
			if(m_iUser == 1)
				BadakSortSlot.fn_놓기(this, m_listCard.get(i), 39 + 88 * (i % 5), 630 + 82 * (i / 5) + (G.m_b유저패미니뷰모드 ? 92 : 0));
			else
				BadakSortSlot.fn_놓기(this, m_listCard.get(i), 195 + 5 * i, 184);
		}
	}
	
	public boolean CheckChongTong()
	{
		for(int month = 1; month <= 12; month++)
			if(GetMonthCards(month).size() == 4)
			{
				G.m_b총통 = true;
				G.m_i총통카드번호 = month;
				return true;
			}
		return false;
	}
	
	public ArrayList<Card> GetMonthCards(int month)
	{
		ArrayList<Card> list = new ArrayList<Card>();
		for(Card card : m_listCard)
			if(card.m_iMonth == month)
				list.add(card);
		return list;
	}
	
	public int GetCardCount()
	{
		return m_listCard.size();
	}
	
	public int TouchCheck(float x, float y)
	{
		for(int i = m_listCard.size() - 1; i >= 0; i--)
			if(TouchDownCheck(m_listCard.get(i), x, y))
				return i;
		return -1;
	}
	
	public Card GetCardReference(int index)
	{
		return m_listCard.get(index);
	}
}
