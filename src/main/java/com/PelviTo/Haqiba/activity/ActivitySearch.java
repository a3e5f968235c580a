/*
 * The search button passes the trimmed text to search(). It asks the platform Geocoder, in
 * English, for up to MAX_RESULTS matches, keeps them in addresses and shows one row each, built
 * from locality, admin area and country. A row tap reads the address at the same position, so the
 * rows and addresses must stay in step. The chosen place's coordinates and names are stored before
 * the settings screen opens.
 */
package com.PelviTo.Haqiba.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Looks up a typed place; the chosen result becomes the user's place and the settings reopen.
 */
public class ActivitySearch extends Utils {
    private static final int MAX_RESULTS = 5;
    EditText edt_search;
    ListView list;
    /**
     * Kept in row order; it starts empty and is replaced on each successful search.
     */
    List<Address> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setToolbar(getString(R.string.city_manual));
        edt_search = findViewById(R.id.edt_search);
        list = findViewById(R.id.list);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(edt_search.getText().toString().trim());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Address address = addresses.get(position);
                // Coordinates go through saveString and names through SavePref; both write to the
                // default shared preferences.
                saveString(USER_LAT, String.valueOf(address.getLatitude()));
                saveString(USER_LNG, String.valueOf(address.getLongitude()));
                SavePref(USER_CITY, address.getLocality());
                SavePref(USER_STATE, address.getAdminArea());
                SavePref(USER_COUNTRY, address.getCountryName());
                startActivity(new Intent(ActivitySearch.this, ActivitySettings.class));
                finish();
            }
        });
    }

    void search(String place) {
        // The text is trimmed before this check, so whitespace-only input counts as empty.
        if (place.equals("")) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            addresses = new Geocoder(this, Locale.ENGLISH).getFromLocationName(place, MAX_RESULTS);
            // A null result becomes an empty list, so the loop below and later row lookups always
            // have a list.
            if (addresses == null) addresses = new ArrayList<>();
        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O failure, the previous results and rows stay and the no-connection dialog
            // is shown.
            showalert();
            return;
        }
        List<String> names = new ArrayList<>();
        for (Address address : addresses) {
            names.add(getString(R.string.lblcitycountry, address.getLocality(), address.getAdminArea(), address.getCountryName()));
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
