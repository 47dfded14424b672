/*
 * Has two roles. As a broadcast receiver, it turns a fired alarm's extras into a notification. As
 * a helper, applySchedule and cancelAlarms manage the alarms. applySchedule sets one RTC_WAKEUP
 * alarm per entry, using the entry id as the PendingIntent request code, and saves id to time in
 * the notischedule preferences. cancelAlarms walks those saved ids to cancel each alarm, then
 * clears them. The id is also the notification id, so a later notification with the same id
 * replaces an earlier one.
 */
package com.welvovex.alarmservices;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local notifications scheduled by the server's "notischedule" event: data is a JSON array of
 * {"id", "time" (epoch ms), "title", "msg"}. Each entry becomes one alarm; when it fires the
 * receiver shows the notification.
 */
public class SAlarmReceiver extends BroadcastReceiver {

	private static final String PREFS = "notischedule";
	private static final String CHANNEL = "notischedule";

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("msg"))
				.setAutoCancel(true);
		// Notification channels exist only from Android O on. Creating a channel with an id that
		// already exists does not add a second one, so doing it on every alarm is harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL,
					"Scheduled notifications", NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId(CHANNEL);
		}
		manager.notify(intent.getIntExtra("id", 0), builder.build());
	}

	public void cancelAlarms(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		for (String id : prefs.getAll().keySet()) {
			// Extras are ignored when PendingIntents are matched, so a bare intent with the same
			// component and request code finds the alarm set by applySchedule.
			alarms.cancel(pending(context, Integer.parseInt(id), new Intent(context, SAlarmReceiver.class)));
		}
		// The saved ids are cleared only after every one has been cancelled.
		prefs.edit().clear().apply();
	}

	public void applySchedule(Context context, String json) throws JSONException {
		JSONArray schedule = new JSONArray(json);
		SharedPreferences.Editor saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		for (int i = 0; i < schedule.length(); i++) {
			JSONObject entry = schedule.getJSONObject(i);
			// A missing id or time throws JSONException. Alarms already set for earlier entries
			// stay set, and the editor is then never applied.
			int id = entry.getInt("id");
			Intent intent = new Intent(context, SAlarmReceiver.class).putExtra("id", id)
					.putExtra("title", entry.optString("title")).putExtra("msg", entry.optString("msg"));
			// RTC_WAKEUP takes wall-clock epoch milliseconds and wakes the device when the alarm
			// fires.
			alarms.set(AlarmManager.RTC_WAKEUP, entry.getLong("time"), pending(context, id, intent));
			saved.putLong(String.valueOf(id), entry.getLong("time"));
		}
		saved.apply();
	}

	private static PendingIntent pending(Context context, int id, Intent intent) {
		return PendingIntent.getBroadcast(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
