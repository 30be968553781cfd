/*
 * Binds the pd__change_log layout, a LinearLayout root holding a version TextView, an exit Button
 * and an ImageView. inflate builds the tree and hands it to bind, which finds the three children
 * in order and throws on the first absent one. changeLogLinearlayout is not looked up but is the
 * root itself, so getRoot and that field return the same object.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdChangeLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView changeLogCurrentVersion;
    @NonNull
    public final Button changeLogExitButton;
    @NonNull
    public final LinearLayout changeLogLinearlayout;
    @NonNull
    public final ImageView imageView3;

    private PdChangeLogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView changeLogCurrentVersion, @NonNull Button changeLogExitButton,
            @NonNull LinearLayout changeLogLinearlayout, @NonNull ImageView imageView3) {
        this.rootView = rootView;
        this.changeLogCurrentVersion = changeLogCurrentVersion;
        this.changeLogExitButton = changeLogExitButton;
        this.changeLogLinearlayout = changeLogLinearlayout;
        this.imageView3 = imageView3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdChangeLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdChangeLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only; the add below attaches the view just when
        // asked, and needs parent to be non-null.
        View root = inflater.inflate(R.layout.pd__change_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdChangeLogBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it
        int id;
        missingId: {
            id = R.id.change_log__current_version;
            TextView changeLogCurrentVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (changeLogCurrentVersion == null) {
                break missingId;
            }

            id = R.id.change_log__exit_button;
            Button changeLogExitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (changeLogExitButton == null) {
                break missingId;
            }

            // This field takes the root itself rather than a looked-up child, so it cannot be
            // missing and id is left unchanged at this step.
            LinearLayout changeLogLinearlayout = (LinearLayout) rootView;

            // If imageView3 is absent, id was just set to R.id.imageView3, so the error names that
            // id rather than the exit button.
            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            // The same LinearLayout is passed twice, as rootView and as changeLogLinearlayout.
            return new PdChangeLogBinding((LinearLayout) rootView, changeLogCurrentVersion,
                    changeLogExitButton, changeLogLinearlayout, imageView3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
