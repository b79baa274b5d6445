/*
 * Pops a text sprite at (234, 330) and a second sprite 14 left and 24 up, at (220, 306), from
 * scale 0 to full size over half a second, plays the sound for the type and user, and after one
 * second removes itself through onEnd, so both stay at full size for the last half second.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_홍청초단 extends Effect_Base
{
	CCSprite	m_spriteEffect1;
	CCSprite	m_spriteEffect2;
	
	int	m_iUser;
	int	m_iType;
	
	/**
	 * Unlike the other effects, the type comes before the user.
	 */
	public Effect_홍청초단(int iType, int iUser, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_iUser	   	= iUser;
		m_iType	   	= iType;
		
		// iType must be 1 to 3; each value picks a text sprite and its matching second sprite, and
		// the same value picks the sound in onStart.
		switch(iType)
		{
		case 1:
			m_spriteEffect1	= MakeSprite("effect/dan_hong.png");
			m_spriteEffect2	= MakeSprite("effect/blood_3.png");
			break;
		case 2:
			m_spriteEffect1	= MakeSprite("effect/dan_chung.png");
			m_spriteEffect2	= MakeSprite("effect/blood_4.png");
			break;
		case 3:
			m_spriteEffect1	= MakeSprite("effect/dan_cho.png");
			m_spriteEffect2	= MakeSprite("effect/blood_5.png");
			break;
		}
		
		AddChildCenter(this, m_spriteEffect1, 234, 330);
		AddChildCenter(this, m_spriteEffect2, 234-14, 330-24);
		
		m_spriteEffect1.setScale(0);
		m_spriteEffect2.setScale(0);
	}
	
	public void onPause()
	{
		if (!m_bStart) return;
		
		// Holds the delayed onEnd and both scalings; before onStart none of them exist.
		this.pauseSchedulerAndActions();
		m_spriteEffect1.pauseSchedulerAndActions();
		m_spriteEffect2.pauseSchedulerAndActions();
	}		
		
	public void onResume()
	{
		if (!m_bStart) return;
		
		this.resumeSchedulerAndActions();
		m_spriteEffect1.resumeSchedulerAndActions();
		m_spriteEffect2.resumeSchedulerAndActions();
	}	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		if(m_iType == 1) {SoundPlayManager.fn_홍단(m_iUser);}
		else if(m_iType == 2) {SoundPlayManager.fn_청단(m_iUser);}
		else if(m_iType == 3) {SoundPlayManager.fn_초단(m_iUser);}
		
		m_spriteEffect1.runAction(CCScaleTo.action(0.5f, 1.0f));
		m_spriteEffect2.runAction(CCScaleTo.action(0.5f, 1.0f));
		
		this.runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "onEnd")));
	}	
}
