package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

/**
 * Binding for zero_previous_inspections. The root must be a LinearLayout, and no child views are
 * exposed.
 */
public final class ZeroPreviousInspectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ZeroPreviousInspectionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroPreviousInspectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroPreviousInspectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view stays the root because attach is false. Attaching inside inflate would
    // return the parent.
    View root = inflater.inflate(R.layout.zero_previous_inspections, parent, false);
    // Only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroPreviousInspectionsBinding bind(@NonNull View rootView) {
    // A View that is not a LinearLayout passes this check but fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZeroPreviousInspectionsBinding((LinearLayout) rootView);
  }
}
