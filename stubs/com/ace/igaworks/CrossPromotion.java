// Stand-in for the cross-promotion ads of the ad/notice SDK, which is not part of this build: it has
// no ads, so it shows nothing and says so in the log.
package com.ace.igaworks;

import android.util.Log;

public class CrossPromotion
{
	static CrossPromotion m_instance = new CrossPromotion();
	
	public static CrossPromotion GetInstance()
	{
		return m_instance;
	}
	
	public void ShowCrossPromotion(String space)
	{
		Log.i("CrossPromotion", "no ads to show (" + space + ")");
	}
}
