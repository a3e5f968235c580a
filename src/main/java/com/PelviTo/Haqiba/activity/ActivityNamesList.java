/*
 * Shows the names string array as a plain list in the shared list layout, under the names title.
 */
package com.PelviTo.Haqiba.activity;

import android.os.Bundle;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

public class ActivityNamesList extends Utils {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty text leaves the line below the Toolbar blank, and no row gets a click listener
        // here.
        listScreen(getString(R.string.names), "", getResources().getStringArray(R.array.names));
    }
}
