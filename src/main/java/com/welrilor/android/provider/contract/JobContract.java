/*
 * Gathers what is needed to read and write the sdi_job table through a content provider: Uris,
 * content paths, MIME types and match codes for four kinds of request, plus column names,
 * projections, selection strings, sort orders and the value sets of some columns. The four kinds
 * line up by name, so MANY_JOBS_PATH, CONTENT_URI, MANY_JOBS_CONTENT_MIME_TYPE and MANY_JOBS_CASE
 * belong together, and each Uri is the authority followed by its path. The projections, where
 * clauses and sort orders are built from the Columns constants. Utils holds the only methods,
 * static helpers with no shared state.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Locale;

/**
 * Defines the contract that must be adhered to when accessing the sdi_job
 * database table.
 */
@SuppressWarnings("ALL")
public final class JobContract {

    /**
     * Used to identify the sdi_job table
     */
    public static final String TABLE_NAME = "sdi_job";

    /**
     * The base Uri to be used in content providers. Used to return queries
     * for multiple job records.
     */
    public static final Uri CONTENT_URI =
            Uri.parse("content://com.welrilor.android.base/jobs");

    /**
     * The base Uri to be used in content providers. Used to return query/
     * update/delete commands for a single job.
     */
    public static final Uri CONTENT_URI_ID =
            Uri.parse("content://com.welrilor.android.base/job/#");

    /**
     * The base Uri to be used in content providers to allow users to insert a
     * raw SQL query.
     */
    public static final Uri CONTENT_URI_RAW_QUERY =
            Uri.parse("content://com.welrilor.android.base/jobs/rawQuery");

    /**
     * Special Uri just used to delete all records.
     */
    public static final Uri CONTENT_URI_DELETE_ALL =
            Uri.parse("content://com.welrilor.android.base/jobs/deleteAll");

    /**
     * Mime type used with the ContentProvider when a cursor would be
     * expected back because more than 1 job record is being requested.
     */
    public static final String MANY_JOBS_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.jobs";

    /**
     * Mime type used with the ContentProvider when a cursor would be
     * expected back because a single job record is being requested.
     */
    public static final String SINGLE_JOB_CONTENT_MIME_TYPE =
            "vnd.android.cursor.item/vnd.com.welrilor.android.base.job/#";

    /**
     * Mime type for record cursors returned when a raw query is sent
     * directly to the content provider.
     */
    public static final String RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.jobs/rawQuery";

    /**
     * Mime type for the delete-all command.
     */
    public static final String DELETE_ALL_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.jobs/deleteAll";

    /**
     * Content path used to get multiple records from the database
     */
    public static final String MANY_JOBS_PATH = "jobs";

    /**
     * Content path used to get a single record from the database
     */
    public static final String SINGLE_JOB_PATH = "job/#";

    /**
     * Content path used to carry out a raw query on the database
     */
    public static final String RAW_QUERY_PATH = "jobs/rawQuery";

    /**
     * Content path used to delete ALL records from the database.
     */
    public static final String DELETE_ALL_PATH = "jobs/deleteAll";

    /**
     * The content provider URI-MATCH-CODE value for returning cursors
     * with multiple sdi_jobs in them.
     */
    public static final int MANY_JOBS_CASE = 100;

    /**
     * The content provider URI-MATCH-CODE value for returning a cursor
     * with a single job in it.
     */
    public static final int SINGLE_JOB_CASE = 101;

    /**
     * The content provider URI-MATCH-CODE value for returning a cursor
     * generated using a raw SQL query.
     */
    public static final int RAW_QUERY_CASE = 102;

    /**
     * The content provider URI-MATCH-CODE value for deleting all records from
     * the database.
     */
    public static final int DELETE_ALL_CASE = 103;

    /**
     * Helpers for job codes and column names.
     */
    public static class Utils {

        /**
         * Removes leading zeroes from the job code but doesn't touch any other
         * part of the string that it is given.
         */
        public static String JobCodeToBriefJobCode(final String jobCode) {

            // Both a null and a zero-length code are refused before the regex runs, so callers get
            // an IllegalArgumentException rather than a NullPointerException or an empty result.
            if(jobCode == null || jobCode.length() == 0) {
                // The same exception type is used for null and empty input, so callers cannot tell
                // the two apart from the type alone.
                throw new IllegalArgumentException(
                        "job code cannot be null or empty");
            }
            // The negative lookahead stops the run of zeroes from reaching the end of the string,
            // so at least one character survives: "0000123" gives "123", "00A12" gives "A12", and
            // "0000" gives "0" because the match backs off to three zeroes. Zeroes after the first
            // other character, as in "1200", stay.
            return jobCode.replaceFirst("^0+(?!$)", "");
        }

        /**
         * Joins the brief form of the job code and the consignment with a
         * dash.
         */
        public static String GetBriefJobCodeAndCons(final String briefJobCode,
                                                    final int consignment) {

            // Zero is accepted; only negative consignments are refused. This check runs before the
            // job code is looked at, so a bad consignment is reported even when the code is also
            // null or empty.
            if(consignment < 0) {
                // The message names the consignment so it can be told apart from the job code
                // error thrown inside JobCodeToBriefJobCode.
                throw new IllegalArgumentException(
                        "consignment cannot be less than zero");
            }

            // The code is trimmed again here, and trimming a code with no leading zeroes changes
            // nothing, so the brief and the full code give the same result: "0000000042" with
            // consignment 3 gives "42-3". A null or empty code throws from JobCodeToBriefJobCode.
            return JobCodeToBriefJobCode(briefJobCode) + "-" + consignment;
        }

        /**
         * Changes the given rr booking number to a content provider job code.
         * Pretty handy if you just want to ask the user for a booking number.
         */
        public static String RRBookingNumberToJobCode(final int rrBooking) {

            // Zero and negative numbers are refused; any positive int is padded with zeroes to ten
            // digits, so 42 becomes "0000000042". Integer.MAX_VALUE has exactly ten digits, so the
            // result is ten characters long, and JobCodeToBriefJobCode turns it back into "42".
            if(rrBooking <= 0) {
                // The check uses <= so that zero, which would format to ten zeroes, is refused
                // along with negative numbers.
                throw new IllegalArgumentException(
                        "rr booking number cannot be <= 0"
                );
            }

            // Use Locale.UK to allow us to use arabic-numbers here
            return String.format(Locale.UK, "%010d", rrBooking);
        }

        /**
         * Turns a column name into text that can be shown to the user.
         * Returns an empty string for columns that have no translation.
         */
        public static String TranslateColumnNameForUser(final String columnName) {

            // A null name throws NullPointerException here. For names starting with "custom_",
            // characters 7 and 8 are taken as the two-digit field number, so a name shorter than
            // nine characters, such as "custom_1", throws StringIndexOutOfBoundsException.
            if(columnName.startsWith("custom_")) {

                // The number keeps its zero padding: "custom_07_label" gives "07" and so "custom
                // field label 07".
                String fieldNum = Character.toString(columnName.charAt(7)) +
                        Character.toString(columnName.charAt(8));

                // Only the label and value suffixes have a translation; custom names ending in
                // "_editable", "_type", "_comment" or "_name" match none of the later checks
                // either, so they end with the empty string.
                if(columnName.endsWith("_label")) {
                    return "custom field label " + fieldNum;
                }

                else if(columnName.endsWith("_value")) {
                    // Same pattern for values: "custom_12_value" gives "custom field value 12".
                    return "custom field value " + fieldNum;
                }
                // Other custom columns fall through to the checks below.
            }

            if(columnName.startsWith("coll") && columnName.length() == 5) {

                return "Collect address line " + columnName.charAt(4);
            }

            else if(columnName.equals("coll_town")) {

                // These names also start with "coll" but are longer than five characters, which is
                // why they are only reached once the length test above has failed.
                return "Collection town";
            }

            else if(columnName.equals("coll_county")) {

                return "Collection county";
            }

            else if(columnName.equals("coll_pcode")) {

                // The named collection columns are compared as literal strings rather than through
                // Columns, so a renamed column needs the same change here by hand.
                return "Collect postcode";
            }

            else if(columnName.startsWith("del") && columnName.length() == 4) {

                return "Delivery address line " + columnName.charAt(3);
            }

            else if(columnName.equals("del_town")) {

                // Exact literal matches again, kept equal to the matching Columns constants by
                // hand.
                return "Delivery town";
            }

            else if(columnName.equals("del_county")) {

                return "Delivery county";
            }

            else if(columnName.equals("del_pcode")) {

                return "Delivery postcode";
            }

            else if(columnName.equals("e_coll_time")) {

                // The estimated times are translated but the actual ones are not, so "a_coll_time"
                // and "a_del_time" give the empty string.
                return "Est. Collect time";
            }

            else if(columnName.equals("e_del_time")) {

                return "Est. Delivery time";
            }

            else if(columnName.equals("cust_ref")) {

                // The trailing colon is part of the returned text for the two reference columns,
                // unlike the other translations.
                return "customer ref:";
            }

            else if(columnName.equals("cons_ref")) {

                return "consignment ref:";
            }

            else if(columnName.equals("manifest_type")) {

                // Among the manifest columns only type, number and sequence are translated;
                // "manifest_first_job_start_time" and "manifest_seq_hint" give the empty string.
                return "manifest type";
            }

            else if(columnName.equals("manifest_no")) {

                return "manifest no";
            }

            else if(columnName.equals("manifest_seq_no")) {

                return "manifest sequence";
            }

            else if(columnName.equals("driver_instructions")) {

                // Translated here even though it is not a custom column; it is also the last
                // column of CUSTOM_FIELD_PROJECTION.
                return "driver instructions";
            }

            else {

                // Every column not matched above, such as "job_code", "weight" or "_id", gets an
                // empty string rather than null, so callers can test the result with isEmpty.
                return "";
            }
        }
    }

    /**
     * Values for the manifest sequence hint column.
     */
    public static class ManifestSequenceHint {

        /**
         * This is a two-character string of single quotes, not an empty string; written into SQL
         * text it forms an empty string literal.
         */
        public static final String DEFAULT_NONE = "''";
        /**
         * The hint codes are short upper-case strings compared by exact text.
         */
        public static final String HIGHEST = "H";
        public static final String LOWEST = "L";
        /**
         * Holds both single-letter codes together, "L" followed by "H".
         */
        public static final String LOWEST_AND_HIGHEST = "LH";
        /**
         * A single letter like the others, distinct from every other hint code.
         */
        public static final String IN_BETWEEN = "B";
    }

    /**
     * Values for the manifest type column.
     */
    public static class ManifestType {

        /**
         * The manifest type codes are lower-case single letters; Java equals and SQLite's default
         * comparison are both case-sensitive, so "C" would not match COLLECTION.
         */
        public static final String COLLECTION = "c";
        public static final String DELIVERY = "d";
        public static final String STANDARD = "s";
    }

    /**
     * All columns in the sdi_job table
     */
    public static class Columns {

        /**
         * First column of the four-column key in UNIQUE_RECORD_WHERE_CLAUSE;
         * NEAT_JOB_CODE_FUNCTION and Utils.JobCodeToBriefJobCode both produce a form of its value
         * with leading zeroes stripped.
         */
        public static final String JOB_CODE = "job_code";

        /**
         * The customer code, record id and name columns are not selected by any projection in this
         * class.
         */
        public static final String CUSTOMER_CODE = "customer_code";

        public static final String CUSTOMER_REC_ID = "customer_rec_id";

        public static final String CUSTOMER_NAME = "customer_name";


        /**
         * Used with "job_code", "cons" & "comp_letter" to identify a unique
         * record.
         */
        public static final String ONLINE_CODE = "online_code";


        /**
         * Selected by DIARY_PROJECTION and by no other projection here.
         */
        public static final String VIEWED = "viewed";

        /**
         * Sorted on by ORDER_BY_EST_COLLECTION_TIME_* and the manifest collection orders, and
         * translated by Utils as "Est. Collect time".
         */
        public static final String ESTIMATED_COLLECTION_TIME = "e_coll_time";


        /**
         * Jobs with a status below 3 are not yet complete.
         */
        public static final String JOB_STATUS = "job_status";

        /**
         * 0 for jobs that have not been deleted.
         */
        public static final String DELETED = "deleted";

        /**
         * Sorted on by ORDER_BY_EST_DELIVERY_TIME_* and the manifest delivery orders, and
         * translated by Utils as "Est. Delivery time".
         */
        public static final String ESTIMATED_DELIVERY_TIME = "e_del_time";


        /**
         * Integer. Used with "job_code", "online_code" & "comp_letter"
         * to identify a unique record.
         */
        public static final String CONSIGNMENT = "cons";

        /**
         * Used with "job_code", "cons" & "online_code" to identify a unique
         * record.
         */
        public static final String COMPANY_LETTER = "comp_letter";

        /**
         * Selected by BASIC_PROJECTION, COLLECTION_PROJECTION, DELIVERY_PROJECTION and
         * DETECT_DIFFERENCES_PROJECTION.
         */
        public static final String EVENT_GROUP = "event_group";

        /**
         * Selected just ahead of the custom fields in CUSTOM_FIELD_PROJECTION and
         * DETECT_DIFFERENCES_PROJECTION.
         */
        public static final String LAYOUT_TYPE = "layout_type";


        /**
         * The first contact and telephone of each side are in DETECT_DIFFERENCES_PROJECTION; the
         * second pair is selected only by COLLECTION_PROJECTION or DELIVERY_PROJECTION.
         */
        public static final String COLLECTION_CONTACT = "coll_contact";

        public static final String COLLECTION_CONTACT_TELEPHONE = "coll_contact_tel";

        /**
         * Second collection contact, selected only by COLLECTION_PROJECTION.
         */
        public static final String COLLECTION_CONTACT_2 = "coll_contact_2";

        public static final String COLLECTION_CONTACT_2_TELEPHONE = "coll_contact_2_tel";

        public static final String DELIVERY_CONTACT = "del_contact";

        public static final String DELIVERY_CONTACT_TELEPHONE = "del_contact_tel";

        /**
         * Second delivery contact, selected only by DELIVERY_PROJECTION.
         */
        public static final String DELIVERY_CONTACT_2 = "del_contact_2";

        public static final String DELIVERY_CONTACT_2_TELEPHONE = "del_contact_2_tel";

        /**
         * Open and close times appear in the matching collection or delivery projection and in
         * DETECT_DIFFERENCES_PROJECTION.
         */
        public static final String COLLECTION_OPEN_TIME = "coll_open_time";

        public static final String COLLECTION_CLOSE_TIME = "coll_close_time";

        public static final String DELIVERY_OPEN_TIME = "del_open_time";

        public static final String DELIVERY_CLOSE_TIME = "del_close_time";

        /**
         * The three status extension columns are selected only by DETECT_DIFFERENCES_PROJECTION.
         */
        public static final String USE_JOB_STATUS_EXTENSIONS = "use_job_status_extensions";


        public static final String CURRENT_EXTENDED_STATUS = "current_extended_status";

        public static final String EXTENDED_STATUS_TIME = "extended_status_time";


        /**
         * Not selected by any projection in this class.
         */
        public static final String JOB_TYPE = "job_type";

        /**
         * Checked together with the unique record columns so that a record
         * only matches when it has not been updated since.
         */
        public static final String LAST_UPDATED = "last_updated";

        /**
         * Translated by Utils as "consignment ref:" and compared in DETECT_DIFFERENCES_PROJECTION.
         */
        public static final String CONSIGNMENT_REF = "cons_ref";

        /**
         * Address lines 1 to 4 and town/county/postcode for collection and
         * delivery.
         */
        public static final String COLLECTION_ADDRESS_LINE_1 = "coll1";

        /**
         * Utils translates any five-character name starting with "coll" by its last character, so
         * these line names must keep their single-digit form.
         */
        public static final String COLLECTION_ADDRESS_LINE_2 = "coll2";

        public static final String COLLECTION_ADDRESS_LINE_3 = "coll3";

        public static final String COLLECTION_ADDRESS_LINE_4 = "coll4";

        /**
         * Utils translates any four-character name starting with "del" by its last character, so
         * these names must keep their single-digit form.
         */
        public static final String DELIVERY_ADDRESS_LINE_1 = "del1";

        public static final String DELIVERY_ADDRESS_LINE_2 = "del2";

        public static final String DELIVERY_ADDRESS_LINE_3 = "del3";

        public static final String DELIVERY_ADDRESS_LINE_4 = "del4";

        /**
         * Town, county and postcode are translated by exact name in Utils and selected together in
         * the diary, collection or delivery and difference projections.
         */
        public static final String COLLECTION_TOWN = "coll_town";

        public static final String COLLECTION_COUNTY = "coll_county";

        public static final String COLLECTION_POST_CODE = "coll_pcode";

        public static final String DELIVERY_TOWN = "del_town";

        public static final String DELIVERY_COUNTY = "del_county";

        public static final String DELIVERY_POST_CODE = "del_pcode";

        /**
         * GPS latitude/longitude for the collection/delivery post code.
         */
        public static final String COLLECTION_POST_CODE_LATITUDE = "coll_pcode_latitude";

        /**
         * The latitude and longitude columns are selected only by COLLECTION_PROJECTION and
         * DELIVERY_PROJECTION.
         */
        public static final String COLLECTION_POST_CODE_LONGITUDE = "coll_pcode_longitude";

        public static final String DELIVERY_POST_CODE_LATITUDE = "del_pcode_latitude";

        public static final String DELIVERY_POST_CODE_LONGITUDE = "del_pcode_longitude";

        /**
         * Actual collection/delivery times.
         */
        public static final String ACTUAL_COLLECTION_TIME = "a_coll_time";

        /**
         * Actual times are selected by the collection or delivery projection and
         * DETECT_DIFFERENCES_PROJECTION, but Utils gives no text for them.
         */
        public static final String ACTUAL_DELIVERY_TIME = "a_del_time";

        /**
         * Depot, licence, vehicle and driver code columns are not selected by any projection in
         * this class.
         */
        public static final String DEPOT = "depot";

        public static final String CUSTOMER_REF = "cust_ref";


        public static final String LICENSE_NUMBER = "license_number";

        public static final String VEHICLE_REGISTRATION = "vehicle_registration";

        public static final String VEHICLE_TYPE = "vehicle_type";

        /**
         * Packs, weight and cubic are selected only by DETECT_DIFFERENCES_PROJECTION.
         */
        public static final String PACKS = "packs";

        public static final String WEIGHT = "weight";

        public static final String CUBIC = "cubic";

        public static final String DRIVER_CODE = "driver_code";

        /**
         * Last column of both CUSTOM_FIELD_PROJECTION and DETECT_DIFFERENCES_PROJECTION.
         */
        public static final String DRIVER_INSTRUCTIONS = "driver_instructions";

        /**
         * The start time is selected with the collection columns and the finish time with the
         * delivery columns; both are in DIARY_PROJECTION and have their own ascending sort orders.
         */
        public static final String JOB_START_TIME = "job_start_time";

        public static final String JOB_FINISH_TIME = "job_finish_time";


        /**
         * Manifest number then sequence number form the sort key of
         * ORDER_BY_MANIFEST_NUMBER_AND_SEQUENCE_ASC and _DESC.
         */
        public static final String MANIFEST_NUMBER = "manifest_no";


        /**
         * Sorted ascending in every manifest order string, including the descending ones.
         */
        public static final String MANIFEST_SEQUENCE_NUMBER = "manifest_seq_no";


        /**
         * The start time of the first job in the manifest.
         */
        public static final String MANIFEST_FIRST_JOB_START_TIME = "manifest_first_job_start_time";

        /**
         * One of the {@link ManifestType} values.
         */
        public static final String MANIFEST_TYPE = "manifest_type";

        /**
         * One of the {@link ManifestSequenceHint} values.
         */
        public static final String MANIFEST_SEQUENCE_HINT = "manifest_seq_hint";


        // Custom field columns, numbered 01 to 20.

        public static final String CUSTOM_01_LABEL = "custom_01_label";

        /**
         * Each of the twenty numbered fields has six columns, label, value, editable, type,
         * comment and name, so 120 in all; the CUSTOM_*_FORMAT strings rebuild the same names from
         * a field number.
         */
        public static final String CUSTOM_02_LABEL = "custom_02_label";

        public static final String CUSTOM_03_LABEL = "custom_03_label";

        public static final String CUSTOM_04_LABEL = "custom_04_label";

        public static final String CUSTOM_05_LABEL = "custom_05_label";

        public static final String CUSTOM_06_LABEL = "custom_06_label";

        public static final String CUSTOM_07_LABEL = "custom_07_label";

        public static final String CUSTOM_08_LABEL = "custom_08_label";

        public static final String CUSTOM_09_LABEL = "custom_09_label";

        public static final String CUSTOM_10_LABEL = "custom_10_label";

        public static final String CUSTOM_11_LABEL = "custom_11_label";

        public static final String CUSTOM_12_LABEL = "custom_12_label";

        public static final String CUSTOM_13_LABEL = "custom_13_label";

        public static final String CUSTOM_14_LABEL = "custom_14_label";

        public static final String CUSTOM_15_LABEL = "custom_15_label";

        public static final String CUSTOM_16_LABEL = "custom_16_label";

        public static final String CUSTOM_17_LABEL = "custom_17_label";

        public static final String CUSTOM_18_LABEL = "custom_18_label";

        public static final String CUSTOM_19_LABEL = "custom_19_label";

        /**
         * String.format(CUSTOM_LABEL_FORMAT, 20) gives this same "custom_20_label".
         */
        public static final String CUSTOM_20_LABEL = "custom_20_label";


        /**
         * Utils turns these names into "custom field value NN", keeping the two-digit number.
         */
        public static final String CUSTOM_01_VALUE = "custom_01_value";

        public static final String CUSTOM_02_VALUE = "custom_02_value";

        public static final String CUSTOM_03_VALUE = "custom_03_value";

        public static final String CUSTOM_04_VALUE = "custom_04_value";

        public static final String CUSTOM_05_VALUE = "custom_05_value";

        public static final String CUSTOM_06_VALUE = "custom_06_value";

        public static final String CUSTOM_07_VALUE = "custom_07_value";

        public static final String CUSTOM_08_VALUE = "custom_08_value";

        public static final String CUSTOM_09_VALUE = "custom_09_value";

        public static final String CUSTOM_10_VALUE = "custom_10_value";

        public static final String CUSTOM_11_VALUE = "custom_11_value";

        public static final String CUSTOM_12_VALUE = "custom_12_value";

        public static final String CUSTOM_13_VALUE = "custom_13_value";

        public static final String CUSTOM_14_VALUE = "custom_14_value";

        public static final String CUSTOM_15_VALUE = "custom_15_value";

        public static final String CUSTOM_16_VALUE = "custom_16_value";

        public static final String CUSTOM_17_VALUE = "custom_17_value";

        public static final String CUSTOM_18_VALUE = "custom_18_value";

        public static final String CUSTOM_19_VALUE = "custom_19_value";

        public static final String CUSTOM_20_VALUE = "custom_20_value";


        /**
         * Selected by CUSTOM_FIELD_PROJECTION and DETECT_DIFFERENCES_PROJECTION, but Utils gives
         * no display text for them.
         */
        public static final String CUSTOM_01_EDITABLE = "custom_01_editable";

        public static final String CUSTOM_02_EDITABLE = "custom_02_editable";

        public static final String CUSTOM_03_EDITABLE = "custom_03_editable";

        public static final String CUSTOM_04_EDITABLE = "custom_04_editable";

        public static final String CUSTOM_05_EDITABLE = "custom_05_editable";

        public static final String CUSTOM_06_EDITABLE = "custom_06_editable";

        public static final String CUSTOM_07_EDITABLE = "custom_07_editable";

        public static final String CUSTOM_08_EDITABLE = "custom_08_editable";

        public static final String CUSTOM_09_EDITABLE = "custom_09_editable";

        public static final String CUSTOM_10_EDITABLE = "custom_10_editable";

        public static final String CUSTOM_11_EDITABLE = "custom_11_editable";

        public static final String CUSTOM_12_EDITABLE = "custom_12_editable";

        public static final String CUSTOM_13_EDITABLE = "custom_13_editable";

        public static final String CUSTOM_14_EDITABLE = "custom_14_editable";

        public static final String CUSTOM_15_EDITABLE = "custom_15_editable";

        public static final String CUSTOM_16_EDITABLE = "custom_16_editable";

        public static final String CUSTOM_17_EDITABLE = "custom_17_editable";

        public static final String CUSTOM_18_EDITABLE = "custom_18_editable";

        public static final String CUSTOM_19_EDITABLE = "custom_19_editable";

        public static final String CUSTOM_20_EDITABLE = "custom_20_editable";

        /**
         * CUSTOM_TYPE_FORMAT builds these names from a field number, e.g. 5 gives
         * "custom_05_type".
         */
        public static final String CUSTOM_01_TYPE = "custom_01_type";

        public static final String CUSTOM_02_TYPE = "custom_02_type";

        public static final String CUSTOM_03_TYPE = "custom_03_type";

        public static final String CUSTOM_04_TYPE = "custom_04_type";

        public static final String CUSTOM_05_TYPE = "custom_05_type";

        public static final String CUSTOM_06_TYPE = "custom_06_type";

        public static final String CUSTOM_07_TYPE = "custom_07_type";

        public static final String CUSTOM_08_TYPE = "custom_08_type";

        public static final String CUSTOM_09_TYPE = "custom_09_type";

        public static final String CUSTOM_10_TYPE = "custom_10_type";

        public static final String CUSTOM_11_TYPE = "custom_11_type";

        public static final String CUSTOM_12_TYPE = "custom_12_type";

        public static final String CUSTOM_13_TYPE = "custom_13_type";

        public static final String CUSTOM_14_TYPE = "custom_14_type";

        public static final String CUSTOM_15_TYPE = "custom_15_type";

        public static final String CUSTOM_16_TYPE = "custom_16_type";

        public static final String CUSTOM_17_TYPE = "custom_17_type";

        public static final String CUSTOM_18_TYPE = "custom_18_type";

        public static final String CUSTOM_19_TYPE = "custom_19_type";

        public static final String CUSTOM_20_TYPE = "custom_20_type";


        /**
         * Selected by both custom field projections; Utils gives no display text for them.
         */
        public static final String CUSTOM_01_COMMENT = "custom_01_comment";

        public static final String CUSTOM_02_COMMENT = "custom_02_comment";

        public static final String CUSTOM_03_COMMENT = "custom_03_comment";

        public static final String CUSTOM_04_COMMENT = "custom_04_comment";

        public static final String CUSTOM_05_COMMENT = "custom_05_comment";

        public static final String CUSTOM_06_COMMENT = "custom_06_comment";

        public static final String CUSTOM_07_COMMENT = "custom_07_comment";

        public static final String CUSTOM_08_COMMENT = "custom_08_comment";

        public static final String CUSTOM_09_COMMENT = "custom_09_comment";

        public static final String CUSTOM_10_COMMENT = "custom_10_comment";

        public static final String CUSTOM_11_COMMENT = "custom_11_comment";

        public static final String CUSTOM_12_COMMENT = "custom_12_comment";

        public static final String CUSTOM_13_COMMENT = "custom_13_comment";

        public static final String CUSTOM_14_COMMENT = "custom_14_comment";

        public static final String CUSTOM_15_COMMENT = "custom_15_comment";

        public static final String CUSTOM_16_COMMENT = "custom_16_comment";

        public static final String CUSTOM_17_COMMENT = "custom_17_comment";

        public static final String CUSTOM_18_COMMENT = "custom_18_comment";

        public static final String CUSTOM_19_COMMENT = "custom_19_comment";

        public static final String CUSTOM_20_COMMENT = "custom_20_comment";


        /**
         * The name columns are in CUSTOM_FIELD_PROJECTION but, unlike the other five kinds, not in
         * DETECT_DIFFERENCES_PROJECTION.
         */
        public static final String CUSTOM_01_NAME = "custom_01_name";

        public static final String CUSTOM_02_NAME = "custom_02_name";

        public static final String CUSTOM_03_NAME = "custom_03_name";

        public static final String CUSTOM_04_NAME = "custom_04_name";

        public static final String CUSTOM_05_NAME = "custom_05_name";

        public static final String CUSTOM_06_NAME = "custom_06_name";

        public static final String CUSTOM_07_NAME = "custom_07_name";

        public static final String CUSTOM_08_NAME = "custom_08_name";

        public static final String CUSTOM_09_NAME = "custom_09_name";

        public static final String CUSTOM_10_NAME = "custom_10_name";

        public static final String CUSTOM_11_NAME = "custom_11_name";

        public static final String CUSTOM_12_NAME = "custom_12_name";

        public static final String CUSTOM_13_NAME = "custom_13_name";

        public static final String CUSTOM_14_NAME = "custom_14_name";

        public static final String CUSTOM_15_NAME = "custom_15_name";

        public static final String CUSTOM_16_NAME = "custom_16_name";

        public static final String CUSTOM_17_NAME = "custom_17_name";

        public static final String CUSTOM_18_NAME = "custom_18_name";

        public static final String CUSTOM_19_NAME = "custom_19_name";

        public static final String CUSTOM_20_NAME = "custom_20_name";


        /**
         * Address codes and notes are not selected by any projection here; from this group only
         * coll_avail_time is, in COLLECTION_PROJECTION and DETECT_DIFFERENCES_PROJECTION.
         */
        public static final String COLLECTION_ADDRESS_CODE = "coll_address_code";

        public static final String COLLECTION_ADDRESS_NOTE_1 = "coll_address_note_1";

        public static final String COLLECTION_ADDRESS_NOTE_2 = "coll_address_note_2";

        public static final String COLLECTION_ADDRESS_NOTE_3 = "coll_address_note_3";

        public static final String COLLECTION_ADDRESS_NOTE_4 = "coll_address_note_4";

        public static final String COLLECTION_AVAILABLE_TIME = "coll_avail_time";

        /**
         * There is no delivery counterpart to the collection available-time column, so
         * DELIVERY_PROJECTION has one column fewer on that side.
         */
        public static final String DELIVERY_ADDRESS_CODE = "del_address_code";

        public static final String DELIVERY_ADDRESS_NOTE_1 = "del_address_note_1";

        public static final String DELIVERY_ADDRESS_NOTE_2 = "del_address_note_2";

        public static final String DELIVERY_ADDRESS_NOTE_3 = "del_address_note_3";

        public static final String DELIVERY_ADDRESS_NOTE_4 = "del_address_note_4";
    }

    /**
     * Projections used with cursor column searches and "select" statements
     * in database controllers
     */
    public static final String[] JOB_CODE_AND_1ST_LINE_OF_COLL_AND_DELIV_ADDR = {
            Columns.JOB_CODE, Columns.CONSIGNMENT,
            Columns.COLLECTION_ADDRESS_LINE_1,
            Columns.DELIVERY_ADDRESS_LINE_1};

    // Alias of the job code with its leading zeroes trimmed
    public static final String NEAT_JOB_CODE = "job_code_neat";
    /**
     * SQLite's ltrim removes every leading character found in its second argument, here "0".
     * Unlike Utils.JobCodeToBriefJobCode, an all-zero code such as "0000" becomes an empty string,
     * not "0". The alias must stay equal to NEAT_JOB_CODE so the cursor column can be found by
     * that name.
     */
    public static final String NEAT_JOB_CODE_FUNCTION = "ltrim(job_code, 0) AS job_code_neat";
    /**
     * Carries both the stored job code and its trimmed alias, so one query returns both forms,
     * together with full addresses, status, times, manifest columns and VIEWED.
     */
    public static final String[] DIARY_PROJECTION =
            {BaseColumns._ID, Columns.JOB_CODE, NEAT_JOB_CODE_FUNCTION, Columns.CONSIGNMENT,
                    Columns.COLLECTION_ADDRESS_LINE_1,
                    Columns.COLLECTION_ADDRESS_LINE_2,
                    Columns.COLLECTION_ADDRESS_LINE_3,
                    Columns.COLLECTION_ADDRESS_LINE_4,
                    Columns.COLLECTION_TOWN, Columns.COLLECTION_COUNTY,
                    Columns.COLLECTION_POST_CODE,
                    Columns.DELIVERY_ADDRESS_LINE_1,
                    Columns.DELIVERY_ADDRESS_LINE_2,
                    Columns.DELIVERY_ADDRESS_LINE_3,
                    Columns.DELIVERY_ADDRESS_LINE_4, Columns.DELIVERY_TOWN,
                    Columns.DELIVERY_COUNTY, Columns.DELIVERY_POST_CODE,
                    Columns.JOB_STATUS, Columns.ESTIMATED_COLLECTION_TIME,
                    Columns.JOB_START_TIME, Columns.ESTIMATED_DELIVERY_TIME,
                    Columns.JOB_FINISH_TIME, Columns.MANIFEST_FIRST_JOB_START_TIME,
                    Columns.MANIFEST_TYPE, Columns.MANIFEST_NUMBER,
                    Columns.MANIFEST_SEQUENCE_NUMBER, Columns.MANIFEST_SEQUENCE_HINT,
                    Columns.VIEWED};

    /**
     * The smallest projection: id, both forms of the job code, consignment, event group and
     * status.
     */
    public static final String[] BASIC_PROJECTION =
            {BaseColumns._ID, Columns.JOB_CODE, NEAT_JOB_CODE_FUNCTION, Columns.CONSIGNMENT,
                    Columns.EVENT_GROUP, Columns.JOB_STATUS};

    /**
     * Collection columns only, plus JOB_START_TIME and the id and event group; it selects no
     * consignment column.
     */
    public static final String[] COLLECTION_PROJECTION = {BaseColumns._ID,
            Columns.EVENT_GROUP, Columns.JOB_CODE,
            Columns.COLLECTION_ADDRESS_LINE_1, Columns.COLLECTION_ADDRESS_LINE_2,
            Columns.COLLECTION_ADDRESS_LINE_3, Columns.COLLECTION_ADDRESS_LINE_4,
            Columns.COLLECTION_TOWN, Columns.COLLECTION_COUNTY, Columns.COLLECTION_POST_CODE,

            Columns.ESTIMATED_COLLECTION_TIME, Columns.ACTUAL_COLLECTION_TIME,
            Columns.COLLECTION_CONTACT, Columns.COLLECTION_CONTACT_TELEPHONE,
            Columns.COLLECTION_CONTACT_2, Columns.COLLECTION_CONTACT_2_TELEPHONE,
            Columns.COLLECTION_OPEN_TIME, Columns.COLLECTION_CLOSE_TIME,
            Columns.COLLECTION_AVAILABLE_TIME,

            Columns.JOB_START_TIME,

            Columns.COLLECTION_POST_CODE_LATITUDE,
            Columns.COLLECTION_POST_CODE_LONGITUDE};

    /**
     * Mirrors COLLECTION_PROJECTION for delivery, with JOB_FINISH_TIME instead of JOB_START_TIME
     * and no available-time column.
     */
    public static final String[] DELIVERY_PROJECTION = {BaseColumns._ID,
            Columns.EVENT_GROUP, Columns.JOB_CODE,
            Columns.DELIVERY_ADDRESS_LINE_1, Columns.DELIVERY_ADDRESS_LINE_2,
            Columns.DELIVERY_ADDRESS_LINE_3, Columns.DELIVERY_ADDRESS_LINE_4,
            Columns.DELIVERY_TOWN, Columns.DELIVERY_COUNTY, Columns.DELIVERY_POST_CODE,

            Columns.ESTIMATED_DELIVERY_TIME, Columns.ACTUAL_DELIVERY_TIME,
            Columns.DELIVERY_CONTACT, Columns.DELIVERY_CONTACT_TELEPHONE,
            Columns.DELIVERY_CONTACT_2, Columns.DELIVERY_CONTACT_2_TELEPHONE,
            Columns.DELIVERY_OPEN_TIME, Columns.DELIVERY_CLOSE_TIME,

            Columns.JOB_FINISH_TIME,

            Columns.DELIVERY_POST_CODE_LATITUDE,
            Columns.DELIVERY_POST_CODE_LONGITUDE};

    // All custom field columns of a job plus its layout type and driver
    // instructions
    public static final String[] CUSTOM_FIELD_PROJECTION = {BaseColumns._ID, Columns.JOB_CODE,
            Columns.LAYOUT_TYPE,

            Columns.CUSTOM_01_LABEL, Columns.CUSTOM_02_LABEL, Columns.CUSTOM_03_LABEL,
            Columns.CUSTOM_04_LABEL, Columns.CUSTOM_05_LABEL, Columns.CUSTOM_06_LABEL,
            Columns.CUSTOM_07_LABEL, Columns.CUSTOM_08_LABEL, Columns.CUSTOM_09_LABEL,
            Columns.CUSTOM_10_LABEL, Columns.CUSTOM_11_LABEL, Columns.CUSTOM_12_LABEL,
            Columns.CUSTOM_13_LABEL, Columns.CUSTOM_14_LABEL, Columns.CUSTOM_15_LABEL,
            Columns.CUSTOM_16_LABEL, Columns.CUSTOM_17_LABEL, Columns.CUSTOM_18_LABEL,
            Columns.CUSTOM_19_LABEL, Columns.CUSTOM_20_LABEL,

            Columns.CUSTOM_01_VALUE, Columns.CUSTOM_02_VALUE, Columns.CUSTOM_03_VALUE,
            Columns.CUSTOM_04_VALUE, Columns.CUSTOM_05_VALUE, Columns.CUSTOM_06_VALUE,
            Columns.CUSTOM_07_VALUE, Columns.CUSTOM_08_VALUE, Columns.CUSTOM_09_VALUE,
            Columns.CUSTOM_10_VALUE, Columns.CUSTOM_11_VALUE, Columns.CUSTOM_12_VALUE,
            Columns.CUSTOM_13_VALUE, Columns.CUSTOM_14_VALUE, Columns.CUSTOM_15_VALUE,
            Columns.CUSTOM_16_VALUE, Columns.CUSTOM_17_VALUE, Columns.CUSTOM_18_VALUE,
            Columns.CUSTOM_19_VALUE, Columns.CUSTOM_20_VALUE,

            Columns.CUSTOM_01_EDITABLE, Columns.CUSTOM_02_EDITABLE, Columns.CUSTOM_03_EDITABLE,
            Columns.CUSTOM_04_EDITABLE, Columns.CUSTOM_05_EDITABLE, Columns.CUSTOM_06_EDITABLE,
            Columns.CUSTOM_07_EDITABLE, Columns.CUSTOM_08_EDITABLE, Columns.CUSTOM_09_EDITABLE,
            Columns.CUSTOM_10_EDITABLE, Columns.CUSTOM_11_EDITABLE, Columns.CUSTOM_12_EDITABLE,
            Columns.CUSTOM_13_EDITABLE, Columns.CUSTOM_14_EDITABLE, Columns.CUSTOM_15_EDITABLE,
            Columns.CUSTOM_16_EDITABLE, Columns.CUSTOM_17_EDITABLE, Columns.CUSTOM_18_EDITABLE,
            Columns.CUSTOM_19_EDITABLE, Columns.CUSTOM_20_EDITABLE,

            Columns.CUSTOM_01_TYPE, Columns.CUSTOM_02_TYPE, Columns.CUSTOM_03_TYPE,
            Columns.CUSTOM_04_TYPE, Columns.CUSTOM_05_TYPE, Columns.CUSTOM_06_TYPE,
            Columns.CUSTOM_07_TYPE, Columns.CUSTOM_08_TYPE, Columns.CUSTOM_09_TYPE,
            Columns.CUSTOM_10_TYPE, Columns.CUSTOM_11_TYPE, Columns.CUSTOM_12_TYPE,
            Columns.CUSTOM_13_TYPE, Columns.CUSTOM_14_TYPE, Columns.CUSTOM_15_TYPE,
            Columns.CUSTOM_16_TYPE, Columns.CUSTOM_17_TYPE, Columns.CUSTOM_18_TYPE,
            Columns.CUSTOM_19_TYPE, Columns.CUSTOM_20_TYPE,

            Columns.CUSTOM_01_COMMENT, Columns.CUSTOM_02_COMMENT, Columns.CUSTOM_03_COMMENT,
            Columns.CUSTOM_04_COMMENT, Columns.CUSTOM_05_COMMENT, Columns.CUSTOM_06_COMMENT,
            Columns.CUSTOM_07_COMMENT, Columns.CUSTOM_08_COMMENT, Columns.CUSTOM_09_COMMENT,
            Columns.CUSTOM_10_COMMENT, Columns.CUSTOM_11_COMMENT, Columns.CUSTOM_12_COMMENT,
            Columns.CUSTOM_13_COMMENT, Columns.CUSTOM_14_COMMENT, Columns.CUSTOM_15_COMMENT,
            Columns.CUSTOM_16_COMMENT, Columns.CUSTOM_17_COMMENT, Columns.CUSTOM_18_COMMENT,
            Columns.CUSTOM_19_COMMENT, Columns.CUSTOM_20_COMMENT,

            Columns.CUSTOM_01_NAME, Columns.CUSTOM_02_NAME, Columns.CUSTOM_03_NAME,
            Columns.CUSTOM_04_NAME, Columns.CUSTOM_05_NAME, Columns.CUSTOM_06_NAME,
            Columns.CUSTOM_07_NAME, Columns.CUSTOM_08_NAME, Columns.CUSTOM_09_NAME,
            Columns.CUSTOM_10_NAME, Columns.CUSTOM_11_NAME, Columns.CUSTOM_12_NAME,
            Columns.CUSTOM_13_NAME, Columns.CUSTOM_14_NAME, Columns.CUSTOM_15_NAME,
            Columns.CUSTOM_16_NAME, Columns.CUSTOM_17_NAME, Columns.CUSTOM_18_NAME,
            Columns.CUSTOM_19_NAME, Columns.CUSTOM_20_NAME,

            Columns.DRIVER_INSTRUCTIONS

    };

    // The columns that identify a record, used when syncing deletions
    public static final String[] SYNC_DELETION_PROJECTION =
            {BaseColumns._ID, Columns.JOB_CODE, Columns.CONSIGNMENT, Columns.ONLINE_CODE,
                    Columns.COMPANY_LETTER};

    // Columns compared when looking for differences between records
    public static final String[] DETECT_DIFFERENCES_PROJECTION = {BaseColumns._ID,
            Columns.JOB_CODE, Columns.CONSIGNMENT,
            Columns.COLLECTION_ADDRESS_LINE_1, Columns.COLLECTION_ADDRESS_LINE_2,
            Columns.COLLECTION_ADDRESS_LINE_3, Columns.COLLECTION_ADDRESS_LINE_4,
            Columns.COLLECTION_TOWN, Columns.COLLECTION_COUNTY, Columns.COLLECTION_POST_CODE,
            Columns.DELIVERY_ADDRESS_LINE_1, Columns.DELIVERY_ADDRESS_LINE_2,
            Columns.DELIVERY_ADDRESS_LINE_3, Columns.DELIVERY_ADDRESS_LINE_4,
            Columns.DELIVERY_TOWN, Columns.DELIVERY_COUNTY, Columns.DELIVERY_POST_CODE,
            Columns.JOB_STATUS, Columns.ESTIMATED_COLLECTION_TIME, Columns.ESTIMATED_DELIVERY_TIME,
            Columns.PACKS, Columns.WEIGHT, Columns.CUBIC, Columns.CUSTOMER_REF,
            Columns.CONSIGNMENT_REF, Columns.USE_JOB_STATUS_EXTENSIONS,
            Columns.CURRENT_EXTENDED_STATUS, Columns.EXTENDED_STATUS_TIME,
            Columns.EVENT_GROUP, Columns.LAYOUT_TYPE,

            Columns.CUSTOM_01_LABEL, Columns.CUSTOM_02_LABEL, Columns.CUSTOM_03_LABEL,
            Columns.CUSTOM_04_LABEL, Columns.CUSTOM_05_LABEL, Columns.CUSTOM_06_LABEL,
            Columns.CUSTOM_07_LABEL, Columns.CUSTOM_08_LABEL, Columns.CUSTOM_09_LABEL,
            Columns.CUSTOM_10_LABEL,

            Columns.CUSTOM_01_VALUE, Columns.CUSTOM_02_VALUE, Columns.CUSTOM_03_VALUE,
            Columns.CUSTOM_04_VALUE, Columns.CUSTOM_05_VALUE, Columns.CUSTOM_06_VALUE,
            Columns.CUSTOM_07_VALUE, Columns.CUSTOM_08_VALUE, Columns.CUSTOM_09_VALUE,
            Columns.CUSTOM_10_VALUE,

            Columns.CUSTOM_01_EDITABLE, Columns.CUSTOM_02_EDITABLE, Columns.CUSTOM_03_EDITABLE,
            Columns.CUSTOM_04_EDITABLE, Columns.CUSTOM_05_EDITABLE, Columns.CUSTOM_06_EDITABLE,
            Columns.CUSTOM_07_EDITABLE, Columns.CUSTOM_08_EDITABLE, Columns.CUSTOM_09_EDITABLE,
            Columns.CUSTOM_10_EDITABLE,

            Columns.CUSTOM_01_TYPE, Columns.CUSTOM_02_TYPE, Columns.CUSTOM_03_TYPE,
            Columns.CUSTOM_04_TYPE, Columns.CUSTOM_05_TYPE, Columns.CUSTOM_06_TYPE,
            Columns.CUSTOM_07_TYPE, Columns.CUSTOM_08_TYPE, Columns.CUSTOM_09_TYPE,
            Columns.CUSTOM_10_TYPE,

            Columns.CUSTOM_01_COMMENT, Columns.CUSTOM_02_COMMENT, Columns.CUSTOM_03_COMMENT,
            Columns.CUSTOM_04_COMMENT, Columns.CUSTOM_05_COMMENT, Columns.CUSTOM_06_COMMENT,
            Columns.CUSTOM_07_COMMENT, Columns.CUSTOM_08_COMMENT, Columns.CUSTOM_09_COMMENT,
            Columns.CUSTOM_10_COMMENT,

            Columns.ONLINE_CODE, Columns.COMPANY_LETTER,
            Columns.ACTUAL_COLLECTION_TIME, Columns.ACTUAL_DELIVERY_TIME,

            Columns.CUSTOM_11_LABEL, Columns.CUSTOM_12_LABEL, Columns.CUSTOM_13_LABEL,
            Columns.CUSTOM_14_LABEL, Columns.CUSTOM_15_LABEL, Columns.CUSTOM_16_LABEL,
            Columns.CUSTOM_17_LABEL, Columns.CUSTOM_18_LABEL, Columns.CUSTOM_19_LABEL,
            Columns.CUSTOM_20_LABEL,

            Columns.CUSTOM_11_VALUE, Columns.CUSTOM_12_VALUE, Columns.CUSTOM_13_VALUE,
            Columns.CUSTOM_14_VALUE, Columns.CUSTOM_15_VALUE, Columns.CUSTOM_16_VALUE,
            Columns.CUSTOM_17_VALUE, Columns.CUSTOM_18_VALUE, Columns.CUSTOM_19_VALUE,
            Columns.CUSTOM_20_VALUE,

            Columns.CUSTOM_11_EDITABLE, Columns.CUSTOM_12_EDITABLE, Columns.CUSTOM_13_EDITABLE,
            Columns.CUSTOM_14_EDITABLE, Columns.CUSTOM_15_EDITABLE, Columns.CUSTOM_16_EDITABLE,
            Columns.CUSTOM_17_EDITABLE, Columns.CUSTOM_18_EDITABLE, Columns.CUSTOM_19_EDITABLE,
            Columns.CUSTOM_20_EDITABLE,

            Columns.CUSTOM_11_TYPE, Columns.CUSTOM_12_TYPE, Columns.CUSTOM_13_TYPE,
            Columns.CUSTOM_14_TYPE, Columns.CUSTOM_15_TYPE, Columns.CUSTOM_16_TYPE,
            Columns.CUSTOM_17_TYPE, Columns.CUSTOM_18_TYPE, Columns.CUSTOM_19_TYPE,
            Columns.CUSTOM_20_TYPE,

            Columns.CUSTOM_11_COMMENT, Columns.CUSTOM_12_COMMENT, Columns.CUSTOM_13_COMMENT,
            Columns.CUSTOM_14_COMMENT, Columns.CUSTOM_15_COMMENT, Columns.CUSTOM_16_COMMENT,
            Columns.CUSTOM_17_COMMENT, Columns.CUSTOM_18_COMMENT, Columns.CUSTOM_19_COMMENT,
            Columns.CUSTOM_20_COMMENT,

            Columns.COLLECTION_CONTACT, Columns.COLLECTION_CONTACT_TELEPHONE,
            Columns.COLLECTION_OPEN_TIME, Columns.COLLECTION_CLOSE_TIME,
            Columns.COLLECTION_AVAILABLE_TIME,
            Columns.DELIVERY_CONTACT, Columns.DELIVERY_CONTACT_TELEPHONE,
            Columns.DELIVERY_OPEN_TIME, Columns.DELIVERY_CLOSE_TIME,

            Columns.MANIFEST_FIRST_JOB_START_TIME, Columns.MANIFEST_TYPE,
            Columns.MANIFEST_NUMBER, Columns.MANIFEST_SEQUENCE_NUMBER,

            Columns.DRIVER_INSTRUCTIONS};

    // Identifies a single record
    public static final String UNIQUE_RECORD_WHERE_CLAUSE =
            Columns.JOB_CODE + " = ? AND " + Columns.CONSIGNMENT + " = ? AND " +
                    Columns.ONLINE_CODE + " = ? AND " + Columns.COMPANY_LETTER +
                    " = ?";

    // Identifies a single record with the given last updated time
    public static final String EXACT_MATCH_WHERE_CLAUSE =
            Columns.JOB_CODE + " = ? AND " + Columns.CONSIGNMENT + " = ? AND " +
                    Columns.ONLINE_CODE + " = ? AND " + Columns.COMPANY_LETTER +
                    " = ? AND " + Columns.LAST_UPDATED + " = ?";

    // Jobs of one driver that are neither complete nor deleted
    public static final String INCOMPLETE_UNDELETED_JOBS_FOR_CURRENT_DRIVER =
            Columns.ONLINE_CODE + " = ? AND " + Columns.COMPANY_LETTER +
                    " = ? AND " + Columns.JOB_STATUS + " < 3 AND " +
                    Columns.DELETED + " = 0";

    /**
     * Sort orders used when displaying a list of jobs.
     */
    public static final String ORDER_BY_MANIFEST_NUMBER_AND_SEQUENCE_ASC =
            Columns.MANIFEST_NUMBER + " ASC, " + Columns.MANIFEST_SEQUENCE_NUMBER + " ASC";

    /**
     * Manifests run from highest number to lowest while jobs inside each manifest stay in
     * ascending sequence: manifests 5 and 4 with two jobs each come out 5/1, 5/2, 4/1, 4/2.
     */
    public static final String ORDER_BY_MANIFEST_NUMBER_AND_SEQUENCE_DESC =
            Columns.MANIFEST_NUMBER + " DESC, " + Columns.MANIFEST_SEQUENCE_NUMBER + " ASC";

    /**
     * The trailing ", " means this prefix is not a valid ORDER BY on its own; it is private and
     * used only with a final column appended below.
     */
    private static final String ORDER_BY_MANIFEST_ASC =
            Columns.MANIFEST_FIRST_JOB_START_TIME + " ASC, " + Columns.MANIFEST_SEQUENCE_NUMBER + " ASC, ";

    /**
     * Only the first job start time is reversed; the sequence number stays ascending so the jobs
     * of a manifest keep their order.
     */
    private static final String ORDER_BY_MANIFEST_DESC =
            Columns.MANIFEST_FIRST_JOB_START_TIME + " DESC, " + Columns.MANIFEST_SEQUENCE_NUMBER + " ASC, ";

    /**
     * Expands to "manifest_first_job_start_time ASC, manifest_seq_no ASC, e_coll_time ASC"; the
     * estimated time only orders rows whose start time and sequence are equal.
     */
    public static final String ORDER_BY_MANIFEST_EST_COLLECTION_ASC =
            ORDER_BY_MANIFEST_ASC + Columns.ESTIMATED_COLLECTION_TIME + " ASC";

    /**
     * The estimated collection time is reversed along with the start time, while the sequence
     * stays ascending.
     */
    public static final String ORDER_BY_MANIFEST_EST_COLLECTION_DESC =
            ORDER_BY_MANIFEST_DESC + Columns.ESTIMATED_COLLECTION_TIME + " DESC";

    /**
     * Same as the collection version with e_del_time as the last key.
     */
    public static final String ORDER_BY_MANIFEST_EST_DELIVERY_ASC =
            ORDER_BY_MANIFEST_ASC + Columns.ESTIMATED_DELIVERY_TIME + " ASC";

    /**
     * Start time and estimated delivery time descending, sequence still ascending.
     */
    public static final String ORDER_BY_MANIFEST_EST_DELIVERY_DESC =
            ORDER_BY_MANIFEST_DESC + Columns.ESTIMATED_DELIVERY_TIME + " DESC";

    /**
     * Uses the _id column from BaseColumns, present in every projection here except
     * JOB_CODE_AND_1ST_LINE_OF_COLL_AND_DELIV_ADDR.
     */
    public static final String ORDER_BY_ID_ASC =
            BaseColumns._ID + " ASC";

    /**
     * Single-key orders sort on one time column with no tie-breaker.
     */
    public static final String ORDER_BY_EST_DELIVERY_TIME_ASC =
            Columns.ESTIMATED_DELIVERY_TIME + " ASC";

    public static final String ORDER_BY_EST_DELIVERY_TIME_DESC =
            Columns.ESTIMATED_DELIVERY_TIME + " DESC";

    /**
     * Finish and start times have only an ascending order defined.
     */
    public static final String ORDER_BY_JOB_FINISH_TIME_ASC =
            Columns.JOB_FINISH_TIME + " ASC";

    public static final String ORDER_BY_EST_COLLECTION_TIME_ASC =
            Columns.ESTIMATED_COLLECTION_TIME + " ASC";

    public static final String ORDER_BY_EST_COLLECTION_TIME_DESC =
            Columns.ESTIMATED_COLLECTION_TIME + " DESC";

    public static final String ORDER_BY_JOB_START_TIME_ASC =
            Columns.JOB_START_TIME + " ASC";


    // Column name formats for the numbered custom fields

    public static final String CUSTOM_LABEL_FORMAT = "custom_%02d_label";
    /**
     * Given a field number from 1 to 20, each format gives the same string as the matching Columns
     * constant, e.g. 7 with CUSTOM_VALUE_FORMAT gives "custom_07_value"; a number of 100 or more
     * gives three digits, and no Columns constant has that form.
     */
    public static final String CUSTOM_VALUE_FORMAT = "custom_%02d_value";
    public static final String CUSTOM_EDITABLE_FORMAT = "custom_%02d_editable";
    public static final String CUSTOM_TYPE_FORMAT = "custom_%02d_type";

    /**
     * Comment and name formats follow the same two-digit pattern as the four above.
     */
    public static final String CUSTOM_COMMENT_FORMAT = "custom_%02d_comment";
    public static final String CUSTOM_NAME_FORMAT = "custom_%02d_name";

    /**
     * The type codes are compared by case: "T" and "t" differ only in case, so they must be
     * compared with equals, not equalsIgnoreCase.
     */
    public static final String CUSTOM_TYPE_OF_ASCII = "A";
    public static final String CUSTOM_TYPE_OF_DATE = "D";
    public static final String CUSTOM_TYPE_OF_NUM = "N";
    /**
     * The only lower-case code in this set.
     */
    public static final String CUSTOM_TYPE_OF_TEXT = "t";
    public static final String CUSTOM_TYPE_OF_TIME = "T";
}
