package com.braterix.Game;

import java.util.ArrayList;
import java.util.Arrays;

import com.ace.Framework.Effect;
import com.ace.Framework.Listener;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_비상;
import com.braterix.Effect.Effect_뻑;
import com.braterix.Effect.Effect_싹쓸;
import com.braterix.Effect.Effect_자뻑;
import com.braterix.Effect.Effect_쪽;
import com.braterix.Effect.Effect_폭탄;
import com.braterix.Effect.Effect_홍청초단;
import com.braterix.Effect.Effect_흔듬;
import com.braterix.Effect_Pae.Effect_바닥기리패_패뒤집기;
import com.braterix.Effect_Pae.Effect_유저손패_바닥으로_이동;
import com.braterix.Effect_Pae.Effect_패를_유저획득패로_이동;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup_Game.Popup_국진선택;
import com.braterix.Popup_Game.Popup_패선택;
import com.braterix.Popup_Game.Popup_획득머니;
import com.braterix.Scene.Scene_게임;

/**
 * One player's round (1 the user, 0 the computer): its turns, captures, score and scale. A turn
 * runs as a chain of effects; each step starts the next from its listener, and the last hands the
 * turn back through GameMain.GameTurnEnd.
 */
public class GameManager
{
	// 세트: 홍단, 청단, 초단, 고도리 (비상, 단 이펙트의 종류 1~4 순서)
	static final int[][]	세트카드 = {{2, 6, 10}, {22, 34, 38}, {14, 18, 26}, {5, 13, 30}};
	// 턴의 단계
	static final int		뒤집기 = 0, 낸자리 = 1, 뒤집은자리 = 2, 싹쓸 = 3, 뺏기 = 4, 족보 = 5, 이벤트 = 6, 보너스 = 7;
	
	G						G = S.G;
	Scene_게임		m_Scene;
	int						m_iUser;
	
	BadakClosedSlot			m_Deck;
	BadakOpenedSlot			m_Floor;
	UserClosedSlot			m_Hand;
	UserOpenedSlot			m_Opened, m_OtherOpened;
	
	public int				m_iScore, m_iGoalScore, m_iGo, m_iBBuk, m_iShake, m_iBomb, m_iTurnCount;
	public long				m_lScale;
	public boolean			m_bChongTongPass, m_bGoBak, m_bGwangBak, m_bPeeBak, m_bMguri;
	public boolean			m_bGodori, m_bChoDan, m_bChungDan, m_bHongDan;
	public int				m_iScaleGo, m_iScaleShake, m_iScaleBomb, m_iScaleGwangBak, m_iScalePeeBak;
	public int				m_iScaleMguri, m_iScaleGoBak, m_iScaleNagari;
	
	boolean[]				m_ab뻑, m_ab족보, m_ab비상;	// 내가 뻑 한 월, 알린 세트
	int						m_i광점수;
	
	// 이번 턴
	Card					m_card낸패, m_card뒤집은패;
	ArrayList<Card>			m_list획득 = new ArrayList<Card>();
	int						m_i피뺏기, m_i이벤트;	// 이벤트: Popup_획득머니 의 종류
	boolean					m_b먹음;
	
	public GameManager(Scene_게임 scene, int user)
	{
		m_Scene = scene;
		m_iUser = user;
		
		CardSlotManager cm = G.m_카드매니저;
		m_Deck = cm.m_BadakClosedSlot;
		m_Floor = cm.m_BadakOpenedSlot;
		m_Hand = user == 1 ? cm.m_UserClosedSlot : cm.m_ComClosedSlot;
		m_Opened = user == 1 ? cm.m_UserOpenedSlot : cm.m_ComOpenedSlot;
		m_OtherOpened = user == 1 ? cm.m_ComOpenedSlot : cm.m_UserOpenedSlot;
	}
	
	public void SetScene(Scene_게임 scene)
	{
		m_Scene = scene;
	}
	
	public void Init()
	{
		m_iScore = m_iGo = m_iBBuk = m_iShake = m_iBomb = m_iTurnCount = m_i광점수 = 0;
		m_iGoalScore = 7;
		m_bChongTongPass = m_bGoBak = m_bGwangBak = m_bPeeBak = false;
		m_ab뻑 = new boolean[14];
		m_ab족보 = new boolean[4];
		m_ab비상 = new boolean[4];
	}
	
	int fn_세트(UserOpenedSlot us, int t)
	{
		int n = 0;
		for(int num : 세트카드[t])
			if(us.fn_있음(num))
				n++;
		return n;
	}
	
	/**
	 * 광 3 (비광이 끼면 2), 4광 4, 5광 15; 고도리 5; 홍단, 청단, 초단 3; 열끗과 띠는 다섯 장부터, 피는
	 * 열 장부터 한 장에 1점; 고 한 번에 1점. 배수는 모두 곱한다.
	 */
	public void CalcScale()
	{
		m_bHongDan = fn_세트(m_Opened, 0) == 3;
		m_bChungDan = fn_세트(m_Opened, 1) == 3;
		m_bChoDan = fn_세트(m_Opened, 2) == 3;
		m_bGodori = fn_세트(m_Opened, 3) == 3;
		m_bMguri = m_Opened.m_iTenCount >= 7;
		
		m_iScore = m_Opened.m_iGwangScore + (m_bGodori ? 5 : 0) + (m_bHongDan ? 3 : 0) + (m_bChungDan ? 3 : 0) + (m_bChoDan ? 3 : 0)
				+ Math.max(0, m_Opened.m_iTenCount - 4) + Math.max(0, m_Opened.m_iFiveCount - 4) + m_Opened.m_iPeeScore + m_iGo;
		
		// 3고부터 고마다 두 배
		m_iScaleGo = m_iGo < 3 ? 1 : 1 << (m_iGo - 2);
		m_iScaleShake = 1 << m_iShake;
		m_iScaleBomb = 1 << m_iBomb;
		m_iScaleGwangBak = m_bGwangBak ? 2 : 1;
		m_iScalePeeBak = m_bPeeBak ? 2 : 1;
		m_iScaleMguri = m_bMguri ? 2 : 1;
		m_iScaleGoBak = m_bGoBak ? 2 : 1;
		m_iScaleNagari = 1 << G.m_i나가리횟수;
		m_lScale = (long)m_iScaleGo * m_iScaleShake * m_iScaleBomb * m_iScaleGwangBak * m_iScalePeeBak
				* m_iScaleMguri * m_iScaleGoBak * m_iScaleNagari;
	}
	
	public void UserTurnStart()
	{
		m_iTurnCount++;
		m_card낸패 = m_card뒤집은패 = null;
		m_i피뺏기 = m_i이벤트 = 0;
		m_b먹음 = false;
		fn_턴();
	}
	
	// 손패가 없으면 (폭탄 뒤) 뒤집기만 한다
	void fn_턴()
	{
		if(m_Hand.GetCardCount() == 0)
			fn_뒤집기();
		else if(m_iUser == 1)
		{
			SoundPlayManager.fn_내턴();
			G.m_b터치입력가능 = true;
		}
		else
			UserCardSelect(fn_컴선택());
	}
	
	int fn_가치(Card card)
	{
		return new int[] {0, 20, 10, 8, 0}[card.m_iKind] + card.m_iPee * 3;
	}
	
	// 컴: 먹을 수 있는 가장 값진 바닥패를 먹고, 없으면 가장 값싼 패를 버린다. 보너스패는 먼저 낸다.
	int fn_컴선택()
	{
		int best = 0, bestValue = -100;
		for(int i = 0; i < m_Hand.GetCardCount(); i++)
		{
			Card card = m_Hand.GetCardReference(i);
			int value = card.m_iMonth == 13 ? 100 : -fn_가치(card);
			for(Card floor : m_Floor.GetMonthCards(card.m_iMonth))
				value = Math.max(value, 50 + fn_가치(floor));
			if(value > bestValue)
			{
				bestValue = value;
				best = i;
			}
		}
		return best;
	}
	
	public void UserCardSelect(int index)
	{
		if(m_iUser == 1)
		{
			if(!G.m_b터치입력가능)
				return;
			G.m_b터치입력가능 = false;
		}
		final Card card = m_Hand.GetCardReference(index);
		ArrayList<Card> list = m_Hand.GetMonthCards(card.m_iMonth);
		
		if(card.m_iMonth == 13)
		{// 손패 보너스패: 먹고, 덱에서 한 장 받아 턴을 잇는다
			SoundPlayManager.fn_손패보너스패내기(m_iUser);
			m_Hand.RemoveCard(card);
			m_list획득.add(card);
			fn_획득(보너스);
		}
		else if(list.size() >= 3 && m_Floor.GetMonthCards(card.m_iMonth).size() == 1)
		{// 폭탄: 세 장을 내려 넷째를 먹는다
			m_iBomb++;
			m_i피뺏기++;
			if(m_iTurnCount == 1)
				m_i이벤트 = 5;
			m_card낸패 = card;
			SoundPlayManager.fn_폭탄(m_iUser);
			final Card[] cards = list.toArray(new Card[3]);
			Effect.Start(new Effect_폭탄(m_iUser, m_Floor.FindSlot(card), new Listener()
			{
				public void onComplete()
				{
					fn_바닥에(cards);
				}
			}));
		}
		else if(list.size() >= 3)
		{// 흔들기
			m_iShake++;
			Effect.Start(new Effect_흔듬(m_iUser, list.get(0).m_iNum, list.get(1).m_iNum, list.get(2).m_iNum, new Listener()
			{
				public void onComplete()
				{
					m_card낸패 = card;
					fn_바닥에(card);
				}
			}));
		}
		else
		{
			m_card낸패 = card;
			fn_바닥에(card);
		}
	}
	
	// 카드를 차례로 바닥의 제 자리에 놓는다. 손패를 다 놓으면 뒤집고, 뒤집은 패를 놓으면 판정한다.
	void fn_바닥에(final Card... cards)
	{
		final Card card = cards[0];
		m_Hand.RemoveCard(card);
		Effect.Start(new Effect_유저손패_바닥으로_이동(card, m_Floor.FindSlot(card), new Listener()
		{
			public void onComplete()
			{
				m_Floor.AddCard(card);
				if(cards.length > 1)
					fn_바닥에(Arrays.copyOfRange(cards, 1, cards.length));
				else if(card == m_card뒤집은패)
					fn_판정();
				else
					fn_뒤집기();
			}
		}));
	}
	
	// 덱의 맨 위를 뒤집는다. 보너스패면 먹고 또 뒤집는다.
	void fn_뒤집기()
	{
		final Card card = m_Deck.GetCard();
		m_card뒤집은패 = card;
		Effect.Start(new Effect_바닥기리패_패뒤집기(card, new Listener()
		{
			public void onComplete()
			{
				if(card.m_iMonth == 13)
				{
					SoundPlayManager.fn_바닥보너스패뒤집기(m_iUser);
					m_list획득.add(card);
					fn_획득(뒤집기);
				}
				else
					fn_바닥에(card);
			}
		}));
	}
	
	Listener fn_다음(final int step)
	{
		return new Listener()
		{
			public void onComplete()
			{
				fn_진행(step);
			}
		};
	}
	
	void fn_진행(int step)
	{
		switch(step)
		{
		case 뒤집기:		fn_뒤집기();							break;
		case 낸자리:		fn_자리(m_card낸패, 뒤집은자리);		break;
		case 뒤집은자리:	fn_자리(m_card뒤집은패, 싹쓸);		break;
		case 싹쓸:		fn_싹쓸();							break;
		case 뺏기:		fn_뺏기();							break;
		case 족보:		fn_족보();							break;
		case 이벤트:		fn_이벤트();							break;
		case 보너스:
			m_Hand.AddCard(m_Deck.GetCard());
			m_Hand.SortCard();
			m_Hand.ViewChange();
			fn_턴();
			break;
		}
	}
	
	void fn_먹기(Card card)
	{
		m_Floor.RemoveCard(card);
		m_list획득.add(card);
		m_b먹음 = true;
	}
	
	// 낸 패와 뒤집은 패가 같은 자리면 쪽, 뻑, 따닥이다
	void fn_판정()
	{
		int slot = m_Floor.FindMonth(m_card뒤집은패.m_iMonth);
		ArrayList<Card> list = m_Floor.GetSlot(slot);
		if(m_card낸패 == null || m_card낸패.m_iMonth != m_card뒤집은패.m_iMonth)
			fn_진행(낸자리);
		else if(list.size() == 3)
		{// 뻑: 세 장이 남는다
			m_iBBuk++;
			m_ab뻑[m_card낸패.m_iMonth] = true;
			if(m_iBBuk == 3)
				m_i이벤트 = m_iTurnCount == 3 ? 6 : 7;
			else if(m_iTurnCount == 1)
				m_i이벤트 = 1;
			else if(m_iTurnCount == 2 && m_iBBuk == 2)
				m_i이벤트 = 2;
			Effect.Start(new Effect_뻑(m_iUser, m_iBBuk, slot, fn_다음(이벤트)));
		}
		else
		{
			boolean b쪽 = list.size() == 2;
			for(Card card : new ArrayList<Card>(list))
				fn_먹기(card);
			m_i피뺏기++;
			if(m_iTurnCount == 1)
				m_i이벤트 = b쪽 ? 3 : 4;
			if(b쪽)
				Effect.Start(new Effect_쪽(m_iUser, slot, fn_다음(싹쓸)));
			else
			{
				SoundPlayManager.fn_따닥(m_iUser);
				fn_싹쓸();
			}
		}
	}
	
	// card 가 놓인 자리를 먹는다: 한 장과는 둘 다, 두 장이면 하나를 골라, 세 장(뻑, 폭탄)이면 모두
	void fn_자리(final Card card, final int next)
	{
		if(card == null)
		{
			fn_진행(next);
			return;
		}
		int slot = m_Floor.FindMonth(card.m_iMonth);
		ArrayList<Card> list = new ArrayList<Card>(m_Floor.GetSlot(slot));
		list.remove(card);
		if(list.size() == 2)
		{
			final Card a = list.get(0), b = list.get(1);
			fn_먹기(card);
			if(m_iUser == 1 && fn_가치(a) != fn_가치(b))
			{
				Popup.Show(new Popup_패선택(a.m_iNum, b.m_iNum, new PopupListener()
				{
					public void onComplete(Popup_Base popup, int iButton)
					{
						fn_먹기(iButton == Popup.BUTTON_YES ? a : b);
						fn_진행(next);
					}
				}));
				return;
			}
			fn_먹기(fn_가치(a) >= fn_가치(b) ? a : b);
		}
		else if(list.size() > 0)
		{
			boolean b자뻑 = list.size() == 3 && m_ab뻑[card.m_iMonth];
			fn_먹기(card);
			for(Card c : list)
				fn_먹기(c);
			if(b자뻑)
			{
				m_i피뺏기 += 2;
				Effect.Start(new Effect_자뻑(m_iUser, slot, fn_다음(next)));
				return;
			}
		}
		fn_진행(next);
	}
	
	// 먹은 패를 차례로 내 먹은패로 날린다. 국진은 피로 쓸지 정한다.
	void fn_획득(final int next)
	{
		if(m_list획득.isEmpty())
		{
			fn_진행(next);
			return;
		}
		final Card card = m_list획득.remove(0);
		if(card.m_iNum == 33 && card.m_iKind == Card.TEN && m_iUser == 1)
		{
			Popup.Show(new Popup_국진선택(new PopupListener()
			{
				public void onComplete(Popup_Base popup, int iButton)
				{
					fn_날리기(card, iButton == Popup.BUTTON_YES, next);
				}
			}));
		}
		else
			fn_날리기(card, card.m_iNum == 33 && card.m_iKind == Card.TEN && m_Opened.m_iTenCount < 4, next);
	}
	
	void fn_날리기(final Card card, boolean b쌍피, final int next)
	{
		if(b쌍피)
		{
			card.m_iKind = Card.PEE;
			card.m_iPee = 2;
		}
		Effect.Start(new Effect_패를_유저획득패로_이동(card, m_Opened.GetAddCardPoint(card), new Listener()
		{
			public void onComplete()
			{
				m_Opened.AddCard(card);
				fn_획득(next);
			}
		}));
	}
	
	void fn_싹쓸()
	{
		if(!m_b먹음)
			SoundPlayManager.fn_못먹음(m_iUser);
		if(m_b먹음 && m_Floor.GetCardCount() == 0)
		{
			m_i피뺏기++;
			Effect.Start(new Effect_싹쓸(m_iUser, fn_다음(뺏기)));
		}
		else
			fn_획득(뺏기);
	}
	
	void fn_뺏기()
	{
		Card card = m_i피뺏기 > 0 ? m_OtherOpened.TakePee() : null;
		if(card == null)
		{
			fn_획득(족보);
			return;
		}
		m_i피뺏기--;
		(m_iUser == 1 ? G.m_컴게임매니저 : G.m_유저게임매니저).CalcScale();
		SoundPlayManager.fn_피뺏기(m_iUser, card.m_iPee);
		m_list획득.add(card);
		fn_획득(뺏기);
	}
	
	// 다 모은 세트(단 이펙트, 고도리 소리), 비상, 광 소리
	void fn_족보()
	{
		for(int t = 0; t < 4; t++)
		{
			int n = fn_세트(m_Opened, t);
			if(n == 3 && !m_ab족보[t])
			{
				m_ab족보[t] = true;
				if(t < 3)
				{
					Effect.Start(new Effect_홍청초단(t + 1, m_iUser, fn_다음(족보)));
					return;
				}
				SoundPlayManager.fn_고도리(m_iUser);
			}
			else if(n == 2 && !m_ab비상[t] && fn_세트(m_OtherOpened, t) == 0)
			{// 비상: 셋째가 아직 남았다
				m_ab비상[t] = true;
				Effect.Start(new Effect_비상(m_iUser, t + 1, fn_다음(족보)));
				return;
			}
		}
		if(m_Opened.m_iGwangScore > m_i광점수)
			SoundPlayManager.fn_광(m_iUser, m_i광점수 = m_Opened.m_iGwangScore);
		fn_이벤트();
	}
	
	// 첫 턴의 뻑, 쪽, 따닥, 폭탄과 투뻑은 바로 판돈 x 7 (투뻑 x 14)을 받는다. 쓰리뻑은 알리기만 한다.
	void fn_이벤트()
	{
		if(m_i이벤트 == 0)
		{
			fn_턴끝();
			return;
		}
		if(m_i이벤트 < 6)
		{
			long money = G.m_i점당판돈 * (m_i이벤트 == 2 ? 14L : 7L);
			if(m_iUser == 1)
				G.fn_Add유저승리머니(money);
			else
				G.fn_Add컴승리머니(money);
		}
		Popup.Show(new Popup_획득머니(m_iUser, m_i이벤트, new PopupListener()
		{
			public void onComplete(Popup_Base popup, int iButton)
			{
				fn_턴끝();
			}
		}));
	}
	
	void fn_턴끝()
	{
		CalcScale();
		m_Scene.m_GameMain.GameTurnEnd();
	}
}
