/*
 * Shared keys, intent actions, account and provider identifiers, plus feature flags copied from
 * BuildConfig when the class loads; PreDriveApp reads the package-private ones.
 */
package com.welrilor.android.predrive;

/**
 * Global wide constants
 */
public final class Constants {

    public static final String AUTHENTICATOR_PACKAGE = "com.welrilor.android.base";
    /**
     * Same value as AUTHENTICATOR_PACKAGE; PreDriveApp uses it as the provider authority for
     * batches and sync requests.
     */
    static final String SYNC_ADAPTER_AUTHORITY = "com.welrilor.android.base";
    public static final String ACCOUNT_TYPE = "com.welrilor.android.account";

    static final String REQUEST_PERMISSION_ACTION = "com.welrilor.android.base.PERMISSION_REQUEST";

    public static final String ENQUEUE_SERVICE = "com.welrilor.android.base.jobintentservice.receiver.ENQUEUE";
    static final String SIGN_OUT_ACTION = "com.welrilor.android.base.SIGN_OUT";
    static final String PACKAGE_REQUESTING_SIGN_OUT = "PACKAGE";

    static final String MEMBERSHIP_SYNC = "membership_sync";
    public static final String SSO_AUTH_TOKEN_KEY = "SSO_AUTH_TOKEN_KEY";
    public static final boolean DEBUG = BuildConfig.DEBUG_LOGGING;
    /**
     * Follows the build's DEBUG flag, so it is false when DEBUG parses "false".
     */
    public static final boolean ROADSIDE_DEFECT__VIDEO_MEDIA_CAPTURE_ENABLED = BuildConfig.DEBUG;
    public static final boolean AUTOCOMPLETE_CHECKLISTS = BuildConfig.AUTOCOMPLETE_CHECKLISTS;

    // Request information
    static final String LOGIN_INTENT_ACTION = "com.welrilor.android.base.login_screen";
    static final String PACKAGE_REQUESTING_SIGN_IN = "PACKAGE";

}
