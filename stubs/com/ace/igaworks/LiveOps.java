// Stand-in for the notice service of the ad/notice SDK, which is not part of this build: it has no
// notices, so it shows nothing and says so in the log.
package com.ace.igaworks;

import android.util.Log;

public class LiveOps
{
	static LiveOps m_instance = new LiveOps();
	
	public static LiveOps GetInstance()
	{
		return m_instance;
	}
	
	public void ShowNotiPopup(String space)
	{
		Log.i("LiveOps", "no notices to show (" + space + ")");
	}
}
