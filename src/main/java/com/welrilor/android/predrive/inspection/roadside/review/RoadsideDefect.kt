package com.welrilor.android.predrive.inspection.roadside.review

import com.welrilor.android.lib.mediacapture.client.PhotoMedia

/**
 * Representation of a potential roadside defect which includes a comment and a list of photos
 */
data class RoadsideDefect(
    val dateCreated: String,
    val vehicleCode: String,
    val comment: String,
    val syncState: Int,
    val photos: List<PhotoMedia>,
    val remoteId: Int
)
