package com.welrilor.android.lib.integration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * API: the intent to fire for a given product integration
 */
public class IntegrationOption {
    /**
     * Type keys for integration option icons
     */
    public static class Icon {
        /**
         * Stored as an int in ICON_EXTRA. A missing extra reads as 0, which is ROAD_TECH_SERVICES.
         */
        public static final int ROAD_TECH_SERVICES = 0;
        public static final int PREDRIVE = 1;
        public static final int TACHOMASTER_WORKER = 2;
        public static final int INSTANT_MESSAGING = 3;
        public static final int ROADRUNNER_DRIVER = 4;
    }

    /**
     * Keys for interaction with the parcel
     */
    public static class Key {
        public static final String TITLE_EXTRA = "title";
        public static final String DESCRIPTION_EXTRA = "desc";
        public static final String PARCELABLE_EXTRA = "intent";
        public static final String ICON_EXTRA = "icon";
    }

    private static final String TAG = "IntegrationOption";
    private final Intent mIntent;
    private final int mIcon;
    private final Bundle mBundle;
    private final String mTitle;
    private final String mDesc;

    /**
     * Maps an Icon type to a drawable. Any unknown type falls back to the Road Tech services icon.
     */
    static int IconResource(int type) {
        switch (type) {
            case Icon.PREDRIVE:
                return R.drawable.pd_icon;
            case Icon.ROADRUNNER_DRIVER:
                return R.drawable.rrd_icon;
            case Icon.TACHOMASTER_WORKER:
                return R.drawable.tm_icon;
            case Icon.INSTANT_MESSAGING:
                return R.drawable.chat;
            case Icon.ROAD_TECH_SERVICES:
            default:
                return R.drawable.rts_icon;
        }
    }

    /**
     * From a bundle of extras
     *
     * @param parcelable A set of bundled intent extras to unpack
     */
    public IntegrationOption(Parcelable parcelable) {
        // The parcelable must be a Bundle, otherwise the cast throws. Title and description may be
        // null if their keys are absent.
        mBundle = (Bundle) parcelable;
        mTitle = mBundle.getString(Key.TITLE_EXTRA);
        mDesc = mBundle.getString(Key.DESCRIPTION_EXTRA);
        mIntent = mBundle.getParcelable(Key.PARCELABLE_EXTRA);
        mIcon = IconResource(mBundle.getInt(Key.ICON_EXTRA));
    }

    private String getPackageFromIntent() {
        String packageName = mIntent.getPackage();
        if (TextUtils.isEmpty(packageName)) {
            if (mIntent.getData() != null && "market".equals(mIntent.getData().getScheme()))
                packageName = mIntent.getData().getQueryParameter("id");
            else
                packageName = "";
        }
        return packageName == null ? "" : packageName;
    }

    /**
     * Fires the intent
     *
     * @param context Context
     */
    public void fireIntent(Context context) {
        // Any failure to start the activity, such as no app handling the intent, is swallowed.
        // Tapping the option then does nothing.
        try {
            context.startActivity(mIntent);
        } catch (Exception ignored) {

        }
    }

    /**
     * Gets the integration description
     *
     * @return description
     */
    public String getDesc() {
        return mDesc;
    }

    /**
     * Gets the application icon resource
     *
     * @return icon resource
     */
    public int getIcon() {
        return mIcon;
    }

    /**
     * Returns a colour resource ID, not a colour value. Packages not listed here, and the empty
     * package, fall through to black.
     */
    public int getTextColour() {
        String packageName = getPackageFromIntent();
        switch (packageName) {
            case IntegrationConstants.RoadrunnerDriver.PACKAGE_NAME:
                return R.color.rr_driver;
            case IntegrationConstants.TachomasterWorker.PACKAGE_NAME:
                return R.color.tm_worker;
            case IntegrationConstants.PreDrive.PACKAGE_NAME:
                return R.color.predrive;
        }
        return R.color.black;
    }

    /**
     * Gets the integration title
     *
     * @return title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * If the integration option has a description
     *
     * @return true if this option has a description
     */
    public boolean hasDesc() {
        // Both the key and a non-empty value are required, so an empty description is treated as
        // none.
        return mBundle.containsKey(Key.DESCRIPTION_EXTRA)
                && !TextUtils.isEmpty(mDesc);
    }

    @Override
    public String toString() {
        return mBundle.toString();
    }
}
