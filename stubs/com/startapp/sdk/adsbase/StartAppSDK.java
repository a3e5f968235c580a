// Stand-in for StartApp's StartAppSDK (ad services are not rebuilt): init does nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
