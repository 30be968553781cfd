/*
 * Adds name-based overloads of the Cursor getters that read the current row; each resolves its
 * column with getColumnIndexOrThrow, so an unknown name throws IllegalArgumentException instead of
 * producing an index of -1.
 */
package com.welrilor.android.base

import android.database.Cursor

fun Cursor.getString(columnName: String): String = this.getString(getColumnIndexOrThrow(columnName))

fun Cursor.getInt(columnName: String): Int = this.getInt(getColumnIndexOrThrow(columnName))

fun Cursor.getShort(columnName: String): Short = this.getShort(getColumnIndexOrThrow(columnName))

fun Cursor.getBlob(columnName: String): ByteArray = this.getBlob(getColumnIndexOrThrow(columnName))

fun Cursor.isNull(columnName: String): Boolean = this.isNull(getColumnIndexOrThrow(columnName))

fun Cursor.getLong(columnName: String): Long = this.getLong(getColumnIndexOrThrow(columnName))

fun Cursor.getDouble(columnName: String): Double = this.getDouble(getColumnIndexOrThrow(columnName))
