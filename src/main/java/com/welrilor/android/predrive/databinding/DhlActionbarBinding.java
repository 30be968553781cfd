/*
 * Binds the dhl_actionbar layout, a LinearLayout root holding one ImageButton with id item2.
 * inflate creates the views and passes them to bind, which looks up item2 under the root and fails
 * fast if it is absent, so a returned binding always has a non-null item2.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class DhlActionbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton item2;

    private DhlActionbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton item2) {
        this.rootView = rootView;
        this.item2 = item2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhlActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhlActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the view joins parent below, and only
        // when attachToParent is set.
        View root = inflater.inflate(R.layout.dhl_actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhlActionbarBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it
        int id;
        missingId: {
            id = R.id.item2;
            // findChildViewById searches below the root, not the root itself, so a null result
            // means no descendant carries this id.
            ImageButton item2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            return new DhlActionbarBinding((LinearLayout) rootView, item2);
        }
        // id still holds the lookup that failed, so the exception message names the missing
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
