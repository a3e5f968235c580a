/*
 * addPreferencesFromResource must run before the view is created. It makes the PreferenceManager
 * on first use and inflates the XML into preferenceScreen. onCreateView binds that screen to a new
 * ListView, and findPreference and getPreferenceScreen both read the same screen.
 */
package com.PelviTo.Haqiba.preference;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * An androidx Fragment that holds an android.preference hierarchy in a ListView.
 */
public class PreferenceFragment extends Fragment {
    private static final int FIRST_REQUEST_CODE = 100;
    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceScreen;

    public void addPreferencesFromResource(int preferencesResId) {
        if (preferenceManager == null) {
            preferenceManager = new PreferenceManager(getActivity(), FIRST_REQUEST_CODE);
        }
        // The current screen is passed in as the root, so later resources merge into it; on the
        // first call it is null and a new screen is made.
        preferenceScreen = preferenceManager.inflateFromResource(getActivity(), preferencesResId, preferenceScreen);
    }

    public Preference findPreference(CharSequence key) {
        return preferenceScreen.findPreference(key);
    }

    public PreferenceScreen getPreferenceScreen() {
        return preferenceScreen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        // Gives the new list the platform's list id.
        list.setId(android.R.id.list);
        preferenceScreen.bind(list);
        return list;
    }
}
