/*
 * Defines the kpi_exception table's content URIs, case codes, paths, MIME type strings and column
 * names. It also holds three raw SQL queries that join exceptions to their reasons through a link
 * table, and none of them takes a ? argument. TABLE_NAME is interpolated into the SQL, and the
 * reason table name comes from KpiExceptionReasonContract.TABLE_NAME, both resolved at compile
 * time.
 */
package com.welrilor.android.provider.contract

import android.net.Uri

class KpiExceptionContract {
    companion object {
        const val TABLE_NAME = "kpi_exception"

        /**
         * Returns each exception that has at least one row in kpi_exception_reason_link. The inner
         * join drops exceptions with no link, and DISTINCT folds the repeated rows an exception
         * gets from several links, since every selected column comes from ex.
         */
        const val SELECT_EXCEPTIONS_THAT_HAVE_REASONS = """
            SELECT DISTINCT ex.src_id     AS src_id,
                ex._id                AS _id,             
                ex.descript               AS descript,
                ex.collection             AS collection,
                ex.delivery               AS delivery,
                ex.internal               AS internal,
                ex.external               AS external
            FROM 
                $TABLE_NAME ex
            JOIN 
                kpi_exception_reason_link link ON ex.src_id = link.exception_src_id
            ORDER BY 
                ex.descript ASC
        """

        /**
         * Returns one row per link row, pairing exception columns (prefixed e_) with reason
         * columns (prefixed r_) so the two src_id and descript columns do not clash. unique_r_id
         * is the link's _id, which tells rows apart when one exception appears with many reasons.
         */
        const val SELECT_EXCEPTIONS_AND_REASONS = """
SELECT 
    link._id         AS unique_r_id, 
	e.src_id     	 AS e_src_id,
	e.descript       AS e_descript,
	e.collection     AS e_collection,
	e.delivery       AS e_delivery,
	e.internal       AS e_internal,
	e.external  	 AS e_external,
	r.src_id   		 AS r_src_id,
	r.descript		 AS r_descript,
	r.responsibility AS r_responsibility
FROM
	kpi_exception_reason_link link
JOIN
	$TABLE_NAME 	     e ON link.exception_src_id 	   = e.src_id
JOIN
	${KpiExceptionReasonContract.TABLE_NAME} r ON link.exception_reason_src_id = r.src_id
ORDER BY 
		e.descript ASC, 
		r.descript ASC	
"""
        /**
         * Has the same shape as SELECT_EXCEPTIONS_AND_REASONS but reads
         * cobol_kpi_exception_reason_link and returns the link's cobol_reason_descript as
         * r_descript. The ORDER BY still sorts on the reason table's descript, not on that
         * returned text.
         */
        const val SELECT_COBOL_EXCEPTIONS_AND_REASONS = """
SELECT 
    link._id                   AS unique_r_id, 
	e.src_id     	           AS e_src_id,
	e.descript                 AS e_descript,
	e.collection               AS e_collection,
	e.delivery                 AS e_delivery,
	e.internal                 AS e_internal,
	e.external  	           AS e_external,
	r.src_id   		           AS r_src_id,
    link.cobol_reason_descript AS r_descript,
	r.responsibility           AS r_responsibility
FROM
	cobol_kpi_exception_reason_link link 
JOIN
	$TABLE_NAME 	     e ON link.exception_src_id 	   = e.src_id
JOIN
	${KpiExceptionReasonContract.TABLE_NAME} r ON link.exception_reason_src_id = r.src_id
ORDER BY 
		e.descript ASC, 
		r.descript ASC;
"""
        val CONTENT_URI: Uri = Uri.parse("content://com.welrilor.android.base/$MANY_PATH")

        val CONTENT_URI_ID: Uri = Uri.parse("content://com.welrilor.android.base/$SINGLE_PATH")

        val CONTENT_URI_RAW_QUERY: Uri = Uri.parse("content://com.welrilor.android.base/$RAW_QUERY_PATH")

        val CONTENT_URI_DELETE_ALL: Uri = Uri.parse("content://com.welrilor.android.base/$DELETE_ALL_PATH")

        /**
         * Case codes run from 6500 to 6503, and KpiExceptionReasonContract continues at 6600.
         */
        const val MANY_CASE = 6500

        const val SINGLE_CASE = 6501

        const val RAW_QUERY_CASE = 6502

        const val DELETE_ALL_CASE = 6503

        const val MANY_PATH = "${TABLE_NAME}s"

        const val SINGLE_PATH = "$TABLE_NAME/#"

        const val RAW_QUERY_PATH = "${TABLE_NAME}s/rawQuery"

        const val DELETE_ALL_PATH = "${TABLE_NAME}s/deleteAll"

        const val MANY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$MANY_PATH"

        const val SINGLE_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$SINGLE_PATH"

        const val RAW_QUERY_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$RAW_QUERY_PATH"

        const val DELETE_ALL_CONTENT_MIME_TYPE =
            "vnd.android.cursor.dir/vnd.com.welrilor.android.base.$DELETE_ALL_PATH"
    }

    object Columns {

        const val SRC_ID = "src_id"

        const val DESCRIPT = "descript"

        const val COLLECTION = "collection"

        const val DELIVERY = "delivery"

        const val INTERNAL = "internal"

        const val EXTERNAL = "external"
    }
}
