package com.PelviTo.Haqiba;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: Robolectric's ShadowGeocoder answers only on the instance that a test holds, so
 * this shadow answers every Geocoder that the app makes with the addresses that a test sets, and
 * keeps the last name searched.
 */
@Implements(Geocoder.class)
public class FixedGeocoder {
    public static List<Address> addresses = new ArrayList<>();
    public static String searched;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return addresses;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        searched = name;
        return addresses;
    }

    @Resetter
    public static void reset() {
        addresses = new ArrayList<>();
        searched = null;
    }
}
