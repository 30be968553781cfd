/*
 * Names the defect template table for the content provider and its callers. It supplies path
 * patterns, content URIs under the com.welrilor.android.base authority, MIME strings, URI-matcher
 * case codes, column names, and ORDER BY and WHERE fragments filled with positional arguments.
 * Compared with DamageTemplateContract, it holds three declaration columns instead of one and adds
 * trailer fuel, electric range and photo percentage columns. The class is final and holds only
 * static constants.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

/**
 * Contract class for the defect template table exposed by the content provider.
 */
public final class DefectTemplateContract {
    public static final String MANY_PATH = "defect_templates";
    public static final String SINGLE_PATH = "defect_template/#";
    public static final String RAW_QUERY_PATH = "defect_templates/rawQuery";
    /**
     * Resolves to "defect_templates/deleteAll", which follows any change to MANY_PATH.
     */
    public static final String DELETE_ALL_PATH = MANY_PATH + "/deleteAll";

    /** URI for insert and query */
    public static final Uri CONTENT_URI = Uri.parse("content://com.welrilor.android.base/" + MANY_PATH);
    public static final Uri CONTENT_URI_ID = Uri.parse("content://com.welrilor.android.base/" + SINGLE_PATH);
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse("content://com.welrilor.android.base/" + RAW_QUERY_PATH);
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse("content://com.welrilor.android.base/" + DELETE_ALL_PATH);

    /** Content type used by content providers */
    public static final String MANY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + MANY_PATH;
    public static final String SINGLE_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + SINGLE_PATH;
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + RAW_QUERY_PATH;
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.welrilor.android.base." + DELETE_ALL_PATH;

    /* URI matcher related constants */
    public static final int MANY_CASE = 2000;
    public static final int SINGLE_CASE = 2001;
    public static final int RAW_QUERY_CASE = 2002;
    /**
     * Codes 2000 to 2003 are the lowest block among these contracts and stay below the damage
     * templates' 3500.
     */
    public static final int DELETE_ALL_CASE = 2003;

    public static final String TABLE_NAME = "defect_template";

    public static class Columns {
        public static final String TEMPLATE_ID = "template_id";
        public static final String TITLE = "title";
        /**
         * The column is named "site_no", shared with the template and report tables elsewhere in
         * this package.
         */
        public static final String DRIVER_SITE_NUMBER = "site_no";
        public static final String COMPANY_CODE = "comp_code";
        public static final String DESCRIPTION = "descript";
        public static final String CREATED = "created";
        public static final String UPDATED = "updated";
        public static final String DAMAGE_BITMAP_ID = "map_id";
        public static final String DAMAGE_BITMAP = "map";
        public static final String VEHICLE_HEIGHT_CM_REQUIRED = "vehicle_height_cm_required";
        public static final String LAST_VEHICLE_MOT_DATE_REQUIRED = "last_vehicle_mot_date_required";
        public static final String LAST_TRAILER_MOT_DATE_REQUIRED = "last_trailer_mot_date_required";
        public static final String NEXT_TRAILER_SAFETY_INSPECTION_DATE_REQUIRED = "next_trailer_safety_inspection_date_required";
        public static final String FUEL = "fuel";
        public static final String ODOMETER = "odo";
        public static final String OIL = "oil";
        public static final String ADBLUE = "ad_blue";
        public static final String BATTERY_CHARGE_LEVEL = "battery_charge_level";
        /**
         * A damage template has a single "declaration" column, while defect templates keep three
         * separate declaration columns.
         */
        public static final String DECLARATION_NIL_DEFECT = "declaration_nildefect";
        public static final String DECLARATION_DEFECT = "declaration_defect";
        public static final String DECLARATION_PG9_DEFECT = "declaration_pg9defect";
        /**
         * The stems match the defect report columns trailer_fuel and electric_range.
         */
        public static final String TRAILER_FUEL_REQUIRED = "trailer_fuel_required";
        public static final String ELECTRIC_RANGE_REQUIRED = "electric_range_required";
        public static final String RANDOMISED_PHOTO_PERCENTAGE = "rand_photo_percentage";
    }

    public static final String ORDER_BY_TITLE_ASC = Columns.TITLE + " ASC";
    public static final String ORDER_BY_TEMPLATE_ID_ASC = Columns.TEMPLATE_ID + " ASC";
    /**
     * Takes two arguments, template id then company code; for example {"42", "C01"} matches only
     * template 42 belonging to company C01.
     */
    public static final String NON_EXACT_MATCH_WHERE_CLAUSE = Columns.TEMPLATE_ID + " = ? AND " + Columns.COMPANY_CODE + " = ?";
    public static final String WHERE_COMPANY_CODE_EQUALS_PARAM = Columns.COMPANY_CODE + " = ?";
    /**
     * Takes one argument and matches the template id regardless of company.
     */
    public static final String WHERE_TEMPLATE_ID_EQUALS = Columns.TEMPLATE_ID + " = ?";
}
