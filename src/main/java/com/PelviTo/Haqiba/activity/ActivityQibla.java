/*
 * Computes the qibla bearing once with the adhan library from the stored coordinates, shows it as
 * text and uses it as the compass image's first rotation. While the screen is in the foreground,
 * rotation-vector events reach onSensorChanged, which turns the image by the bearing minus the
 * device's azimuth. The listener is added in onResume and removed in onPause, so sensor events
 * stop whenever the screen is hidden.
 */
package com.PelviTo.Haqiba.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.PelviTo.Haqiba.R;
import com.PelviTo.Haqiba.utils.Utils;
import com.batoulapps.adhan.Qibla;

/**
 * The qibla direction from the stored place; the compass image, in the chosen theme, turns with
 * the device's heading so that it points to the qibla.
 */
public class ActivityQibla extends Utils implements SensorEventListener {
    SensorManager sensorManager;
    ImageView img_compass;
    double qibla;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qibla);
        setToolbar(getString(R.string.qibla));
        qibla = new Qibla(coordinates(this)).direction;
        ((TextView) findViewById(R.id.txt_qibla)).setText(getString(R.string.qibla_direction, qibla));
        img_compass = findViewById(R.id.img_compass);
        // The stored theme number indexes ActivityThemes.THEMES. Index 0 is used when no theme has
        // been chosen.
        img_compass.setImageResource(ActivityThemes.THEMES[PreferenceManager.getDefaultSharedPreferences(this).getInt(ActivityThemes.THEME, 0)]);
        // This fixed rotation holds until the first sensor event arrives.
        img_compass.setRotation((float) qibla);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        // orientation[0] is the azimuth in radians, converted to degrees. For example, a bearing
        // of 120 with the device facing 30 degrees gives a rotation of 90.
        img_compass.setRotation((float) (qibla - Math.toDegrees(orientation[0])));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
