/*
 * Binds the alertdialog__row layout, whose root is itself a CheckedTextView, and exposes that
 * single view as both the root and text1. Callers either inflate through inflate, which then calls
 * bind, or call bind on a view that is already inflated.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

public final class AlertdialogRowBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;
    @NonNull
    public final CheckedTextView text1;

    private AlertdialogRowBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertdialogRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertdialogRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params while false defers attaching, so the add below
        // happens only on request.
        View root = inflater.inflate(R.layout.alertdialog__row, parent, false);
        if (attachToParent) {
            // Requesting attach with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertdialogRowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly, so a layout whose root is not a CheckedTextView throws
        // ClassCastException.
        CheckedTextView text1 = (CheckedTextView) rootView;

        return new AlertdialogRowBinding((CheckedTextView) rootView, text1);
    }
}
