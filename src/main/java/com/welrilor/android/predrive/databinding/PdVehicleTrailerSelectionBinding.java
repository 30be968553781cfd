/*
 * Binds the vehicle and trailer selection screen, a ScrollView, to nine child views: a header, two
 * containers, and a label, an autocomplete field and an anchor view for each of vehicle and
 * trailer. inflate builds the tree and calls bind. bind looks up the children in a fixed order and
 * constructs the binding only when all nine exist. Otherwise it throws an exception that names the
 * first id it could not find. The binding only hands out references; it adds no listeners and
 * holds no other state.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once, so the binding never changes which views it points to.
 */
public final class PdVehicleTrailerSelectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView vehicleTrailerSelectionHeader;

  @NonNull
  public final RelativeLayout vehicleTrailerSelectionRelativeLayout;

  @NonNull
  public final RelativeLayout vehicleTrailerSelectionRelativeLayout2;

  @NonNull
  public final AutoCompleteTextView vehicleTrailerSelectionTrailerAutocomplete;

  /**
   * Typed as a plain View, so any view type with this id is accepted and there is no cast to fail.
   */
  @NonNull
  public final View vehicleTrailerSelectionTrailerAutocompleteAnchor;

  @NonNull
  public final TextView vehicleTrailerSelectionTrailerLabel;

  @NonNull
  public final AutoCompleteTextView vehicleTrailerSelectionVehicleAutocomplete;

  /**
   * Like the trailer anchor, this is held as a plain View with no type requirement beyond having
   * the id.
   */
  @NonNull
  public final View vehicleTrailerSelectionVehicleAutocompleteAnchor;

  @NonNull
  public final TextView vehicleTrailerSelectionVehicleLabel;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private PdVehicleTrailerSelectionBinding(@NonNull ScrollView rootView,
      @NonNull TextView vehicleTrailerSelectionHeader,
      @NonNull RelativeLayout vehicleTrailerSelectionRelativeLayout,
      @NonNull RelativeLayout vehicleTrailerSelectionRelativeLayout2,
      @NonNull AutoCompleteTextView vehicleTrailerSelectionTrailerAutocomplete,
      @NonNull View vehicleTrailerSelectionTrailerAutocompleteAnchor,
      @NonNull TextView vehicleTrailerSelectionTrailerLabel,
      @NonNull AutoCompleteTextView vehicleTrailerSelectionVehicleAutocomplete,
      @NonNull View vehicleTrailerSelectionVehicleAutocompleteAnchor,
      @NonNull TextView vehicleTrailerSelectionVehicleLabel) {
    this.rootView = rootView;
    this.vehicleTrailerSelectionHeader = vehicleTrailerSelectionHeader;
    this.vehicleTrailerSelectionRelativeLayout = vehicleTrailerSelectionRelativeLayout;
    this.vehicleTrailerSelectionRelativeLayout2 = vehicleTrailerSelectionRelativeLayout2;
    this.vehicleTrailerSelectionTrailerAutocomplete = vehicleTrailerSelectionTrailerAutocomplete;
    this.vehicleTrailerSelectionTrailerAutocompleteAnchor = vehicleTrailerSelectionTrailerAutocompleteAnchor;
    this.vehicleTrailerSelectionTrailerLabel = vehicleTrailerSelectionTrailerLabel;
    this.vehicleTrailerSelectionVehicleAutocomplete = vehicleTrailerSelectionVehicleAutocomplete;
    this.vehicleTrailerSelectionVehicleAutocompleteAnchor = vehicleTrailerSelectionVehicleAutocompleteAnchor;
    this.vehicleTrailerSelectionVehicleLabel = vehicleTrailerSelectionVehicleLabel;
  }

  /**
   * Returns the ScrollView handed to bind. All nine children live in the tree beneath it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdVehicleTrailerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdVehicleTrailerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only shapes the layout parameters. The following
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pd__vehicle_trailer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdVehicleTrailerSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Nine lookups run in order, header first and vehicle label last. The first one that returns
    // null ends the block, and the later ones are not attempted.
    missingId: {
      id = R.id.vehicle_trailer_selection__header;
      TextView vehicleTrailerSelectionHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleTrailerSelectionHeader == null) {
        break missingId;
      }

      id = R.id.vehicle_trailer_selection__relative_layout;
      RelativeLayout vehicleTrailerSelectionRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleTrailerSelectionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_trailer_selection__relative_layout_2;
      RelativeLayout vehicleTrailerSelectionRelativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleTrailerSelectionRelativeLayout2 == null) {
        break missingId;
      }

      id = R.id.vehicle_trailer_selection__trailer_autocomplete;
      // The cast requires an AutoCompleteTextView or a subclass. A plain TextView with this id
      // would throw ClassCastException instead of the missing-view error.
      AutoCompleteTextView vehicleTrailerSelectionTrailerAutocomplete = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleTrailerSelectionTrailerAutocomplete == null) {
        break missingId;
      }

      id = R.id.vehicle_trailer_selection__trailer_autocomplete_anchor;
      // No cast is applied, because the field type is View itself. Only a missing view can stop
      // binding at this step.
      View vehicleTrailerSelectionTrailerAutocompleteAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTrailerSelectionTrailerAutocompleteAnchor == null) {
        break missingId;
      }

      id = R.id.vehicle_trailer_selection__trailer_label;
      TextView vehicleTrailerSelectionTrailerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleTrailerSelectionTrailerLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_trailer_selection__vehicle_autocomplete;
      AutoCompleteTextView vehicleTrailerSelectionVehicleAutocomplete = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleTrailerSelectionVehicleAutocomplete == null) {
        break missingId;
      }

      id = R.id.vehicle_trailer_selection__vehicle_autocomplete_anchor;
      View vehicleTrailerSelectionVehicleAutocompleteAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTrailerSelectionVehicleAutocompleteAnchor == null) {
        break missingId;
      }

      id = R.id.vehicle_trailer_selection__vehicle_label;
      TextView vehicleTrailerSelectionVehicleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleTrailerSelectionVehicleLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The ScrollView cast is the last check and
      // throws ClassCastException for any other root type.
      return new PdVehicleTrailerSelectionBinding((ScrollView) rootView,
          vehicleTrailerSelectionHeader, vehicleTrailerSelectionRelativeLayout,
          vehicleTrailerSelectionRelativeLayout2, vehicleTrailerSelectionTrailerAutocomplete,
          vehicleTrailerSelectionTrailerAutocompleteAnchor, vehicleTrailerSelectionTrailerLabel,
          vehicleTrailerSelectionVehicleAutocomplete, vehicleTrailerSelectionVehicleAutocompleteAnchor, vehicleTrailerSelectionVehicleLabel);
    }
    // For example, if the vehicle label is the only view missing, id holds
    // vehicle_trailer_selection__vehicle_label and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
