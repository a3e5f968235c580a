/*
 * Shows the theme names on the shared list screen, then swaps in an adapter that draws each
 * theme's drawable beside its name. A tap stores the row position under THEME, and ActivityQibla
 * uses that number to index THEMES. The names array and THEMES must therefore keep the same order,
 * and the names may not outnumber THEMES.
 */
package com.PelviTo.Haqiba.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

/**
 * The compass themes, each shown by its image; the chosen one is stored for the qibla screen.
 */
public class ActivityThemes extends Utils {
    public static final String THEME = "compass_theme";
    public static final int[] THEMES = {R.drawable.compass_green, R.drawable.compass_blue, R.drawable.compass_red};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = getResources().getStringArray(R.array.compass_themes);
        ListView list = listScreen(getString(R.string.menu_compass_themes), "", names);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                // The row position indexes THEMES directly, which is why the two arrays must line
                // up.
                row.setCompoundDrawablesWithIntrinsicBounds(THEMES[position], 0, 0, 0);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                PreferenceManager.getDefaultSharedPreferences(ActivityThemes.this).edit().putInt(THEME, position).apply();
                // Returns to the previous screen; the qibla screen reads the stored theme when it
                // is created.
                finish();
            }
        });
    }
}
