/*
 * Binds a layout that exposes no child views: the binding holds only its LinearLayout root. bind
 * checks for null and casts, so any layout rooted in a LinearLayout binds without id checks.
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

public final class VectorGfxButtonTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VectorGfxButtonTestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VectorGfxButtonTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VectorGfxButtonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.vector_gfx_button_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VectorGfxButtonTestBinding bind(@NonNull View rootView) {
    // Explicit null check with the message rootView, because the NonNull annotation has no
    // run-time effect.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only validation of the layout: a root of another class throws
    // ClassCastException.
    return new VectorGfxButtonTestBinding((LinearLayout) rootView);
  }
}
