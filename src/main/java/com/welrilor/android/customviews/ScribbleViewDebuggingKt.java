/*
 * Holds one public string constant, TAG, and nothing else.
 */
package com.welrilor.android.customviews;

public final class ScribbleViewDebuggingKt {
    public static final String TAG = "ScribbleViewDebugging";
}
