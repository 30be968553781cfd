// Installs the stand-in of the base app (package com.welrilor.android.base) into a Robolectric
// sandbox: the package at a given version, its providers, sign-in screen and receivers, and the
// device camera. Test class path only.
package com.welrilor.android.base.stub;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

public final class BaseApp {
    public static final String PACKAGE = "com.welrilor.android.base";

    private BaseApp() {
    }

    /** ActivityLogon needs versionCode >= 175; a lower one shows its upgrade dialog. */
    public static void install(Application app, int versionCode) {
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        PackageInfo base = new PackageInfo();
        base.packageName = PACKAGE;
        base.setLongVersionCode(versionCode);
        base.applicationInfo = new ApplicationInfo();
        base.applicationInfo.packageName = PACKAGE;
        pm.installPackage(base);

        Robolectric.buildContentProvider(BaseProvider.class).create(providerInfo(BaseProvider.AUTHORITY));
        Robolectric.buildContentProvider(FileStoreProvider.class).create(providerInfo(FileStoreProvider.AUTHORITY));

        activity(pm, new ComponentName(PACKAGE, SignInActivity.class.getName()), SignInActivity.ACTION);
        activity(pm, new ComponentName(CameraActivity.PACKAGE, CameraActivity.class.getName()), MediaStore.ACTION_IMAGE_CAPTURE);
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);

        receiver(app, pm, new EnqueueReceiver(), EnqueueReceiver.ACTION);
        receiver(app, pm, new ObtainUriReceiver(), ObtainUriReceiver.ACTION);
    }

    private static ProviderInfo providerInfo(String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.packageName = PACKAGE;
        return info;
    }

    private static void activity(ShadowPackageManager pm, ComponentName component, String action) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addActivityIfNotPresent(component);
        pm.addIntentFilterForActivity(component, filter);
    }

    /** Known to the package manager (the app looks the ENQUEUE receiver up) and registered to receive. */
    private static void receiver(Application app, ShadowPackageManager pm, BroadcastReceiver receiver, String action) {
        ComponentName component = new ComponentName(PACKAGE, receiver.getClass().getName());
        pm.addReceiverIfNotPresent(component);
        pm.addIntentFilterForReceiver(component, new IntentFilter(action));
        app.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_EXPORTED);
    }
}
