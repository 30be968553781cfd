/*
 * Wraps the damage map layout, whose root is a LinearLayout, without binding any child views.
 * inflate builds the tree and bind just checks and casts the root, so the binding only gives typed
 * access to getRoot.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

public final class PredriveActivityDamageMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PredriveActivityDamageMapBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredriveActivityDamageMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredriveActivityDamageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.predrive_activity_damage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredriveActivityDamageMapBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only input validation besides the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new PredriveActivityDamageMapBinding((LinearLayout) rootView);
  }
}
