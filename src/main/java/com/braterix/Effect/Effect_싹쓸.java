/*
 * Fades one text sprite in at (234, 330) over a second, plays the sound for the user, and removes
 * itself through onEnd as the fade finishes, calling the listener.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_싹쓸 extends Effect_Base
{
	CCSprite	m_spriteEffect1	= MakeSprite("effect/ssakss.png");		// 글자
	
	int		m_iUser;
	
	public Effect_싹쓸(int iUser, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_iUser	   	= iUser;
		
		AddChildCenter(this, m_spriteEffect1, 234, 330);
		
		// Opacity 0 hides it until the fade in onStart.
		m_spriteEffect1.setOpacity(0);
	}
	
	public void onPause()
	{
		if (!m_bStart) return;
		
		// Pausing this node holds back the delayed onEnd, and pausing the sprite holds its fade;
		// before onStart there is nothing to hold.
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
		
		SoundPlayManager.fn_싹쓸(m_iUser);
		
		m_spriteEffect1.runAction(CCFadeIn.action(1.0f));
		
		this.runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "onEnd")));
	}	
}
