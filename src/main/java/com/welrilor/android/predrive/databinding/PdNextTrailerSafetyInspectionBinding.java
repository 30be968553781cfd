/*
 * Maps the pd__next_trailer_safety_inspection layout, a CardView root with a label and a spinner,
 * onto a binding with public final fields. The inflate overloads build the view and hand its root
 * to bind. bind finds both children by id and throws naming the first one that is absent, so
 * callers never see a partially filled binding.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdNextTrailerSafetyInspectionBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView nextTrailerSafetyInspectionWeekLabel;

  @NonNull
  public final Spinner spinnerTrailerSafetyInspectionWeek;

  private PdNextTrailerSafetyInspectionBinding(@NonNull CardView rootView,
      @NonNull TextView nextTrailerSafetyInspectionWeekLabel,
      @NonNull Spinner spinnerTrailerSafetyInspectionWeek) {
    this.rootView = rootView;
    this.nextTrailerSafetyInspectionWeekLabel = nextTrailerSafetyInspectionWeekLabel;
    this.spinnerTrailerSafetyInspectionWeek = spinnerTrailerSafetyInspectionWeek;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdNextTrailerSafetyInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned detached, and its root layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdNextTrailerSafetyInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the manual addView attaches the root when requested,
    // so bind always receives the inflated root. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pd__next_trailer_safety_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdNextTrailerSafetyInspectionBinding bind(@NonNull View rootView) {
    int id;
    // The label is looked up before the spinner, so a layout missing both reports the label id.
    missingId: {
      id = R.id.next_trailer_safety_inspection_week_label;
      TextView nextTrailerSafetyInspectionWeekLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextTrailerSafetyInspectionWeekLabel == null) {
        break missingId;
      }

      // This id uses camelCase while the label id uses underscores; it must match the layout
      // exactly, or the lookup returns null and binding fails.
      id = R.id.spinnerTrailerSafetyInspectionWeek;
      Spinner spinnerTrailerSafetyInspectionWeek = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTrailerSafetyInspectionWeek == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast.
      return new PdNextTrailerSafetyInspectionBinding((CardView) rootView,
          nextTrailerSafetyInspectionWeekLabel, spinnerTrailerSafetyInspectionWeek);
    }
    // id holds whichever lookup failed, and the exception message shows it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
