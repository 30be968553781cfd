/*
 * Wraps the autocomplete_suggestion layout, whose root is a plain TextView with no child views
 * bound. inflate builds the view and hands it to bind, which only checks for null and casts.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

public final class AutocompleteSuggestionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private AutocompleteSuggestionBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AutocompleteSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutocompleteSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives correct layout params without attaching; attaching is
        // done below only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.autocomplete_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutocompleteSuggestionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        return new AutocompleteSuggestionBinding((TextView) rootView);
    }
}
