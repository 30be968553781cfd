/*
 * Takes the hub's answer to an integration request and shows the returned options in a bottom
 * sheet on the calling activity. Request.requestIntegrationOptions sends a parcelled copy of this
 * receiver, and results sent to it arrive in onReceiveResult through the given handler. There the
 * code checks that the activity is still reachable and its fragment manager not destroyed, then
 * chooses between a dialog fragment and a dialog wrapper.
 */
package com.welrilor.android.lib.integration;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.welrilor.android.lib.integration.ui.bottomsheet.AppCompatBottomSheetDialogFragment;
import com.welrilor.android.lib.integration.ui.bottomsheet.AppCompatBottomSheetDialogWrapper;

import java.lang.ref.WeakReference;

/**
 * Result receiver from the integration options API request
 */
@SuppressLint("ParcelCreator")
public class IntegrationResultReceiver extends ResultReceiver {
    private static final String TAG = "IntegrationResultReceiver";
    /**
     * Held weakly so a pending result does not keep the activity alive; once the activity is
     * collected this returns null and the result is dropped.
     */
    private final WeakReference<Context> activityContext;

    public IntegrationResultReceiver(Handler handler, Context activity) {
        super(handler);
        this.activityContext = new WeakReference<>(activity);
    }

    /**
     * True when the context is gone. AppCompatActivity and FragmentActivity report their support
     * manager's state, while any other context returns false and so goes on to the wrapper.
     */
    private boolean fragmentManagerIsDestroyed() {
        Context context = activityContext.get();
        if (context == null) {
            return true;
        }
        if (isAppCompatActivity(context)) {
            return ((AppCompatActivity) context).getSupportFragmentManager().isDestroyed();
        } else {
            if (IntegrationConstants.AndroidVersionFragmentManagerHasIsDestroyed()) {
                if (!(context instanceof FragmentActivity)) {
                    return false;
                }
                return ((FragmentActivity) context).getSupportFragmentManager().isDestroyed();
            }
        }
        return true;
    }

    private boolean isAppCompatActivity(Context context) {
        return context instanceof AppCompatActivity;
    }

    @Override
    @TargetApi(11)
    protected void onReceiveResult(int resultCode, Bundle data) {
        // The result code is not checked; only a non-null bundle carrying INTEGRATION_ITEMS is
        // shown.
        if (activityContext.get() != null && data != null && data.containsKey(Request.Response.INTEGRATION_ITEMS)) {
            if (fragmentManagerIsDestroyed()) {
                return;
            }
            if (isAppCompatActivity(activityContext.get())) {
                AppCompatBottomSheetDialogFragment.newInstance(data.getParcelableArray(Request.Response.INTEGRATION_ITEMS))
                        .show(((AppCompatActivity) activityContext.get()).getSupportFragmentManager(), AppCompatBottomSheetDialogFragment.TAG);
            } else {
                AppCompatBottomSheetDialogWrapper appCompatBottomSheetDialogWrapper = new AppCompatBottomSheetDialogWrapper(activityContext.get());
                appCompatBottomSheetDialogWrapper.show(data.getParcelableArray(Request.Response.INTEGRATION_ITEMS));
            }
        }
    }
}
