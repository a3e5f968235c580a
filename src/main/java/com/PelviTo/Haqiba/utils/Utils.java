package com.PelviTo.Haqiba.utils;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.support.AppLocationService;
import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.hijridate.HijriCalendarDate;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The base activity of the app's screens: preferences, location, connectivity, dialogs and the
 * prayer alarms.
 */
public class Utils extends AppCompatActivity {
    public static final String USER_LANGUAGES = "user_languages";
    public static final String USER_LAT = "user_lat";
    public static final String USER_LNG = "user_lng";
    public static final String USER_MLAT = "user_mlat";
    public static final String USER_MLNG = "user_mlng";
    public static final String USER_CITY = "user_city";
    public static final String USER_STATE = "user_state";
    public static final String USER_COUNTRY = "user_country";
    public static final String USER_STREET = "user_street";
    private static final String LAUNCHES = "launches";
    /** The launch on which rate() asks to rate the app. */
    private static final int RATE_LAUNCH = 5;
    private static final int LOCATION_SETTINGS_REQUEST = 1;
    /** The prayers that get an alarm, in the order of their alarms' request codes. */
    static final String[] PRAYERS = {"Fajr", "Dhuhr", "Asr", "Maghrib", "Isha"};

    public String pref_time = "";
    public String notify = "";
    public Typeface tf2;
    public int pos;
    public Handler handler_ad = new Handler();
    public Runnable runnable_ad;
    public int startadInterval;

    public String LoadPref(String key) {
        return loadString(key);
    }

    public void SavePref(String key, String value) {
        saveString(key, value);
    }

    public String loadString(String key) {
        return PreferenceManager.getDefaultSharedPreferences(this).getString(key, "");
    }

    public void saveString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(key, value).apply();
    }

    /**
     * Loads the settings' time format ("0" is 12-hour) and notification ("0" is on) values.
     */
    public void font() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        pref_time = sp.getString("timeformat", "0");
        notify = sp.getString("notification", "0");
    }

    public void typeface() {
        tf2 = Typeface.DEFAULT;
    }

    public void fullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void Actionbar(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Sets the screen's Toolbar as its action bar, with the title, as the settings screen does.
     */
    public void setToolbar(String title) {
        setSupportActionBar(findViewById(R.id.toolbar));
        Actionbar(title);
    }

    /**
     * Shows the shared list layout: the Toolbar with the title, the text and the items below it.
     */
    public ListView listScreen(String title, String text, String[] items) {
        setContentView(R.layout.activity_list);
        setToolbar(title);
        ((TextView) findViewById(R.id.txt_title)).setText(text);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        return list;
    }

    /**
     * No analytics service is rebuilt: the screen name is logged.
     */
    public void Analytics(String screen) {
        LogUtils.i("Analytics", screen);
    }

    public boolean isOnline() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showalert() {
        new AlertDialog.Builder(this).setTitle(R.string.no_connection_title)
                .setMessage(R.string.no_connection)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Offers the location settings; they are started for a result, so the screen can look again.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(this).setTitle(R.string.location_settings_title)
                .setMessage(R.string.location_settings)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_SETTINGS_REQUEST);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Saves the current fix, if there is one, then lets the screen reload through loadlist().
     */
    public void getLocation() {
        AppLocationService service = new AppLocationService(this);
        Location location = service.getLocation();
        service.stopUsingGPS();
        if (location != null) {
            saveString(USER_LAT, String.valueOf(location.getLatitude()));
            saveString(USER_LNG, String.valueOf(location.getLongitude()));
        }
        loadlist();
    }

    /**
     * Called when a new location is saved; a screen that shows location data overrides it.
     */
    public void loadlist() {
    }

    /**
     * Counts the launches and, on the RATE_LAUNCH-th one, asks once to rate the app.
     */
    public void rate() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        int launches = sp.getInt(LAUNCHES, 0) + 1;
        sp.edit().putInt(LAUNCHES, launches).apply();
        if (launches != RATE_LAUNCH) {
            return;
        }
        new AlertDialog.Builder(this).setTitle(R.string.menu_rate_app)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.menu_rate_app, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_rate_url))));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The day's prayer times for the stored user_lat/user_lng and the settings' method, juristic
     * method and high latitude rule; the day is taken in the settings' time zone, dayOffset days
     * from today.
     */
    public static PrayerTimes prayerTimes(Context context, int dayOffset) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        CalculationParameters parameters = CalculationMethod.valueOf(sp.getString("method", "MUSLIM_WORLD_LEAGUE")).getParameters();
        parameters.madhab = Madhab.valueOf(sp.getString("juristic", "SHAFI"));
        parameters.highLatitudeRule = HighLatitudeRule.valueOf(sp.getString("higherLatitudes", "MIDDLE_OF_THE_NIGHT"));
        Calendar day = Calendar.getInstance(timeZone(context));
        day.add(Calendar.DATE, dayOffset);
        return new PrayerTimes(coordinates(context),
                new DateComponents(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)), parameters);
    }

    /**
     * The stored user_lat/user_lng.
     */
    public static Coordinates coordinates(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return new Coordinates(Double.parseDouble(sp.getString(USER_LAT, "0.0")), Double.parseDouble(sp.getString(USER_LNG, "0.0")));
    }

    /**
     * The Hijri day, month and year of the date, moved by the settings' "hijriday" adjustment.
     */
    public String hijri(Calendar date) {
        int adjust = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("hijriday", "0"));
        return HijriCalendarDate.getSimpleDateDay(date, adjust) + " " + HijriCalendarDate.getSimpleDateMonth(date, adjust)
                + " " + HijriCalendarDate.getSimpleDateYear(date, adjust);
    }

    /**
     * The settings' time zone, or the device's when none is stored.
     */
    public static TimeZone timeZone(Context context) {
        String id = PreferenceManager.getDefaultSharedPreferences(context).getString("timezone", "");
        return id.equals("") ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
    }

    /**
     * Sets an alarm for each of the day's prayers still to come.
     */
    public void initPrayerTimes(int dayOffset) throws ParseException {
        PrayerTimes times = prayerTimes(this, dayOffset);
        Date[] dates = {times.fajr, times.dhuhr, times.asr, times.maghrib, times.isha};
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Date now = new Date();
        for (int i = 0; i < dates.length; i++) {
            if (dates[i].after(now)) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, dates[i].getTime(), alarm(this, i));
            }
        }
    }

    public void cancel() {
        cancel_all_alarm(this);
    }

    public void cancel_all_alarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        for (int i = 0; i < PRAYERS.length; i++) {
            alarmManager.cancel(alarm(context, i));
        }
    }

    private static PendingIntent alarm(Context context, int prayer) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra(AlarmReceiver.PRAYER, PRAYERS[prayer]);
        return PendingIntent.getBroadcast(context, prayer, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
