/*
 * Gives typed access to the pd__last_trailer_mot layout, a CardView root holding a date picker and
 * its label. The inflate overloads create the view and pass it to bind. bind returns a binding
 * only when both children exist under the root, and otherwise throws naming the missing id.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdLastTrailerMotBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DatePicker lastTrailerMotDate;

  @NonNull
  public final TextView trailerMotDatepickerLabel;

  private PdLastTrailerMotBinding(@NonNull CardView rootView,
      @NonNull DatePicker lastTrailerMotDate, @NonNull TextView trailerMotDatepickerLabel) {
    this.rootView = rootView;
    this.lastTrailerMotDate = lastTrailerMotDate;
    this.trailerMotDatepickerLabel = trailerMotDatepickerLabel;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdLastTrailerMotBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any container, and root layout attributes get no params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdLastTrailerMotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, so the returned root is the layout's own
    // root; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.pd__last_trailer_mot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdLastTrailerMotBinding bind(@NonNull View rootView) {
    int id;
    // The date picker is checked first, so if both children are missing the exception names
    // lastTrailerMotDate.
    missingId: {
      id = R.id.lastTrailerMotDate;
      DatePicker lastTrailerMotDate = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (lastTrailerMotDate == null) {
        break missingId;
      }

      id = R.id.trailer_mot_datepicker_label;
      TextView trailerMotDatepickerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trailerMotDatepickerLabel == null) {
        break missingId;
      }

      // The unchecked cast needs the root to be a CardView, or it throws ClassCastException.
      return new PdLastTrailerMotBinding((CardView) rootView, lastTrailerMotDate,
          trailerMotDatepickerLabel);
    }
    // id keeps the value whose lookup failed, and getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
