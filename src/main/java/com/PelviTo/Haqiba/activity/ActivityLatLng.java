/*
 * The save button calls save(), which parses both fields and checks their ranges before writing
 * them as strings under the USER_LAT and USER_LNG preference keys. Those keys are the ones
 * coordinates and LocationAddress read. Any failure, whether unparsable or out of range, ends in
 * the same error toast and leaves the screen open.
 */
package com.PelviTo.Haqiba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;

/**
 * Takes the latitude and longitude by hand; valid ones are saved and the settings reopen.
 */
public class ActivityLatLng extends Utils {
    EditText edt_lat, edt_lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latlng);
        setToolbar(getString(R.string.latlng));
        edt_lat = findViewById(R.id.edt_lat);
        edt_lng = findViewById(R.id.edt_lng);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    void save() {
        try {
            double latitude = Double.parseDouble(edt_lat.getText().toString());
            double longitude = Double.parseDouble(edt_lng.getText().toString());
            // Bounds are inclusive: 90 and -180 pass, while 90.5 or 181 fall through to the toast.
            if (Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180) {
                saveString(USER_LAT, String.valueOf(latitude));
                saveString(USER_LNG, String.valueOf(longitude));
                // The form is finished after starting the settings screen, so it does not stay
                // behind it.
                startActivity(new Intent(this, ActivitySettings.class));
                finish();
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached both after a NumberFormatException and when a value is out of range.
        Toast.makeText(this, R.string.latlng_error, Toast.LENGTH_LONG).show();
    }
}
