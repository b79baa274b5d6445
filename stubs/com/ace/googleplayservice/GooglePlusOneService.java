// Stand-in for the sign-in service's +1 button, which is not part of this build: there is no
// button to show or hide, and it says so in the log.
package com.ace.googleplayservice;

import android.util.Log;

public class GooglePlusOneService
{
	public static void ShowIcon()
	{
		Log.i("GooglePlusOneService", "no +1 button to show");
	}
	
	public static void HideIcon()
	{
		Log.i("GooglePlusOneService", "no +1 button to hide");
	}
}
