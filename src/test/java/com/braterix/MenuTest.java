/*
 * Walks the menu's features from the logo as a player would, using Phone's fresh app and Menu and
 * the command strings of Do. It checks both the screen dump and the event lines Do returns:
 * sounds, toasts, started activities and the app closing. Most tests turn ghost events off before
 * reaching the menu so no random scare covers it; the ones that want a scare pin the dice with
 * Chance. Arrive sets the flags a won game leaves and taps through the logo, and three review
 * tests then answer the review popup in different ways.
 */
package com.braterix;

import static device.Device.Do;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ace.Assist.AceHelper;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.gostop_horror2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/** The menu's jobs, each from the logo on, as a player does them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends Phone
{
	@Test
	public void collection()
	{
		G g = S.G;
		g.m_b귀신이벤트 = false;
		g.m_a귀신도감[0] = 1;
		// Entry 1 at 0 is drawn with mark_new; viewing it below sets it to 1, and the mark
		// disappears.
		g.m_a귀신도감[1] = 0;
		String menu = Menu();
		assertTrue(menu, menu.contains("label \"2/12\"") && menu.contains("menu/cha_1.png at 36,134")
			&& menu.contains("menu/cha_2.png at 182,134") && menu.contains("menu/mark_new.png at 274,126")
			&& menu.contains("menu/cha_3_lock.png at 328,134") && menu.contains("menu/cha_12_lock.png at 328,542"));

		assertEquals("sound: eff_button\nsound: eff_character3\nsound: eff_popup_toast\ntoast: 아직 열어볼 수 없습니다..\n이 귀신을 파산시키세요..\n",
			Do("tap 380 200"));
		assertFalse(Do("screen").contains("pop_box"));

		Do("tap 240 200");
		Do("wait 1");
		assertTrue(Do("screen").contains("label \"구미호\" at 49,206"));
		Do("tap 240 435");
		assertEquals(1, g.m_a귀신도감[1]);
		String after = Do("screen");
		assertFalse(after, after.contains("pop_box") || after.contains("mark_new.png at 274,126"));
	}

	@Test
	public void share()
	{
		S.G.m_b귀신이벤트 = false;
		Menu();
		String out = Do("tap 70 730");
		// The shared text names the ghost found at m_i귀신 - 1.
		String name = S.G.fn_귀신이름(S.G.m_i귀신 - 1);
		assertTrue(out, out.startsWith("sound: eff_button\nactivity: android.intent.action.CHOOSER null -> android.intent.action.SEND 이 글을 읽은 지금부터 1시간 내에 당신은 " + name + "에게")
			&& out.endsWith("\n\nhttps://play.google.com/store/apps/details?id=com.braterix.gostop_horror2\n"));
	}

	@Test
	public void settings() throws Exception
	{
		S.G.m_b귀신이벤트 = false;
		Menu();
		Do("tap 410 732");
		Do("wait 1");
		assertTrue(Do("screen").contains("popup/option_btn5_2.png at 88,419"));
		// Turns the music off: Bgm reads 0.
		Do("tap 240 205");
		assertEquals(0, Bgm());
		Do("tap 240 265");
		Do("tap 240 385");
		Do("tap 240 445");
		String off = Do("screen");
		assertTrue(off, off.contains("option_btn1_2") && off.contains("option_btn2_2") && off.contains("option_btn4_2")
			&& off.contains("option_btn5_1") && off.contains("option_btn3_1"));
		// Music, sound and message alarm are now off, and ghost events, which were off, are on.
		assertFalse(AceHelper.m_bBGM || AceHelper.m_bSound || AceHelper.m_bMessageAlarm || !S.G.m_b귀신이벤트);
		Do("tap 240 205");
		assertEquals(R.raw.bgm, Bgm());
		assertTrue(Do("screen").contains("option_btn1_1"));
		// Each tap moves the speed from 3 to 2 to 1 and back to 3; the button's image counts the
		// other way, so speed 2 shows option_btn3_2.
		for(int speed : new int[] {2, 1, 3})
		{
			Do("tap 240 325");
			assertEquals(speed, AceHelper.m_iGameSpeed);
			assertTrue(Do("screen").contains("popup/option_btn3_" + (4 - speed) + ".png"));
		}
		assertEquals("activity: android.intent.action.VIEW https://privacy.example/policy\n", Do("tap 410 119"));
		Do("tap 240 648");
		assertFalse(Do("screen").contains("pop_box"));
		// Pausing writes set.pref, which must hold the settings as they were just left.
		Do("pause");
		String pref = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "set.pref").toPath()), "UTF-8");
		assertTrue(pref, pref.contains("m_bSound=false\nm_bBGM=true\n") && pref.contains("m_iGameSpeed=3\nm_bMessageAlarm=false\n")
			&& pref.contains("m_b귀신이벤트=true"));
	}

	@Test
	public void quit()
	{
		S.G.m_b귀신이벤트 = false;
		Menu();
		S.G.m_b귀신이벤트 = true;
		// Every chance hits, so the first confirmed quit brings a ghost event instead.
		Chance(1);
		Do("back");
		Do("wait 1");
		assertTrue(Do("screen").contains("label \"정말.. 그만할 건가요..?\""));
		// the first run-away lets a ghost jump out instead
		assertEquals("sound: eff_button\nsound: eff_event\n", Do("tap 240 361"));
		assertTrue(Do("screen").contains("event/hand1.png"));
		Do("wait 4");
		Do("tap 240 435");
		assertFalse(Do("screen").contains("pop_box"));
		Do("back");
		Do("wait 1");
		// The second confirmed quit closes the app, and the save file is on disk.
		assertTrue(Do("tap 240 361").endsWith("app closed\n"));
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "set.pref").exists());
	}

	/** Back from a game after beating the ghost: notices, toasts and the review popup. */
	static void Arrive(boolean bScare)
	{
		G g = S.G;
		// The flags a finished game sets after a ghost was beaten, with bScare deciding the form
		// of the review popup.
		g.m_b귀신이벤트 = bScare;
		g.m_b리뷰팝업 = true;
		g.m_b개평토스트 = true;
		g.m_i귀신오픈 = 2;
		// Taps through the logo and waits for the menu; both notices come as toasts in this order.
		String out = Do("tap 240 400") + Do("wait 2");
		assertTrue(out, out.endsWith("toast: 개평 1,000냥을 받았습니다..\ntoast: 구미호의 도감이 열렸습니다..\n"));
	}

	@Test
	public void arrivalReview()
	{
		Chance(1);
		Arrive(true);
		// Each of the three log tags is written exactly once on arrival.
		for(String tag : new String[] {"LiveOps", "AppSet", "CrossPromotion"})
			assertEquals(tag, 1, ShadowLog.getLogsForTag(tag).size());
		String menu = Do("screen");
		assertTrue(menu, menu.matches("(?s).*label \"리뷰 하나 남겨주면.. \n안 잡아먹지..\".*event/hand2\\.png.*"));
		Do("wait 4");
		// The review button opens the store page and records that a review was given.
		assertEquals("sound: eff_button\nactivity: android.intent.action.VIEW market://details?id=com.braterix.gostop_horror2\n", Do("tap 240 361"));
		assertTrue(AceHelper.m_bReview);
		assertFalse(S.G.m_b리뷰팝업);
	}

	/** Start tapped while the menu still fades in: the notices and the review wait for the next visit. */
	@Test
	public void startAtOnce()
	{
		S.G.m_b귀신이벤트 = false;
		S.G.m_b리뷰팝업 = true;
		Do("tap 240 400");
		// 0.8 seconds is before the menu's fade has finished.
		Do("wait 0.8");
		Do("tap 240 730");
		Do("wait 3");
		assertTrue(Do("screen").contains("badak/info_box.png"));
		// The review flag is still set and no notice was logged, so both wait for the next visit
		// to the menu.
		assertTrue(S.G.m_b리뷰팝업 && ShadowLog.getLogsForTag("LiveOps").isEmpty());
	}

	@Test
	public void reviewLater()
	{
		Arrive(false);
		assertFalse(Do("screen").contains("event/"));
		// The left button only plays the click and closes the popup; no review is recorded.
		assertEquals("sound: eff_button\n", Do("tap 159 435"));
		assertFalse(Do("screen").contains("pop_box") || AceHelper.m_bReview);
	}

	@Test
	public void reviewRefused()
	{
		Arrive(false);
		Chance(2);
		S.G.m_b귀신이벤트 = true;
		// Refusing while every chance hits brings a ghost scare with its own button; closing that
		// one records the review as done.
		Do("tap 321 435");
		assertTrue(Do("screen").matches("(?s).*pop_btn8.*event/ghost1.*"));
		Do("wait 3");
		Do("tap 321 435");
		assertFalse(Do("screen").contains("pop_box"));
		assertTrue(AceHelper.m_bReview);
	}
}
