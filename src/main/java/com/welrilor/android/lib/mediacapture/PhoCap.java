package com.welrilor.android.lib.mediacapture;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.welrilor.android.provider.contract.ExceptionLogContract;

import java.util.ArrayList;
import java.util.Date;

/**
 * Top level Media Capture class.
 *
 * This is the main class for the Media Capture SDK providing static methods to start the Activity
 * that initiates the native Photo Capture activity, amongst other things.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PhoCap {

    public static final boolean DEBUG = false;
    public static final String TAG = PhoCap.class.getSimpleName();

    public static final String WELRILOR_SERVICES_PACKAGE = "com.welrilor.android.base";

    public static final String EXTRA_PHOTO_REQUESTING_PACKAGE = "com.welrilor.android.lib.photocapture.PHOTO_REQUESTING_PACKAGE";
    public static final String NECROSCOPED_FILEPROVIDER_RECEIVER_OBTAIN_URI_ACTION =
            "com.welrilor.android.base.necroscoped.fileprovider.receiver.OBTAIN_URI_ACTION";
    public static final int PHOTO_CAPTURE_FAILURE_RESULT_CODE = 666;

    /**
     * Photo Capture Intent
     *
     * @param context Context in which the intent is being started.
     * @return Built Intent
     */
    public static Intent StartPhotoCapture(Context context) {
        // The extra tells the capture activity which package requested the photo.
        Intent intent = new Intent(context, PhotoCaptureActivity.class);
        intent.putExtra(PhoCap.EXTRA_PHOTO_REQUESTING_PACKAGE, context.getPackageName());
        return intent;
    }

    /**
     * App Version code
     *
     * @param context Context
     * @return Version code
     */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package becomes unchecked, so callers need no try. persistException
            // lets it propagate.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Persist exception method.
     *
     * @param t       Throwable
     * @param context Context
     */
    public static void persistException(Throwable t, Context context) {

        ContentValues values = new ContentValues(8);
        // Epoch milliseconds, the same unit as the pruning cut-off.
        values.put("date_created", new Date().getTime());
        values.put("desc", t.toString());
        // Falls back to toString() when the message is null or empty, so the column is never
        // blank.
        values.put("message", (TextUtils.isEmpty(t.getMessage()) ?
                t.toString() :
                t.getMessage()));
        values.put("stacktrace", Log.getStackTraceString(t));
        values.put("android_ver", Build.VERSION.RELEASE);
        values.put("app_package", context.getPackageName());
        values.put("app_ver", getAppVersion(context));

        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        // Drop log entries older than 30 days before inserting the new one
        long cutOffTime = new Date().getTime() - (30 * 24 * 60 * 60 * 1000L);
        // The cut-off is 30 days, or 2,592,000,000 ms, before now. The L keeps the product a long,
        // since it exceeds int's 2,147,483,647. Rows exactly at the cut-off are deleted too.
        operations.add(ContentProviderOperation.newDelete(ExceptionLogContract.CONTENT_URI)
                .withSelection("date_created <= ? ",
                        new String[]{String.valueOf(cutOffTime)})
                .build());

        // Operations run in list order, so pruning happens before the new row exists.
        operations.add(ContentProviderOperation.newInsert(ExceptionLogContract.CONTENT_URI)
                .withValues(values).build());

        ContentProviderResult[] results;
        try {
            // The authority is the services package name. Remote and operation failures are
            // swallowed, so a failed log never reaches the caller, but other runtime exceptions
            // still do.
            results = context.getContentResolver().applyBatch(WELRILOR_SERVICES_PACKAGE, operations);
            if (results != null && results.length > 0) {
                for (int i = 0; i < results.length; i++) {
                }
            }
        } catch (RemoteException | OperationApplicationException x) {
        }
        return;
    }
}
