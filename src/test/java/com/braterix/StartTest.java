/*
 * Follows a cold start to the menu: the logo scene, with one of four background images and the
 * intro music; a tap that starts a fade to black; and, two seconds after the tap, the menu scene
 * with its main music playing.
 */
package com.braterix;

import static device.Device.Do;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braterix.gostop_horror2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Phone
{
	@Test
	public void logoThenMenu()
	{
		Do("wait 2");
		String logo = Do("screen");
		assertTrue(logo, logo.matches("(?s)sprite badak/game_bg[1-4]\\.jpg.*logo/logo_title\\.png.*logo/start\\.png.*"));
		assertEquals(R.raw.bgm_intro, Bgm());
		Do("tap 240 400");
		Do("wait 0.5");
		// Half a second after the tap, the last item drawn is a full-screen black layer partway
		// through its fade.
		assertTrue(Do("screen").matches("(?s).*layer rgb\\(0,0,0\\) at 0,0 size 480x800 opacity \\d+\n"));
		Do("wait 1.5");
		String menu = Do("screen");
		assertTrue(menu, menu.contains("menu/title_home.png") && menu.contains("label \"0/12\""));
		assertEquals(R.raw.bgm, Bgm());
	}
}
