/*
 * Binds the vector_gfx_test layout, whose root is a LinearLayout, as a ViewBinding that exposes no
 * child views. Inflation goes through the three-argument inflate, which hands its view to bind for
 * the null check and the cast.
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

public final class VectorGfxTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VectorGfxTestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VectorGfxTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VectorGfxTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated unattached and addView runs afterwards, parent is required when
    // attachToParent is true; a null parent then throws.
    View root = inflater.inflate(R.layout.vector_gfx_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VectorGfxTestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout fails this cast with ClassCastException.
    return new VectorGfxTestBinding((LinearLayout) rootView);
  }
}
