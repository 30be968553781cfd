/*
 * Inflates or wraps the completed report row layout and keeps typed references to its nine child
 * views. These are the label and value texts, a title, a report id text and a type image. Both
 * inflate overloads end in bind, which looks up each child id in a fixed order. bind casts the
 * root to RelativeLayout only once every child is found. The first absent id stops the build with
 * an exception naming it.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdCompletedReportRowBinding {
  /**
   * Not looked up like the other fields; it is the view bind received, cast to RelativeLayout, and
   * it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pdCompletedReportDateEndLabel;

  @NonNull
  public final TextView pdCompletedReportDateEndValue;

  @NonNull
  public final TextView pdCompletedReportTitle;

  @NonNull
  public final TextView pdCompletedReportTrailerLabel;

  @NonNull
  public final TextView pdCompletedReportTrailerValue;

  @NonNull
  public final ImageView pdCompletedReportType;

  @NonNull
  public final TextView pdCompletedReportVehicleLabel;

  @NonNull
  public final TextView pdCompletedReportVehicleValue;

  @NonNull
  public final TextView pdServerReportId;

  private PdCompletedReportRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pdCompletedReportDateEndLabel,
      @NonNull TextView pdCompletedReportDateEndValue, @NonNull TextView pdCompletedReportTitle,
      @NonNull TextView pdCompletedReportTrailerLabel,
      @NonNull TextView pdCompletedReportTrailerValue, @NonNull ImageView pdCompletedReportType,
      @NonNull TextView pdCompletedReportVehicleLabel,
      @NonNull TextView pdCompletedReportVehicleValue, @NonNull TextView pdServerReportId) {
    this.rootView = rootView;
    this.pdCompletedReportDateEndLabel = pdCompletedReportDateEndLabel;
    this.pdCompletedReportDateEndValue = pdCompletedReportDateEndValue;
    this.pdCompletedReportTitle = pdCompletedReportTitle;
    this.pdCompletedReportTrailerLabel = pdCompletedReportTrailerLabel;
    this.pdCompletedReportTrailerValue = pdCompletedReportTrailerValue;
    this.pdCompletedReportType = pdCompletedReportType;
    this.pdCompletedReportVehicleLabel = pdCompletedReportVehicleLabel;
    this.pdCompletedReportVehicleValue = pdCompletedReportVehicleValue;
    this.pdServerReportId = pdServerReportId;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdCompletedReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdCompletedReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater derive layout params from it; attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.pd__completed_report_row, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdCompletedReportRowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and reaching the report
    // below with id still holding the failed lookup. If, say, both the trailer label and the
    // server report id are absent, the message names the trailer label because it is checked
    // earlier.
    missingId: {
      id = R.id.pd__completed_report_date_end_label;
      // The cast throws ClassCastException when the id exists but belongs to a view of another
      // type.
      TextView pdCompletedReportDateEndLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdCompletedReportDateEndLabel == null) {
        break missingId;
      }

      id = R.id.pd__completed_report_date_end_value;
      TextView pdCompletedReportDateEndValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdCompletedReportDateEndValue == null) {
        break missingId;
      }

      id = R.id.pd__completed_report_title;
      TextView pdCompletedReportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdCompletedReportTitle == null) {
        break missingId;
      }

      id = R.id.pd__completed_report_trailer_label;
      TextView pdCompletedReportTrailerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdCompletedReportTrailerLabel == null) {
        break missingId;
      }

      id = R.id.pd__completed_report_trailer_value;
      TextView pdCompletedReportTrailerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdCompletedReportTrailerValue == null) {
        break missingId;
      }

      id = R.id.pd__completed_report_type;
      ImageView pdCompletedReportType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pdCompletedReportType == null) {
        break missingId;
      }

      id = R.id.pd__completed_report_vehicle_label;
      TextView pdCompletedReportVehicleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdCompletedReportVehicleLabel == null) {
        break missingId;
      }

      id = R.id.pd__completed_report_vehicle_value;
      TextView pdCompletedReportVehicleValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdCompletedReportVehicleValue == null) {
        break missingId;
      }

      id = R.id.pd__server_report_id;
      TextView pdServerReportId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdServerReportId == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type with a missing child reports
      // the missing id. A wrong root type with every child present throws ClassCastException here
      // instead.
      return new PdCompletedReportRowBinding((RelativeLayout) rootView, pdCompletedReportDateEndLabel,
          pdCompletedReportDateEndValue, pdCompletedReportTitle, pdCompletedReportTrailerLabel,
          pdCompletedReportTrailerValue, pdCompletedReportType, pdCompletedReportVehicleLabel,
          pdCompletedReportVehicleValue, pdServerReportId);
    }
    // getResourceName gives the readable name of the id that failed; the id must exist in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Using the resource name in the message shows which view the layout lacks, instead of failing
    // later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
