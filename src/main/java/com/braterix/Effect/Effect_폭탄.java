/*
 * Shows nothing: onStart calls onEnd at once, so the effect leaves and the listener is called
 * during the same start.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;

public class Effect_폭탄 extends Effect_Base
{
	int	m_iUser;
	
	public Effect_폭탄(int iUser, int iSlot, Listener listener)
	{
		super();
		
		m_Listener	= listener;
		m_iUser	   	= iUser;
	}
	
	public void onPause()
	{
		if (!m_bStart) return;
		
		
	}		
		
	public void onResume()
	{
		if (!m_bStart) return;
		
		
	}	
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		onEnd();
	}	
}
