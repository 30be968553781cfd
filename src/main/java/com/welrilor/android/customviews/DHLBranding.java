package com.welrilor.android.customviews;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.a_2;

import com.welrilor.android.predrive.R;

/**
 * Custom branded actionBar
 */

public class DHLBranding {
    public static void SetLogo(a_2 actionBar, String title) {
        // A null or empty title leaves the existing title as it is.
        if (!TextUtils.isEmpty(title)) {
            actionBar.y(title);
        }
        // Inflated with no parent, so the layout's root params are ignored; the params below
        // apply.
        final View customNav = LayoutInflater.from(actionBar.j()).inflate(R.layout.dhl_actionbar, null);
        actionBar.r(customNav, new a_2.a_3(
                a_2.a_3.WRAP_CONTENT,
                a_2.a_3.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL
        ));
        actionBar.u(true);
    }
}
