// Stand-in for the base app's ENQUEUE receiver (com.welrilor.android.base.jobintentservice.receiver.ENQUEUE):
// answers the server-time request with this device's clock and the integration-options request
// with the known integrations (their own intent when installed, else a market link). Test class path only.
package com.welrilor.android.base.stub;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;

import com.android.internal.os.IResultReceiver;
import com.welrilor.android.base.request.TimeCheckBroadcastReceiver;
import com.welrilor.android.lib.integration.IntegrationConstants;
import com.welrilor.android.lib.integration.IntegrationOption;
import com.welrilor.android.lib.integration.Request;

public class EnqueueReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.welrilor.android.base.jobintentservice.receiver.ENQUEUE";
    static final String SERVER_TIME_SERVICE = "com.welrilor.android.base.request.SERVER_TIME";

    @Override
    public void onReceive(Context context, Intent intent) {
        String service = intent.getStringExtra("service");
        if (SERVER_TIME_SERVICE.equals(service)) {
            context.sendBroadcast(new Intent(TimeCheckBroadcastReceiver.ACTION)
                    .setPackage(intent.getStringExtra("package"))
                    .putExtra(TimeCheckBroadcastReceiver.SERVER_TIME_EXTRA, System.currentTimeMillis()));
        } else if (IntegrationConstants.INTEGRATION_SERVICE_INTENT_ACTION.equals(service)) {
            ResultReceiver receiver = intent.getParcelableExtra(Request.Client.RESULT_RECEIVER_EXTRA, ResultReceiver.class);
            if (receiver == null) return;
            Bundle result = new Bundle();
            result.putParcelableArray(Request.Response.INTEGRATION_ITEMS, new Bundle[]{
                    option(context, IntegrationConstants.PreDrive.WalkAroundCheck.DESCRIPTION, IntegrationOption.Icon.PREDRIVE,
                            IntegrationConstants.PreDrive.PACKAGE_NAME, IntegrationConstants.PreDrive.WalkAroundCheck.VERSION_CODE,
                            IntegrationConstants.PreDrive.WalkAroundCheck.INTENT_ACTION),
                    option(context, IntegrationConstants.TachomasterWorker.ViewTacho.DESCRIPTION, IntegrationOption.Icon.TACHOMASTER_WORKER,
                            IntegrationConstants.TachomasterWorker.PACKAGE_NAME, IntegrationConstants.TachomasterWorker.ViewTacho.VERSION_CODE,
                            IntegrationConstants.TachomasterWorker.ViewTacho.INTENT_ACTION)});
            reply(receiver, intent.getIntExtra(Request.Client.RESULT_CODE_EXTRA, Request.Client.NO_RESULT_CODE), result);
        }
    }

    /**
     * Sends the result through the sender's binder, the way it crosses from another process
     * (Robolectric's ResultReceiver.send on a parcelled copy would only run the copy's no-op
     * onReceiveResult).
     */
    private static void reply(ResultReceiver receiver, int resultCode, Bundle result) {
        Parcel parcel = Parcel.obtain();
        try {
            receiver.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            IResultReceiver.Stub.asInterface(parcel.readStrongBinder()).send(resultCode, result);
        } catch (RemoteException e) {
            // the requesting app is gone
        } finally {
            parcel.recycle();
        }
    }

    /** One option: the app's own intent when a recent enough version is installed, else its store page. */
    private static Bundle option(Context context, String desc, int icon, String packageName, int minVersion, String action) {
        PackageManager pm = context.getPackageManager();
        String title = packageName;
        Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            title = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
            if (pm.getPackageInfo(packageName, 0).getLongVersionCode() >= minVersion) {
                target = new Intent(action).setPackage(packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not installed: its store page, under its package name
        }
        Bundle option = new Bundle();
        option.putString(IntegrationOption.Key.TITLE_EXTRA, title);
        option.putString(IntegrationOption.Key.DESCRIPTION_EXTRA, desc);
        option.putParcelable(IntegrationOption.Key.PARCELABLE_EXTRA, target);
        option.putInt(IntegrationOption.Key.ICON_EXTRA, icon);
        return option;
    }
}
