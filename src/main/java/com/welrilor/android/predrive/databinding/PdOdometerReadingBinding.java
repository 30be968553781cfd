/*
 * Keeps direct references to the views of the odometer-reading card so callers can reach them
 * without repeated ID lookups. There are two ways in: inflate builds the view tree and passes it
 * to bind, or a caller hands an already inflated root straight to bind. bind finds the four
 * children by ID and wraps them, with the CardView root, in an object whose fields never change.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welrilor.android.predrive.R;

public final class PdOdometerReadingBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText odoMileageEditText;

  @NonNull
  public final TextView odoOdometerUnitTextView;

  @NonNull
  public final TextView textView6;

  private PdOdometerReadingBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull EditText odoMileageEditText, @NonNull TextView odoOdometerUnitTextView,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.odoMileageEditText = odoMileageEditText;
    this.odoOdometerUnitTextView = odoOdometerUnitTextView;
    this.textView6 = textView6;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdOdometerReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdOdometerReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // parameters, and inflate returns the layout's own root rather than the parent. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pd__odometer_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdOdometerReadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.odo__mileage_edit_text;
      EditText odoMileageEditText = ViewBindings.findChildViewById(rootView, id);
      if (odoMileageEditText == null) {
        break missingId;
      }

      id = R.id.odo__odometer_unit_text_view;
      TextView odoOdometerUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (odoOdometerUnitTextView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, for example when bind is
      // given a child view instead of the layout's root.
      return new PdOdometerReadingBinding((CardView) rootView, imageView, odoMileageEditText,
          odoOdometerUnitTextView, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
