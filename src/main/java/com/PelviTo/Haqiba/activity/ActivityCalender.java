/*
 * Moves a copy of today through each day number of the current month and builds one row per day
 * from the weekday and the Hijri date from hijri. It then marks today's row and scrolls the shared
 * list to it.
 */
package com.PelviTo.Haqiba.activity;

import android.os.Bundle;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The current Gregorian month, a row a day with its Hijri date; today is marked.
 */
public class ActivityCalender extends Utils {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar today = Calendar.getInstance();
        // A clone, so that setting each day number leaves today intact for the marked row and the
        // month header.
        Calendar day = (Calendar) today.clone();
        SimpleDateFormat weekday = new SimpleDateFormat("d EEEE");
        String[] rows = new String[today.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < rows.length; i++) {
            day.set(Calendar.DAY_OF_MONTH, i + 1);
            rows[i] = weekday.format(day.getTime()) + ": " + hijri(day);
        }
        // Rows are zero-based, so on the 14th today's row is index 13.
        int todayRow = today.get(Calendar.DAY_OF_MONTH) - 1;
        rows[todayRow] = getString(R.string.today, rows[todayRow]);
        listScreen(getString(R.string.calendar), new SimpleDateFormat("MMMM yyyy").format(today.getTime()), rows).setSelection(todayRow);
    }
}
