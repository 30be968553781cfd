/*
 * Says which assets an inspection covers: the vehicle, the trailer, or both.
 */
package com.welrilor.android.predrive.inspection.experimental;

public enum InspectionType {
    VEHICLE_ONLY,
    TRAILER_ONLY,
    VEHICLE_AND_TRAILER;
}
