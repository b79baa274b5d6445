// Stand-in for the cocos2d-android engine class CCDirector: runs the scene and steps it every 16 ms on the main looper.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector
{
	private static CCDirector m_instance;

	Activity	m_activity;
	CCScene		m_scene;
	Handler		m_handler;
	long		m_lLast;
	boolean		m_bPaused;

	final Runnable m_loop = new Runnable()
	{
		@Override
		public void run()
		{
			m_handler.postDelayed(this, 16);
			long now = SystemClock.uptimeMillis();
			float dt = (now - m_lLast) / 1000f;
			m_lLast = now;
			CCNode scene = m_scene;
			if (!m_bPaused && scene != null)
				scene.tick(dt);
		}
	};

	public static CCDirector sharedDirector()
	{
		if (m_instance == null)
			m_instance = new CCDirector();
		return m_instance;
	}

	/** Keeps the view's Activity and (re)starts the frame loop. */
	public void attachInView(View view)
	{
		m_activity = (Activity) view.getContext();
		if (m_handler != null)
			m_handler.removeCallbacks(m_loop);
		m_handler = new Handler(Looper.getMainLooper());
		m_lLast = SystemClock.uptimeMillis();
		m_handler.postDelayed(m_loop, 16);
	}

	public Activity getActivity()
	{
		return m_activity;
	}

	public void runWithScene(CCScene scene)
	{
		m_scene = scene;
		scene.onEnter();
	}

	public void replaceScene(CCScene scene)
	{
		m_scene.onExit();
		m_scene.cleanup();
		runWithScene(scene);
	}

	public CCScene getRunningScene()
	{
		return m_scene;
	}

	public CGSize winSize()
	{
		return CGSize.make(480, 800);
	}

	/** A screen point (top-left origin, y down) in the engine's space (bottom-left origin, y up). */
	public CGPoint convertToGL(CGPoint p)
	{
		return CGPoint.ccp(p.x, 800 - p.y);
	}

	public void pause()
	{
		m_bPaused = true;
	}

	public void resume()
	{
		m_bPaused = false;
	}

	/** Takes the running scene off (onExit, cleanup) and stops the frame loop. */
	public void end()
	{
		if (m_scene != null)
		{
			m_scene.onExit();
			m_scene.cleanup();
			m_scene = null;
		}
		if (m_handler != null)
			m_handler.removeCallbacks(m_loop);
	}
}
