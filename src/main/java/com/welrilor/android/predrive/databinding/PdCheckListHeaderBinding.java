/*
 * Binds the pd__check_list_header layout, a LinearLayout root with one TextView,
 * checklistHeaderTitle. inflate creates the views and passes them to bind, which finds the title
 * by id and throws a NullPointerException naming it if it is absent, so a returned binding always
 * has a non-null title.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdCheckListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView checklistHeaderTitle;

    private PdCheckListHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView checklistHeaderTitle) {
        this.rootView = rootView;
        this.checklistHeaderTitle = checklistHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdCheckListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdCheckListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching waits for the add below, done only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.pd__check_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdCheckListHeaderBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it
        int id;
        missingId: {
            id = R.id.checklist_header__title;
            // The lookup searches under the root only, so the title id must be on a child, not on
            // the LinearLayout itself.
            TextView checklistHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checklistHeaderTitle == null) {
                break missingId;
            }

            // The root is cast only after the title is found, and a root that is not a
            // LinearLayout then throws ClassCastException.
            return new PdCheckListHeaderBinding((LinearLayout) rootView, checklistHeaderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
