/*
 * Binds the fragment_pager_list layout, a LinearLayout containing a title TextView plus the
 * framework's list and empty ids. bind looks up each child in a fixed order and stops at the first
 * absent one, so a returned binding holds all three children non-null. inflate simply feeds a
 * freshly inflated tree into bind.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPagerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView empty;
    @NonNull
    public final ListView list;
    @NonNull
    public final TextView textTitle;

    private FragmentPagerListBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
            @NonNull ListView list, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.empty = empty;
        this.list = list;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPagerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPagerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only, and attaching is deferred to the explicit add below.
        View root = inflater.inflate(R.layout.fragment_pager_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPagerListBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it
        int id;
        missingId: {
            // These two ids come from android.R rather than the app's R, so code looking views up
            // by android.R.id.empty and android.R.id.list finds these same views.
            id = android.R.id.empty;
            TextView empty = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.empty);
            if (empty == null) {
                break missingId;
            }

            id = android.R.id.list;
            ListView list = (ListView) ViewBindings.findChildViewById(rootView, android.R.id.list);
            if (list == null) {
                break missingId;
            }

            // Checked last, so if both empty and textTitle were absent the error would name empty.
            id = R.id.textTitle;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new FragmentPagerListBinding((LinearLayout) rootView, empty, list, textTitle);
        }
        // getResourceName resolves id to its full name, such as android:id/list for a framework
        // id, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
