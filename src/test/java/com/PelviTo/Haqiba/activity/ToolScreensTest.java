/*
 * Drives the tool screens: the Hijri calendar and date converter, the Qibla compass, themes, the
 * mosque map and the counter. It sets preferences, location fixes, picker dates, sensor events and
 * clicks, then reads back texts, images and started intents. Expected Hijri dates come from
 * java.time's HijrahDate, so the tests track the current day.
 */
package com.PelviTo.Haqiba.activity;

import static com.PelviTo.Haqiba.Screens.context;
import static com.PelviTo.Haqiba.Screens.fix;
import static com.PelviTo.Haqiba.Screens.main;
import static com.PelviTo.Haqiba.Screens.next;
import static com.PelviTo.Haqiba.Screens.open;
import static com.PelviTo.Haqiba.Screens.pref;
import static com.PelviTo.Haqiba.Screens.tapRow;
import static com.PelviTo.Haqiba.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;

import com.PelviTo.Haqiba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * The list has one row per day of the current month, and today's row sits at day-of-month
     * minus one.
     */
    private static String todayRow() {
        ListView days = open(R.id.img_calendar, ActivityCalender.class).findViewById(R.id.list);
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), days.getCount());
        return (String) days.getItemAtPosition(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
    }

    @Test
    public void theCalendarMarksTodayWithItsHijriDateMovedByTheAdjustment() {
        HijrahDate today = HijrahDate.now();
        // Today's row ends with its Hijri day, month name and year, followed by "(today)"; only
        // the day and year are checked against HijrahDate.
        assertTrue(todayRow().matches(".*: " + today.get(ChronoField.DAY_OF_MONTH) + " .+ " + today.get(ChronoField.YEAR) + " \\(today\\)"));
        // An adjustment of one day should shift every Hijri date forward, so today's row must show
        // tomorrow's Hijri date.
        pref("hijriday", "1");
        HijrahDate tomorrow = today.plus(1, ChronoUnit.DAYS);
        assertTrue(todayRow().matches(".*: " + tomorrow.get(ChronoField.DAY_OF_MONTH) + " .+ " + tomorrow.get(ChronoField.YEAR) + " \\(today\\)"));
    }

    @Test
    public void theConverterShowsThePickedDatesHijriDate() {
        DateConverter converter = open(R.id.img_date, DateConverter.class);
        ((DatePicker) converter.findViewById(R.id.date_picker)).updateDate(2024, Calendar.MARCH, 11);
        // Moving the picker alone updates the Hijri text, with no further action; 11 March 2024 is
        // expected to read "1 Ramadan 1445".
        assertEquals("1 Ramadan 1445", text(converter, R.id.txt_hijri));
    }

    @Test
    public void theQiblaBearingOfTwoPlacesAndTheHeadingTurnsTheCompass() {
        pref("user_lat", "51.5074");
        pref("user_lng", "-0.1278");
        // The bearing from London is shown with one decimal.
        assertEquals("Qibla: 119.0°", text(open(R.id.img_qibla, ActivityQibla.class), R.id.txt_qibla));
        pref("user_lat", "40.7128");
        pref("user_lng", "-74.0060");
        SensorManager sensors = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
        // This screen opens after a rotation-vector sensor exists, unlike the London one, so it
        // can listen for heading events.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        ActivityQibla qibla = open(R.id.img_qibla, ActivityQibla.class);
        // New York's bearing is about 58.48 degrees and shows rounded to 58.5.
        assertEquals("Qibla: 58.5°", text(qibla, R.id.txt_qibla));
        // The device turned 90 degrees clockwise about its z axis: it heads east.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                new float[]{0, 0, (float) -Math.sin(Math.PI / 4), (float) Math.cos(Math.PI / 4)}).build());
        // The compass turns by bearing minus heading: 58.48 - 90 = -31.52 degrees, within 0.1.
        assertEquals(58.48 - 90, ((ImageView) qibla.findViewById(R.id.img_compass)).getRotation(), 0.1);
    }

    @Test
    public void aChosenThemeShowsInTheQiblaScreen() {
        ActivityMain main = main();
        // Row 3 of the category list opens the themes screen; row 2 there should pick the theme
        // whose compass is compass_red.
        tapRow(main.findViewById(R.id.category_list), 3);
        ActivityThemes themes = next(main, ActivityThemes.class);
        tapRow(themes.findViewById(R.id.list), 2);
        ImageView compass = open(R.id.img_qibla, ActivityQibla.class).findViewById(R.id.img_compass);
        assertEquals(R.drawable.compass_red, shadowOf(compass.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theMapOpensAMosqueSearchAtTheFixOrAsksForLocation() {
        MapActivity map = open(R.id.img_mosquee, MapActivity.class);
        // With no location fix, the map screen asks for location settings in a dialog instead of
        // searching.
        assertEquals(context().getString(R.string.location_settings),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        fix(21.5, 39.2);
        map = open(R.id.img_mosquee, MapActivity.class);
        // Once a fix is set, the screen starts a geo URI at the fix with a "mosque" query, then
        // finishes itself.
        assertEquals("geo:21.5,39.2?q=mosque", shadowOf(map).getNextStartedActivity().getDataString());
        assertTrue(map.isFinishing());
    }

    @Test
    public void theCounterAddsResetsAndKeepsItsCount() {
        TasbeeActivity tasbee = open(R.id.img_tasbee, TasbeeActivity.class);
        for (int i = 0; i < 3; i++) {
            tasbee.findViewById(R.id.btn_count).performClick();
        }
        assertEquals("3", text(tasbee, R.id.txt_count));
        tasbee.findViewById(R.id.btn_reset).performClick();
        assertEquals("0", text(tasbee, R.id.txt_count));
        tasbee.findViewById(R.id.btn_count).performClick();
        // The count outlives the screen: after a reset and one click, a fresh screen starts at 1.
        assertEquals("1", text(open(R.id.img_tasbee, TasbeeActivity.class), R.id.txt_count));
    }
}
