/*
 * Stores serialized byte payloads in the ProtobufContract content provider and reads or deletes
 * them by row id. persist and persistNamed insert one row holding the two type tags and the bytes,
 * then return the new row id parsed from the URI the provider gives back. load, loadFully and
 * delete take an array of those ids and address each row by appending the id to CONTENT_URI_ID.
 * The abstract class adds no worker behaviour beyond ExpeditableOneTimeWorker and defaults debug
 * to false.
 */
package com.welrilor.android.lib.backgroundtask.workmanager.onetimeworker

import android.content.ContentUris
import android.content.Context

import androidx.core.content.contentValuesOf
import androidx.work.WorkerParameters

import com.welrilor.android.lib.backgroundtask.getBlob
import com.welrilor.android.lib.backgroundtask.getLong
import com.welrilor.android.lib.backgroundtask.getString
import com.welrilor.android.provider.contract.ProtobufContract

abstract class ProtobufOneTimeWorker(
    context: Context,
    workerParameters: WorkerParameters,
    debug: Boolean = false,
    ) : ExpeditableOneTimeWorker(context, workerParameters, debug) {

    companion object {
        private const val tag = "ProtobufOneTimeWorker"

        /**
         * Stores the types' id values in the tag columns, whereas persistNamed stores their names.
         */
        fun persist(
            appCtx: Context,
            deserialisedType: ProtobufContract.DeserialisedType,
            serialisedType: ProtobufContract.SerialisedProtobufType,
            bytes: ByteArray, debug: Boolean = false
        ) : Long {
            val insertUri = appCtx.contentResolver.insert(
                ProtobufContract.CONTENT_URI, contentValuesOf(
                    "original_object_id" to deserialisedType.id,
                    "object_id" to serialisedType.id,
                    "data" to bytes
                )
            )

            // Throws NullPointerException if the provider returns no URI, so a failed insert never
            // yields an id.
            insertUri!!

            // parseId reads the trailing path segment of the returned URI as the row id.
            return ContentUris.parseId(insertUri)
        }

        /**
         * The name form is what loadFully passes to valueOf when it rebuilds the types, so rows
         * meant for loadFully should be written here.
         */
        fun persistNamed(
            appCtx: Context,
            deserialisedType: ProtobufContract.DeserialisedType,
            serialisedType: ProtobufContract.SerialisedProtobufType,
            bytes: ByteArray, debug: Boolean = false
        ) : Long {
            val insertUri = appCtx.contentResolver.insert(
                ProtobufContract.CONTENT_URI, contentValuesOf(
                    "original_object_id" to deserialisedType.name,
                    "object_id" to serialisedType.name,
                    "data" to bytes
                )
            )

            insertUri!!

            return ContentUris.parseId(insertUri)
        }

        /**
         * Returns blobs in _ids order, but an id with zero rows or more than one row is skipped
         * silently, so the list can be shorter than _ids and its indices may not match.
         */
        fun load(appCtx: Context, _ids: LongArray, debug: Boolean = false): List<ByteArray> {
            val list = ArrayList<ByteArray>()

            _ids.forEach i@{ i ->
                val uri = ContentUris.withAppendedId(ProtobufContract.CONTENT_URI_ID, i)
                appCtx.contentResolver.query(
                    uri, arrayOf("data"), "", arrayOf(), null
                )?.use {
                    if (it.count == 1 && it.moveToFirst()) {
                        // Index 0 is "data", the only column in the projection.
                        list.add(it.getBlob(0))
                    }
                }
            }

            return list
        }

        /**
         * A null projection returns every column, and the name-based getters throw
         * IllegalArgumentException if one of "_id", "object_id", "original_object_id" or "data" is
         * missing; ids without exactly one row are skipped as in load.
         */
        fun loadFully(appCtx: Context, _ids: LongArray, debug: Boolean = false): List<ProtobufContract.ProtobufData> {
            val list = ArrayList<ProtobufContract.ProtobufData>()

            _ids.forEach i@{ i ->
                val uri = ContentUris.withAppendedId(ProtobufContract.CONTENT_URI_ID, i)
                appCtx.contentResolver.query(
                    uri, null, "", arrayOf(), null
                )?.use {
                    if (it.count == 1 && it.moveToFirst()) {
                        list.add(it.let {
                            ProtobufContract.ProtobufData(
                                _id = it.getLong("_id"),
                                serialisedProtoBufType = ProtobufContract.SerialisedProtobufType.valueOf(it.getString("object_id")),
                                deserialisedType = ProtobufContract.DeserialisedType.valueOf(it.getString("original_object_id")),
                                bytes = it.getBlob("data")
                            )
                        })
                    }
                }
            }
            return list
        }

        /**
         * Deletes one row per id with its own call and ignores the returned count, so unknown ids
         * delete nothing and an empty array does nothing.
         */
        fun delete(appCtx: Context, _ids: LongArray, debug: Boolean = false) {
            _ids.forEach {
                val uri = ContentUris.withAppendedId(ProtobufContract.CONTENT_URI_ID, it)
                appCtx.contentResolver.delete(uri, null, null)
            }
        }
    }
}
