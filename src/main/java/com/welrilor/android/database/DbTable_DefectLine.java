/*
 * Fetches the defect template lines for one template, narrowed to the assets being inspected.
 * getDefectLines checks its arguments and picks one of three SQL strings by inspection type. It
 * sends that SQL through the content resolver's raw-query URI, with the template id bound to the
 * single placeholder, and the caller must close the returned cursor.
 */
package com.welrilor.android.database;

import android.content.ContentResolver;
import android.database.Cursor;

import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.inspection.AssetsInspected;
import com.welrilor.android.provider.contract.DefectTemplateLineContract;

public class DbTable_DefectLine
{
    private static final String DEFECT_LINES_VEHICLE_ONLY =
            "SELECT * FROM defect_template_line WHERE template_id = ? AND vehicle = 1";

    private static final String DEFECT_LINES_TRAILER_ONLY =
            "SELECT * FROM defect_template_line WHERE template_id = ? AND trailer = 1";

    /**
     * No asset flag filter, so every line of the template is returned whatever its vehicle and
     * trailer columns hold.
     */
    private static final String DEFECT_LINES_VEHICLE_AND_TRAILER =
            "SELECT * FROM defect_template_line WHERE template_id = ?";

    private static final String TAG = "DbTable_DefectLine";

    /**
     * Throws IllegalArgumentException for a null type or a template id of zero or less, and
     * UnsupportedOperationException for any type other than the three handled. The cursor from the
     * resolver is returned as is, so it may be null.
     */
    public static Cursor getDefectLines(int templateId, AssetsInspected assetsInspected)
            throws IllegalArgumentException, UnsupportedOperationException
    {
        Cursor cursor;

        if(assetsInspected == null) throw new IllegalArgumentException("getDefectLines: assetsInspected was null");
        if(templateId <= 0) throw new IllegalArgumentException("getDefectLines: templateId was <= 0");

        String[] args = new String[] {String.valueOf(templateId)};

        ContentResolver contentResolver = PreDriveApp.getInstance().getContentResolver();

        switch(assetsInspected)
        {
            case VEHICLE:

                cursor = contentResolver.query(DefectTemplateLineContract.CONTENT_URI_RAW_QUERY,
                        null, DEFECT_LINES_VEHICLE_ONLY, args, null);
                break;

            case TRAILER:

                cursor = contentResolver.query(DefectTemplateLineContract.CONTENT_URI_RAW_QUERY,
                        null, DEFECT_LINES_TRAILER_ONLY, args, null);
                break;

            case VEHICLE_AND_TRAILER:

                cursor = contentResolver.query(DefectTemplateLineContract.CONTENT_URI_RAW_QUERY,
                        null, DEFECT_LINES_VEHICLE_AND_TRAILER, args, null);
                break;

            default:

                throw new UnsupportedOperationException("getDefectLines: unknown inspection type: " + assetsInspected);
        }

        return cursor;
    }
}
