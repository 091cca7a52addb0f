/*
 * Keeps the device's latest latitude and longitude for an activity, fed by the GPS and network
 * providers of the platform LocationManager. The constructor seeds the pair from a last known
 * position. onResume registers this object for updates from each available provider and onStop
 * removes them, so the two calls should be paired. Both providers write through onLocationChanged,
 * so whichever reported last wins. Readers poll getLatitude and getLongitude, and 0.0 for both
 * means no position has arrived yet.
 */
package com.info.preventiveindore.attandanceMark;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.info.preventiveindore.commonFunction.CommonFunction;

/**
 * The device location from the platform LocationManager (GPS and network). Latitude and longitude
 * stay 0.0 until a fix is known; onResume starts updates and onStop ends them.
 */
public class GetLocationLatitudeLongitude implements LocationListener {

    /**
     * Request code passed to requestPermissions; the activity's permission-result callback must
     * compare against this same value.
     */
    public static final int REQUEST_LOCATION = 101;
    /**
     * Order matters in the constructor: GPS is tried first, and the network provider only supplies
     * the seed when GPS had no last known position.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Activity activity;
    private final LocationManager locationManager;
    private double latitude = 0.0, longitude = 0.0;

    @SuppressLint("MissingPermission")
    public GetLocationLatitudeLongitude(Activity activity) {
        this.activity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (hasPermission()) {
            for (String provider : PROVIDERS) {
                // A provider missing from getAllProviders is skipped rather than queried, so a
                // device without GPS falls through to the network reading.
                Location last = locationManager.getAllProviders().contains(provider) ? locationManager.getLastKnownLocation(provider) : null;
                // The 0.0 check keeps the first non-null reading, so a network reading never
                // overwrites one already taken from GPS.
                if (last != null && latitude == 0.0 && longitude == 0.0) {
                    onLocationChanged(last);
                }
            }
        }
    }

    private boolean hasPermission() {
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the location permission if it is missing, or to turn on location (GPS) if it is off. */
    public void checkLocationSettings() {
        // Permission is checked before GPS, so with both missing this call only requests
        // permission; the GPS alert needs a later call after the grant.
        if (!hasPermission()) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else if (!CommonFunction.CheckGpsStatus(activity)) {
            CommonFunction.AlertBox("Please turn on location (GPS) to mark attendance.", activity);
        }
    }

    @SuppressLint("MissingPermission")
    public void onResume() {
        if (hasPermission()) {
            for (String provider : PROVIDERS) {
                if (locationManager.getAllProviders().contains(provider)) {
                    // Asks for updates at most every 5000 ms with no minimum distance (0 m).
                    // Callbacks arrive on the calling thread's looper, so this must run on a
                    // thread that has one, such as the main thread.
                    locationManager.requestLocationUpdates(provider, 5000, 0, this);
                }
            }
        }
    }

    public void onStop() {
        locationManager.removeUpdates(this);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
