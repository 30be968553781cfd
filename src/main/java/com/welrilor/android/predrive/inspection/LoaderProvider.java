/*
 * Lets an object hand over the Loader that produces its Cursor data.
 */
package com.welrilor.android.predrive.inspection;

import android.database.Cursor;

import androidx.loader.content.Loader;

public interface LoaderProvider
{
    Loader<Cursor> getLoader();
}
