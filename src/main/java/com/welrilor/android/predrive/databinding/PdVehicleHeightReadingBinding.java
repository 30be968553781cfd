/*
 * Binds the vehicle-height card layout to six typed child views: two text values, an icon button,
 * a seekbar and their containers. inflate creates the tree and delegates to bind. bind resolves
 * children one at a time by id and casts each to its field type. Only a tree with every child
 * present and the right root type yields a binding; the first absent id aborts with an exception
 * that names it.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and refers to a view inside rootView's tree, so the binding stays valid for
 * as long as that tree is in use.
 */
public final class PdVehicleHeightReadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textView2;

  /**
   * Bound as an ImageButton, so the view with this id must be an ImageButton or a subclass, or
   * bind fails on its cast.
   */
  @NonNull
  public final ImageButton vehicleHeightReadingIcon;

  @NonNull
  public final TextView vehicleHeightReadingImperialValue;

  @NonNull
  public final TextView vehicleHeightReadingMetricValue;

  @NonNull
  public final RelativeLayout vehicleHeightReadingRelativeLayout;

  @NonNull
  public final SeekBar vehicleHeightReadingSeekbar;

  private PdVehicleHeightReadingBinding(@NonNull CardView rootView, @NonNull TextView textView2,
      @NonNull ImageButton vehicleHeightReadingIcon,
      @NonNull TextView vehicleHeightReadingImperialValue,
      @NonNull TextView vehicleHeightReadingMetricValue,
      @NonNull RelativeLayout vehicleHeightReadingRelativeLayout,
      @NonNull SeekBar vehicleHeightReadingSeekbar) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.vehicleHeightReadingIcon = vehicleHeightReadingIcon;
    this.vehicleHeightReadingImperialValue = vehicleHeightReadingImperialValue;
    this.vehicleHeightReadingMetricValue = vehicleHeightReadingMetricValue;
    this.vehicleHeightReadingRelativeLayout = vehicleHeightReadingRelativeLayout;
    this.vehicleHeightReadingSeekbar = vehicleHeightReadingSeekbar;
  }

  /**
   * Returns the same CardView instance passed to bind. Callers attach or measure it to display the
   * bound children.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdVehicleHeightReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdVehicleHeightReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pd__vehicle_height_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdVehicleHeightReadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, so no
    // partially built binding is ever returned.
    missingId: {
      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.vehicle_height_reading__icon;
      ImageButton vehicleHeightReadingIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (vehicleHeightReadingIcon == null) {
        break missingId;
      }

      // The id entry is used exactly as it is declared in R. The lookup and the error message both
      // depend on that spelling.
      id = R.id.vehicle_height_reading___imperial_value;
      TextView vehicleHeightReadingImperialValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleHeightReadingImperialValue == null) {
        break missingId;
      }

      id = R.id.vehicle_height_reading__metric_value;
      TextView vehicleHeightReadingMetricValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleHeightReadingMetricValue == null) {
        break missingId;
      }

      id = R.id.vehicle_height_reading__relative_layout;
      RelativeLayout vehicleHeightReadingRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleHeightReadingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_height_reading__seekbar;
      SeekBar vehicleHeightReadingSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (vehicleHeightReadingSeekbar == null) {
        break missingId;
      }

      // rootView is cast to CardView only after all six children are found. A root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new PdVehicleHeightReadingBinding((CardView) rootView, textView2,
          vehicleHeightReadingIcon, vehicleHeightReadingImperialValue,
          vehicleHeightReadingMetricValue, vehicleHeightReadingRelativeLayout,
          vehicleHeightReadingSeekbar);
    }
    // id still holds the lookup that failed. For example, if the metric value is absent, the
    // message names vehicle_height_reading__metric_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
