/*
 * Binds a scrolling layout that holds eleven ViewStub placeholders, one per optional check such as
 * fuel, oil, odometer, battery charge, vehicle height or trailer inspection. Each stub is exposed
 * as a final field beside the ScrollView root. inflate builds the tree and delegates to bind, and
 * bind needs every stub to still be in the hierarchy. The binding must therefore be created before
 * any stub is inflated: an inflated ViewStub removes itself from its parent, so its lookup would
 * return null and bind would throw.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welrilor.android.predrive.R;

public final class PdOptionalChecksBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each stub field keeps pointing at the ViewStub object, not at the view it inflates into. After
   * inflate() the stub is detached, so calling inflate() again through the same field throws
   * IllegalStateException. The inflated view has to be taken from inflate()'s return value.
   */
  @NonNull
  public final ViewStub optionalChecksAdblueReadingStub;

  @NonNull
  public final ViewStub optionalChecksBatteryChargeStub;

  @NonNull
  public final ViewStub optionalChecksEvRangeReadingStub;

  @NonNull
  public final ViewStub optionalChecksFuelReadingStub;

  @NonNull
  public final ViewStub optionalChecksLastTrailerMotDateStub;

  @NonNull
  public final ViewStub optionalChecksLastVehicleMotDateStub;

  @NonNull
  public final ViewStub optionalChecksNextTrailerSafetyInspectionStub;

  @NonNull
  public final ViewStub optionalChecksOdometerReadingStub;

  @NonNull
  public final ViewStub optionalChecksOilReadingStub;

  @NonNull
  public final ViewStub optionalChecksTrailerFuelReadingStub;

  @NonNull
  public final ViewStub optionalChecksVehicleHeightStub;

  private PdOptionalChecksBinding(@NonNull ScrollView rootView,
      @NonNull ViewStub optionalChecksAdblueReadingStub,
      @NonNull ViewStub optionalChecksBatteryChargeStub,
      @NonNull ViewStub optionalChecksEvRangeReadingStub,
      @NonNull ViewStub optionalChecksFuelReadingStub,
      @NonNull ViewStub optionalChecksLastTrailerMotDateStub,
      @NonNull ViewStub optionalChecksLastVehicleMotDateStub,
      @NonNull ViewStub optionalChecksNextTrailerSafetyInspectionStub,
      @NonNull ViewStub optionalChecksOdometerReadingStub,
      @NonNull ViewStub optionalChecksOilReadingStub,
      @NonNull ViewStub optionalChecksTrailerFuelReadingStub,
      @NonNull ViewStub optionalChecksVehicleHeightStub) {
    this.rootView = rootView;
    this.optionalChecksAdblueReadingStub = optionalChecksAdblueReadingStub;
    this.optionalChecksBatteryChargeStub = optionalChecksBatteryChargeStub;
    this.optionalChecksEvRangeReadingStub = optionalChecksEvRangeReadingStub;
    this.optionalChecksFuelReadingStub = optionalChecksFuelReadingStub;
    this.optionalChecksLastTrailerMotDateStub = optionalChecksLastTrailerMotDateStub;
    this.optionalChecksLastVehicleMotDateStub = optionalChecksLastVehicleMotDateStub;
    this.optionalChecksNextTrailerSafetyInspectionStub = optionalChecksNextTrailerSafetyInspectionStub;
    this.optionalChecksOdometerReadingStub = optionalChecksOdometerReadingStub;
    this.optionalChecksOilReadingStub = optionalChecksOilReadingStub;
    this.optionalChecksTrailerFuelReadingStub = optionalChecksTrailerFuelReadingStub;
    this.optionalChecksVehicleHeightStub = optionalChecksVehicleHeightStub;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdOptionalChecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdOptionalChecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView, which bind casts. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pd__optional_checks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdOptionalChecksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // The lookups run in alphabetical order of their IDs, and only the first failure is reported.
    // Example: if both the oil and vehicle height stubs are missing, id stops at
    // R.id.optional_checks__oil_reading_stub, the two later lookups never run, and only the oil
    // stub's name appears in the message.
    missingId: {
      id = R.id.optional_checks__adblue_reading_stub;
      ViewStub optionalChecksAdblueReadingStub = ViewBindings.findChildViewById(rootView, id);
      if (optionalChecksAdblueReadingStub == null) {
        break missingId;
      }

      id = R.id.optional_checks__battery_charge_stub;
      ViewStub optionalChecksBatteryChargeStub = ViewBindings.findChildViewById(rootView, id);
      if (optionalChecksBatteryChargeStub == null) {
        break missingId;
      }

      id = R.id.optional_checks__ev_range_reading_stub;
      ViewStub optionalChecksEvRangeReadingStub = ViewBindings.findChildViewById(rootView, id);
      if (optionalChecksEvRangeReadingStub == null) {
        break missingId;
      }

      id = R.id.optional_checks__fuel_reading_stub;
      ViewStub optionalChecksFuelReadingStub = ViewBindings.findChildViewById(rootView, id);
      if (optionalChecksFuelReadingStub == null) {
        break missingId;
      }

      id = R.id.optional_checks__last_trailer_mot_date_stub;
      ViewStub optionalChecksLastTrailerMotDateStub = ViewBindings.findChildViewById(rootView, id);
      if (optionalChecksLastTrailerMotDateStub == null) {
        break missingId;
      }

      id = R.id.optional_checks__last_vehicle_mot_date_stub;
      ViewStub optionalChecksLastVehicleMotDateStub = ViewBindings.findChildViewById(rootView, id);
      if (optionalChecksLastVehicleMotDateStub == null) {
        break missingId;
      }

      id = R.id.optional_checks__next_trailer_safety_inspection_stub;
      ViewStub optionalChecksNextTrailerSafetyInspectionStub = ViewBindings.findChildViewById(rootView, id);
      if (optionalChecksNextTrailerSafetyInspectionStub == null) {
        break missingId;
      }

      id = R.id.optional_checks__odometer_reading_stub;
      ViewStub optionalChecksOdometerReadingStub = ViewBindings.findChildViewById(rootView, id);
      if (optionalChecksOdometerReadingStub == null) {
        break missingId;
      }

      id = R.id.optional_checks__oil_reading_stub;
      ViewStub optionalChecksOilReadingStub = ViewBindings.findChildViewById(rootView, id);
      if (optionalChecksOilReadingStub == null) {
        break missingId;
      }

      id = R.id.optional_checks__trailer_fuel_reading_stub;
      ViewStub optionalChecksTrailerFuelReadingStub = ViewBindings.findChildViewById(rootView, id);
      if (optionalChecksTrailerFuelReadingStub == null) {
        break missingId;
      }

      id = R.id.optional_checks__vehicle_height_stub;
      ViewStub optionalChecksVehicleHeightStub = ViewBindings.findChildViewById(rootView, id);
      if (optionalChecksVehicleHeightStub == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a stub. The ScrollView cast throws
      // ClassCastException if the root is any other type.
      return new PdOptionalChecksBinding((ScrollView) rootView, optionalChecksAdblueReadingStub,
          optionalChecksBatteryChargeStub, optionalChecksEvRangeReadingStub,
          optionalChecksFuelReadingStub, optionalChecksLastTrailerMotDateStub,
          optionalChecksLastVehicleMotDateStub, optionalChecksNextTrailerSafetyInspectionStub,
          optionalChecksOdometerReadingStub, optionalChecksOilReadingStub,
          optionalChecksTrailerFuelReadingStub, optionalChecksVehicleHeightStub);
    }
    // A missing stub surfaces as an unchecked NullPointerException at bind time. A layout that
    // does not match this class therefore fails at once, not later when a field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
