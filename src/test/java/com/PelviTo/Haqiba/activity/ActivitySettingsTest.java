/*
 * Reaches ActivitySettings the way a user does, through the main screen's settings menu item.
 * Tests change values by setting preferences on the SettingsFragment or by tapping rows in its
 * list. They then check the stored preferences, the summaries, the scheduled alarms, the azan
 * preview player and the next screen started. fragment(), tap() and summary() locate the fragment,
 * a row and a preference by key, so tests name preferences only by their keys.
 */
package com.PelviTo.Haqiba.activity;

import static com.PelviTo.Haqiba.Screens.main;
import static com.PelviTo.Haqiba.Screens.next;
import static com.PelviTo.Haqiba.Screens.place;
import static com.PelviTo.Haqiba.Screens.pref;
import static com.PelviTo.Haqiba.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.preference.ListPreference;
import android.preference.Preference;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.PelviTo.Haqiba.FixedGeocoder;
import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class ActivitySettingsTest {
    private final Context context = Screens.context();

    /**
     * Going through the main screen means the test uses the intent the app builds; next() also
     * checks that the started screen is ActivitySettings.
     */
    private ActivitySettings settings() {
        ActivityMain main = main();
        shadowOf(main).clickMenuItem(R.id.action_setting);
        return next(main, ActivitySettings.class);
    }

    /**
     * The preference fragment sits in R.id.content_frame.
     */
    private static ActivitySettings.SettingsFragment fragment(ActivitySettings settings) {
        return (ActivitySettings.SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Taps the preference with the given key in the settings list. */
    private static void tap(ActivitySettings settings, String key) {
        // Scans the adapter for the item whose preference key matches and taps only the first
        // match; if no row has the key, the AssertionError names the missing key.
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                tapRow(list, i);
                return;
            }
        }
        throw new AssertionError(key);
    }

    /**
     * Reads the summary from the Preference object rather than from the row's views.
     */
    private static String summary(ActivitySettings settings, String key) {
        return fragment(settings).findPreference(key).getSummary().toString();
    }

    @Test
    public void listsShowTheirChosenEntriesAndTheTimeZoneListHoldsEveryZone() {
        // Only juristic is seeded; the other summaries are expected to show the entries of their
        // default values.
        pref("juristic", "HANAFI");
        ActivitySettings settings = settings();
        assertEquals("Muslim World League", summary(settings, "method"));
        assertEquals("Hanafi", summary(settings, "juristic"));
        assertEquals("12-hour", summary(settings, "timeformat"));
        assertEquals("Azan 1", summary(settings, "azan"));
        ListPreference timezone = (ListPreference) fragment(settings).findPreference("timezone");
        // One entry for each id from TimeZone.getAvailableIDs(); with nothing stored, the value
        // and summary fall back to the JVM's default zone id.
        assertEquals(TimeZone.getAvailableIDs().length, timezone.getEntries().length);
        assertEquals(TimeZone.getDefault().getID(), timezone.getValue());
        assertEquals(TimeZone.getDefault().getID(), summary(settings, "timezone"));
    }

    /**
     * Reads the private field "mp" by reflection, so renaming that field breaks these tests.
     */
    private MediaPlayer preview(ActivitySettings settings) throws Exception {
        Field mp = ActivitySettings.class.getDeclaredField("mp");
        mp.setAccessible(true);
        return (MediaPlayer) mp.get(settings);
    }

    @Test
    public void aChangeCancelsTheAlarmsUpdatesTheSummaryAndPreviewsTheAzan() throws Exception {
        // Every data source reports 5000 ms of media with no preparation delay, so the shadow
        // player has something to play.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        pref("timezone", "Pacific/Kiritimati");
        pref("user_lat", "0.0");
        pref("user_lng", "-170.0");
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A music volume above zero is the case in which a chosen azan is expected to be
        // previewed.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        ActivitySettings settings = settings();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(5, shadowOf(alarms).getScheduledAlarms().size());

        ((ListPreference) fragment(settings).findPreference("azan")).setValue("2");
        // Changing the azan value cancels all five alarms set for the seeded place and zone.
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        // Worked example: the stored value "2" is expected to show as the entry "Azan 3".
        assertEquals("Azan 3", summary(settings, "azan"));
        assertTrue(preview(settings).isPlaying());

        // Music volume 0: the next change is expected not to start the preview.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        ((ListPreference) fragment(settings).findPreference("azan")).setValue("4");
        assertFalse(preview(settings).isPlaying());
    }

    @Test
    public void theRingtonePickersAnswerIsStoredAndShown() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivitySettings settings = settings();
        tap(settings, "ringtone");
        // The picker is started for a result; receiveResult sends the answer back through the
        // activity's result path with a matching request code.
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Settings.System.DEFAULT_NOTIFICATION_URI));
        // The picked URI is stored as its string, and a title stored under ringtone_title becomes
        // the summary.
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI.toString(), pref("ringtone"));
        assertEquals(pref("ringtone_title"), summary(settings, "ringtone"));
    }

    @Test
    public void automaticCitySavesTheGeocodedFixOnlineAndAlertsOffline() {
        ActivitySettings settings = settings();
        // The place is set after the screen is built; the geocoder is consulted only when the row
        // is tapped.
        place(21.5, 39.2);
        tap(settings, "change_city_auto");
        assertEquals("21.5", pref("user_lat"));
        // The summary joins city, state and country with ", " and leaves out the sub-locality, and
        // the manual city row shows the same summary.
        assertEquals("Jeddah, Makkah, Saudi Arabia", summary(settings, "change_city_auto"));
        assertEquals("Jeddah, Makkah, Saudi Arabia", summary(settings, "change_city_manual"));

        // With no active network, the same tap shows the no-connection alert.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(settings, "change_city_auto");
        assertEquals(context.getString(R.string.no_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * The OK item lives in the Toolbar's own menu, not in the options menu.
     */
    private static MenuItem okItem(ActivitySettings settings) {
        return ((Toolbar) settings.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_ok);
    }

    @Test
    public void theOkItemShowsOnlyWithMenuShowAndCloses() {
        // The intent from the main screen has no menu_show extra, so the item stays hidden.
        assertFalse(okItem(settings()).isVisible());
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class,
                new Intent(context, ActivitySettings.class).putExtra("menu_show", true)).setup().get();
        assertTrue(okItem(settings).isVisible());
        shadowOf(settings).clickMenuItem(R.id.menu_ok);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void backClosesTheScreen() {
        ActivitySettings settings = settings();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aChosenLanguageIsStoredAndAFreshMainScreenStartsInIt() {
        // With "en" stored, row 0 is expected to be checked; tapping row 1 stores "ar".
        pref("user_languages", "en");
        ActivitySettings settings = settings();
        tap(settings, "languages");
        // Tapping the languages row finishes settings as it opens the language list.
        assertTrue(settings.isFinishing());
        Activitylangradio languages = next(settings, Activitylangradio.class);
        ListView list = languages.findViewById(R.id.list);
        assertEquals(0, list.getCheckedItemPosition());
        tapRow(list, 1);
        assertEquals("ar", pref("user_languages"));
        ActivityMain fresh = next(languages, ActivityMain.class);
        // The fresh main screen clears the task, and the label beside the prayer tile (its
        // parent's child 1) is expected in Arabic.
        assertTrue((fresh.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("أوقات الصلاة", ((TextView) ((ViewGroup) fresh.findViewById(R.id.img_prayer).getParent()).getChildAt(1)).getText());
    }

    @Test
    public void aSearchedCityIsSavedAndShownAndAnEmptySearchIsRefused() {
        ActivitySettings settings = settings();
        tap(settings, "change_city_manual");
        ActivitySearch search = next(settings, ActivitySearch.class);
        // The search screen is opened with the type extra "country".
        assertEquals("country", search.getIntent().getStringExtra("type"));
        search.findViewById(R.id.btn_search).performClick();
        // An empty search only shows a toast; the geocoder is never queried, so searched stays
        // null.
        assertEquals(context.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        assertNull(FixedGeocoder.searched);

        place(21.5, 39.2);
        ((EditText) search.findViewById(R.id.edt_search)).setText("Jeddah");
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("Jeddah", FixedGeocoder.searched);
        // Row 0 is the single address that place() supplied.
        tapRow(search.findViewById(R.id.list), 0);
        assertEquals("21.5", pref("user_lat"));
        assertEquals("39.2", pref("user_lng"));
        // Picking a result starts ActivitySettings again, and the new screen shows the saved
        // place.
        assertEquals("Jeddah, Makkah, Saudi Arabia", summary(next(search, ActivitySettings.class), "change_city_manual"));
    }

    /**
     * Fills both fields and presses save; returns the screen so a call can be chained.
     */
    private static ActivityLatLng enter(ActivityLatLng screen, String latitude, String longitude) {
        ((EditText) screen.findViewById(R.id.edt_lat)).setText(latitude);
        ((EditText) screen.findViewById(R.id.edt_lng)).setText(longitude);
        screen.findViewById(R.id.btn_save).performClick();
        return screen;
    }

    @Test
    public void coordinatesInRangeAreSavedAndOthersRefused() {
        ActivitySettings settings = settings();
        tap(settings, "latlng");
        ActivityLatLng screen = next(settings, ActivityLatLng.class);
        // Latitude above 90, longitude below -180, a non-number and empty fields are each refused
        // with a toast: the stored latitude stays "0.0" and the screen stays open.
        for (String[] wrong : new String[][]{{"90.5", "0"}, {"0", "-180.5"}, {"north", "0"}, {"", ""}}) {
            enter(screen, wrong[0], wrong[1]);
            assertEquals(context.getString(R.string.latlng_error), ShadowToast.getTextOfLatestToast());
            assertEquals("0.0", pref("user_lat"));
            assertFalse(screen.isFinishing());
        }
        enter(screen, "-33.9", "151.2");
        assertEquals("-33.9", pref("user_lat"));
        assertEquals("151.2", pref("user_lng"));
        // The summary is "lat,lng", joined by a comma with no space.
        assertEquals("-33.9,151.2", summary(next(screen, ActivitySettings.class), "latlng"));
    }
}
