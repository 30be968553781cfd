/*
 * Binds a single tag row: a RelativeLayout holding a name label and a button, both exposed as
 * final fields. inflate creates the row and passes it to bind. bind throws if either child is
 * missing.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welrilor.android.predrive.R;

public final class PdTagRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button tagRowButton;

  @NonNull
  public final TextView tagRowName;

  private PdTagRowBinding(@NonNull RelativeLayout rootView, @NonNull Button tagRowButton,
      @NonNull TextView tagRowName) {
    this.rootView = rootView;
    this.tagRowButton = tagRowButton;
    this.tagRowName = tagRowName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdTagRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdTagRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pd__tag_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdTagRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Example: if the button is absent, the lookup stops here with id at R.id.tag_row__button,
      // the name label is never searched, and the message names the button's ID.
      id = R.id.tag_row__button;
      Button tagRowButton = ViewBindings.findChildViewById(rootView, id);
      if (tagRowButton == null) {
        break missingId;
      }

      id = R.id.tag_row__name;
      TextView tagRowName = ViewBindings.findChildViewById(rootView, id);
      if (tagRowName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind is given a root of another type.
      return new PdTagRowBinding((RelativeLayout) rootView, tagRowButton, tagRowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
