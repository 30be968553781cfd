/*
 * Reads the active user from a content provider through the app's ContentResolver and keeps the
 * outcome in two fields that callers read after execute() returns. A result is recorded only when
 * the query yields exactly one row; otherwise the fields keep whatever they held before.
 */
package com.welrilor.android.base;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.provider.contract.ActiveUserContract;

import kotlin.io.CloseableKt;

public final class ActiveUserQuery {

    private boolean isActiveUserFound;
    private ActiveUser activeUser;

    public final void execute() {

        final PreDriveApp preDriveApp = PreDriveApp.getInstance();
        final ContentResolver contentResolver = preDriveApp.getContentResolver();
        final Uri uri = ActiveUserContract.CONTENT_URI;
        final String[] projection = null;
        final String selection = null;
        final String[] selectionArgs = new String[]{};
        final String sortOrder = null;

        // Every column and row is requested with no filter or ordering; a null cursor returns
        // early and leaves both fields untouched.
        final Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor == null) {
            return;
        }

        Throwable throwable = null;

        try {

            // An empty cursor fails moveToFirst, and a cursor with, say, two rows fails the count
            // check, so neither case sets anything.
            if (cursor.moveToFirst() && cursor.getCount() == 1) {
                activeUser = new ActiveUser(cursor);
                isActiveUserFound = true;
            }

        } catch (Throwable t) {
            throwable = t;
            // The failure is kept so closeFinally can attach any close error to it.
            throw t;
        } finally {
            // Closes the cursor, attaching any close failure to the original error
            CloseableKt.closeFinally(cursor, throwable);
        }
    }

    public final ActiveUser getActiveUser() {
        return activeUser;
    }

    public final boolean isActiveUserFound() {
        return isActiveUserFound;
    }

    public final void setActiveUser(ActiveUser activeUser) {
        this.activeUser = activeUser;
    }

    public final void setActiveUserFound(boolean isActiveUserFound) {
        this.isActiveUserFound = isActiveUserFound;
    }

    public String toString() {
        return "isActiveUserFound: " + isActiveUserFound + " activeUser: " + activeUser;
    }
}
