/*
 * Binds the defect-select layout, a LinearLayout root holding two AutoCompleteTextView children
 * found by id. Both inflate overloads end in bind, which resolves the two fields in order and
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id. The fields are final and set once in the private constructor.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilor.android.predrive.R;

public final class PredriveWizardDefectSelectBinding implements
    ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView vehicleTrailerSelectionTrailerAutocomplete;

  @NonNull
  public final AutoCompleteTextView vehicleTrailerSelectionVehicleAutocomplete;

  private PredriveWizardDefectSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView vehicleTrailerSelectionTrailerAutocomplete,
      @NonNull AutoCompleteTextView vehicleTrailerSelectionVehicleAutocomplete) {
    this.rootView = rootView;
    this.vehicleTrailerSelectionTrailerAutocomplete = vehicleTrailerSelectionTrailerAutocomplete;
    this.vehicleTrailerSelectionVehicleAutocomplete = vehicleTrailerSelectionVehicleAutocomplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredriveWizardDefectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredriveWizardDefectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below so that the inflated
    // root is what bind receives, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.predrive_wizard_defect_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredriveWizardDefectSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The trailer field is looked up before the vehicle field, so when both are absent the
      // exception names the trailer id.
      id = R.id.vehicle_trailer_selection__trailer_autocomplete;
      // The generic return is cast to AutoCompleteTextView at this assignment, so a different view
      // class under this id throws ClassCastException here.
      AutoCompleteTextView vehicleTrailerSelectionTrailerAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTrailerSelectionTrailerAutocomplete == null) {
        break missingId;
      }

      id = R.id.vehicle_trailer_selection__vehicle_autocomplete;
      AutoCompleteTextView vehicleTrailerSelectionVehicleAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTrailerSelectionVehicleAutocomplete == null) {
        break missingId;
      }

      // Only reached when both fields were found. The root must be a LinearLayout for this cast to
      // succeed.
      return new PredriveWizardDefectSelectBinding((LinearLayout) rootView,
          vehicleTrailerSelectionTrailerAutocomplete, vehicleTrailerSelectionVehicleAutocomplete);
    }
    // getResourceName turns the stored id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
