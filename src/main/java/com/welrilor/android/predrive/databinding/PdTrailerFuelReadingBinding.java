/*
 * Binds the fuel-reading card layout to typed fields so callers can reach its five child views
 * without repeated lookups. Callers either call inflate, which builds the layout and passes its
 * root to bind, or call bind on a root they already inflated. bind finds each child by id, casts
 * it to its declared type, and only then runs the private constructor. A missing child stops
 * binding with an exception that names that id, so a returned binding always holds all five views.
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
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: each field is a final reference to a view inside the tree rooted at rootView,
 * set once by the constructor.
 */
public final class PdTrailerFuelReadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView trailerFuelReadingIcon;

  @NonNull
  public final TextView trailerFuelReadingPercentageSelected;

  @NonNull
  public final RelativeLayout trailerFuelReadingRelativeLayout;

  @NonNull
  public final SeekBar trailerFuelReadingSeekbar;

  private PdTrailerFuelReadingBinding(@NonNull CardView rootView, @NonNull TextView textView2,
      @NonNull ImageView trailerFuelReadingIcon,
      @NonNull TextView trailerFuelReadingPercentageSelected,
      @NonNull RelativeLayout trailerFuelReadingRelativeLayout,
      @NonNull SeekBar trailerFuelReadingSeekbar) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.trailerFuelReadingIcon = trailerFuelReadingIcon;
    this.trailerFuelReadingPercentageSelected = trailerFuelReadingPercentageSelected;
    this.trailerFuelReadingRelativeLayout = trailerFuelReadingRelativeLayout;
    this.trailerFuelReadingSeekbar = trailerFuelReadingSeekbar;
  }

  /**
   * Returns the CardView that bind was given, which is the outermost view of the tree. Adding it
   * to a parent therefore shows every bound child.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdTrailerFuelReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root, and its layout parameters are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdTrailerFuelReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it only uses parent to build layout parameters, and
    // the add happens just below. A true attachToParent therefore needs a non-null parent, or
    // addView is called on null.
    View root = inflater.inflate(R.layout.pd__trailer_fuel_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdTrailerFuelReadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the throw below, so the constructor runs only
    // when every lookup succeeds. The first missing id, in this order, is the one reported.
    missingId: {
      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.trailer_fuel_reading__icon;
      // The cast needs the found view to be an ImageView or a subclass. Any other type with this
      // id fails with ClassCastException, not with the missing-view error.
      ImageView trailerFuelReadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailerFuelReadingIcon == null) {
        break missingId;
      }

      id = R.id.trailer_fuel_reading__percentage_selected;
      TextView trailerFuelReadingPercentageSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trailerFuelReadingPercentageSelected == null) {
        break missingId;
      }

      id = R.id.trailer_fuel_reading__relative_layout;
      RelativeLayout trailerFuelReadingRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (trailerFuelReadingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.trailer_fuel_reading__seekbar;
      SeekBar trailerFuelReadingSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (trailerFuelReadingSeekbar == null) {
        break missingId;
      }

      // rootView itself must be a CardView. Any other root type throws ClassCastException here,
      // after all children were found.
      return new PdTrailerFuelReadingBinding((CardView) rootView, textView2, trailerFuelReadingIcon,
          trailerFuelReadingPercentageSelected, trailerFuelReadingRelativeLayout,
          trailerFuelReadingSeekbar);
    }
    // getResourceName gives the full package:type/entry name. For example, if only the seekbar is
    // absent, the message names the trailer_fuel_reading__seekbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
