/*
 * Shows the instruction text on the shared list screen under the instruction title, with an empty
 * item list.
 */
package com.PelviTo.Haqiba.activity;

import android.os.Bundle;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

public class ActivityInstruction extends Utils {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listScreen(getString(R.string.menu_instruction), getString(R.string.instruction_text), new String[0]);
    }
}
