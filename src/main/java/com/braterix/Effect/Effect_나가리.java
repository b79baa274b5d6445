/*
 * Shows a single sprite that fades in over one second at (234, 330), with the sound fn_나가리 picks
 * from G's m_i현재승리자. After 1.5 s, onEnd removes the effect and calls the listener.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_나가리 extends Effect_Base
{
	CCSprite	m_spriteEffect1	= MakeSprite("effect/nagari.png");		// 글자
	
	public Effect_나가리(Listener listener)
	{
		super();
		
		m_Listener	= listener;
		
		AddChildCenter(this, m_spriteEffect1, 234, 330);
		
		// It starts transparent so the fade in onStart reveals it.
		m_spriteEffect1.setOpacity(0);
	}
	
	public void onPause()
	{
		// Before onStart no action runs, so there is nothing to pause.
		if (!m_bStart) return;
		
		this.pauseSchedulerAndActions();
		m_spriteEffect1.pauseSchedulerAndActions();
	}		
		
	public void onResume()
	{
		if (!m_bStart) return;
		
		this.resumeSchedulerAndActions();
		m_spriteEffect1.resumeSchedulerAndActions();
	}	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		// 나가리는 승자가 없다 (m_i현재승리자 9)
		SoundPlayManager.fn_나가리(S.G.m_i현재승리자);
		
		m_spriteEffect1.runAction(CCFadeIn.action(1.0f));
		
		// The extra half second after the fade keeps the sprite fully shown before onEnd removes
		// it.
		this.runAction(CCSequence.actions(CCDelayTime.action(1.5f), CCCallFunc.action(this, "onEnd")));
	}	
}
