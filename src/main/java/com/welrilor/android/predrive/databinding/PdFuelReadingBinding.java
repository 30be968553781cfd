/*
 * Maps the pd__fuel_reading layout onto a binding object whose fields are an icon, a percentage
 * text view, a relative layout, a seek bar and a second text view inside a CardView root. inflate
 * creates the tree, optionally adds it to a parent, and then delegates to bind. bind checks that
 * each required child exists before it calls the private constructor, so callers can use every
 * field without null checks. Any missing child stops binding with an exception that names the
 * absent id.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdFuelReadingBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView fuelReadingIcon;

  @NonNull
  public final TextView fuelReadingPercentageSelected;

  @NonNull
  public final RelativeLayout fuelReadingRelativeLayout;

  @NonNull
  public final SeekBar fuelReadingSeekbar;

  @NonNull
  public final TextView textView2;

  private PdFuelReadingBinding(@NonNull CardView rootView, @NonNull ImageView fuelReadingIcon,
      @NonNull TextView fuelReadingPercentageSelected,
      @NonNull RelativeLayout fuelReadingRelativeLayout, @NonNull SeekBar fuelReadingSeekbar,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.fuelReadingIcon = fuelReadingIcon;
    this.fuelReadingPercentageSelected = fuelReadingPercentageSelected;
    this.fuelReadingRelativeLayout = fuelReadingRelativeLayout;
    this.fuelReadingSeekbar = fuelReadingSeekbar;
    this.textView2 = textView2;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdFuelReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument overload with no parent and no attachment; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdFuelReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the inflated root, not the parent,
    // comes back from inflate. The manual addView then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pd__fuel_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdFuelReadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so only the first missing id
    // is reported even when several are missing.
    missingId: {
      id = R.id.fuel_reading__icon;
      ImageView fuelReadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuelReadingIcon == null) {
        break missingId;
      }

      id = R.id.fuel_reading__percentage_selected;
      TextView fuelReadingPercentageSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelReadingPercentageSelected == null) {
        break missingId;
      }

      id = R.id.fuel_reading__relative_layout;
      RelativeLayout fuelReadingRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fuelReadingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.fuel_reading__seekbar;
      SeekBar fuelReadingSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (fuelReadingSeekbar == null) {
        break missingId;
      }

      // This is the same shared id that the EV range layout uses; findChildViewById searches only
      // under this root, so the two layouts do not clash.
      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView is cast to CardView without a check; a different root type throws
      // ClassCastException here.
      return new PdFuelReadingBinding((CardView) rootView, fuelReadingIcon,
          fuelReadingPercentageSelected, fuelReadingRelativeLayout, fuelReadingSeekbar, textView2);
    }
    // id holds the last value assigned before the break, so the message names the view that was
    // not found, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
