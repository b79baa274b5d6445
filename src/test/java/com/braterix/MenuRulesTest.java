/*
 * Calls the money, level, ghost and save methods directly on S.G, on the fresh app from Phone's
 * before-each, and checks the values they return and the fields they set. Random draws are pinned
 * by replacing the Random in S.U's m_random field, either with Phone.Chance or with an inline
 * subclass that returns a set roll. The last two tests go back to device commands: the game
 * speed's durations, and popups answered with down, up and back.
 */
package com.braterix;

import static device.Device.Do;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Popup;
import com.ace.Framework.TextPref_UTF8;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Popup.Popup_나가기;
import com.braterix.gostop_horror2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Random;

/** The rules the menu's jobs rest on: money, levels, the ghost roll, the save file, popups and keys. */
@RunWith(RobolectricTestRunner.class)
public class MenuRulesTest extends Phone
{
	@Test
	public void moneyMovesOnlyWhatTheLoserHas()
	{
		G g = S.G;
		// fn_복구머니기록 records the purses here: 1000 for the user and 300 for the computer, which
		// fn_복구머니지급 puts back later.
		g.fn_Set컴머니(300);
		g.fn_복구머니기록();
		// A win of 500 can only take the 300 the computer has, and that empties its purse.
		assertEquals(300, g.fn_획득가능금액(500));
		assertEquals(300, g.fn_Add유저승리머니(500));
		assertTrue(g.fn_Get유저머니() == 1300 && g.fn_컴파산체크());
		assertEquals("+300냥", g.fn_유저획득머니스트링());
		assertEquals("-300냥", g.fn_컴획득머니스트링());
		// Of the computer's 5000 only the user's 1300 can be paid; the user's string shows the
		// change from the recorded 1000 to 0, which is -1,000.
		assertEquals(1300, g.fn_Add컴승리머니(5000));
		assertTrue(g.fn_Get컴머니() == 1300 && g.fn_유저파산체크());
		assertEquals("-1,000냥", g.fn_유저획득머니스트링());
		g.fn_복구머니지급();
		assertTrue(g.fn_Get유저머니() == 1000 && g.fn_Get컴머니() == 300);
		// no purse passes the cap
		g.fn_Add컴머니(G.머니최대값);
		g.fn_Add유저승리머니(G.머니최대값);
		g.fn_Add유저머니(5);
		assertTrue(g.fn_Get유저머니() == G.머니최대값 && g.fn_Get컴머니() == 0);
		// Taking more than the purse holds leaves 0, not a negative number.
		g.fn_Del유저머니(G.머니최대값 + 1);
		assertEquals(0, g.fn_Get유저머니());
	}

	@Test
	public void levelUpUnlocksRaisesStakeAndAsksForReview()
	{
		G g = S.G;
		// GetRandom(1, 4) now gives 4, and every chance hits.
		Chance(4);
		g.m_i귀신 = 3;
		g.fn_유저레벨업();
		// The level-up opens ghost 3, sets its 도감 entry to 0, clears m_i귀신 and the level's game
		// count, and moves the user to level 2.
		assertTrue(g.m_a귀신도감[2] == 0 && g.m_i귀신오픈 == 3 && g.m_i귀신 == 0 && g.m_i유저레벨 == 2 && g.m_i레벨게임수 == 0);
		assertTrue(g.m_i점당판돈 == 20 && g.fn_Get컴머니() == 20 * 500 && g.m_l획득머니 == 0 && g.m_b리뷰팝업);
		g.m_b리뷰팝업 = false;
		g.m_a귀신도감[2] = 1;
		g.m_i귀신 = 3;
		// Ghost 3's entry is already 1, so it stays 1, and the move to level 3 asks for no review.
		g.fn_유저레벨업();
		assertTrue(g.m_i유저레벨 == 3 && !g.m_b리뷰팝업 && g.m_a귀신도감[2] == 1);
		g.m_i유저레벨 = 10;
		g.m_i귀신 = 1;
		g.fn_유저레벨업();
		// Level 11 stakes 100 and gives the computer 100 x 1000, and the review is asked again.
		assertTrue(g.m_i점당판돈 == 100 && g.fn_Get컴머니() == 100 * 1000 && g.m_b리뷰팝업);
		g.m_b리뷰팝업 = false;
		// Once a review has been given, no level-up asks for one.
		AceHelper.m_bReview = true;
		g.m_i유저레벨 = 20;
		g.m_i귀신 = 1;
		g.fn_유저레벨업();
		assertFalse(g.m_b리뷰팝업);
		// the level-up was saved at once
		g.m_i유저레벨 = 1;
		// Loading the file returns level 21, so the last level-up was written at once.
		g.fn_세이브파일로드();
		assertEquals(21, g.m_i유저레벨);
		// Each row holds a level, the stake fn_점당판돈 gives at it, and the purse fn_유저머니초기화 starts
		// with; for example, level 9 stakes 90 and starts with 1000, and level 10 stakes 100 and
		// starts with 20000.
		int[][] bands = {{9, 90, 1000}, {10, 100, 20000}, {28, 1000, 300000}, {55, 10000, 5000000}, {91, 100000, 10000000},
			{136, 1000000, 30000000}, {190, 10000000, 100000000}, {253, 100000000, 100000000}};
		for(int[] b : bands)
		{
			g.m_i유저레벨 = b[0];
			g.fn_유저머니초기화();
			assertTrue("level " + b[0], g.fn_점당판돈(b[0]) == b[1] && g.fn_Get유저머니() == b[2]);
		}
	}

	@Test
	public void ghostRoll()
	{
		G g = S.G;
		final int[] roll = new int[1];
		ReflectionHelpers.setField(S.U, "m_random", new Random()
		{
			@Override
			public int nextInt(int n)
			{
				// GetRandom(1, 100) then yields roll[0], as Phone.Chance's own case shows: nextInt
				// returning 0 gives 1.
				return roll[0] - 1;
			}
		});
		// Each pair is a roll and the ghost it must give, taken at the edges of the ranges: 27
		// still gives 4, and 28 gives 5.
		int[][] ghost = {{3, 1}, {4, 2}, {24, 4}, {27, 4}, {28, 5}, {97, 11}, {98, 12}, {100, 12}};
		for(int[] r : ghost)
		{
			g.m_i귀신 = 0;
			roll[0] = r[0];
			g.fn_귀신도감오픈체크();
			assertEquals("roll " + r[0], r[1], g.m_i귀신);
		}
		// m_i귀신 is still 12 from the loop, so the check returns 0 and picks no new ghost, even
		// though roll 1 would give ghost 1.
		roll[0] = 1;
		assertEquals(0, g.fn_귀신도감오픈체크());
		assertEquals(12, g.m_i귀신);
		g.m_b귀신이벤트 = false;
		// With ghost events off, even a chance of 100 shows nothing.
		assertFalse(g.fn_귀신이벤트(100, null) || g.m_팝업매니저.IsPopup());
		g.m_b귀신이벤트 = true;
		roll[0] = 11;
		// A roll of 11 is above a chance of 10, so no event shows.
		assertFalse(g.fn_귀신이벤트(10, null) || g.m_팝업매니저.IsPopup());
	}

	@Test
	public void saveFileKeepsEachTypeAndIsNotWrittenBeforeLoad()
	{
		TextPref_UTF8 pref = new TextPref_UTF8("t.pref");
		pref.ReadyWrite();
		pref.WriteString("이름", "a=b 귀신");
		pref.WriteInt("i", -7);
		pref.WriteLong("l", G.머니최대값);
		pref.WriteBoolean("b", true);
		pref.CommitWrite();
		pref.Ready();
		assertTrue(pref.ReadString("이름", "").equals("a=b 귀신") && pref.ReadInt("i", 0) == -7 && pref.ReadLong("l", 0) == G.머니최대값
			&& pref.ReadBoolean("b", false));
		assertTrue(pref.ReadString("x", "d").equals("d") && pref.ReadInt("x", 3) == 3 && pref.ReadLong("x", 4) == 4 && pref.ReadBoolean("x", true));
		// A new write after EndReady replaces the whole file, so the name written earlier reads
		// back as the default.
		pref.EndReady();
		pref.ReadyWrite();
		pref.WriteInt("i", 1);
		pref.CommitWrite();
		pref.Ready();
		assertEquals("none", pref.ReadString("이름", "none"));

		S.G.m_i승리기록 = 5;
		S.G.fn_세이브파일저장();
		// With m_bLoadSaveFile false, this save leaves the field at 5, the value the first save
		// wrote, not the 9 set just before.
		AceHelper.m_bLoadSaveFile = false;
		S.G.m_i승리기록 = 9;
		S.G.fn_세이브파일저장();
		assertEquals(5, S.G.m_i승리기록);
	}

	@Test
	public void numbers()
	{
		assertEquals("1,234,567", S.U.GetNumString(1234567, 2));
		float[] d = new float[4];
		for(int speed = 1; speed <= 3; speed++)
		{
			AceHelper.m_iGameSpeed = speed;
			// Five durations added for each speed; speed 1 must total the longest and speed 3 the
			// shortest.
			d[speed] = Manager_게임속도.Shake() + Manager_게임속도.ShakeDelay() + Manager_게임속도.PaeMove()
				+ Manager_게임속도.PaeOpen() + Manager_게임속도.PaeDeal();
		}
		assertTrue(d[1] > d[2] && d[2] > d[3]);
	}

	@Test
	public void popupButtonsAndKeys()
	{
		Do("wait 1");
		// Back on the logo screen opens no popup.
		Do("back");
		assertFalse(S.G.m_팝업매니저.IsPopup());
		S.G.m_b귀신이벤트 = false;
		Menu();
		final int[] got = new int[1];
		// Each row holds two commands and the button they must report. A press that starts on one
		// button and ends on another reports 0 and leaves the popup open, and back reports 2.
		for(String[] t : new String[][] {{"down 240 361", "up 240 435", "0"}, {"down 240 435", "up 240 435", "2"},
			{"down 240 361", "up 240 361", "1"}, {"back", "", "2"}})
		{
			got[0] = 0;
			// A popup left open by the row before is answered again instead of stacking a second
			// one.
			if(!S.G.m_팝업매니저.IsPopup())
				Popup.Show(new Popup_나가기((popup, button) -> got[0] = button));
			Do("wait 1");
			Do(t[0]);
			Do(t[1]);
			assertEquals(t[0] + " " + t[1], Integer.parseInt(t[2]), got[0]);
			assertEquals(got[0] == 0, S.G.m_팝업매니저.IsPopup());
		}
		// a popup takes the touches and the back key from the scene under it
		Do("tap 410 732");
		// The tile under the option popup gets the tap, but nothing happens: no sound, toast or
		// activity.
		assertEquals("", Do("tap 40 140"));
		Do("back");
		assertFalse(S.G.m_팝업매니저.IsPopup());
		// with the effects off the tiles are silent
		AceHelper.m_bSound = false;
		// With effects off a tile tap still shows its toast, but neither sound is played.
		assertTrue(Do("tap 40 140").startsWith("toast: "));
		assertFalse(Played(R.raw.eff_character1) || Played(R.raw.eff_popup_toast));
	}
}
