/*
 * A lazily created singleton that owns the running cocos2d scene, builds it from a numeric ID, and
 * forwards pause, resume, back-key and touch events to it. StartFirstScene has to run first
 * because it sets m_Scene. After that, CallScene swaps scenes on the UI thread, tearing down the
 * old scene and resetting m_팝업매니저, m_액션매니저 and m_이펙트매니저 before the new one is built. Every event
 * handler acts only when m_iSceneState is 2, so events that arrive mid-transition are dropped.
 */
package com.braterix.Manager;

import android.view.MotionEvent;

import com.ace.Framework.Scene_Base;
import com.ace.Framework.Sound;
import com.ace.Interface.SceneManager_Interface;
import com.braterix.Assist.S;
import com.braterix.Scene.Scene_게임;
import com.braterix.Scene.Scene_로고;
import com.braterix.Scene.Scene_메인;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class SceneManager implements SceneManager_Interface
{
	private static SceneManager m_instance = null;
	
	public int m_iSceneID;
	// 0: building a scene, 1: tearing a scene down, 2: scene running
	public int m_iSceneState = 0;
	private Scene_Base m_Scene;
	
	private SceneManager()
	{
		
	}
	public static SceneManager GetInstance()
	{
		if(m_instance == null)
		{
			m_instance = new SceneManager();
		}
		return m_instance;
	}
	@Override
	public void Destroy()
	{
		// Only the static reference is cleared. The next GetInstance returns a fresh manager with
		// no scene, so StartFirstScene is needed again.
		m_instance = null;
	}
	
	@Override
	public Scene_Base GetScene()
	{
		return m_Scene;
	}
	public int GetSceneID() 
	{
		// The tag is set to the scene ID in NewScene, so this matches m_iSceneID once a scene is
		// built.
		return m_Scene.getTag();
	}
	private CCScene NewScene(int sceneid)
	{
		// The flag is re-enabled on every build, so an input lock left by the previous scene does
		// not carry into the new one.
		S.G.m_b터치입력가능 = true;
		CCScene scene = CCScene.node();
		m_Scene = null;
		
		// IDs 1, 2 and 3 build content scenes. Any other ID leaves m_Scene null, which the event
		// handlers check for.
		switch(sceneid)
		{
		case 1:
			m_Scene = new Scene_로고();
			break;
		case 2:
			m_Scene = new Scene_메인();
			break;
		case 3:
			m_Scene = new Scene_게임();
			break;
		}
		if(m_Scene != null)
		{
			// Setup runs before onInit, so the scene initialises with its tag, per-frame update
			// and touch already enabled.
			m_Scene.setTag(sceneid);
			m_Scene.scheduleUpdate();
			m_Scene.setIsTouchEnabled(true);
			m_Scene.onInit();
		}
		scene.addChild(m_Scene);
		
		m_iSceneID = sceneid;
		
		return scene;
	}
	@Override
	public void StartFirstScene()
	{
		m_iSceneState = 0;
		CCScene scene = NewScene(1);
		// The director starts with runWithScene only for the first scene. Later swaps go through
		// replaceScene in PushScene.
		CCDirector.sharedDirector().runWithScene(scene);
		m_iSceneState = 2;
	}
	@Override
	public void CallScene(final int sceneid)
	{
		// The swap is posted, so CallScene returns before it happens. The state then moves 1 → 0 →
		// 2 for teardown, build and running.
		S.MainActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				m_iSceneState = 1;
				PopScene();
				CacheClear();
				m_iSceneState = 0;
				PushScene(sceneid);
				m_iSceneState = 2;
			}		
		});
	}
	/**
	 * Running actions are stopped and children removed with cleanup. Then the three managers are
	 * reset, so nothing they hold survives into the next scene.
	 */
	private void PopScene()
	{
		m_Scene.stopAllActions();
		m_Scene.removeAllChildren(true);
		S.G.m_팝업매니저.Reset();
		S.G.m_액션매니저.Reset();
		S.G.m_이펙트매니저.Reset();
	}
	
	private void PushScene(int sceneid)
	{
		CCScene scene = NewScene(sceneid);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	public void CacheClear()
	{
	}
	
	@Override
	public void onPause()
	{
		// Background music and the managers are paused before the scene's own onPause; onResume
		// mirrors this order.
		if(m_Scene != null && m_iSceneState == 2)
		{
			Sound.PauseBgm();
			S.G.m_팝업매니저.Pause();
			S.G.m_액션매니저.Pause();
			S.G.m_이펙트매니저.Pause();
			m_Scene.onPause();
		}
	}
	@Override
	public void onPausePopup()
	{
		if(m_Scene != null && m_iSceneState == 2)
		{
			m_Scene.onPausePopup();
		}
	}
	@Override
	public void onResume()
	{
		if(m_Scene != null && m_iSceneState == 2)
		{
			Sound.ResumeBgm();
			S.G.m_팝업매니저.Resume();
			S.G.m_액션매니저.Resume();
			S.G.m_이펙트매니저.Resume();
			m_Scene.onResume();
		}
	}
	@Override
	public void onResumePopup()
	{
		if(m_Scene != null && m_iSceneState == 2)
		{
			m_Scene.onResumePopup();
		}
	}
	@Override
	public void onKeyBack()
	{
		if(m_Scene != null && m_iSceneState == 2)
		{
			// An open popup takes the back key first. The scene sees the key only when no popup is
			// shown.
			if(S.G.m_팝업매니저.IsPopup())
			{
				S.G.m_팝업매니저.KeyBack();
			}
			else
			{
				m_Scene.onKeyBack();
			}
		}
	}
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		if(m_Scene != null && m_iSceneState == 2)
		{
			// The raw action is compared with DOWN, UP and MOVE. Cancel events and
			// secondary-pointer events match no branch and are ignored.
			int action = event.getAction();
			// convertToGL flips from Android's top-left origin to the GL bottom-left origin that
			// the scenes and popups expect.
			CGPoint point = CCDirector.sharedDirector().convertToGL( CGPoint.ccp( event.getX(), event.getY() ) );

			// While a popup is shown, it receives all touches and the scene receives none.
			if(S.G.m_팝업매니저.IsPopup())
			{
				if(action == MotionEvent.ACTION_DOWN)
					S.G.m_팝업매니저.TouchDownCheck(point.x, point.y);
				else if(action == MotionEvent.ACTION_UP)
					S.G.m_팝업매니저.TouchUpCheck(point.x, point.y);
				else if(action == MotionEvent.ACTION_MOVE)
					S.G.m_팝업매니저.TouchMoveCheck(point.x, point.y);
			}
			else
			{
				if(S.G.m_b터치입력가능)
				{
					if(action == MotionEvent.ACTION_DOWN)
						m_Scene.onTouchDown(point.x, point.y);
					else if(action == MotionEvent.ACTION_UP)
						m_Scene.onTouchUp(point.x, point.y);
					else if(action == MotionEvent.ACTION_MOVE)
						m_Scene.onTouchMove(point.x, point.y);
				}
				else
				{
					// While input is locked, the game scene still takes touches in auto-play mode
					if(m_iSceneID == 3 && S.G.m_b자동치기)
					{
						if(action == MotionEvent.ACTION_DOWN)
							m_Scene.onTouchDown(point.x, point.y);
						else if(action == MotionEvent.ACTION_UP)
							m_Scene.onTouchUp(point.x, point.y);
						else if(action == MotionEvent.ACTION_MOVE)
							m_Scene.onTouchMove(point.x, point.y);
					}
				}
			}
		}
	}
}
