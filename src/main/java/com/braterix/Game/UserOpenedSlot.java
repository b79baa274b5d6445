package com.braterix.Game;

import java.util.ArrayList;

import com.ace.Framework.Node_Base;

import org.cocos2d.types.CGPoint;

/**
 * A player's captured cards in four piles by kind (광, 열끗, 띠, 피), in a row above the user's
 * info box for the computer (y 4) and below it for the user (y 592). A pile closes up as it grows.
 */
public class UserOpenedSlot extends Node_Base
{
	static final int[]	X = {0, 0, 100, 215, 330}, W = {0, 100, 115, 115, 150};	// 종류별 더미 자리
	
	int					m_iUser;
	public ArrayList<Card>	m_listCard = new ArrayList<Card>();
	
	public int			m_iGwangScore;
	public int			m_iTenCount;
	public int			m_iFiveCount;
	public int			m_iPeeScore;
	
	public UserOpenedSlot(int user)
	{
		m_iUser = user;
		setContentSize(480, 800);
	}
	
	public void Init()
	{
		m_listCard.clear();
		fn_점수();
	}
	
	int fn_개수(int kind)
	{
		int n = 0;
		for(Card card : m_listCard)
			if(card.m_iKind == kind)
				n++;
		return n;
	}
	
	// n 장 더미에서 j 번째 카드의 왼쪽 x
	float fn_왼쪽(int kind, int j, int n)
	{
		return X[kind] + (n < 2 ? 0 : Math.min(14f, (W[kind] - 50f) / (n - 1)) * j);
	}
	
	public CGPoint GetAddCardPoint(Card card)
	{
		int n = fn_개수(card.m_iKind);
		return BadakSortSlot.fn_위치(fn_왼쪽(card.m_iKind, n, n + 1), m_iUser == 1 ? 592 : 4);
	}
	
	public void AddCard(Card card)
	{
		m_listCard.add(card);
		fn_정렬(card.m_iKind);
	}
	
	void fn_정렬(int kind)
	{
		int n = fn_개수(kind), j = 0;
		for(Card card : m_listCard)
			if(card.m_iKind == kind)
				BadakSortSlot.fn_놓기(this, card, fn_왼쪽(kind, j++, n), m_iUser == 1 ? 592 : 4);
		fn_점수();
	}
	
	// 빼앗길 피 한 장 (쌍피보다 피 먼저), 없으면 null
	public Card TakePee()
	{
		Card pee = null;
		for(Card card : m_listCard)
			if(card.m_iKind == Card.PEE && (pee == null || card.m_iPee < pee.m_iPee))
				pee = card;
		if(pee != null)
		{
			m_listCard.remove(pee);
			fn_정렬(Card.PEE);
		}
		return pee;
	}
	
	public boolean fn_있음(int num)
	{
		for(Card card : m_listCard)
			if(card.m_iNum == num)
				return true;
		return false;
	}
	
	public int GetGwangCount()
	{
		return fn_개수(Card.GWANG);
	}
	
	public int GetPeeCount()
	{
		int n = 0;
		for(Card card : m_listCard)
			n += card.m_iPee;
		return n;
	}
	
	void fn_점수()
	{
		int n = GetGwangCount();
		// 3광은 비광(45)이 끼면 2점
		m_iGwangScore = n == 5 ? 15 : n == 4 ? 4 : n == 3 ? (fn_있음(45) ? 2 : 3) : 0;
		m_iTenCount = fn_개수(Card.TEN);
		m_iFiveCount = fn_개수(Card.FIVE);
		m_iPeeScore = Math.max(0, GetPeeCount() - 9);
	}
}
