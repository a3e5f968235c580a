/*
 * Takes one location fix and stops the updates at once. With a fix, it opens an ACTION_VIEW intent
 * on mosque_uri filled with the latitude and longitude, then finishes. Without a fix, it offers
 * the location settings and stays open.
 */
package com.PelviTo.Haqiba.activity;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.map.GPSTracker;
import com.PelviTo.Haqiba.utils.Utils;

/**
 * Opens the device's map application on a search for mosques around the current fix.
 */
public class MapActivity extends Utils {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GPSTracker gps = new GPSTracker(this);
        Location location = gps.getLocation();
        gps.stopUsingGPS();
        if (location == null) {
            showSettingsAlert();
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.mosque_uri, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())))));
        finish();
    }
}
