/*
 * Declares the callback for reviewing taken photos, with integer codes for three entity kinds.
 */
package com.welrilor.android.predrive.media;

public interface MediaReviewable {
    int ENTITY_TYPE_CHECKLIST_POJO = 1;
    int ENTITY_TYPE_DAMAGE_POJO = 2;
    int ENTITY_TYPE_ROADSIDE_DEFECT_POJO = 3;

    void reviewPhotosTaken(long[] mediaIds, int entityParentIndex, int source);
}
