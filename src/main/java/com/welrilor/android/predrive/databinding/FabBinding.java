/*
 * Binds the fab layout, whose root view is a FloatingActionButton from the melnykov fab library,
 * exposed both as the root and as fab. inflate creates the view and hands it to bind.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnykov.fab.FloatingActionButton;
import com.welrilor.android.predrive.R;

public final class FabBinding implements ViewBinding {
    @NonNull
    private final FloatingActionButton rootView;
    @NonNull
    public final FloatingActionButton fab;

    private FabBinding(@NonNull FloatingActionButton rootView, @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.fab = fab;
    }

    @Override
    @NonNull
    public FloatingActionButton getRoot() {
        return rootView;
    }

    @NonNull
    public static FabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but no attach gives the button its layout params; the manual add
        // below runs only when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.fab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // fab and rootView refer to the same object, and a root of a different type throws
        // ClassCastException.
        FloatingActionButton fab = (FloatingActionButton) rootView;

        return new FabBinding((FloatingActionButton) rootView, fab);
    }
}
