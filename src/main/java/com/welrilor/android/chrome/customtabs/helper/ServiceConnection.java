package com.welrilor.android.chrome.customtabs.helper;

import android.content.ComponentName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import o.b_2;
import o.d_2;

class ServiceConnection extends d_2 {
    private @Nullable
    WeakReference<ServiceConnectionCallback> mConnectionCallback;

    ServiceConnection(ServiceConnectionCallback connectionCallback) {
        // Held weakly so this connection does not keep the callback alive.
        mConnectionCallback = new WeakReference<>(connectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(@NonNull ComponentName name,
                                             @NonNull b_2 customTabsClient) {
        // Null once the callback has been collected; the event is then dropped without notice.
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceConnected(customTabsClient);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Same as on connect: a collected callback means the disconnect is ignored.
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceDisconnected();
    }

    interface ServiceConnectionCallback {
        void onServiceConnected(b_2 client);

        void onServiceDisconnected();
    }
}
