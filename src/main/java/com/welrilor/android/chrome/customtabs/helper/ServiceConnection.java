/*
 * Forwards Custom Tabs service connect and disconnect events to a callback held only weakly, so
 * the connection does not keep the callback alive. Once the callback has been garbage-collected,
 * both events are silently dropped.
 */
package com.welrilor.android.chrome.customtabs.helper;

import android.content.ComponentName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

class ServiceConnection extends CustomTabsServiceConnection {
    private @Nullable
    WeakReference<ServiceConnectionCallback> mConnectionCallback;

    ServiceConnection(ServiceConnectionCallback connectionCallback) {
        mConnectionCallback = new WeakReference<>(connectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(@NonNull ComponentName name,
                                             @NonNull CustomTabsClient customTabsClient) {
        // get() returns null after the referent is collected, hence the check before forwarding
        // the client.
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceConnected(customTabsClient);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceDisconnected();
    }

    /**
     * Receives the connected client, or notice of disconnection, from this connection.
     */
    interface ServiceConnectionCallback {
        void onServiceConnected(CustomTabsClient client);

        void onServiceDisconnected();
    }
}
