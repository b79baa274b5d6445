/*
 * Drives whole rounds through the device commands: each test begins, by T.Enter, on a fresh app at
 * the user's first turn, and then sends taps, waits and back keys through Do. It checks the text
 * that Do("screen") returns and the fields reached through T's G and C. Where a test needs a fixed
 * table it calls T.Lay and T.Took, and T.Win gives a round the user wins with the last card.
 * Nothing holds the turn's end here, so results, payouts, saves and the next deal all run as in
 * play.
 */
package com.braterix.Game;

import static com.braterix.Game.T.*;
import static device.Device.Do;
import static org.junit.Assert.*;

import com.braterix.Popup_Game.Popup_자세히;
import com.ace.Framework.Popup;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The round's jobs, each run by taps from the start as a user would. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest
{
	@Before
	public void enter() throws Exception
	{
		// Enter repeats the whole start until touch is allowed, so a deal that stopped the round
		// never reaches a test.
		Enter();
	}

	@Test
	public void playRound()
	{
		// 10, 10, 8 dealt; floor bonus cards went to the user, who starts
		assertEquals(10, C.m_UserClosedSlot.GetCardCount());
		assertEquals(10, C.m_ComClosedSlot.GetCardCount());
		assertEquals(8, C.m_BadakOpenedSlot.GetCardCount());
		for(Card card : C.m_UserOpenedSlot.m_listCard)
			assertEquals(13, card.m_iMonth);
		// Together with the 10 + 10 + 8 cards dealt, these 22 make 50, the same total the end of
		// the test counts over every slot.
		assertEquals(22, C.m_BadakClosedSlot.GetCardCount() + C.m_UserOpenedSlot.m_listCard.size());
		// a card not of a triple (no shake or bomb), pressed and released in the hand
		int i = 0;
		// Skips hand slots whose month has three or more cards in the hand, so the tap cannot open
		// a shake or bomb; the loop relies on the hand holding some card with at most two of its
		// month.
		while(C.m_UserClosedSlot.GetMonthCards(C.m_UserClosedSlot.GetCardReference(i).m_iMonth).size() > 2)
			i++;
		// Hand slots lie five to a row, 88 apart across and 82 down from (64, 667); slot 6, for
		// example, is tapped at (64 + 88, 667 + 82) = (152, 749).
		Do(String.format("tap %d %d", 64 + 88 * (i % 5), 667 + 82 * (i / 5)));
		// the choice popups the deck may bring are answered, the computer plays, the user's turn is back
		for(int t = 0; t < 20 && !G.m_b터치입력가능; t++)
		{
			String s = Do("wait 1") + Do("screen");
			// Do of an empty string does nothing, so a screen with neither popup simply waits once
			// more.
			Do(s.contains("먹을까요") ? "tap 177 367" : s.contains("놓을까요") ? "tap 320 435" : "");
		}
		assertTrue(G.m_b터치입력가능);
		// The user has played exactly one card, and the computer at least one.
		assertEquals(9, C.m_UserClosedSlot.GetCardCount());
		assertTrue(C.m_ComClosedSlot.GetCardCount() < 10);
		// The user's hand enters the sum as the 9 just checked, so all 50 cards must be found in
		// some slot.
		assertEquals(50, C.m_BadakClosedSlot.GetCardCount() + C.m_BadakOpenedSlot.GetCardCount() + 9 + C.m_ComClosedSlot.GetCardCount()
			+ C.m_UserOpenedSlot.m_listCard.size() + C.m_ComOpenedSlot.m_listCard.size());
	}

	@Test
	public void resultThenNextRound() throws Exception
	{
		// The user has 8 points and 광박, so the computer pays 160.
		String s = Win();
		assertTrue(s, s.contains("effect/mark_bak1.png at 0,4") && s.contains("당신이 이겼습니다..") && s.contains("\"+160냥\""));
		Do("tap 405 222");
		s = Do("screen");
		assertTrue(s, s.contains("\"8점\"") && s.contains("\"2배\"") && s.contains("\"3점\" at 152,249") && s.contains("\"5점\" at 152,268"));
		// The 160 moves between two purses of 1000: 1000 + 160 for the user and 1000 - 160 for the
		// computer.
		assertEquals(1160, G.fn_Get유저머니());
		assertEquals(840, G.fn_Get컴머니());
		assertEquals(1, G.m_i승리기록);
		// The result is saved to set.pref at once, with no pause, so the new 1160 is already in
		// the file.
		assertTrue(new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "set.pref").toPath()), "UTF-8").contains("1160"));
		// Two taps on the same button a second apart, then ten seconds for the next deal; a hand
		// of 10 shows a new round has been dealt.
		Do("tap 240 435");
		Do("wait 1");
		Do("tap 240 435");
		Do("wait 10");
		assertEquals(10, C.m_UserClosedSlot.GetCardCount());
	}

	@Test
	public void drawnRound()
	{
		// Each player has one card and the floor is empty, so after the user's play and the
		// computer's reply no hand is left and the round ends with no winner.
		Lay(new int[] {1}, new int[] {5}, new int[] {}, 9, 13);
		G.m_유저게임매니저.UserCardSelect(0);
		String s = "";
		// Polls every 0.2 seconds, for at most 4 seconds, until the 나가리 effect is drawn.
		for(int i = 0; i < 20 && !s.contains("effect/nagari.png"); i++)
			s = Do("wait 0.2") + Do("screen");
		assertTrue(s, s.contains("effect/nagari.png"));
		assertEquals(1, G.m_i나가리횟수);
		Do("wait 10");
		assertEquals(10, C.m_UserClosedSlot.GetCardCount());
		// the next round's score chart
		Popup.Show(new Popup_자세히(null));
		s = Do("screen");
		assertTrue(s, s.contains("\"나가리\" at 246,380") && s.contains("\"2배\" at 329,380"));
	}

	@Test
	public void bankruptcy() throws Exception
	{
		// With only 50 the computer cannot pay the whole win, so it goes bankrupt.
		G.fn_Set컴머니(50);
		assertTrue(Win().contains("귀신은 파산했습니다.."));
		Do("tap 240 435");
		String s = Do("wait 3");
		assertTrue(s, s.contains("도감이 열렸습니다..") && Do("screen").contains("menu/btn_2.png"));
		// Bankrupting the ghost raises the user to level 2, where the stake is 20.
		assertEquals(2, G.m_i유저레벨);
		assertEquals(20, G.m_i점당판돈);

		// a new player with 50 loses 140: the computer takes the third 홍단 with its last card,
		// 3 광 3, 홍단 3, 피 1, 광박
		Enter();
		// The new player keeps 50 of the starting 1000.
		G.fn_Del유저머니(950);
		Lay(new int[] {1}, new int[] {5}, new int[] {6}, 9, 13);
		Took(C.m_ComOpenedSlot, 9, 29, 41, 2, 10, 3, 4, 7, 8, 11, 12, 15, 16, 19, 20);
		Play(1);
		s = Do("wait 3") + Do("screen");
		assertTrue(s, s.contains("당신은 파산했습니다.."));
		Do("tap 240 435");
		s = Do("wait 3");
		// A bankrupt user is given 1,000 and taken back to the menu.
		assertTrue(s, s.contains("개평 1,000냥을 받았습니다..") && Do("screen").contains("menu/btn_2.png"));
	}

	@Test
	public void leave()
	{
		Do("back");
		assertTrue(Do("screen").contains("정말.. 그만할 건가요..?"));
		// Confirming the question leaves the game, and two seconds later the menu is on screen.
		Do("tap 240 361");
		Do("wait 2");
		assertTrue(Do("screen").contains("menu/btn_2.png"));
	}

	@Test
	public void handView()
	{
		Card card = C.m_UserClosedSlot.GetCardReference(0);
		float y = card.getPosition().y;
		Do("down 240 450");
		// While the touch is held low on the screen, the first hand card's position y is 92 lower;
		// releasing puts it back, within 0.1 each time.
		assertEquals(y - 92, card.getPosition().y, 0.1);
		Do("up 240 450");
		assertEquals(y, card.getPosition().y, 0.1);
	}
}
