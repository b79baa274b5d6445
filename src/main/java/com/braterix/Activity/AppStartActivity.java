package com.braterix.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ace.Assist.U;
import com.ace.ads.AdsListener;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.AlarmHelper;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The launcher: shows the engine's view and passes the back key, touches and the app's comings
 * and goings to the scene manager.
 */
public class AppStartActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		S.MainActivity	= this;
		S.G				= G.GetInstance();
		S.U				= new U();
		S.SceneManager	= SceneManager.GetInstance();
		
		// The director keeps this Activity, which the save file, sounds and images are read through
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		
		S.G.fn_세이브파일로드();
		SoundPlayManager.SetPopupResID();
		SoundPlayManager.SetButtonResID();
		
		S.SceneManager.StartFirstScene();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			S.SceneManager.onKeyBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		S.SceneManager.onTouchEvent(event);
		return true;
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// After fn_앱종료 the managers are gone and the process is ending
		if(isFinishing()) return;
		
		S.SceneManager.onPause();
		CCDirector.sharedDirector().pause();
		S.G.fn_세이브파일저장();
		AlarmHelper.AlarmRegister(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		CCDirector.sharedDirector().resume();
		S.SceneManager.onResume();
		AlarmHelper.AlarmCancel(this);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
		if(hasFocus) S.SceneManager.onResumePopup();
		else S.SceneManager.onPausePopup();
	}
	
	public void fn_앱종료()
	{
		S.G.fn_세이브파일저장();
		CCDirector.sharedDirector().end();
		S.G.Destroy();
		S.SceneManager.Destroy();
		finish();
		Process.killProcess(Process.myPid());
	}
	
	// The interstitial-ad service is not part of this build: there is no ad to load
	public void fn_전면광고로드체크()
	{
	}
	
	// No ad shows, so it is closed at once
	public void fn_전면광고보기(AdsListener listener)
	{
		listener.onClosed();
	}
}
