package com.PelviTo.Haqiba.map;

import android.content.Context;

import com.PelviTo.Haqiba.support.AppLocationService;

/**
 * The location helper under the name that the map screen uses.
 */
public class GPSTracker extends AppLocationService {
    public GPSTracker(Context context) {
        super(context);
    }
}
