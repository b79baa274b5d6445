/*
 * Checks single turns on tables laid out by hand. The before-each runs T.Enter and then T.Hold, so
 * the end of a turn only sets T.m_bEnded, and the test can read the slots and each GameManager's
 * counters exactly as that turn left them. Next gives the turn straight back to the user on the
 * same table, so two or three plays can build on one another. Tests that need the round's own turn
 * end, such as the result, the go question or the computer's reply, call Unhold first, which puts
 * back the GameMain that Hold saved.
 */
package com.braterix.Game;

import static com.braterix.Game.T.*;
import static device.Device.Do;
import static org.junit.Assert.*;

import com.braterix.Assist.S;
import com.braterix.Scene.Scene_게임;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The capture rules, the counts and the computer, each on a laid-out table, one turn at a time. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	@Before
	public void enter() throws Exception
	{
		Enter();
		Hold();
	}

	// the user's next turn on the same table
	static void Next()
	{
		// Starts the user's turn directly: the computer does not play between two of the user's
		// plays.
		G.m_유저게임매니저.UserTurnStart();
	}

	@Test
	public void bbukThenOwnBbuk()
	{
		// Card 1 on floor card 3, followed by deck card 4, leaves three month-1 cards on the
		// floor.
		Lay(new int[] {1, 2}, new int[] {}, new int[] {3}, 4, 40);
		Took(C.m_ComOpenedSlot, 7, 8, 11);
		Play(1);
		assertEquals(3, C.m_BadakOpenedSlot.GetMonthCards(1).size());
		assertEquals(1, G.m_유저게임매니저.m_iBBuk);
		assertTrue(m_bEnded);
		// A new player's 1000 plus 70, so the stake is 10.
		assertEquals(1070, G.fn_Get유저머니());	// 첫뻑 pays stake x 7
		Next();
		// Taking back one's own 뻑 also takes two 피 from the computer: 7 and 8 move to the user,
		// and only one of the computer's three remains.
		Play(2);
		assertTrue(Has(C.m_UserOpenedSlot, 1, 2, 3, 4, 7, 8));
		assertEquals(1, C.m_ComOpenedSlot.GetPeeCount());
	}

	@Test
	public void jjokDdadakSweep()
	{
		Lay(new int[] {5, 11, 14}, new int[] {}, new int[] {9, 10, 13, 17}, 6, 12, 18);
		Took(C.m_ComOpenedSlot, 7, 8, 19, 20);
		// Card 5 goes down alone and deck card 6 pairs with it: a 쪽, which takes one 피 (7) from
		// the computer.
		Play(5);
		assertTrue(Has(C.m_UserOpenedSlot, 5, 6, 7));
		Next();
		// Card 11 takes 9 and 10 from the floor and deck card 12 joins them: a 따닥, which takes 8
		// from the computer.
		Play(11);
		assertTrue(Has(C.m_UserOpenedSlot, 9, 10, 11, 12, 8));
		Next();
		// Card 14 with 13 and 17, and then 18, clears the floor: the sweep takes 19, leaving the
		// computer one 피.
		Play(14);
		assertEquals(0, C.m_BadakOpenedSlot.GetCardCount());
		assertTrue(Has(C.m_UserOpenedSlot, 13, 14, 17, 18, 19));
		assertEquals(1, C.m_ComOpenedSlot.GetPeeCount());
	}

	@Test
	public void lastFlipPlayedFirstNextRound()
	{
		// The first Lay and play leave card 5 as the last card flipped; the second Lay reuses the
		// same Card objects, so card 5 must play as a normal hand card.
		Lay(new int[] {1}, new int[] {}, new int[] {}, 5);
		Play(1);
		// the card flipped last is the first played: it takes its month, and a deck card is turned
		Lay(new int[] {5}, new int[] {}, new int[] {6}, 9);
		Play(5);
		// Deck card 9 is turned and lies alone in month 3 on the floor.
		assertEquals(1, C.m_BadakOpenedSlot.GetMonthCards(3).size());
		assertEquals(1000, G.fn_Get유저머니());
	}

	@Test
	public void sweepWithNoPeeToTake()
	{
		// The computer has captured nothing, so there is no 피 for the sweep to take, and the
		// capture itself must still go through.
		Lay(new int[] {1}, new int[] {}, new int[] {2, 5}, 6);
		Play(1);
		assertTrue(Has(C.m_UserOpenedSlot, 1, 2, 5, 6));
	}

	@Test
	public void stealLowersTheOtherScore()
	{
		Lay(new int[] {1}, new int[] {}, new int[] {2, 5}, 6);
		// Ten captured 피 give the computer 1 point; the sweep takes one of them, and with nine its
		// score drops to 0.
		Took(C.m_ComOpenedSlot, 3, 4, 7, 8, 11, 12, 15, 16, 19, 20);
		G.m_컴게임매니저.CalcScale();
		assertEquals(1, G.m_컴게임매니저.m_iScore);
		Play(1);
		assertEquals(0, G.m_컴게임매니저.m_iScore);
	}

	@Test
	public void shakeAndBomb()
	{
		Lay(new int[] {1, 2, 3, 5, 6, 7}, new int[] {}, new int[] {8}, 21, 25);
		Took(C.m_ComOpenedSlot, 11);
		// Three month-1 cards in hand make playing 1 a shake, and card 1 is put down alone on the
		// floor.
		Play(1);
		assertEquals(1, G.m_유저게임매니저.m_iShake);
		assertEquals(1, C.m_BadakOpenedSlot.GetMonthCards(1).size());
		Next();
		// 5, 6 and 7 with 8 on the floor make a bomb, which plays all three cards at once: the
		// hand goes from 5 to 2.
		Play(5);
		assertEquals(1, G.m_유저게임매니저.m_iBomb);
		assertEquals(2, C.m_UserClosedSlot.GetCardCount());
		assertTrue(Has(C.m_UserOpenedSlot, 5, 6, 7, 8, 11));
	}

	@Test
	public void bonusCards()
	{
		Lay(new int[] {49, 1}, new int[] {}, new int[] {3}, 30, 50, 40);
		// A bonus card does not end the turn: touch is still allowed, and the hand still holds 2
		// because a card came in to replace it.
		Play(49);
		assertTrue(G.m_b터치입력가능);
		assertFalse(m_bEnded);
		assertEquals(2, C.m_UserClosedSlot.GetCardCount());
		Play(1);
		assertTrue(Has(C.m_UserOpenedSlot, 49, 50, 1, 3));
		// Deck card 40 is turned at the end and lies alone in month 10 on the floor.
		assertEquals(1, C.m_BadakOpenedSlot.GetMonthCards(10).size());
		assertEquals(6, C.m_UserOpenedSlot.GetPeeCount());
	}

	@Test
	public void choicePopups()
	{
		// Two month-1 cards on the floor make the first choice; deck card 34 then brings the
		// question of where to place it.
		Lay(new int[] {1}, new int[] {}, new int[] {2, 3, 33}, 34);
		String s = Play(1) + Do("screen");
		assertTrue(s, s.contains("뭘.. 먹을까요.."));
		// Picks card 3, so card 2 is the one card left on the floor.
		Do("tap 303 367");
		s = Do("wait 3") + Do("screen");
		assertTrue(s, s.contains("어디에.. 놓을까요.."));
		Do("tap 320 435");
		Do("wait 3");
		assertTrue(Has(C.m_UserOpenedSlot, 1, 3, 33, 34));
		assertEquals(1, C.m_BadakOpenedSlot.GetCardCount());
		assertEquals(3, C.m_UserOpenedSlot.GetPeeCount());
		assertTrue(m_bEnded);
	}

	@Test
	public void scoreAndScale()
	{
		C.Init();
		// 3 광 with 비광 2, 고도리 5, 홍단 3, 5 열끗 1, 11 피 2, 3 고 3
		Took(C.m_UserOpenedSlot, 1, 9, 45, 5, 13, 30, 2, 6, 10, 17, 21, 3, 4, 7, 8, 11, 12, 15, 16, 19, 42);
		GameManager gm = G.m_유저게임매니저;
		gm.Init();
		gm.m_iGo = 3;
		gm.m_iShake = 1;
		gm.m_iBomb = 1;
		gm.m_bPeeBak = true;
		G.m_i나가리횟수 = 1;
		gm.CalcScale();
		// 2 + 5 + 3 + 1 + 2 + 3 = 16, as listed in the comment above.
		assertEquals(16, gm.m_iScore);
		// The test expects one doubling for each of the five settings above: 3 고, shake, bomb, 피박
		// and one earlier 나가리.
		assertEquals(2 * 2 * 2 * 2 * 2, gm.m_lScale);
		Took(C.m_UserOpenedSlot, 29, 41, 25, 33);
		gm.CalcScale();
		// 5 광 15, 7 열끗 3 and 멍박
		assertEquals(15 + 5 + 3 + 3 + 2 + 3, gm.m_iScore);
		// 멍박 brings a sixth doubling: 2 to the 6th is 64.
		assertEquals(64, gm.m_lScale);
	}

	// with the round's own turn end again
	static void Unhold()
	{
		((Scene_게임)S.SceneManager.GetScene()).m_GameMain = m_Main;
	}

	@Test
	public void chongTongStop()
	{
		Unhold();
		Lay(new int[] {13, 14, 15, 16, 1}, new int[] {2}, new int[] {3});
		// Touch is shut before CheckChongTong1 runs on the round's own GameMain, which Unhold put
		// back.
		G.m_b터치입력가능 = false;
		m_Main.CheckChongTong1();
		String s = Do("wait 2") + Do("screen");
		assertTrue(s, s.contains("총통입니다..") && s.contains("popup/pop_btn2.png at 263,410"));
		Do("tap 320 435");
		s = Do("wait 3") + Do("screen");
		// +70 is 7 times the new player's stake of 10.
		assertTrue(s, s.contains("당신이 이겼습니다..") && s.contains("\"+70냥\""));
	}

	@Test
	public void goThenComputerStops()
	{
		Unhold();
		Lay(new int[] {30, 36}, new int[] {41, 47}, new int[] {31, 43}, 40, 21);
		Took(C.m_UserOpenedSlot, 5, 13, 2, 6, 10);
		Took(C.m_ComOpenedSlot, 1, 9, 29, 3, 4, 7, 8, 11, 12, 15, 16, 19, 20, 23);
		String s = Play(30) + Do("screen");
		assertTrue(s, s.contains("1고.. 할 건가요.."));
		// Answers 고, which passes the turn to the computer.
		Do("tap 160 435");
		s = Do("wait 5") + Do("screen");
		// the computer at its goal stops against 9 points: 7 x 광박 x 피박 x 고박
		assertEquals(1, G.m_유저게임매니저.m_iGo);
		assertEquals(0, G.m_컴게임매니저.m_iGo);
		// 7 doubled for 광박, 피박 and 고박 is 56, and at a stake of 10 the user pays 560.
		assertTrue(s, s.contains("귀신이 이겼습니다..") && s.contains("\"-560냥\""));
	}

	@Test
	public void secondGoInFirstGameWithGhostEventsOff()
	{
		// no ghost popup shows, so the go effect itself must start and the turn go on
		Unhold();
		Lay(new int[] {30, 36}, new int[] {41, 47}, new int[] {31, 43}, 40, 21);
		Took(C.m_UserOpenedSlot, 5, 13, 2, 6, 10);
		// With one 고 already called, this capture asks for the second.
		G.m_유저게임매니저.m_iGo = 1;
		String s = Play(30) + Do("screen");
		assertTrue(s, s.contains("2고.. 할 건가요.."));
		Do("tap 160 435");
		s = Do("wait 0.5") + Do("screen");
		// The go effect is drawn as a 300 by 110 "2고" label half a second after the answer.
		assertTrue(s, s.matches("(?s).*label \"2고\" at [0-9,]+ size 300x110.*"));
	}

	@Test
	public void computerChoice()
	{
		// it takes the 열끗 before the 피, then lets go of its 피 before its 광
		Lay(new int[] {48}, new int[] {9, 40, 1, 3}, new int[] {12, 37}, 21, 25, 29);
		// Three computer turns back to back, each given 5 seconds; the user does not play between
		// them.
		for(int i = 0; i < 3; i++)
		{
			G.m_컴게임매니저.UserTurnStart();
			Do("wait 5");
		}
		assertTrue(Has(C.m_ComOpenedSlot, 37, 40, 9, 12));
		assertEquals(1, C.m_BadakOpenedSlot.GetMonthCards(1).size());
		// After three plays the computer still holds card 1, which it kept rather than let go.
		assertSame(K(1), C.m_ComClosedSlot.GetCardReference(0));
	}
}
