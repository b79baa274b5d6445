package com.braterix;

import static device.Device.Do;
import static org.junit.Assert.assertTrue;

import device.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Before
	public void start() throws Exception
	{
		Device.Start(null);
	}

	@Test
	public void logoThenMenu()
	{
		Do("wait 2");
		String logo = Do("screen");
		assertTrue(logo, logo.matches("(?s)sprite badak/game_bg[1-4]\\.jpg.*logo/logo_title\\.png.*logo/start\\.png.*"));
		Do("tap 240 400");
		Do("wait 2");
		String menu = Do("screen");
		assertTrue(menu, menu.contains("menu/title_home.png") && menu.contains("label \"0/12\""));
	}

	@Test
	public void secondStartIsFresh()
	{
		Do("wait 2");
		assertTrue(Do("screen").contains("logo/start.png"));
	}
}
