/*
 * Starts the picker on today and shows today's Hijri date at once. Each later change in the picker
 * calls show(), which builds a Calendar for the picked day and writes its Hijri text through
 * hijri.
 */
package com.PelviTo.Haqiba.activity;

import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

import java.util.Calendar;

/**
 * A Gregorian date picker and the chosen date's Hijri date.
 */
public class DateConverter extends Utils {
    TextView txt_hijri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_converter);
        setToolbar(getString(R.string.date));
        txt_hijri = findViewById(R.id.txt_hijri);
        Calendar today = Calendar.getInstance();
        ((DatePicker) findViewById(R.id.date_picker)).init(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        show(year, month, day);
                    }
                });
        // The listener fires only on changes, so the first date has to be shown directly.
        show(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    void show(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        // The month is zero-based in both the picker and Calendar, so no shift is needed; the time
        // of day stays the current one.
        date.set(year, month, day);
        txt_hijri.setText(hijri(date));
    }
}
