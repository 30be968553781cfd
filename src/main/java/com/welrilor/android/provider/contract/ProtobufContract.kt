/*
 * Defines the numeric codes used to tag protobuf blobs and the provider constants for the protobuf
 * table. One enum records how each stored blob was serialised and the other records the type it
 * decodes to. ProtobufData bundles a row's id with both tags and its raw bytes. The companion
 * supplies paths, MIME types, URIs and match codes in the same shape as the other contracts.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class ProtobufContract {
    /**
     * Ids run from 1 to 12 in declaration order and are set explicitly, so they stay fixed if the
     * constants are reordered, unlike ordinal.
     */
    enum class SerialisedProtobufType(val id: Int) {
        PROTOBUF_V3_COFFEE_TABLE(1),
        PROTOBUF_V3_DATA_VALUE(2),
        PROTOBUF_V3_CHECKLIST_REPORT(3),

        PROTOBUF_V3_DAMAGE_REPORT(4),
        PROTOBUF_V3_ROADSIDE_DEFECT_REPORT(5),
        WORKFLOW_CONTEXT__VALUES(id = 6),
        WORKFLOW__VALUES(id = 7),
        WORKFLOW_CONTEXT__PROTO(id = 8),
        WORKFLOW_STEP__VALUES(id = 9),
        WORKFLOW_STEP_DATA__VALUES(id = 10),
        WORKFLOW_COMPLETION__PROTO(id = 11),
        PROTOBUF_V3_COLLISION_INCIDENT_REPORT(id = 12),
    }
    /**
     * Ids are explicit and differ from ordinal: POD_DATA has ordinal 0 but id 1, for example. A
     * stored number must therefore be matched against id, not used as an index into values().
     */
    enum class DeserialisedType(val id: Int) {
        POD_DATA(1),
        MANIFEST(2),
        SUPPLY_DIRECTION_EVENT(3),
        GEO_STOP(4),
        PARENT_CHILD_EXAMPLE_OBJECT(5),
        SUPPLY_OUTCOME(6),
        LOCATION(7),
        DATA_CAPTURED_TYPE__CUSTOMER_SIGNATURE(8),
        DATA_CAPTURED_TYPE__PHOTOS(9),
        DATA_CAPTURED_TYPE__DISCREPANCIES(10),
        DATA_CAPTURED_TYPE__KPI_REASON(11),
        PROTOBUF_V3_CHECKLIST_REPORT(12),
        PROTOBUF_V3_DAMAGE_REPORT(13),
        PROTOBUF_V3_ROADSIDE_DEFECT_REPORT(13),
        LIST_OF_PHOTOMEDIA2(14),
        WORKFLOW_CONTEXT__VALUES(id = 15),
        WORKFLOW__VALUES(id = 16),
        WORKFLOW_CONTEXT__PROTO(id = 17),
        WORKFLOW_STEP__VALUES(id = 18),
        WORKFLOW_STEP_DATA__VALUES(id = 19),
        WORKFLOW_COMPLETION__PROTO(id = 20),
        DATA_CAPTURED_TYPE__PDF(id = 21),
        DATA_CAPTURED_TYPE__CONSOLIDATED_PRODUCTS(id = 22),
        DATA_CAPTURED_TYPE__DRIVER_SIGNATURE(id = 23),
        DATA_CAPTURED_TYPE__COMMENT(id = 24),
        PROTOBUF_V3_COLLISION_INCIDENT_REPORT(id = 25)
    }

    /**
     * The generated equals and hashCode compare bytes by array reference, not by content, so two
     * instances holding equal bytes in separate arrays are unequal; contentEquals compares the
     * bytes themselves.
     */
    data class ProtobufData(
        val _id: Long,
        val serialisedProtoBufType: SerialisedProtobufType,
        val deserialisedType: DeserialisedType,
        val bytes: ByteArray,
    )

    companion object {
        const val TABLE_NAME: String = "protobuf"
        const val MANY_PATH: String = "protos"
        const val SINGLE_PATH: String = "proto/#"
        const val RAW_QUERY_PATH: String = "protos/rawQuery"
        const val DELETE_ALL_PATH: String = "protos/deleteAll"
        const val MANY_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"
        const val SINGLE_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$SINGLE_PATH"
        const val RAW_QUERY_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"
        const val DELETE_ALL_CONTENT_MIME_TYPE: String = "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"
        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")
        @JvmField
        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")
        @JvmField
        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")
        @JvmField
        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")
        /**
         * Match codes take the 12800 block, with offsets 0 to 3 for many, single, raw query and
         * delete all.
         */
        const val MANY_CASE: Int = 12800
        const val SINGLE_CASE: Int = 12801
        const val RAW_QUERY_CASE: Int = 12802
        const val DELETE_ALL_CASE: Int = 12803
    }

    object Columns {
        const val ORIGINAL_OBJECT_ID: String = "original_object_id"
        const val OBJECT_ID: String = "object_id"
        const val DATA: String = "data"
    }
}
