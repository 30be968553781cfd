/*
 * Adds name-based overloads of Cursor's typed getters. Each one resolves its column with
 * getColumnIndexOrThrow, so a column name missing from the projection throws
 * IllegalArgumentException instead of reading index -1. Values come from the current row, so the
 * cursor must already be positioned, for example with moveToFirst.
 */
package com.welrilor.android.lib.backgroundtask

import android.database.Cursor

fun Cursor.getInt(
    columnName: String
) : Int {
    return this.getInt(this.getColumnIndexOrThrow(columnName))
}

fun Cursor.getLong(
    columnName: String
) : Long {
    return this.getLong(this.getColumnIndexOrThrow(columnName))
}

fun Cursor.getBlob(
    columnName: String
) : ByteArray {
    return this.getBlob(this.getColumnIndexOrThrow(columnName))
}

fun Cursor.getString(
    columnName: String
) : String {
    return this.getString(this.getColumnIndexOrThrow(columnName))
}

fun Cursor.isNull(
    columnName: String
) : Boolean {
    return this.isNull(this.getColumnIndexOrThrow(columnName))
}
