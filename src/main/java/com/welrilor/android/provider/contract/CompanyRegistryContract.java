/*
 * Defines the names for the company_registry table, which holds per-company settings as key,
 * value, value type and company code. It is exposed under the shared content authority with the
 * same paths, MIME types, URIs and case codes as the other contracts. Two where clauses select
 * rows either by key and company or by all four columns. Nested classes list the known key strings
 * and the constant sets for values: plain codes, string options, an enum and bit masks combined
 * with OR.
 */
package com.welrilor.android.provider.contract;

import android.net.Uri;

/**
 * This contract class contains the Company Registry table and its key constants
 */
public class CompanyRegistryContract {
    public static final String TABLE_NAME = "company_registry";

    public static final String MANY_PATH = "company_registries";
    public static final String SINGLE_PATH = "company_registry/#";
    public static final String RAW_QUERY_PATH = MANY_PATH + ContractConstants.SLASH_RAW_QUERY;
    public static final String DELETE_ALL_PATH = MANY_PATH + ContractConstants.SLASH_DELETE_ALL;

    /**
     * Gives vnd.android.cursor.dir/vnd.com.welrilor.android.base.company_registries.
     */
    public static final String MANY_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(MANY_PATH);
    public static final String SINGLE_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(SINGLE_PATH);
    public static final String RAW_QUERY_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(RAW_QUERY_PATH);
    public static final String DELETE_ALL_CONTENT_MIME_TYPE = ContractConstants.BASE_MIME_AND_AUTHORITY.concat(DELETE_ALL_PATH);

    public static final Uri CONTENT_URI = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(MANY_PATH));
    public static final Uri CONTENT_URI_ID = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(SINGLE_PATH));
    public static final Uri CONTENT_URI_RAW_QUERY = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(RAW_QUERY_PATH));
    public static final Uri CONTENT_URI_DELETE_ALL = Uri.parse(ContractConstants.SCHEME_AND_AUTHORITY.concat(DELETE_ALL_PATH));

    /**
     * Codes 6000 to 6003, between the command cache range 5700 and the chat message range 6100.
     */
    public static final int MANY_CASE = 6000;
    public static final int SINGLE_CASE = 6001;
    public static final int RAW_QUERY_CASE = 6002;
    public static final int DELETE_ALL_CASE = 6003;

    /**
     * Expands to reg_key = ? AND reg_value = ? AND reg_value_type = ? AND comp_code = ?. Four
     * arguments are bound in that order, so a row matches only when key, value, value type and
     * company all agree.
     */
    public static final String EXACT_MATCH_WHERE_CLAUSE = Columns.KEY + ContractConstants.EQUALS_PARAM_AND +
            Columns.VALUE + ContractConstants.EQUALS_PARAM_AND +
            Columns.VALUE_TYPE + ContractConstants.EQUALS_PARAM_AND +
            Columns.COMPANY_CODE + ContractConstants.EQUALS_PARAM;

    /**
     * Expands to reg_key = ? AND comp_code = ?. It takes two arguments, key then company code, and
     * matches whatever value is stored under that key.
     */
    public static final String NON_EXACT_MATCH_WHERE_CLAUSE = Columns.KEY + ContractConstants.EQUALS_PARAM_AND + Columns.COMPANY_CODE + ContractConstants.EQUALS_PARAM;

    /**
     * COMPANY_CODE is comp_code, the same string as the company code columns of the active user
     * and command cache contracts.
     */
    public static class Columns {
        public static final String KEY = "reg_key";
        public static final String VALUE = "reg_value";
        public static final String VALUE_TYPE = "reg_value_type";
        public static final String COMPANY_CODE = "comp_code";
    }

    /**
     * Key strings are slash-separated and begin with an area such as rrdriver, predrive or
     * rtservices. Both where clauses compare reg_key with =, so a key must match one of these
     * strings in full.
     */
    public static class Key {
        /**
         * The two job-completion keys share the rrdriver/job_completion/ prefix but are separate
         * settings, each looked up on its own.
         */
        public static final String JOB_COMPLETION_REQUIRES_SIG = "rrdriver/job_completion/requires_sig";
        public static final String JOB_COMPLETION_REQUIRES_SIG_PHOTO = "rrdriver/job_completion/requires_sig_photo";

        /**
         * The stored text ends in requires_sig_status, which is shorter than the Java name of the
         * next field.
         */
        public static final String POD_REQUIRES_SIGNATORY = "rrdriver/pod/requires_signatory";
        public static final String POD_REQUIRES_SIGNATURE_STATUS = "rrdriver/pod/requires_sig_status";

        public static final String LOCALISE_ESTIMATED_TIMES = "rrdriver/localise_estimated_times";
        public static final String USE_JOB_START_AND_FINISH_TIMES = "rrdriver/use_job_start_and_finish_times";

        /**
         * Company registry key used to specify what type of turn by turn navigation system (if any) users will typically use.
         */
        public static final String TURN_BY_TURN_NAV_APP_PREFERENCE = "rtservices/turn_by_turn_nav_app";

        /**
         * Minimum number of characters typed before autocompletion starts in the inspection asset fields.
         */
        public static final String PREDRIVE_INSPECTION_MIN_AUTOCOMPLETE_CHARS_VEHICLE = "predrive/inspection/min_autocomplete_chars_vehicle";
        /**
         * Trailer counterpart of the vehicle key above; the two differ only in the last word.
         */
        public static final String PREDRIVE_INSPECTION_MIN_AUTOCOMPLETE_CHARS_TRAILER = "predrive/inspection/min_autocomplete_chars_trailer";

        public static final String DISPLAY_RR_ITEMS_AS_PRODUCTS = "rrdriver/item/display_product_data";

        /**
         * Company Registry keys used to configure PreDrive app
         */
        public static final String AUTO_SIGNOUT_INTERVAL_IN_MINS = "rtservices/auto_signout_interval";
        public static final String PREDRIVE_AUTO_SIGNOUT_TRIGGER_EVENT = "predrive/event/auto_signout";
        public static final String PREDRIVE_INSPECTION_DEVICE_ORIENTATION = "predrive/inspection/orientation";

        /**
         * Both keys sit under predrive/inspection/, and the failure photo key is one level deeper
         * at failure/mandatory_photos.
         */
        public static final String INSPECTION_HAULAGE_ASSET_FLAGS = "predrive/inspection/haulage_asset";
        public static final String FAILURE_PHOTO_FLAGS = "predrive/inspection/failure/mandatory_photos";

        public static final String MOBILE_DEVICE_MANAGEMENT_BLOCK_BROWSER = "rtservices/mdm/block_browser";

        public static final String MULTIDRIVER_ENABLED = "rrdriver/multidriver_enabled";
        public static final String BARCODE_SCAN_BEHAVIOUR = "rrdriver/barcode_scan/behaviour";
        public static final String NAVIGATE_TO_POSTCODES = "rrdriver/intent/navigate_to_postcodes";

        public static final String DISPLAY_RR_DRIVER_INSTRUCTIONS = "rrdriver/custom_fields/display_driver_instructions";

        public static final String RRDRIVER_GEOSTOP_COMPUTATION_BEHAVIOUR = "rrdriver/geostop/logic";

        /**
         * Company Registry keys used to set driver work sequence
         */
        public static final String DRIVER_WORK_SEQUENCE = "rrdriver/work_sequence";
        /**
         * Its string is the work-sequence key plus /comp_letters. Because the clauses match with
         * =, looking up either key never returns the other's rows.
         */
        public static final String DRIVER_WORK_SEQUENCE_COMPANY_LETTERS = "rrdriver/work_sequence/comp_letters";

        public static final String INCREMENTAL_MEDIA_UPLOAD_ENABLED = "rtservices/media/incremental_upload_enabled";

        /**
         * Company Registry keys used to toggle detailed elements in the app, i.e. display/hide certain items in view details
         */
        public static final String RRDRIVER_ITEMS_TAB_DISPLAY = "rrdriver/ui/swiss/item_tab";
        /**
         * These keys share the rrdriver/ui/swiss/ prefix, while the KPI mapping key below sits
         * outside it.
         */
        public static final String RRDRIVER_EVENT_FILTERING_BEHAVIOUR = "rrdriver/ui/swiss/event/filter";
        public static final String RRDRIVER_JOB_DETAIL_DEFAULT_VIEW = "rrdriver/ui/swiss/job_detail/default_view";
        public static final String RR_DIARY_SORT_FLAGS = "rrdriver/ui/swiss/diary_sort_options";
        public static final String RRDRIVER_KPI_MAPPING = "rrdriver/kpi/mapping";

        /**
         * The vehicle and trailer variants differ only in the asset word.
         */
        public static final String NEXT_VEHICLE_MOT_DATE_LOGIC = "predrive/inspection/next_vehicle_mot_date_logic";
        public static final String NEXT_TRAILER_MOT_DATE_LOGIC = "predrive/inspection/next_trailer_mot_date_logic";
    }

    /**
     * Sequential codes, with NONE at 0 and one further option at 1.
     */
    public static class GeoStopComputationLogic {
        public static final int NONE = 0;
        public static final int PICKUPS_THEN_DROPS__DROPS_AFTER_NON_FIRST_PICKUP_IGNORED = 1;
    }

    public static class ItemTabDisplay {
        public static final int STANDARD = 0;
        public static final int PRODUCTS = 1;//items are displayed as products
    }

    /**
     * Codes 0 to 2, with DEFAULT at 0; the other two restrict to workflow-triggering collection or
     * delivery events.
     */
    public static class EventFilteringBehaviour {
        public static final int DEFAULT = 0;
        public static final int INCLUDE_ONLY_WORKFLOW_TRIGGERING_COLLECTION_EVENTS = 1;
        public static final int INCLUDE_ONLY_WORKFLOW_TRIGGERING_DELIVERY_EVENTS = 2;
    }

    /**
     * Options are stored as text rather than ints, so a value has to equal one of these four
     * strings exactly.
     */
    public static class JobDetailDefaultViewOptions {
        public static final String CUSTOM_FIELDS = "custom_fields";
        public static final String COLLECTION_ADDRESS = "collection_address";
        public static final String DELIVERY_ADDRESS = "delivery_address";
        public static final String ITEMS = "items";
    }

    /**
     * Two string options, rr_live and rr_pro, matched as text.
     */
    public static class KpiMappingBehaviour {
        public static final String RR_LIVE = "rr_live";
        public static final String RR_PRO = "rr_pro";
    }

    /**
     * Codes 0 and 1 for portrait and landscape.
     */
    public static class PreDriveInspectionDeviceOrientation {
        public static final int PORTRAIT = 0;
        public static final int LANDSCAPE = 1;
    }

    /**
     * Bit mask in which each failure kind has its own bit, so values combine with OR. For example,
     * checklist plus roadside defect gives 0x1 | 0x4 = 0x5, and a bit is tested with (flags &
     * ON_CHECKLIST_FAILURE) != 0.
     */
    public static class MandatoryPhotoFlags {
        public static final int DEFAULT = 0x0;//by default nothing is mandatory

        public static final int ON_CHECKLIST_FAILURE = 0x1;
        public static final int ON_DAMAGE_FAILURE = 0x2;
        public static final int ON_ROADSIDE_DEFECT = 0x4;
    }

    /**
     * An enum, so its three values are told apart by name and ordinal, 0 to 2, rather than by
     * explicit ints.
     */
    public enum DriverWorkSequence {
        STANDARD,
        MANIFEST_1,
        MANIFEST_2
    }

    /**
     * Bit mask with a REQUIRED bit and an ONLY bit for each pairing of inspection section and
     * asset, eight bits from 0x1 to 0x80. For example, requiring vehicle and trailer on the
     * checklist gives 0x1 | 0x4 = 0x5, and 0xFF sets every bit.
     */
    public static class InspectionHaulageAssetFlags {
        public static final int DEFAULT = 0x0;//by default there are no asset selection related flags

        public static final int CHECKLIST_VEHICLE_REQUIRED = 0x1;
        public static final int CHECKLIST_VEHICLE_ONLY = 0x2;

        public static final int CHECKLIST_TRAILER_REQUIRED = 0x4;
        public static final int CHECKLIST_TRAILER_ONLY = 0x8;

        public static final int DAMAGE_VEHICLE_REQUIRED = 0x10;
        public static final int DAMAGE_VEHICLE_ONLY = 0x20;

        public static final int DAMAGE_TRAILER_REQUIRED = 0x40;
        public static final int DAMAGE_TRAILER_ONLY = 0x80;
    }

    /**
     * Bit mask with one bit per sort choice, twelve bits from 0x1 to 0x800. Ascending and
     * descending of the same field are separate bits, so both can be set, as in 0x1 | 0x2 = 0x3.
     */
    public static final class RRDiarySortOptions {
        public static final int DEFAULT = 0x0;

        public static final int EST_DELIVERY_TIME_ASC = 0x1;
        public static final int EST_DELIVERY_TIME_DESC = 0x2;

        public static final int EST_COLLECTION_TIME_ASC = 0x4;
        public static final int EST_COLLECTION_TIME_DESC = 0x8;

        public static final int MANIFEST_EST_DELIVERY_ASC = 0x10;
        public static final int MANIFEST_EST_DELIVERY_DESC = 0x20;

        public static final int MANIFEST_EST_COLLECTION_ASC = 0x40;
        public static final int MANIFEST_EST_COLLECTION_DESC = 0x80;

        public static final int MANIFEST_AND_SEQUENCE_NUMBER_ASC = 0x100;
        public static final int MANIFEST_AND_SEQUENCE_NUMBER_DESC = 0x200;

        public static final int JOB_START_TIME_ASC = 0x400;
        public static final int JOB_FINISH_TIME_ASC = 0x800;
    }

    /**
     * Bit mask of sign-out triggers in powers of two, so 0x3 means checklist or damage completion.
     * It is an inner class, but its fields are compile-time constants, so they are read without an
     * enclosing instance.
     */
    public class PreDriveAutoSignoutTriggerEventFlag {
        /**
         * No event triggers the auto sign out.
         */
        public static final int DEFAULT = 0x0;

        /**
         * Auto sign out is based on the time the user completes the inspection checklist section.
         */
        public static final int CHECKLIST_INSPECTION_COMPLETE = 0x1;

        /**
         * Auto sign out is based on the time the user completes the damage inspection section.
         */
        public static final int DAMAGE_INSPECTION_COMPLETE = 0x2;

        /**
         * Auto sign out is based on the time the user completes the roadside defect section.
         */
        public static final int ROADSIDE_DEFECT_INSPECTION_COMPLETE = 0x4;
    }

    /**
     * Codes 0x0 and 0x1. Like the class above it is not static, yet its constants need no
     * enclosing instance.
     */
    public class TurnByTurnNavAppPreference {
        public static final int SYSTEM_DEFAULT = 0x0;
        public static final int HERE_MAPS = 0x1;
    }

    /**
     * Checked exception, so callers must catch or declare it; it carries only a message.
     */
    public static class CompanyRegistryFlagNotFoundException extends Exception {
        public CompanyRegistryFlagNotFoundException(String message) {
            super(message);
        }
    }
}
