/*
 * Queries the vehicle table through the content provider. Trailers are rows whose veh_code starts
 * with "t:" and whose entity_type is 0; driveable vehicles are rows without that prefix and with
 * entity_type 1. The counting and validity methods read only row counts or single rows and close
 * their cursors, while methods returning a Cursor hand it to the caller to close.
 * getSingleDriveable runs a separate count query before its data query, and the two string helpers
 * convert between the stored "t:" form and the code shown to users.
 */
package com.welrilor.android.database;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.inspection.parcelables.TrailerP;
import com.welrilor.android.provider.contract.VehicleContract;

public class DbTable_Vehicles
{
    private static final String TAG = "DbTable_Vehicles";

    /**
     * Projects only _id because just the row count is used; a null cursor gives 0.
     */
    public static int getCountOfTrailers()
    {
        int result = 0;
        ContentResolver contentResolver = PreDriveApp.getInstance().getContentResolver();

        String[] projection = new String[]{"_id"};

        // Both conditions must hold, so a prefixed code with another entity_type is not counted.
        String where = "veh_code LIKE ?" + " AND " + "entity_type = ?";
        // entity type 0: trailer
        String[] whereArgs = new String[]{"t:%", String.valueOf(0)};

        @SuppressWarnings("PMD.CloseResource") Cursor cursor = contentResolver.query(VehicleContract.CONTENT_URI,
                projection, where, whereArgs, null);

        if (cursor != null)
        {
            result = cursor.getCount();
            cursor.close();
        }

        return result;
    }

    /**
     * Same as getCountOfTrailers with the conditions inverted: no "t:" prefix and entity_type 1.
     */
    public static int getCountOfDriveable()
    {
        int result = 0;

        ContentResolver contentResolver = PreDriveApp.getInstance().getContentResolver();

        String[] projection = new String[]{"_id"};

        String where = "veh_code NOT LIKE ?" + " AND " + "entity_type = ?";
        // entity type 1: driveable vehicle
        String[] whereArgs = new String[]{"t:%", String.valueOf(1)};

        @SuppressWarnings("PMD.CloseResource") Cursor cursor = contentResolver.query(VehicleContract.CONTENT_URI,
                projection, where, whereArgs, null);

        if (cursor != null)
        {
            result = cursor.getCount();
            cursor.close();
        }

        return result;
    }

    /**
     * Prefix search for trailers: input "ab " is trimmed and becomes the LIKE pattern "t:ab%", and
     * empty or null input falls back to getAllTrailers. Rows are sorted by veh_code and carry
     * trailer_code, which is the code with its first two characters removed.
     */
    public static Cursor getMatchingTrailers(CharSequence function)
    {
        if (TextUtils.isEmpty(function)) return getAllTrailers();

        Cursor cursor;

        //noinspection DuplicateStringLiteralInspection
        @SuppressWarnings("PMD.DuplicateLiteralInspection")
        String substr = "substr(veh_code, 3)" + " AS trailer_code";
        String[] projection = new String[]{"_id", "veh_code", "veh_rtid", substr};

        String where = "veh_code LIKE ?" + " AND " + "entity_type = ?";

        String[] whereArgs = new String[]{"t:" + function.toString().trim() + '%',
                String.valueOf(0)};

        String sortOrder = "veh_code ASC";

        ContentResolver cr = PreDriveApp.getInstance().getContentResolver();

        cursor = cr.query(VehicleContract.CONTENT_URI, projection, where, whereArgs, sortOrder);

        return cursor;
    }

    /**
     * Same projection and order as getMatchingTrailers, but it matches every trailer.
     */
    private static Cursor getAllTrailers()
    {
        @SuppressWarnings("PMD.DuplicateLiteralInspection")
        String trailerCode = "substr(veh_code, 3) AS trailer_code";

        String where = "veh_code LIKE ?" + " AND " + "entity_type = ?";
        String[] whereArgs = new String[]{"t:%", String.valueOf(0)};

        return PreDriveApp.getInstance().getContentResolver().query(VehicleContract.CONTENT_URI,
                new String[]{"_id", "veh_code", "veh_rtid", trailerCode},
                where, whereArgs, "veh_code ASC");
    }

    /**
     * Returns null unless exactly one driveable vehicle exists, which costs a count query before
     * the data query. odometer_type is rewritten so 'm' reads miles, 'k' reads km and anything
     * else is empty.
     */
    public static Cursor getSingleDriveable()
    {
        Cursor cursor = null;
        ContentResolver contentResolver = PreDriveApp.getInstance().getContentResolver();

        if (hasSingleDriveable())
        {
            String[] projection = new String[]{"veh_code", "veh_rtid",
                    "CASE WHEN odometer_type = 'm' THEN 'miles' WHEN odometer_type = 'k' THEN 'km' ELSE '' END AS odometer_type"};

            String where = "veh_code NOT LIKE ?" + " AND " + "entity_type = ?";
            String[] whereArgs = new String[]{"t:%", String.valueOf(1)};

            cursor = contentResolver.query(VehicleContract.CONTENT_URI, projection, where, whereArgs, null);
        }

        return cursor;
    }

    private static boolean hasSingleDriveable()
    {
        return getCountOfDriveable() == 1;
    }

    /**
     * Lists every driveable vehicle, ordered by veh_rtid, with the same odometer_type mapping as
     * getSingleDriveable.
     */
    public static Cursor getAllVehicles()
    {
        String[] projection = new String[]{"_id", "veh_code",
                "veh_rtid",
                "CASE WHEN odometer_type = 'm' THEN 'miles' WHEN odometer_type = 'k' THEN 'km' ELSE '' END AS odometer_type"};

        String where = "veh_code NOT LIKE ?" + " AND " + "entity_type = ?";
        String[] whereArgs = new String[]{"t:%", String.valueOf(1)};

        return PreDriveApp.getInstance().getContentResolver().query(VehicleContract.CONTENT_URI,
                projection, where, whereArgs, "veh_rtid ASC");
    }

    /**
     * Get the assets for the roadside defects screen, which include both vehicles and trailers.
     *
     * @return cursor to assets, ordered by ascending alphabetical name
     */
    public static Cursor getAllVehiclesForRoadsideDefects()
    {
        @SuppressWarnings("PMD.AvoidDuplicateLiterals")
        String vehicleIdColumn = "_id";
        @SuppressWarnings("PMD.AvoidDuplicateLiterals")
        String vehicleCodeColumn = "veh_code";

        // No WHERE clause, so trailers and vehicles both appear. displayed_code strips a leading
        // "t:", so "t:TR12" shows as "TR12" while "AB12" is unchanged, and ordering by it
        // interleaves both kinds. entity_type is returned under the alias is_trailer.
        String simpleQuery =
                "SELECT " +

                        vehicleIdColumn + ", " +
                        vehicleCodeColumn + ", " +
                        "veh_rtid" + ", " +
                        "entity_type" + " AS " + "is_trailer" + ", " +

                        "CASE WHEN substr(" + vehicleCodeColumn + ", 1, 2)='" + "t:" + "'" +
                        " THEN substr(" + vehicleCodeColumn + ", 3)" +
                        " ELSE " + vehicleCodeColumn +
                        " END as " + "displayed_code" +

                        " FROM " + "vehicle" +

                        " ORDER BY " + "displayed_code" + " ASC;";


        return PreDriveApp.getInstance().getContentResolver().query(VehicleContract.CONTENT_URI_RAW_QUERY,
                new String[]{}, simpleQuery, new String[]{}, null);
    }

    /**
     * Looks up a trailer by its displayed code without regard to case, so "tr12" matches a stored
     * "t:TR12". A match yields a TrailerP built from the first row's veh_rtid and its stored code
     * without the prefix; empty input or no match returns the default TrailerP.
     */
    public static TrailerP isValidTrailer(CharSequence trailerCode)
    {
        Cursor cursor = null;

        TrailerP result = new TrailerP();

        ContentResolver cr = PreDriveApp.getInstance().getContentResolver();

        if (TextUtils.isEmpty(trailerCode)) return result;

        try
        {
            String vehCodeSubstr = "substr(veh_code, 3)"; // get the trailer code without the 't:' prefix
            String[] projection = new String[]{vehCodeSubstr + " AS " + "veh_code", "veh_rtid"}; // alias the substr col
            String where = "veh_code = ? COLLATE NOCASE AND " + "entity_type = ?"; // case-insensitive match
            String[] whereArgs = {"t:" + trailerCode.toString(), String.valueOf(0)}; // add the 't:' prefix

            cursor = cr.query(VehicleContract.CONTENT_URI, projection, where, whereArgs, null);

            if (cursor != null && cursor.moveToFirst())
            {
                result = new TrailerP(cursor.getInt(cursor.getColumnIndexOrThrow("veh_rtid")),
                        cursor.getString(cursor.getColumnIndexOrThrow("veh_code")));
            }
        }
        finally
        {
            // Closes the cursor even when reading fails, for example when getColumnIndexOrThrow
            // finds no such column.
            if (cursor != null) cursor.close();
        }

        return result;
    }

    /**
     * Inverse of displayedTrailerToDbRepresentation: "t:TR12" gives "TR12", a value without the
     * prefix is returned unchanged, and null or empty gives an empty string.
     */
    public static String trailerDbRepresentationToDisplayable(String trailerDbRepresentation)
    {
        if(TextUtils.isEmpty(trailerDbRepresentation)) return "";

        if(!trailerDbRepresentation.startsWith("t:"))
        {
            return trailerDbRepresentation;
        }

        return trailerDbRepresentation.substring(2);
    }

    /**
     * Adds the prefix without checking for one, so "TR12" becomes "t:TR12". Null or empty gives an
     * empty string rather than a bare prefix.
     */
    public static String displayedTrailerToDbRepresentation(String displayedTrailer)
    {
        if(TextUtils.isEmpty(displayedTrailer)) return "";

        return "t:" + displayedTrailer;
    }

    /**
     * True only when exactly one driveable row has this exact veh_code, so zero matches and
     * duplicate rows both give false. Null or empty input returns false without querying.
     */
    public static boolean isValidRegistration(String vehCode)
    {
        boolean result = false;

        if (TextUtils.isEmpty(vehCode)) return false;

        ContentResolver cr = PreDriveApp.getInstance().getContentResolver();

        @SuppressWarnings("PMD.DuplicateLiteralInspection")
        String query = "SELECT " + "veh_code" + " FROM " + "vehicle" +
                " WHERE " + "veh_code" + " = ? AND " + "entity_type" + " = ?";

        String[] args = {vehCode, String.valueOf(1)};

        Cursor cursor = cr.query(VehicleContract.CONTENT_URI_RAW_QUERY, null, query, args, null);

        if (cursor != null)
        {
            result = cursor.getCount() == 1;

            cursor.close();
        }

        return result;
    }
}
