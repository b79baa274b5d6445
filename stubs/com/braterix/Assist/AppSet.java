// Stand-in for the settings and notices the game's server sends, which is not part of this build:
// there is no server, so there is no notice to show, and it says so in the log.
package com.braterix.Assist;

import android.util.Log;

public class AppSet
{
	static AppSet m_instance = new AppSet();
	
	public static AppSet GetInstance()
	{
		return m_instance;
	}
	
	public void fn_공지사항보기()
	{
		Log.i("AppSet", "no notice to show");
	}
}
