/*
 * Holds the minimum version name and code required of the services dependency.
 */
package com.welrilor.android.base.prerequsites;

public class WelriLorServicesRequired {
    public static final String MIN_VERSION_NAME = "1.8.33";
    public static final int MIN_VERSION_CODE = 175;
}
