/*
 * Shows the app name and version on the shared list screen, with no list items. If the package
 * lookup fails, the version stays empty.
 */
package com.PelviTo.Haqiba.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

public class ActivityAbout extends Utils {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The about_text string takes two arguments: the app name, then the version.
        listScreen(getString(R.string.menu_about), getString(R.string.about_text, getString(R.string.app_name), version), new String[0]);
    }
}
