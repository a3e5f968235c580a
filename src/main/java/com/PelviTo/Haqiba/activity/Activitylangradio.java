package com.PelviTo.Haqiba.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

import java.util.Arrays;
import java.util.Locale;

/**
 * A radio list of the app's languages; the chosen one is stored and applied, and a fresh main
 * screen starts in it.
 */
public class Activitylangradio extends Utils {
    static final String[] LANGUAGES = {"en", "ar"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = listScreen(getString(R.string.language), "", new String[0]);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.language_entries)));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setItemChecked(Arrays.asList(LANGUAGES).indexOf(loadString(USER_LANGUAGES)), true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                saveString(USER_LANGUAGES, LANGUAGES[position]);
                // Applied here as ActivityMain does, since the fresh main screen inflates its
                // layout before it applies the stored language.
                Locale myLocale = new Locale(LANGUAGES[position]);
                Locale.setDefault(myLocale);
                Configuration config = new Configuration();
                config.locale = myLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                startActivity(new Intent(Activitylangradio.this, ActivityMain.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
    }
}
