package com.welrilor.android.lib.fusedlocation;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Objects;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

/**
 * Wrapper around the fused location provider client.
 */
@SuppressWarnings("PMD.UnusedAssignment")
public class FusedLocationWrapper {
    private static final String TAG = "FusedLocationWrapper";

    private final FusedLocationProviderClient mFusedLocationClient;
    private final boolean debug;

    @SuppressWarnings("FieldCanBeLocal")
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (debug) Objects.toString(locationResult);
            mLastLocation = locationResult.getLastLocation();
        }
    };

    private Location mLastLocation;

    /**
     * NaN coordinates mark "no fix yet". Callers must test with Double.isNaN, because NaN never
     * equals NaN.
     */
    private static Location EmptyLocation() {
        Location loc = new Location("empty");
        loc.setLongitude(Double.NaN);
        loc.setLatitude(java.lang.Double.NaN);
        return loc;
    }

    /**
     * Constructor.
     *
     * @param activity activity requesting location updates
     * @param debug    true to enable debug output
     */
    public FusedLocationWrapper(Activity activity, boolean debug) {
        this.debug = debug;
        this.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    private LocationRequest getLocationRequest() {
        // 10000 ms is the requested update interval.
        return new LocationRequest.Builder(10000L)
            .setMinUpdateIntervalMillis(5000L)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .build();
    }

    /**
     * Requests location updates.
     */
    public void connect() {
        try {
            mFusedLocationClient.requestLocationUpdates(getLocationRequest(),
                mLocationCallback,
                null);
        } catch (SecurityException ignored) {
            // Location permission not granted: no updates are requested.
        }
    }

    public void disconnect() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Get last known location.
     *
     * @return copy of the last received location, or a location with NaN coordinates if none has been received
     */
    public Location getLastLocation() {
        // A copy is returned, so callers cannot change the stored fix.
        if (mLastLocation != null) return new Location(mLastLocation);

        // no location received yet
        return EmptyLocation();
    }
}
