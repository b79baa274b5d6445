// Stand-in for the phone: its screen, touch panel, back key, speaker and clock. It starts AppStartActivity
// under Robolectric and reads commands from standard input, one a line (see README.md).
package device;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Sound;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Manager.SceneManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Device
{
	static PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);

	public static ActivityController<AppStartActivity> m_controller;
	static int m_iToasts;
	static List<Notification> m_notes = new ArrayList<>();
	static List<ShadowAlarmManager.ScheduledAlarm> m_alarms = new ArrayList<>();
	static boolean m_bClosed;
	static MediaPlayer m_music;	// the music player last seen playing, else null
	static int m_iSounds;

	public static void main(String[] args)
	{
		// The test runs in Robolectric's own class loader: the folder goes to it as a property
		if(args.length > 0) System.setProperty("device.folder", args[0]);
		Result r = new JUnitCore().run(Device.class);
		for(Failure f : r.getFailures())
			System.err.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception
	{
		String folder = System.getProperty("device.folder");
		Start(folder);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while(!m_bClosed && (line = in.readLine()) != null && !line.trim().equals("quit"))
		{
			try
			{
				out.print(Do(line));
			}
			catch(RuntimeException e)
			{
				out.println("error: " + e);
			}
		}
		// A phone's app leaves the screen before its process ends, and saves as it goes
		if(!m_bClosed) out.print(Do("pause"));
		End(folder);
	}

	/** Copies the save folder into the app's files, starts the app and lets it settle. */
	public static void Start(String folder) throws Exception
	{
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		if(folder != null && new File(folder).isDirectory())
			for(File f : new File(folder).listFiles())
				Files.copy(f.toPath(), new File(files, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		// A start is a new process: the app's singletons and the device's records begin empty
		ReflectionHelpers.setStaticField(G.class, "m_instance", null);
		ReflectionHelpers.setStaticField(SceneManager.class, "m_instance", null);
		ReflectionHelpers.setStaticField(CCDirector.class, "m_instance", null);
		ReflectionHelpers.setStaticField(Sound.class, "m_pool", null);
		ReflectionHelpers.setStaticField(Sound.class, "m_ids", new SparseIntArray());
		ReflectionHelpers.setStaticField(Sound.class, "m_bgm", null);
		AceHelper.m_bLoadSaveFile = false;
		// The music files open as ten minutes of sound (Robolectric has no media data otherwise)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(600000, 0));
		m_music = null;
		m_iSounds = 0;
		m_iToasts = 0;
		m_notes.clear();
		m_alarms.clear();
		m_bClosed = false;
		m_controller = Robolectric.buildActivity(AppStartActivity.class).setup();
		m_controller.windowFocusChanged(true);
		Wait(0.1f);
	}

	/** Writes the app's files back to the save folder. */
	public static void End(String folder) throws Exception
	{
		if(folder == null) return;
		new File(folder).mkdirs();
		for(File f : RuntimeEnvironment.getApplication().getFilesDir().listFiles())
			if(f.isFile())
				Files.copy(f.toPath(), new File(folder, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/** Runs one command line and returns what it printed and what else the device showed. */
	public static String Do(String line)
	{
		String[] a = line.trim().split("\\s+");
		StringBuilder sb = new StringBuilder();
		switch(a[0])
		{
		case "": break;
		case "tap": Touch(MotionEvent.ACTION_DOWN, a); Wait(0.1f); Touch(MotionEvent.ACTION_UP, a); break;
		case "down": Touch(MotionEvent.ACTION_DOWN, a); break;
		case "up": Touch(MotionEvent.ACTION_UP, a); break;
		case "back":
			Activity act = m_controller.get();
			act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		case "wait": Wait(Float.parseFloat(a[1])); break;
		case "screen": sb.append(Screen()); break;
		case "pause": m_controller.windowFocusChanged(false).pause().stop(); break;
		case "resume": m_controller.restart().resume().windowFocusChanged(true); break;
		case "alarms":
			ShadowAlarmManager am = shadowOf((AlarmManager)App().getSystemService(Context.ALARM_SERVICE));
			for(ShadowAlarmManager.ScheduledAlarm alarm : am.getScheduledAlarms())
			{
				am.fireAlarm(alarm);
				m_alarms.remove(alarm);
				shadowOf(Looper.getMainLooper()).idle();
				sb.append(Events());
			}
			break;
		default: sb.append("unknown command: ").append(a[0]).append('\n');
		}
		shadowOf(Looper.getMainLooper()).idle();
		return sb.append(Events()).toString();
	}

	static void Touch(int action, String[] a)
	{
		long t = SystemClock.uptimeMillis();
		// Each event takes its own time as its down time, so the up event of a tap reports a down
		// time 0.1 s later than that of its down event; on Android, every event of a gesture
		// carries the time of the gesture's first down.
		MotionEvent e = MotionEvent.obtain(t, t, action, Float.parseFloat(a[1]), Float.parseFloat(a[2]), 0);
		m_controller.get().dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets game time pass: the frame loop and every delayed task run. */
	public static void Wait(float seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)(seconds * 1000)));
	}

	static Application App()
	{
		return RuntimeEnvironment.getApplication();
	}

	/** What the running scene shows, in drawing order, with each item's top-left point and size. */
	public static String Screen()
	{
		StringBuilder sb = new StringBuilder();
		Dump(CCDirector.sharedDirector().getRunningScene(), 0, 800, 1, 1, sb);
		return sb.toString();
	}

	// (px, py) is where the node's parent puts the node-space origin on screen (y down), sx, sy the scale
	static void Dump(CCNode node, float px, float py, float psx, float psy, StringBuilder sb)
	{
		if(node == null || !node.getVisible()) return;
		float sx = psx * node.getScaleX(), sy = psy * node.getScaleY();
		float w = node.getContentSize().width, h = node.getContentSize().height;
		float ax = node.getAnchorPoint().x * w, ay = node.getAnchorPoint().y * h;
		// screen point of the node's own origin (bottom-left of its content), y down
		float ox = px + psx * node.getPosition().x - sx * ax;
		float oy = py - psy * node.getPosition().y + sy * ay;
		String item = null;
		if(node instanceof CCSprite) item = "sprite " + ((CCSprite)node).getTextureName();
		else if(node instanceof CCLabel) item = "label \"" + ((CCLabel)node).getString() + "\"";
		else if(node instanceof CCColorLayer)
		{
			CCColorLayer l = (CCColorLayer)node;
			item = String.format("layer rgb(%d,%d,%d)", l.getColor().r, l.getColor().g, l.getColor().b);
		}
		if(item != null && node.getOpacity() > 0 && sx != 0 && sy != 0)
			sb.append(String.format("%s at %d,%d size %dx%d%s\n", item, Math.round(ox), Math.round(oy - sy * h),
				Math.round(sx * w), Math.round(sy * h), node.getOpacity() < 255 ? " opacity " + node.getOpacity() : ""));
		for(CCNode child : new ArrayList<>(node.getChildren()))
			Dump(child, ox, oy, sx, sy, sb);
	}

	/** What else the device showed since the last call: the speaker, toasts, started activities, notifications, alarms, closing. */
	public static String Events()
	{
		StringBuilder sb = new StringBuilder();
		MediaPlayer bgm = ReflectionHelpers.getStaticField(Sound.class, "m_bgm");
		if(bgm == null || !bgm.isPlaying()) bgm = null;
		if(bgm != null && bgm != m_music)
			sb.append("music: ").append(App().getResources().getResourceEntryName(shadowOf(bgm).getSourceResId())).append('\n');
		else if(bgm == null && m_music != null)
			sb.append("music off\n");
		m_music = bgm;
		SoundPool pool = ReflectionHelpers.getStaticField(Sound.class, "m_pool");
		SparseIntArray ids = ReflectionHelpers.getStaticField(Sound.class, "m_ids");
		List<ShadowSoundPool.Playback> played = pool == null ? new ArrayList<>() : ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
		for(; m_iSounds < played.size(); ++m_iSounds)
			sb.append("sound: ").append(App().getResources().getResourceEntryName(ids.keyAt(ids.indexOfValue(played.get(m_iSounds).soundId)))).append('\n');
		List<Toast> toasts = shadowOf(App()).getShownToasts();
		for(; m_iToasts < toasts.size(); ++m_iToasts)
			sb.append("toast: ").append((Object)ReflectionHelpers.getField(shadowOf(toasts.get(m_iToasts)), "text")).append('\n');
		Intent intent;
		while((intent = shadowOf(App()).getNextStartedActivity()) != null)
		{
			Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			sb.append("activity: ").append(intent.getAction()).append(' ').append(intent.getData());
			if(inner != null) sb.append(" -> ").append(inner.getAction()).append(' ').append(inner.getStringExtra(Intent.EXTRA_TEXT));
			else if(intent.getComponent() != null) sb.append(' ').append(intent.getComponent().getShortClassName());
			sb.append('\n');
		}
		List<Notification> notes = shadowOf((NotificationManager)App().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		for(Notification n : notes)
			if(!m_notes.contains(n))
				sb.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" - ")
					.append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append(" (opens ")
					.append(shadowOf(n.contentIntent).getSavedIntent().getComponent().getShortClassName()).append(")\n");
		m_notes = new ArrayList<>(notes);
		List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager)App().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
		for(ShadowAlarmManager.ScheduledAlarm a : alarms)
			if(!m_alarms.contains(a))
				sb.append("alarm set: ").append(shadowOf(a.operation).getSavedIntent().getComponent().getShortClassName())
					.append(String.format(" in %d h\n", Math.round((a.triggerAtTime - System.currentTimeMillis()) / 3600000.0)));
		for(ShadowAlarmManager.ScheduledAlarm a : m_alarms)
			if(!alarms.contains(a))
				sb.append("alarm cancelled: ").append(shadowOf(a.operation).getSavedIntent().getComponent().getShortClassName()).append('\n');
		m_alarms = new ArrayList<>(alarms);
		if(!m_bClosed && m_controller.get().isFinishing())
		{
			m_bClosed = true;
			sb.append("app closed\n");
		}
		return sb.toString();
	}
}
