/*
 * Accumulates which data a checklist still lacks, kept separately for the vehicle and the trailer.
 * The state starts met; each record call marks it not met and appends a DataMissing entry to that
 * asset's list. Every query method returns false while the state is met. setMet changes the flag
 * without clearing either list, so after setMet(true) the queries report nothing missing even if
 * entries remain.
 */
package com.welrilor.android.predrive.inspection.checklist;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DataCollectionState {
    /**
     * Starts true so that a fresh state with nothing recorded counts as met.
     */
    private boolean isMet = true;

    /**
     * Entries are appended without checking for duplicates; the queries only ask whether an entry
     * is present.
     */
    private final List<DataMissing> vehicleDataMissing = new ArrayList<>();
    private final List<DataMissing> trailerDataMissing = new ArrayList<>();

    public boolean isMet() {
        return isMet;
    }

    public boolean isNotMet() {
        return !isMet;
    }

    /**
     * Example: vehicle [PHOTO] with trailer [COMMENT] gives true, while PHOTO in both lists gives
     * false here and true from isMultipleHaulageAssetsMissingPhoto.
     */
    public boolean isOnlyVehicleMissingPhoto() {
        return isNotMet() && vehicleDataMissing.contains(DataMissing.PHOTO) && !trailerDataMissing.contains(DataMissing.PHOTO);
    }

    public boolean isOnlyTrailerMissingPhoto() {
        return isNotMet() && !vehicleDataMissing.contains(DataMissing.PHOTO) && trailerDataMissing.contains(DataMissing.PHOTO);
    }

    public boolean isOnlySingleHaulageAssetMissingPhoto() {
        return isOnlyVehicleMissingPhoto() || isOnlyTrailerMissingPhoto();
    }

    public boolean isMultipleHaulageAssetsMissingPhoto() {
        return isNotMet() && vehicleDataMissing.contains(DataMissing.PHOTO) && trailerDataMissing.contains(DataMissing.PHOTO);
    }

    public boolean isMissingPassFailStatus() {
        // CollectionsKt.plus builds a new combined list on each call, so one contains check
        // searches both assets.
        return isNotMet() && CollectionsKt.plus(vehicleDataMissing, trailerDataMissing).contains(DataMissing.PASS_FAIL_STATUS);
    }

    public boolean isMissingComment() {
        return isNotMet() && CollectionsKt.plus(vehicleDataMissing, trailerDataMissing).contains(DataMissing.COMMENT);
    }

    public boolean isMissingPhoto() {
        return isNotMet() && CollectionsKt.plus(vehicleDataMissing, trailerDataMissing).contains(DataMissing.PHOTO);
    }

    public void recordMissingVehiclePassFailStatus() {
        isMet = false;
        vehicleDataMissing.add(DataMissing.PASS_FAIL_STATUS);
    }

    public void recordMissingVehicleComment() {
        isMet = false;
        vehicleDataMissing.add(DataMissing.COMMENT);
    }

    public void recordMissingVehiclePhoto() {
        isMet = false;
        vehicleDataMissing.add(DataMissing.PHOTO);
    }

    public void recordMissingTrailerPassFailStatus() {
        isMet = false;
        trailerDataMissing.add(DataMissing.PASS_FAIL_STATUS);
    }

    public void recordMissingTrailerComment() {
        isMet = false;
        trailerDataMissing.add(DataMissing.COMMENT);
    }

    public void recordMissingTrailerPhoto() {
        isMet = false;
        trailerDataMissing.add(DataMissing.PHOTO);
    }

    public void setMet(boolean isMet) {
        this.isMet = isMet;
    }

    public String reason()
    {
        // The text depends only on which lists are non-empty, not on the kind of data recorded.
        // Both lists non-empty gives the vehicle text, and two empty lists give an empty string.
        if (!vehicleDataMissing.isEmpty() && !trailerDataMissing.isEmpty()) {
            return "Vehicle Check requires a photo";  //NON-NLS
        }

        if (!vehicleDataMissing.isEmpty()) {
            return "Vehicle Check requires a photo";  //NON-NLS
        }

        if (!trailerDataMissing.isEmpty()) {
            return "Trailer Check requires a photo";  //NON-NLS
        }

        return "";
    }

    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("isMet: ").append(isMet).append(", ");
        // A joinToString limit of -1 means no truncation, giving output such as "isMet: false,
        // dataMissing: (v: PHOTO,COMMENT) (t: )".
        stringBuilder.append("dataMissing: (v: ").append(CollectionsKt.joinToString(vehicleDataMissing, ",", "", "", -1, "...", null)).append(")");
        stringBuilder.append(" (t: ").append(CollectionsKt.joinToString(trailerDataMissing, ",", "", "", -1, "...", null)).append(")");

        return stringBuilder.toString();
    }

}
