/*
 * Binds the pd__last_vehicle_mot layout, a CardView root holding a date picker and its label, to
 * typed final fields. inflate creates the tree and delegates to bind, which can also wrap a root
 * inflated elsewhere. bind throws on the first missing child, so a returned binding always holds
 * both views.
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

public final class PdLastVehicleMotBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DatePicker lastVehicleMotDate;

  @NonNull
  public final TextView vehicleMotDatepickerLabel;

  private PdLastVehicleMotBinding(@NonNull CardView rootView,
      @NonNull DatePicker lastVehicleMotDate, @NonNull TextView vehicleMotDatepickerLabel) {
    this.rootView = rootView;
    this.lastVehicleMotDate = lastVehicleMotDate;
    this.vehicleMotDatepickerLabel = vehicleMotDatepickerLabel;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdLastVehicleMotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdLastVehicleMotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does so on request, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pd__last_vehicle_mot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdLastVehicleMotBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, a layout without the label exits with
    // id equal to R.id.vehicle_mot_datepicker_label, and the date picker already found is dropped.
    missingId: {
      id = R.id.lastVehicleMotDate;
      DatePicker lastVehicleMotDate = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (lastVehicleMotDate == null) {
        break missingId;
      }

      id = R.id.vehicle_mot_datepicker_label;
      TextView vehicleMotDatepickerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleMotDatepickerLabel == null) {
        break missingId;
      }

      // rootView must be a CardView; any other type throws ClassCastException here, not the
      // missing-view error.
      return new PdLastVehicleMotBinding((CardView) rootView, lastVehicleMotDate,
          vehicleMotDatepickerLabel);
    }
    // This is reached only through a break, and it turns the integer id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
