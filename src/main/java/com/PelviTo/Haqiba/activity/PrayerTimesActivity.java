package com.PelviTo.Haqiba.activity;

import android.os.Bundle;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;
import com.batoulapps.adhan.PrayerTimes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date and prayer times for the stored place, in the settings' time zone and time format.
 */
public class PrayerTimesActivity extends Utils {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadlist();
    }

    /**
     * Shows the times; a new location fix (getLocation) calls it again.
     */
    @Override
    public void loadlist() {
        font();
        PrayerTimes times = prayerTimes(this, 0);
        Date[] dates = {times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.isha};
        String[] names = getResources().getStringArray(R.array.prayer_names);
        SimpleDateFormat format = new SimpleDateFormat(pref_time.equals("0") ? "hh:mm aa" : "HH:mm", Locale.US);
        format.setTimeZone(timeZone(this));
        String[] rows = new String[dates.length];
        for (int i = 0; i < dates.length; i++) {
            rows[i] = names[i] + "  " + format.format(dates[i]);
        }
        DateFormat day = DateFormat.getDateInstance(DateFormat.FULL);
        day.setTimeZone(timeZone(this));
        listScreen(getString(R.string.prayer), day.format(new Date()), rows);
    }
}
