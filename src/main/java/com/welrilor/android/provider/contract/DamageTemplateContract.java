/*
 * Names the damage template table for the content provider and its callers. This covers the path
 * patterns and content URIs under the com.welrilor.android.base authority, the MIME strings, the
 * matcher case codes, the column names, and the ORDER BY and WHERE fragments that callers pass
 * with positional arguments. The layout closely follows DefectTemplateContract, with a single
 * DECLARATION column in place of the defect template's three. All members are static constants,
 * and the class holds no state.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

/**
 * Contract class for the damage template table exposed by the content provider.
 */
public class DamageTemplateContract {
    public static final String MANY_PATH = "damage_templates";
    public static final String SINGLE_PATH = "damage_template/#";
    public static final String RAW_QUERY_PATH = "damage_templates/rawQuery";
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
    public static final int MANY_CASE = 3500;
    public static final int SINGLE_CASE = 3501;
    public static final int RAW_QUERY_CASE = 3502;
    /**
     * The 3500 block sits between the defect templates' 2000 block and the damage lines' 4000
     * block, so the codes stay distinct across contracts.
     */
    public static final int DELETE_ALL_CASE = 3503;

    public static final String TABLE_NAME = "damage_template";

    public static class Columns {
        public static final String TEMPLATE_ID = "template_id";
        public static final String TITLE = "title";
        /**
         * The column is named "site_no", the same name the report contracts use for SITE_NUMBER.
         */
        public static final String DRIVER_SITE_NUMBER = "site_no";
        public static final String COMPANY_CODE = "comp_code";
        public static final String DESCRIPTION = "descript";
        public static final String CREATED = "created";
        public static final String UPDATED = "updated";
        public static final String DAMAGE_BITMAP_ID = "map_id";
        public static final String DAMAGE_BITMAP = "map";
        /**
         * Each _REQUIRED column shares its stem with a report column, as
         * vehicle_height_cm_required does with vehicle_height_cm in the report contracts.
         */
        public static final String VEHICLE_HEIGHT_CM_REQUIRED = "vehicle_height_cm_required";
        public static final String LAST_VEHICLE_MOT_DATE_REQUIRED = "last_vehicle_mot_date_required";
        public static final String LAST_TRAILER_MOT_DATE_REQUIRED = "last_trailer_mot_date_required";
        public static final String NEXT_TRAILER_SAFETY_INSPECTION_DATE_REQUIRED = "next_trailer_safety_inspection_date_required";
        public static final String FUEL = "fuel";
        public static final String ODOMETER = "odo";
        public static final String OIL = "oil";
        public static final String ADBLUE = "ad_blue";
        public static final String BATTERY_CHARGE_LEVEL = "battery_charge_level";
        public static final String DECLARATION = "declaration";
    }

    public static final String ORDER_BY_TITLE_ASC = Columns.TITLE + " ASC";
    public static final String ORDER_BY_TEMPLATE_ID_ASC = Columns.TEMPLATE_ID + " ASC";
    /**
     * Takes two arguments in this order, template id then company code; for example {"42", "C01"}
     * matches template 42 of company C01.
     */
    public static final String NON_EXACT_MATCH_WHERE_CLAUSE = Columns.TEMPLATE_ID + " = ? AND " + Columns.COMPANY_CODE + " = ?";
    /**
     * Takes one argument, the company code, and so matches every template of that company.
     */
    public static final String WHERE_COMPANY_CODE_EQUALS_PARAM = Columns.COMPANY_CODE + " = ?";
    /**
     * Takes one argument, the template id, and matches it across all companies.
     */
    public static final String WHERE_TEMPLATE_ID_EQUALS = Columns.TEMPLATE_ID + " = ?";

}
