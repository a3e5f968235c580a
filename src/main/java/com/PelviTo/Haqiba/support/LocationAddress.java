/*
 * Reads the stored coordinates as doubles and asks the platform Geocoder, in the default locale,
 * for at most one address. It writes that address's locality, admin area, country name and
 * sub-locality under the Utils keys. A null result or an I/O failure leaves the stored names
 * unchanged.
 */
package com.PelviTo.Haqiba.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.preference.PreferenceManager;

import com.PelviTo.Haqiba.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reverse-geocodes the stored user_lat/user_lng into the city, state, country and street
 * preferences.
 */
public class LocationAddress {

    public void getAddressFromLocation(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(sp.getString(Utils.USER_LAT, "")),
                    Double.parseDouble(sp.getString(Utils.USER_LNG, "")), 1);
            if (addresses == null) return;
            // With at most one result this writes once; with no results nothing is written.
            for (Address address : addresses) {
                sp.edit().putString(Utils.USER_CITY, address.getLocality())
                        .putString(Utils.USER_STATE, address.getAdminArea())
                        .putString(Utils.USER_COUNTRY, address.getCountryName())
                        .putString(Utils.USER_STREET, address.getSubLocality())
                        .apply();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
