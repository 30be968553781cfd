/*
 * Reads the randomised photo percentage stored for a defect template, exposed as a static method
 * on a singleton with a private constructor.
 */
package com.welrilor.android.database;

import android.content.ContentResolver;
import android.database.Cursor;

import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.provider.contract.DefectTemplateContract;

import kotlin.io.CloseableKt;

public final class DefectTemplateQueries {
    public static final int $stable = 0;

    public static final DefectTemplateQueries INSTANCE = new DefectTemplateQueries();

    private DefectTemplateQueries() {
    }

    /**
     * Returns rand_photo_percentage for the template id, or 0 when the resolver returns no cursor
     * or no row matches. A non-null cursor is closed on every path, including when reading throws.
     */
    public static final int getRandomisedPhotoPercentage(int defectTemplateId) {
        int out = 0;
        ContentResolver cr = PreDriveApp.getInstance().getContentResolver();

        String[] projection = new String[]{"rand_photo_percentage"};
        String where = "template_id = ?";
        String[] whereArgs = new String[]{String.valueOf(defectTemplateId)};

        Cursor cursor = cr.query(DefectTemplateContract.CONTENT_URI, projection, where, whereArgs, null);

        if (cursor != null) {
            Throwable cause = null;
            try {
                // When several rows match, only the first row's value is used.
                if (cursor.moveToFirst()) {
                    out = cursor.getInt(0);
                }
            } catch (Throwable e) {
                cause = e;
                throw e;
            } finally {
                // closes the cursor, attaching any close failure to the pending exception
                CloseableKt.closeFinally(cursor, cause);
            }
        }

        return out;
    }
}
