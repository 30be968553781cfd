/*
 * Lists which haulage assets an inspection covers. The contains checks treat VEHICLE_AND_TRAILER
 * as covering both assets, while the is checks match one constant exactly, so NONE fails every
 * test.
 */
package com.welrilor.android.predrive.inspection;

public enum AssetsInspected {
    VEHICLE,
    TRAILER,
    VEHICLE_AND_TRAILER,
    NONE;
    
    public boolean containsVehicle() {
        return this == VEHICLE || this == VEHICLE_AND_TRAILER;
    }

    public boolean containsTrailer() {
        return this == TRAILER || this == VEHICLE_AND_TRAILER;
    }

    public boolean isVehicle() {
        return this == VEHICLE;
    }

    public boolean isTrailer() {
        return this == TRAILER;
    }

    public boolean isVehicleAndTrailer() {
        return this == VEHICLE_AND_TRAILER;
    }
}
