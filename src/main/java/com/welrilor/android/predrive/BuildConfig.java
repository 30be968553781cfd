package com.welrilor.android.predrive;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.welrilor.android.predrive";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.8.28";
  public static final int VERSION_CODE = 136;
  public static final boolean DEBUG_LOGGING = Boolean.parseBoolean("false");
  public static final boolean AUTOCOMPLETE_CHECKLISTS = Boolean.parseBoolean("false");
}
