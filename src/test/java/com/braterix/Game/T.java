package com.braterix.Game;

import static device.Device.Do;

import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Scene.Scene_게임;

import device.Device;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared setup of the round tests: a fresh app in the game on the user's first turn, a way to lay
 * the cards out, and a hold on the turn's end so one turn can be looked at alone.
 */
class T
{
	static G G;
	static CardSlotManager C;
	static boolean m_bEnded;
	static GameMain m_Main;

	/** Starts a new player's app and enters the game by taps; a deal that stops on a chong-tong starts over. */
	static void Enter() throws Exception
	{
		do
		{
			new File(RuntimeEnvironment.getApplication().getFilesDir(), "set.pref").delete();
			Device.Start(null);
			S.G.m_b귀신이벤트 = false;
			Do("wait 2");
			Do("tap 240 400");
			Do("wait 2");
			Do("tap 240 730");
			Do("wait 10");
		}
		while(!S.G.m_b터치입력가능);
		G = S.G;
		C = G.m_카드매니저;
	}

	static Card K(int num)
	{
		return C.m_BadakSortSlot.m_aCard[num - 1];
	}

	/** The hands, the floor and the deck (its first card on top), both players' rounds fresh, the user to play. */
	static void Lay(int[] user, int[] com, int[] floor, int... deck)
	{
		C.Init();
		for(int n : user)
			C.m_UserClosedSlot.AddCard(K(n));
		for(int n : com)
			C.m_ComClosedSlot.AddCard(K(n));
		for(int n : floor)
		{
			K(n).SetOpen(true);
			C.m_BadakOpenedSlot.AddCard(K(n));
		}
		for(int i = deck.length - 1; i >= 0; i--)
			C.m_BadakClosedSlot.m_listCard.add(K(deck[i]));
		C.m_BadakClosedSlot.ResetAttr();
		C.m_UserClosedSlot.ViewChange();
		G.m_유저게임매니저.Init();
		G.m_컴게임매니저.Init();
		G.m_i현재턴유저 = 1;
		G.m_유저게임매니저.UserTurnStart();
	}

	/** Cards already captured by a player. */
	static void Took(UserOpenedSlot slot, int... nums)
	{
		for(int n : nums)
			slot.AddCard(K(n));
	}

	/** From now on a turn's end only sets m_bEnded: no result, no next turn. */
	static void Hold()
	{
		Scene_게임 scene = (Scene_게임)S.SceneManager.GetScene();
		m_Main = scene.m_GameMain;
		scene.m_GameMain = new GameMain()
		{
			public void GameTurnEnd()
			{
				m_bEnded = true;
			}
		};
		scene.m_GameMain.Init(scene, scene.m_GameMark);
		m_bEnded = false;
	}

	/** The user plays card num and the turn runs. */
	static String Play(int num)
	{
		G.m_유저게임매니저.UserCardSelect(C.m_UserClosedSlot.m_listCard.indexOf(K(num)));
		return Do("wait 5");
	}

	/** The user, with 3 광 and two 고도리 birds, takes the third bird with the last card: 8 points, 광박. */
	static String Win()
	{
		Lay(new int[] {30}, new int[] {44}, new int[] {31}, 40);
		Took(C.m_UserOpenedSlot, 1, 9, 29, 5, 13);
		Play(30);
		return Do("screen");
	}

	static boolean Has(UserOpenedSlot slot, int... nums)
	{
		for(int n : nums)
			if(!slot.fn_있음(n))
				return false;
		return true;
	}
}
