/*
 * Restores the saved count, then routes every change through show(), which keeps the field, the
 * text view and the stored value in step. The count button adds one and the reset button sets
 * zero.
 */
package com.PelviTo.Haqiba.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

/**
 * A tasbeeh counter whose count stays in the preferences.
 */
public class TasbeeActivity extends Utils {
    private static final String COUNT = "tasbee_count";
    TextView txt_count;
    /**
     * Mirrors the stored count; show() is the only method that writes it.
     */
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbee);
        setToolbar(getString(R.string.tasbeeh));
        txt_count = findViewById(R.id.txt_count);
        show(PreferenceManager.getDefaultSharedPreferences(this).getInt(COUNT, 0));
        findViewById(R.id.btn_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(count + 1);
            }
        });
        findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(0);
            }
        });
    }

    void show(int value) {
        count = value;
        txt_count.setText(String.valueOf(count));
        // Stored with apply() on each change, so the count survives the screen closing without a
        // separate save step.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(COUNT, count).apply();
    }
}
