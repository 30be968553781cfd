/*
 * Holds one app-wide flag, DEBUG, fixed at false at compile time.
 */
package com.welrilor.android.util;

public class Constants
{

    public static final boolean DEBUG = false;

}
