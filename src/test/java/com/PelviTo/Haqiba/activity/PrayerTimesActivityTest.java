/*
 * Fixes a location and zone in preferences before each test, opens the prayer times screen and
 * reads its six rows as "name  time" strings. The tests check the date heading, the hour window of
 * each prayer and the effect of the method, juristic and time-format preferences. They also check
 * that a new location fix changes the times on a screen that is already open. Times are compared
 * as strings, which orders them correctly only when both use the same zero-padded format.
 */
package com.PelviTo.Haqiba.activity;

import static com.PelviTo.Haqiba.Screens.fix;
import static com.PelviTo.Haqiba.Screens.pref;
import static com.PelviTo.Haqiba.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesActivityTest {

    /**
     * The coordinates and zone are strings in preferences; each test starts from Makkah unless it
     * changes them.
     */
    @Before
    public void makkah() {
        pref("user_lat", "21.4225");
        pref("user_lng", "39.8262");
        pref("timezone", "Asia/Riyadh");
    }

    private static PrayerTimesActivity open() {
        return Screens.open(R.id.img_prayer, PrayerTimesActivity.class);
    }

    /** The six rows, Fajr to Isha, each "name  time". */
    private static String[] rows(PrayerTimesActivity screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.list)).getAdapter();
        String[] rows = new String[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (String) adapter.getItem(i);
        }
        return rows;
    }

    private static String time(PrayerTimesActivity screen, int prayer) {
        // The name and time are split on their two-space separator, so index 1 is the time alone.
        return rows(screen)[prayer].split("  ")[1];
    }

    @Test
    public void theTileShowsTodaysSixTimesInTheSettingsZone() {
        PrayerTimesActivity screen = open();
        DateFormat day = DateFormat.getDateInstance(DateFormat.FULL);
        day.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        // The heading is today's full date in the settings zone, not in the JVM's default zone.
        assertEquals(day.format(new Date()), text(screen, R.id.txt_title));
        String[] rows = rows(screen);
        String[] names = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"};
        // The hour windows are wide so that the pattern holds in any season at Makkah's latitude.
        String[] hours = {"0[3-5]:\\d\\d AM", "0[5-6]:\\d\\d AM", "12:\\d\\d PM", "0[3-4]:\\d\\d PM", "0[5-7]:\\d\\d PM", "0[6-8]:\\d\\d PM"};
        assertEquals(6, rows.length);
        for (int i = 0; i < 6; i++) {
            assertTrue(rows[i], rows[i].matches(names[i] + "  " + hours[i]));
        }
    }

    @Test
    public void methodAndJuristicChangeTheTimesAsAdhansRulesSay() {
        // In the 24-hour format the times are zero-padded "HH:mm", so compareTo orders them as
        // clock times.
        pref("timeformat", "1");
        String shafiAsr = time(open(), 3);
        String mwlFajr = time(open(), 0);
        // The Hanafi rule waits for a longer shadow than the Shafi rule, so Asr must come later.
        pref("juristic", "HANAFI");
        assertTrue(time(open(), 3).compareTo(shafiAsr) > 0);
        // The Egyptian method's Fajr angle, 19.5 degrees, is deeper than the League's 18.
        pref("method", "EGYPTIAN");
        assertTrue(time(open(), 0).compareTo(mwlFajr) < 0);
    }

    @Test
    public void theTimeFormatSwitchesBetween12And24Hours() {
        // Maghrib in the default 12-hour format shows as "0h:mm PM".
        assertTrue(time(open(), 4).matches("0\\d:\\d\\d PM"));
        pref("timeformat", "1");
        // With timeformat "1", the same Maghrib shows as a 24-hour hour between 17 and 19.
        assertTrue(time(open(), 4).matches("1[7-9]:\\d\\d"));
    }

    @Test
    public void aNewFixRefreshesTheTimes() {
        PrayerTimesActivity screen = open();
        String makkahDhuhr = time(screen, 2);
        // Cairo's fix, an hour of longitude west of Makkah's: noon comes later in the same zone.
        fix(30.04, 31.24);
        screen.getLocation();
        // Both Dhuhr values read "12:mm PM", so the string comparison compares only their minutes.
        assertTrue(time(screen, 2).compareTo(makkahDhuhr) > 0);
    }
}
