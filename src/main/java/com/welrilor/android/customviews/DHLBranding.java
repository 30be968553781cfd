/*
 * Puts a branded custom view at the end of an action bar, optionally setting its title first.
 */
package com.welrilor.android.customviews;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.welrilor.android.predrive.R;

/**
 * Custom branded actionBar
 */

public class DHLBranding {
    public static void SetLogo(ActionBar actionBar, String title) {
        // An empty or null title leaves the action bar's current title as it was.
        if (!TextUtils.isEmpty(title)) {
            actionBar.setTitle(title);
        }
        final View customNav = LayoutInflater.from(actionBar.getThemedContext()).inflate(R.layout.dhl_actionbar, null);
        actionBar.setCustomView(customNav, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL
        ));
        // Without this the custom view set above would not be shown.
        actionBar.setDisplayShowCustomEnabled(true);
    }
}
