/*
 * Binds the pd__inspection_selection layout, a LinearLayout root holding two buttons, to public
 * final fields. inflate builds the layout and delegates to bind. bind requires both buttons to be
 * present and otherwise throws with the missing id's name.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdInspectionSelectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inspectionSelectionDamage;

  @NonNull
  public final Button inspectionSelectionWalkaround;

  private PdInspectionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button inspectionSelectionDamage,
      @NonNull Button inspectionSelectionWalkaround) {
    this.rootView = rootView;
    this.inspectionSelectionDamage = inspectionSelectionDamage;
    this.inspectionSelectionWalkaround = inspectionSelectionWalkaround;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdInspectionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached, and layout_ attributes on its root element
    // get no container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdInspectionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView does the attaching, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pd__inspection_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdInspectionSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are searched in a fixed order; if the damage button is absent, id is left at its
    // id and the walkaround button is never looked up.
    missingId: {
      id = R.id.inspection_selection__damage;
      Button inspectionSelectionDamage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (inspectionSelectionDamage == null) {
        break missingId;
      }

      id = R.id.inspection_selection__walkaround;
      Button inspectionSelectionWalkaround = (Button) ViewBindings.findChildViewById(rootView, id);
      if (inspectionSelectionWalkaround == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of with
      // the missing-view message.
      return new PdInspectionSelectionBinding((LinearLayout) rootView, inspectionSelectionDamage,
          inspectionSelectionWalkaround);
    }
    // The resource name turns the failed integer id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
