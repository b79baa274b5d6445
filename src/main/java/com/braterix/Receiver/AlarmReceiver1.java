/*
 * Posts a status-bar notification when its broadcast arrives, showing a fixed Korean line as both
 * ticker and body under the app name, and opening AppStartActivity when tapped.
 */
package com.braterix.Receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ace.cocos2d.R;
import com.braterix.Activity.AppStartActivity;

public class AlarmReceiver1 extends BroadcastReceiver 
{
	public void onReceive(Context context, Intent intent)
	{
		// Notification.Builder.build() exists only from API 16, so on older devices the broadcast
		// is received and dropped without showing anything.
		if( Build.VERSION.SDK_INT >= 16 )
		{
			String ticker = "절대.. 도망치지 마세요..";
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			PendingIntent appIntent = PendingIntent.getActivity(context, 0, new Intent(context, AppStartActivity.class), 0);
			
			android.app.Notification.Builder notiBuilder = new android.app.Notification.Builder(context);
			notiBuilder.setTicker(ticker);
			notiBuilder.setSmallIcon(R.drawable.icon);
			notiBuilder.setContentTitle(context.getString(R.string.app_name));
			notiBuilder.setContentText(ticker);
			notiBuilder.setContentIntent(appIntent);

			// Id 0 is also used by AlarmReceiver2 and AlarmReceiver3, so each new alarm replaces
			// the one already shown instead of stacking.
			notificationManager.notify(0, notiBuilder.build());
		}
	}
}
