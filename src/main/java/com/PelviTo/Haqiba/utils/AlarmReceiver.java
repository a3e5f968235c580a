/*
 * Reads the "azan" preference as an index into AZANS and builds an android.resource URI for that
 * raw sound. It creates a high-importance channel with that sound, then posts an auto-cancelling
 * notification naming the prayer from the intent's PRAYER extra.
 */
package com.PelviTo.Haqiba.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.PelviTo.Haqiba.R;

/**
 * Reached by the prayer alarms: posts a notification that sounds the chosen azan.
 */
public class AlarmReceiver extends BroadcastReceiver {
    static final String PRAYER = "prayer";
    /**
     * The azan preference indexes this array, so its stored values must stay between 0 and 6.
     */
    private static final int[] AZANS = {R.raw.azan0, R.raw.azan1, R.raw.azan2, R.raw.azan3, R.raw.azan4, R.raw.azan5, R.raw.azan6};

    @Override
    public void onReceive(Context context, Intent intent) {
        String azan = PreferenceManager.getDefaultSharedPreferences(context).getString("azan", "0");
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + AZANS[Integer.parseInt(azan)]);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel's sound is fixed once it is made, so each azan has a channel of its own.
        NotificationChannel channel = new NotificationChannel("azan" + azan, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        // Alarm usage, so the sound plays on the alarm stream.
        channel.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
        // Creating a channel that already exists is allowed, so this can run on every alarm.
        manager.createNotificationChannel(channel);
        String prayer = intent.getStringExtra(PRAYER);
        // The id comes from the prayer name, so a later alarm for the same prayer replaces its
        // earlier notification instead of adding another.
        manager.notify(prayer.hashCode(), new Notification.Builder(context, channel.getId())
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.prayer_time, prayer))
                .setAutoCancel(true)
                .build());
    }
}
