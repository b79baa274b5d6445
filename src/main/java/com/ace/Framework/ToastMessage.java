/*
 * Shows a short toast from any thread by posting it to the UI thread of the director's Activity,
 * because a Toast needs a Looper thread.
 */
package com.ace.Framework;

import android.app.Activity;
import android.widget.Toast;

import org.cocos2d.nodes.CCDirector;

public class ToastMessage
{
	public static void Show(final String text)
	{
		final Activity activity = CCDirector.sharedDirector().getActivity();
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
