/*
 * Records which list item was long-pressed and why, plus an entity-type metadata string. The
 * REASON__ constants give the two reason codes. The protected constants give the metadata strings
 * for trailer and driven entities.
 */
package com.welrilor.android.predrive.inspection.experimental.x;

import android.os.Bundle;
import android.text.TextUtils;

public class LongPress implements com.welrilor.android.predrive.inspection.experimental.Hydratable {

    private static final String EXTRA__ENTITY_TYPE_METADATA = "checkListMediaEntityMetadata";

    private static final String EXTRA__INDEX_OF_LONG_PRESSED_ITEM = "indexOfLongPressedItem";

    private static final String EXTRA__LONG_PRESS_REASON = "reasonLongPressed";

    private static final int NONE = -1;

    public static final int REASON__DAMAGE_PHOTO_BEING_TAKEN = 1;

    public static final int REASON__CHECKLIST_PHOTO_BEING_TAKEN = 2;

    protected static final String TRAILER_ENTITY_TYPE_METADATA = "entity_type=trailer";

    protected static final String VEHICLE_ENTITY_TYPE_METADATA = "entity_type=driven";

    /**
     * Starts as an empty string rather than null, and the setter ignores null, so
     * getEntityTypeMetadata never returns null.
     */
    private String entityTypeMetadata = "";

    private int itemIndex;

    private int reason;

    /**
     * The reason is stored as given and is not checked against the REASON__ constants.
     */
    public LongPress(int itemIndex, int reason) {
        this.itemIndex = itemIndex;
        this.reason = reason;
    }

    public String getEntityTypeMetadata() {
        return entityTypeMetadata;
    }

    @Override
    public void restoreFrom(Bundle bundle) {

    }

    @Override
    public void saveTo(Bundle bundle) {
        if (!TextUtils.isEmpty(entityTypeMetadata)) {
        }
    }

    /**
     * Null or empty input is ignored, so once a value is set it cannot be cleared back to empty
     * through this method.
     */
    public void setEntityEntityTypeMetadata(String entityTypeMetadata) {
        if (!TextUtils.isEmpty(entityTypeMetadata)) {
            this.entityTypeMetadata = entityTypeMetadata;
        }
    }

}
