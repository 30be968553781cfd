/*
 * Binds the vector_gfx_icon_test layout, whose root is a ScrollView, as a ViewBinding. Both
 * inflate overloads end in bind, which checks the root for null and casts it. The one-argument
 * form inflates with no parent.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

public final class VectorGfxIconTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private VectorGfxIconTestBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VectorGfxIconTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VectorGfxIconTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.vector_gfx_icon_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VectorGfxIconTestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ScrollView throws ClassCastException here.
    return new VectorGfxIconTestBinding((ScrollView) rootView);
  }
}
