/*
 * Binds a row layout whose root is a CardView holding four TextViews and one ImageView, each found
 * by id. bind casts the root first to fill the card-view field, which therefore aliases getRoot().
 * It then resolves the five children in a fixed order and breaks out at the first missing one to
 * throw a NullPointerException naming its id. The inflate overloads inflate the layout, optionally
 * attach it, and then delegate to bind, so every path to a binding goes through the same checks.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilor.android.predrive.R;

public final class RoadsideDefectReportReviewFragmentRowBinding implements
    ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView roadsideDefectReviewRowCardview;

  @NonNull
  public final TextView roadsideDefectReviewRowComment;

  @NonNull
  public final TextView roadsideDefectReviewRowCreated;

  @NonNull
  public final TextView roadsideDefectReviewRowRemoteId;

  @NonNull
  public final ImageView roadsideDefectReviewRowThumb;

  @NonNull
  public final TextView roadsideDefectReviewRowVehicle;

  private RoadsideDefectReportReviewFragmentRowBinding(@NonNull CardView rootView,
      @NonNull CardView roadsideDefectReviewRowCardview,
      @NonNull TextView roadsideDefectReviewRowComment,
      @NonNull TextView roadsideDefectReviewRowCreated,
      @NonNull TextView roadsideDefectReviewRowRemoteId, @NonNull ImageView roadsideDefectReviewRowThumb,
      @NonNull TextView roadsideDefectReviewRowVehicle) {
    this.rootView = rootView;
    this.roadsideDefectReviewRowCardview = roadsideDefectReviewRowCardview;
    this.roadsideDefectReviewRowComment = roadsideDefectReviewRowComment;
    this.roadsideDefectReviewRowCreated = roadsideDefectReviewRowCreated;
    this.roadsideDefectReviewRowRemoteId = roadsideDefectReviewRowRemoteId;
    this.roadsideDefectReviewRowThumb = roadsideDefectReviewRowThumb;
    this.roadsideDefectReviewRowVehicle = roadsideDefectReviewRowVehicle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadsideDefectReportReviewFragmentRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadsideDefectReportReviewFragmentRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the row. Attaching is separate so that
    // bind gets the row root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.roadside_defect_report_review_fragment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadsideDefectReportReviewFragmentRowBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a CardView throws ClassCastException
    // even when children are also missing, and the missing-id message is never produced.
    CardView roadsideDefectReviewRowCardview = (CardView) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // These ids differ in where the double underscore falls: review__row_ here, review_row__ for
      // created and vehicle. Each lookup depends on the exact constant, which the field names do
      // not show.
      id = R.id.roadside_defect_review__row_comment;
      TextView roadsideDefectReviewRowComment = ViewBindings.findChildViewById(rootView, id);
      if (roadsideDefectReviewRowComment == null) {
        break missingId;
      }

      id = R.id.roadside_defect_review_row__created;
      TextView roadsideDefectReviewRowCreated = ViewBindings.findChildViewById(rootView, id);
      if (roadsideDefectReviewRowCreated == null) {
        break missingId;
      }

      // Checked third. A layout missing both this view and the thumb reports only this id.
      id = R.id.roadside_defect_review__row_remote_id;
      TextView roadsideDefectReviewRowRemoteId = ViewBindings.findChildViewById(rootView, id);
      if (roadsideDefectReviewRowRemoteId == null) {
        break missingId;
      }

      id = R.id.roadside_defect_review__row_thumb;
      // The generic result is cast to ImageView at this assignment, so a different class under
      // this id throws ClassCastException rather than breaking out.
      ImageView roadsideDefectReviewRowThumb = ViewBindings.findChildViewById(rootView, id);
      if (roadsideDefectReviewRowThumb == null) {
        break missingId;
      }

      id = R.id.roadside_defect_review_row__vehicle;
      TextView roadsideDefectReviewRowVehicle = ViewBindings.findChildViewById(rootView, id);
      if (roadsideDefectReviewRowVehicle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast again and passed both as the
      // root and as the card-view field.
      return new RoadsideDefectReportReviewFragmentRowBinding((CardView) rootView,
          roadsideDefectReviewRowCardview, roadsideDefectReviewRowComment,
          roadsideDefectReviewRowCreated, roadsideDefectReviewRowRemoteId,
          roadsideDefectReviewRowThumb, roadsideDefectReviewRowVehicle);
    }
    // For example, if comment and created are found but the remote-id view is not, id is
    // R.id.roadside_defect_review__row_remote_id, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
