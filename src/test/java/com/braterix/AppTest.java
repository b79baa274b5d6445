/*
 * Drives the app on a simulated device under Robolectric by sending text commands through Do and
 * checking the text each one returns. The tests cover a save file surviving a restart, reminder
 * alarms set on pause and cancelled on resume, effects that stand still while the app is paused,
 * and four scare popups. They share the static game state in S.G, so most of them clear m_b귀신이벤트
 * before reaching the menu.
 */
package com.braterix;

import static device.Device.Do;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ace.Assist.AceHelper;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.gostop_horror2.R;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The app's comings and goings: save, reminders, pause; and the ghost scares. */
@RunWith(RobolectricTestRunner.class)
public class AppTest extends Phone
{
	@Test
	public void saveAndLoad() throws Exception
	{
		File dir = Files.createTempDirectory("save").toFile();
		// Each line holds one name=value field, and array entries use name[index]. Entries 4 and 5
		// being open give the "2/12" count. Entry 5 is 0, so it gets a new mark: tile 5 sits at
		// col 2, row 1, which is 328,270, and the mark is offset 92,-8 from it, giving 420,262.
		Files.write(new File(dir, "set.pref").toPath(), ("m_bSound=false\nm_iGameSpeed=1\nm_i유저레벨=5\nm_i점당판돈=50\n"
			+ "m_l유저머니=123456789012\nm_l컴머니=3000\nm_i승리기록=7\nm_l최고획득금액=990\nm_a귀신도감[4]=1\n"
			+ "m_a귀신도감[5]=0\nm_i귀신=6\nm_b귀신이벤트=false\n").getBytes(StandardCharsets.UTF_8));
		Device.Start(dir.getPath());
		String menu = Menu();
		assertTrue(menu, menu.contains("label \"2/12\"") && menu.contains("menu/cha_5.png") && menu.contains("menu/mark_new.png at 420,262"));
		G g = S.G;
		assertTrue(!AceHelper.m_bSound && AceHelper.m_iGameSpeed == 1 && g.m_i유저레벨 == 5 && g.m_i점당판돈 == 50
			&& g.fn_Get유저머니() == 123456789012L && g.fn_Get컴머니() == 3000 && g.m_i승리기록 == 7
			&& g.m_l최고획득금액 == 990 && g.m_a귀신도감[0] == -1 && g.m_i귀신 == 6 && !g.m_b귀신이벤트);
		// The tap lands on the share button at 24,686, whose text names the ghost at index m_i귀신 -
		// 1 = 5.
		assertTrue(Do("tap 70 730").contains("당신은 몽달귀신에게"));
		// the new page seen, then the app leaves and a new process starts on the same folder
		Do("tap 386 333");
		Do("wait 1");
		Do("tap 240 435");
		Do("pause");
		// Ending and restarting on the same folder forces the state through set.pref.
		Device.End(dir.getPath());
		String pref = new String(Files.readAllBytes(new File(dir, "set.pref").toPath()), StandardCharsets.UTF_8);
		assertTrue(pref, pref.contains("m_l유저머니=123456789012\n") && pref.contains("m_a귀신도감[5]=1\n") && pref.contains("m_i귀신=6\n"));
		Device.Start(dir.getPath());
		assertTrue(S.G.m_a귀신도감[5] == 1 && S.G.m_i유저레벨 == 5 && AceHelper.m_iGameSpeed == 1);
		// The entry is now 1, so the rebuilt menu gives tile 5 no new mark.
		assertFalse(Menu().contains("mark_new.png at 420,262"));
	}

	@Test
	public void reminders()
	{
		S.G.m_b귀신이벤트 = false;
		Menu();
		String set = "music off\nalarm set: com.braterix.Receiver.AlarmReceiver1 in 24 h\nalarm set: com.braterix.Receiver.AlarmReceiver2 in 72 h\n"
			+ "alarm set: com.braterix.Receiver.AlarmReceiver3 in 168 h\n";
		// Pausing stops the music and sets three alarms at 24, 72 and 168 hours. The same set
		// comes back after every resume.
		assertEquals(set, Do("pause"));
		String opens = " (opens com.braterix.Activity.AppStartActivity)\n";
		assertEquals("notification: 고스톱 - 절대.. 도망치지 마세요.." + opens + "notification: 고스톱 - 어서.. 이 메시지를 누르세요.." + opens
			+ "notification: 고스톱 - 절대.. 이 메시지를 닫지 마세요.." + opens, Do("alarms"));
		Do("resume");
		assertEquals(set, Do("pause"));
		assertEquals("music: bgm\nalarm cancelled: com.braterix.Receiver.AlarmReceiver1\nalarm cancelled: com.braterix.Receiver.AlarmReceiver2\n"
			+ "alarm cancelled: com.braterix.Receiver.AlarmReceiver3\n", Do("resume"));
		// The tap lands on the settings button at 364,686.
		Do("tap 410 732");
		Do("wait 1");
		Do("tap 240 385");
		Do("tap 240 648");
		// After the settings taps, pausing only stops the music and sets no alarm.
		assertEquals("music off\n", Do("pause"));
		assertEquals("music: bgm\n", Do("resume"));
	}

	@Test
	public void pauseAndResume()
	{
		Chance(1);
		Menu();
		String scare = Do("screen");
		assertTrue(scare, scare.contains("event/hand2.png"));
		assertEquals(R.raw.bgm, Bgm());
		Do("pause");
		assertEquals(0, Bgm());
		Do("wait 5");
		Do("resume");
		// The five paused seconds did not move the scare on.
		assertEquals(scare, Do("screen"));
		assertEquals(R.raw.bgm, Bgm());
		Do("wait 3");
		assertFalse(Do("screen").contains("event/"));

		// a game's deal: the effect stands still while the app is away
		S.G.m_b귀신이벤트 = false;
		// The tap lands on the start button at 132,686, which fades into scene 3.
		Do("tap 240 732");
		Do("wait 2");
		Do("pause");
		String deal = Do("screen");
		Do("wait 3");
		Do("resume");
		assertEquals(deal, Do("screen"));
		Do("wait 0.5");
		assertNotEquals(deal, Do("screen"));
	}

	@Test
	public void ghostScares()
	{
		S.G.m_b귀신이벤트 = false;
		Menu();
		S.G.m_b귀신이벤트 = true;
		// each shows, closes by itself and runs its listener once
		String[] shows = {"event/hand1.png", "event/ghost1.png", "event/ghost2.png", "event/ghost1.png"};
		final int[] done = new int[1];
		for(int k = 1; k <= 4; k++)
		{
			Chance(k);
			assertTrue(S.G.fn_귀신이벤트(100, (popup, button) -> done[0]++));
			Do("wait 0.05");
			assertTrue("scare " + k, Do("screen").contains(shows[k - 1]));
			Do("wait 4");
			// Four seconds later no popup or event image is left, and the listener has run exactly
			// k times.
			assertFalse("scare " + k, S.G.m_팝업매니저.IsPopup() || Do("screen").contains("event/"));
			assertEquals(k, done[0]);
		}
	}
}
