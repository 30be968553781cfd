package com.welrilor.android.chrome.customtabs.helper;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * Binds to the Custom Tabs service while an activity is visible and opens links in a Custom Tab,
 * or through a {@link CustomTabFallback} when no browser supports Custom Tabs.
 */
public class CustomTabActivityHelper implements ServiceConnection.ServiceConnectionCallback {
    private CustomTabsSession mCustomTabsSession;
    private CustomTabsClient mClient;
    private ServiceConnection mConnection;
    private ConnectionCallback mConnectionCallback;

    /**
     * Opens the Uri in a Custom Tab when a Custom Tabs browser is installed, otherwise hands it to
     * the fallback.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        if (CustomTabsClient.getPackageName(activity, null) == null) {
            if (fallback != null) fallback.openUri(activity, uri);
        } else {
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    public void bind(Activity activity) {
        if (mClient != null) return;
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) return;
        mConnection = new ServiceConnection(this);
        CustomTabsClient.bindCustomTabsService(activity, packageName, mConnection);
    }

    public void unbind(Activity activity) {
        if (mConnection == null) return;
        activity.unbindService(mConnection);
        mClient = null;
        mCustomTabsSession = null;
        mConnection = null;
    }

    /** A session of the bound service, or null while none is bound. */
    public CustomTabsSession getSession() {
        if (mClient == null) {
            mCustomTabsSession = null;
        } else if (mCustomTabsSession == null) {
            mCustomTabsSession = mClient.newSession(null);
        }
        return mCustomTabsSession;
    }

    public void setCallback(ConnectionCallback connectionCallback) {
        mConnectionCallback = connectionCallback;
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        mClient = client;
        mClient.warmup(0L);
        if (mConnectionCallback != null) mConnectionCallback.onCustomTabsConnected();
    }

    @Override
    public void onServiceDisconnected() {
        mClient = null;
        mCustomTabsSession = null;
        if (mConnectionCallback != null) mConnectionCallback.onCustomTabsDisconnected();
    }

    public interface ConnectionCallback {
        void onCustomTabsConnected();

        void onCustomTabsDisconnected();
    }

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
