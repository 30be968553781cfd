/*
 * Base for the report persisters. A subclass supplies its template type, inserts the report with
 * persistReport, queues media updates with addOperationToUpdateMediaRecords, and sends them with
 * applyContentProviderOperations. The template type chooses both the insert URI and the
 * cmd_cache_table value, and any value other than 0 or 1 throws IllegalArgumentException.
 * generateMediaMetadata builds a URL-encoded key=value string from the report values.
 */
package com.welrilor.android.predrive.inspection.persistence

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.OperationApplicationException
import android.net.Uri
import android.os.RemoteException
import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.provider.contract.DamageReportContract
import com.welrilor.android.provider.contract.DefectReportContract
import com.welrilor.android.provider.contract.MediaContract
import com.welrilor.android.util.date.DateUtils
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date

abstract class ReportPersister {

    abstract fun getTemplateType(): Int

    /**
     * One list per instance; it fills up through addOperationToUpdateMediaRecords and is read by
     * applyContentProviderOperations.
     */
    private val operations = ArrayList<ContentProviderOperation>()

    protected fun addOperationToUpdateMediaRecords(
        cv: ContentValues,
        mediaId: Long,
        cmdCacheId: Long,
        cmdCacheEntityColumn: String,
        entityType: Int,
        metaData: String
    ) {
        // Updates the single media row addressed by appending mediaId to
        // MediaContract.CONTENT_URI_ID.
        val operationBuilder = ContentProviderOperation.newUpdate(ContentUris.withAppendedId(MediaContract.CONTENT_URI_ID, mediaId))
        val cmdCacheTable = when (getTemplateType()) {
            DEFECT_REPORT_TYPE -> "defect_report"
            DAMAGE_REPORT_TYPE -> "damage_report"
            else -> unknownTemplateType()
        }
        // cmd_cache_ID holds the new report id, and mem_code and comp_code are copied from the
        // report values, so cv must already hold those keys.
        operations.add(
            operationBuilder
                .withValue("cmd_cache_table", cmdCacheTable)
                .withValue("cmd_cache_ID", cmdCacheId)
                .withValue("cmd_cache_entity_column", cmdCacheEntityColumn)
                .withValue("cmd_cache_entity_type", entityType)
                .withValue("mem_code", cv.getAsString("mem_code"))
                .withValue("comp_code", cv.getAsString("comp_code"))
                .withValue("cmd_cache_metadata", metaData).build()
        )
    }

    /**
     * Returning Nothing lets this stand as a when branch that still yields a String or Uri.
     */
    private fun unknownTemplateType() : Nothing {
        throw IllegalArgumentException("unknown templateType: ${getTemplateType()}")
    }

    @Throws(OperationApplicationException::class, RemoteException::class)
    protected fun applyContentProviderOperations() {
        // No batch is sent when nothing was queued, for example a damage report with no media ids.
        if (operations.isNotEmpty()) {
            // Every queued update goes in one applyBatch call, which throws
            // OperationApplicationException or RemoteException on failure.
            PreDriveApp.getInstance().contentResolver.applyBatch("com.welrilor.android.base", operations)
        }
    }

    protected fun generateMediaMetadata(t : String, cv: ContentValues): String {

        fun convertTimeToReportPropertyFormat(dateString: String): String {
            // Parses the stored string with the UTC formatter and returns epoch milliseconds as
            // text, so an instant one second after the epoch gives "1000". A parse failure or null
            // lands in the catch below.
            val mDate: Date = DateUtils.getSimpleDateFormat_UTC().parse(cv.getAsString(dateString))!!
            return mDate.time.toString()
        }

        try {

            val reportStartTime = URLEncoder.encode(convertTimeToReportPropertyFormat("inspection_start"), "UTF-8")
            val reportEndTime = URLEncoder.encode(convertTimeToReportPropertyFormat("inspection_end"), "UTF-8")
            val templateId = URLEncoder.encode(cv.getAsString("template_id"), "UTF-8")
            val title = URLEncoder.encode(cv.getAsString("title"), "UTF-8")
            val reportType = getTemplateType()
            val encodedVehicleRtId = URLEncoder.encode(cv.getAsString("veh_rtid"), "UTF-8")
            val encodedTrailerRtId = URLEncoder.encode(cv.getAsString("trailer_rtid"), "UTF-8")

            // Newlines and spaces are stripped from the raw string. A title "Daily check" is
            // encoded as Daily+check, giving for example
            // template_id=12&template_type=0&title=Daily+check&… with no spaces left.
            val metaData = """
            $TEMPLATE_ID_METADATA_PROPERTY_NAME=$templateId&
            $TEMPLATE_TYPE_METADATA_PROPERTY_NAME=$reportType&
            $TITLE_METADATA_PROPERTY_NAME=$title&
            $INSPECTION_START_METADATA_PROPERTY_NAME=$reportStartTime&
            $INSPECTION_END_METADATA_PROPERTY_NAME=$reportEndTime&
            $VEHICLE_CODE_METADATA_PROPERTY_NAME=$encodedVehicleRtId&
            $TRAILER_CODE_METADATA_PROPERTY_NAME=$encodedTrailerRtId""".replace("\n", "").replace(" ", "")

            URLDecoder.decode(metaData, "UTF-8")
            return metaData

        } catch (e: Exception) {
            // Any failure gives a fixed message instead of metadata, so the media updates still go
            // ahead with that text.
            val inspectionType = if (getTemplateType() == DEFECT_REPORT_TYPE) "defect" else "damage"
            PreDriveApp.persistException(e)
            return "error generating metadata for inspectionType: $inspectionType"
        }
    }

    protected fun persistReport(cv: ContentValues): Long {
        val contentResolver: ContentResolver = PreDriveApp.getInstance().contentResolver
        val uri: Uri = when (getTemplateType()) {
            DEFECT_REPORT_TYPE -> DefectReportContract.CONTENT_URI
            DAMAGE_REPORT_TYPE -> DamageReportContract.CONTENT_URI
            else -> unknownTemplateType()
        }
        val reportObjectUri = contentResolver.insert(uri, cv)
        // parseId reads the numeric last path segment of the inserted row's URI. A null insert
        // result throws here.
        return ContentUris.parseId(reportObjectUri!!)
    }

    private companion object {
        const val INSPECTION_START_METADATA_PROPERTY_NAME = "inspection_start"
        const val INSPECTION_END_METADATA_PROPERTY_NAME = "inspection_end"
        const val TEMPLATE_ID_METADATA_PROPERTY_NAME = "template_id"
        const val TITLE_METADATA_PROPERTY_NAME = "title"
        const val TEMPLATE_TYPE_METADATA_PROPERTY_NAME = "template_type"
        const val VEHICLE_CODE_METADATA_PROPERTY_NAME = "veh_rtid"
        const val TRAILER_CODE_METADATA_PROPERTY_NAME = "trailer_rtid"

        /**
         * These must match the values the subclasses return from getTemplateType: 0 for check
         * list, 1 for damage.
         */
        const val DEFECT_REPORT_TYPE = 0
        const val DAMAGE_REPORT_TYPE = 1
    }

}
