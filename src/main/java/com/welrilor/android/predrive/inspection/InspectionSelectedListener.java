/*
 * Package-private callback that passes a chosen inspection along with its optional checks, both as
 * parcelable types.
 */
package com.welrilor.android.predrive.inspection;

import com.welrilor.android.predrive.inspection.parcelables.InspectionP;
import com.welrilor.android.predrive.inspection.parcelables.OptionalChecksP;

interface InspectionSelectedListener {
    void onInspectionSelected(InspectionP vehicleAndTrailerInspection, OptionalChecksP optionalChecks);
}
