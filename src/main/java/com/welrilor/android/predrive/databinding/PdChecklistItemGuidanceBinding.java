/*
 * Inflates or wraps the checklist item guidance layout, whose root LinearLayout is the only view
 * it exposes; inflate ends in bind, which needs no child lookups.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrilor.android.predrive.R;

public final class PdChecklistItemGuidanceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemGuidanceRoot;

  private PdChecklistItemGuidanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGuidanceRoot) {
    this.rootView = rootView;
    this.itemGuidanceRoot = itemGuidanceRoot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdChecklistItemGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdChecklistItemGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pd__checklist_item_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdChecklistItemGuidanceBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so null is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout itemGuidanceRoot = (LinearLayout) rootView;

    // The same LinearLayout fills both the private root and the public itemGuidanceRoot field.
    return new PdChecklistItemGuidanceBinding(itemGuidanceRoot, itemGuidanceRoot);
  }
}
