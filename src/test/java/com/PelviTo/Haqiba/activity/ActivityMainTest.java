/*
 * Drives ActivityMain under Robolectric with FixedGeocoder answering every geocoder lookup. Most
 * tests go through start(), which grants the permissions and keeps the controller for later
 * lifecycle steps. Preferences written before the start steer what the screen reads. Results are
 * read back from the default shared preferences and from shadow services: started intents, alarms,
 * notifications and dialogs.
 */
package com.PelviTo.Haqiba.activity;

import static com.PelviTo.Haqiba.Screens.place;
import static com.PelviTo.Haqiba.Screens.pref;
import static com.PelviTo.Haqiba.Screens.tapRow;
import static com.PelviTo.Haqiba.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.PelviTo.Haqiba.FixedGeocoder;
import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.Screens;
import com.PelviTo.Haqiba.fivepillars.FivePillarsActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class ActivityMainTest {
    private final Context context = Screens.context();

    /**
     * Kept so that a test can pause and resume the same activity instance later.
     */
    private ActivityController<ActivityMain> controller;

    private ActivityMain start() {
        Screens.grant();
        controller = Robolectric.buildActivity(ActivityMain.class).setup();
        return controller.get();
    }

    @Test
    public void firstStartShowsTimeDatesAsksForLocationAndOnItsGrantSavesTheGeocodedFix() {
        // Built without granting permissions, unlike start(), so this first start has to ask for
        // them.
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();

        // No timeformat preference is set here, so the time is expected in 12-hour form with an
        // AM/PM suffix.
        assertTrue(text(activity, R.id.txt_time).matches("\\d\\d:\\d\\d (AM|PM)"));
        assertTrue(text(activity, R.id.txt_date).matches("\\p{L}+ \\d{1,2}, \\d{4} \\p{L}+day"));
        HijrahDate today = HijrahDate.now();
        // The Hijri day of month and year come from java.time's HijrahDate and must open and close
        // the title; the month name between them is matched only loosely.
        assertTrue(text(activity, R.id.txt_title).matches(today.get(ChronoField.DAY_OF_MONTH) + " .+ " + today.get(ChronoField.YEAR)));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Compared as lists, so both the order and the number of requested permissions matter.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(asked.requestedPermissions));
        place(21.5, 39.2);
        // -1 is PERMISSION_DENIED for all three, so the latitude must stay at the seeded "0.0"
        // even though a fix and an address are ready.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1, -1});
        assertEquals("0.0", pref("user_lat"));
        // A null address list during a grant must not throw, because the test carries on to the
        // next grant.
        FixedGeocoder.addresses = null;
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0, 0});
        // Restores a one-address list before granting (0 is PERMISSION_GRANTED); the fix 21.5,
        // 39.2 is then expected as the strings "21.5" and "39.2", with each address part under its
        // own user_ key.
        place(21.5, 39.2);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0, 0});
        assertEquals("21.5", pref("user_lat"));
        assertEquals("39.2", pref("user_lng"));
        assertEquals("Jeddah", pref("user_city"));
        assertEquals("Makkah", pref("user_state"));
        assertEquals("Saudi Arabia", pref("user_country"));
        assertEquals("Al Balad", pref("user_street"));
    }

    @Test
    public void offlineFirstStartSeedsZeroAndShowsTheAlert() {
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With timeformat "1" the time is expected in 24-hour form, with no AM/PM.
        pref("timeformat", "1");

        ActivityMain activity = start();

        assertTrue(text(activity, R.id.txt_time).matches("\\d\\d:\\d\\d"));
        // Offline, both coordinates are still seeded as the text "0.0".
        assertEquals("0.0", pref("user_lat"));
        assertEquals("0.0", pref("user_lng"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.no_connection), shadowOf(alert).getMessage().toString());
    }

    @Test
    public void eachTileOpensItsScreenAfter900ms() {
        ActivityMain activity = start();
        // tiles and screens are parallel arrays: tile i must open screens[i], so the two must be
        // reordered together.
        int[] tiles = {R.id.img_prayer, R.id.img_calendar, R.id.img_qibla, R.id.img_mosquee, R.id.img_tasbee, R.id.img_hadith,
                R.id.img_date, R.id.img_pillar, R.id.img_duas, R.id.img_names, R.id.img_quran, R.id.img_aboutus};
        Class<?>[] screens = {PrayerTimesActivity.class, ActivityCalender.class, ActivityQibla.class, MapActivity.class,
                TasbeeActivity.class, ActivityHadith.class, DateConverter.class, FivePillarsActivity.class, ActivityDuas.class,
                ActivityNamesList.class, QuranChose.class, ActivityAbout.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass starts from an
            // empty queue. At 899 ms nothing has started; the extra 1 ms reaches the 900 ms mark
            // and the screen starts.
            ShadowLooper.idleMainLooper(899, TimeUnit.MILLISECONDS);
            assertNull(shadowOf(activity).getNextStartedActivity());
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Taps a drawer row and pops the intent it started, or returns null if it started none.
     */
    private Intent drawerEntry(ActivityMain activity, int position) {
        tapRow(activity.findViewById(R.id.category_list), position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerEntriesOpenTheirUrlsScreensAndExit() {
        ActivityMain activity = start();
        // Rows 1, 2 and 6 are all expected to carry this same rate URL.
        String rate = context.getString(R.string.play_rate_url);
        assertEquals(context.getString(R.string.play_url), drawerEntry(activity, 0).getDataString());
        assertEquals(rate, drawerEntry(activity, 1).getDataString());
        Intent share = drawerEntry(activity, 2);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps an inner share intent, whose EXTRA_TEXT holds the rate URL.
        assertEquals(rate, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(ActivityThemes.class.getName(), drawerEntry(activity, 3).getComponent().getClassName());
        Intent facebook = drawerEntry(activity, 4);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(context.getString(R.string.facebook_url), facebook.getDataString());
        assertEquals("instruction", drawerEntry(activity, 5).getStringExtra("val"));
        assertEquals(rate, drawerEntry(activity, 6).getDataString());
        Intent about = drawerEntry(activity, 7);
        assertEquals(ActivityAbout.class.getName(), about.getComponent().getClassName());
        assertEquals("about", about.getStringExtra("val"));
        // The last row starts nothing and finishes the main screen.
        assertNull(drawerEntry(activity, 8));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuOpensSettingsRefreshesAndOpensLanguages() {
        ActivityMain activity = start();
        // Each started intent is popped straight after its click, so each assertion sees only the
        // intent from its own menu item.
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        assertEquals(ActivitySettings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.langugage_settings);
        assertEquals(Activitylangradio.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        // Refresh starts a new ActivityMain and finishes the current one.
        assertEquals(ActivityMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheExitDialogWhoseOkFinishes() {
        ActivityMain activity = start();
        activity.onBackPressed();
        // Back only shows the dialog; nothing starts and the activity stays open until the
        // positive button is clicked.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeSetsOrCancelsThePrayerAlarmsAndAnAlarmPostsTheAzan() {
        // A day of UTC+14 at longitude -170: all of its five prayers are still to come.
        pref("timezone", "Pacific/Kiritimati");
        pref("user_lat", "0.0");
        pref("user_lng", "-170.0");
        // Azan choice "3" is expected to select the R.raw.azan3 sound on the notification channel.
        pref("azan", "3");
        ActivityMain activity = start();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // One alarm for each of the five prayers.
        assertEquals(5, shadowOf(alarms).getScheduledAlarms().size());

        // Firing delivers the alarm's pending intent; idling the main looper lets the receiver run
        // and post the notification.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).getScheduledAlarms().get(0));
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The sound is a resource URI that ends with the raw resource's numeric id.
        assertTrue(notifications.getNotificationChannel(notification.getChannelId()).getSound().toString()
                .endsWith("/" + R.raw.azan3));

        // With notification set to "1", a pause and resume are expected to cancel all five alarms,
        // so alarms are set or cancelled on resume.
        pref("notification", "1");
        controller.pause().resume();
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
