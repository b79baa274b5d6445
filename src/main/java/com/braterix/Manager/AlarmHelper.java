/*
 * Schedules and cancels three one-shot wake-up broadcasts to three receiver classes, at 24, 72 and
 * 168 hours from now, both only while AceHelper.m_bMessageAlarm is set. AddAlarm and DelAlarm
 * build the same kind of PendingIntent (same receiver class, request code 0, no flags), so a
 * cancel matches the alarm that was registered.
 */
package com.braterix.Manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ace.Assist.AceHelper;
import com.braterix.Receiver.AlarmReceiver1;
import com.braterix.Receiver.AlarmReceiver2;
import com.braterix.Receiver.AlarmReceiver3;

import java.util.Calendar;

public class AlarmHelper
{
	public static void AlarmRegister(Context context)
	{
		if(AceHelper.m_bMessageAlarm)
		{
			// The hour offsets are one, three and seven days: 24, 72 and 168 hours.
			AddAlarm(context, AlarmReceiver1.class, 24);
			AddAlarm(context, AlarmReceiver2.class, 72);
			AddAlarm(context, AlarmReceiver3.class, 168);
		}
	}
	public static void AlarmCancel(Context context)
	{
		if(AceHelper.m_bMessageAlarm)
		{
			DelAlarm(context, AlarmReceiver1.class);
			DelAlarm(context, AlarmReceiver2.class);
			DelAlarm(context, AlarmReceiver3.class);
		}
	}
	// Schedules a broadcast to the given receiver after the given number of hours
	public static void AddAlarm(Context context, Class<?> cls, int hours) 
	{
		Intent intent = new Intent(context, cls);
		// An equal PendingIntent is rebuilt in DelAlarm. Because of that, AlarmManager treats both
		// as the same alarm.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// The offset is added to the current wall-clock time. For example, 24 hours gives the same
		// clock time on the next day.
		calendar.add(Calendar.HOUR, hours);

		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP fires at wall-clock time even if the device sleeps. set replaces any earlier
		// alarm with an equal PendingIntent, so calling AlarmRegister twice does not stack alarms.
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
	}
	public static void DelAlarm(Context context, Class<?> cls)
	{
		Intent intent = new Intent(context, cls);
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(sender);
	}
}
