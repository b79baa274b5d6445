package com.braterix;

import static device.Device.Do;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.ace.Assist.U;
import com.ace.Framework.Sound;
import com.braterix.Assist.S;

import device.Device;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import java.util.Random;

/**
 * Shared setup: a fresh app, the way to the menu, and what the player hears.
 */
public abstract class Phone
{
	@Before
	public void start() throws Exception
	{
		Device.Start(null);
	}

	/** Touch through the logo; the menu has settled after its fade. */
	static String Menu()
	{
		Do("tap 240 400");
		Do("wait 2");
		return Do("screen");
	}

	/** The music player's resource while it plays, else 0. */
	static int Bgm()
	{
		MediaPlayer bgm = ReflectionHelpers.getStaticField(Sound.class, "m_bgm");
		return bgm != null && bgm.isPlaying() ? shadowOf(bgm).getSourceResId() : 0;
	}

	static boolean Played(int rawId)
	{
		SoundPool pool = ReflectionHelpers.getStaticField(Sound.class, "m_pool");
		return pool != null && shadowOf(pool).wasResourcePlayed(rawId);
	}

	/** From now on GetRandom(1, 100) gives 1 (every chance hits) and GetRandom(1, 4) gives k. */
	static void Chance(final int k)
	{
		ReflectionHelpers.setField(S.U, "m_random", new Random()
		{
			@Override
			public int nextInt(int n)
			{
				return n == 4 ? k - 1 : 0;
			}
		});
	}
}
