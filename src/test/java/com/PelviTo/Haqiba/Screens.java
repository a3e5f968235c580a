package com.PelviTo.Haqiba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.PelviTo.Haqiba.activity.ActivityMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: reaches the screens as a user does, from the launcher activity on.
 */
public class Screens {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void pref(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString(key, value).commit();
    }

    public static String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(context()).getString(key, null);
    }

    /** Gives the GPS provider a fix at the place. */
    public static void fix(double latitude, double longitude) {
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(lm).simulateLocation(fix);
    }

    /** A fix at the place, which the geocoder finds in Jeddah, Makkah, Saudi Arabia, Al Balad. */
    public static void place(double latitude, double longitude) {
        fix(latitude, longitude);
        Address address = new Address(Locale.US);
        address.setLocality("Jeddah");
        address.setAdminArea("Makkah");
        address.setCountryName("Saudi Arabia");
        address.setSubLocality("Al Balad");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        FixedGeocoder.addresses = Collections.singletonList(address);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Grants what the main screen asks for, so that its request is not the next started screen. */
    public static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
    }

    public static ActivityMain main() {
        grant();
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /** Taps a main screen tile and waits the 900 ms after which it opens its screen. */
    public static void tapTile(ActivityMain main, int tile) {
        main.findViewById(tile).performClick();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
    }

    /** Opens the screen of a main screen tile. */
    public static <T extends Activity> T open(int tile, Class<T> type) {
        ActivityMain main = main();
        tapTile(main, tile);
        return next(main, type);
    }

    public static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Starts the screen that the given one has just started, checking that it is of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
