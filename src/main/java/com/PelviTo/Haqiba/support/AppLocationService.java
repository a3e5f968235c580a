/*
 * getLocation checks the GPS provider and then the network provider, skipping disabled ones. For
 * each enabled provider it registers this object for updates on the main looper and keeps
 * whichever last-known fix is newest by time. onLocationChanged ignores the updates, and
 * stopUsingGPS removes them. Callers build the object with a plain constructor from a Context
 * rather than starting it as a service.
 */
package com.PelviTo.Haqiba.support;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;

/**
 * Gives the freshest fix of the enabled GPS or network provider, and keeps them updating until
 * stopUsingGPS().
 */
public class AppLocationService extends Service implements LocationListener {
    /**
     * Updates come at most once a minute and only after a move of at least 10 metres.
     */
    private static final long MIN_TIME = 60 * 1000;
    private static final float MIN_DISTANCE = 10;
    LocationManager locationManager;

    public AppLocationService(Context context) {
        locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
    }

    /**
     * Returns null when no enabled provider has a fix, or the location permission is missing.
     */
    public Location getLocation() {
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            try {
                locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this, Looper.getMainLooper());
                Location location = locationManager.getLastKnownLocation(provider);
                // On equal times, the GPS fix, checked first, is kept.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return best;
    }

    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
