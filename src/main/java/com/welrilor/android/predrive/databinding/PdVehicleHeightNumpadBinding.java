/*
 * Binds the vehicle height numpad layout, whose root is a LinearLayout, to three EditText fields.
 * inflate builds the layout and hands its root to bind. bind looks up the three children by id in
 * a fixed order and builds the binding only when all are present; otherwise it throws, naming the
 * first missing id. The returned object just holds those references for callers to read and write.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: the root and the three EditText references are fixed at construction and never
 * reassigned.
 */
public final class PdVehicleHeightNumpadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText pdVehicleHeightNumpadCmTv;

  @NonNull
  public final EditText pdVehicleHeightNumpadFeetTv;

  @NonNull
  public final EditText pdVehicleHeightNumpadInchesTv;

  private PdVehicleHeightNumpadBinding(@NonNull LinearLayout rootView,
      @NonNull EditText pdVehicleHeightNumpadCmTv,
      @NonNull EditText pdVehicleHeightNumpadFeetTv,
      @NonNull EditText pdVehicleHeightNumpadInchesTv) {
    this.rootView = rootView;
    this.pdVehicleHeightNumpadCmTv = pdVehicleHeightNumpadCmTv;
    this.pdVehicleHeightNumpadFeetTv = pdVehicleHeightNumpadFeetTv;
    this.pdVehicleHeightNumpadInchesTv = pdVehicleHeightNumpadInchesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdVehicleHeightNumpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdVehicleHeightNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so it only derives layout parameters from
    // parent. Attaching happens on the next lines, which need a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pd__vehicle_height_numpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdVehicleHeightNumpadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run cm, feet, inches. If feet is missing, id still holds the feet id when the break
    // reaches the throw, so the message names feet and inches is never looked up.
    missingId: {
      id = R.id.pd__vehicle_height_numpad_cm_tv;
      EditText pdVehicleHeightNumpadCmTv = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pdVehicleHeightNumpadCmTv == null) {
        break missingId;
      }

      id = R.id.pd__vehicle_height_numpad_feet_tv;
      EditText pdVehicleHeightNumpadFeetTv = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pdVehicleHeightNumpadFeetTv == null) {
        break missingId;
      }

      id = R.id.pd__vehicle_height_numpad_inches_tv;
      EditText pdVehicleHeightNumpadInchesTv = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pdVehicleHeightNumpadInchesTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the layout's root is some
      // other type.
      return new PdVehicleHeightNumpadBinding((LinearLayout) rootView, pdVehicleHeightNumpadCmTv,
          pdVehicleHeightNumpadFeetTv, pdVehicleHeightNumpadInchesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
