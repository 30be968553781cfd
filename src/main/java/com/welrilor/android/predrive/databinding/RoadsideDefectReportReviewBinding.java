/*
 * Binds the roadside defect review layout. It exposes a FragmentContainerView found by id and a
 * LinearLayout field that is the root itself. bind performs a single lookup, then builds the
 * binding with the root passed twice, so getRoot() and roadsideReviewLinearlayout return the same
 * object. A missing container id ends in a NullPointerException that names it.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilor.android.predrive.R;

public final class RoadsideDefectReportReviewBinding implements
    ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView roadsideDefectReviewFragment;

  @NonNull
  public final LinearLayout roadsideReviewLinearlayout;

  private RoadsideDefectReportReviewBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView roadsideDefectReviewFragment,
      @NonNull LinearLayout roadsideReviewLinearlayout) {
    this.rootView = rootView;
    this.roadsideDefectReviewFragment = roadsideDefectReviewFragment;
    this.roadsideReviewLinearlayout = roadsideReviewLinearlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadsideDefectReportReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadsideDefectReportReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.roadside_defect_report_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadsideDefectReportReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.roadside_defect_review__fragment;
      // This is the only lookup in this bind. If it fails, id is
      // R.id.roadside_defect_review__fragment, and that name appears in the exception.
      FragmentContainerView roadsideDefectReviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (roadsideDefectReviewFragment == null) {
        break missingId;
      }

      // No lookup is needed here because this field aliases the root, and findChildViewById would
      // never return the root anyway. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout roadsideReviewLinearlayout = (LinearLayout) rootView;

      return new RoadsideDefectReportReviewBinding((LinearLayout) rootView,
          roadsideDefectReviewFragment, roadsideReviewLinearlayout);
    }
    // Only reachable through the break above, so the message always names the fragment container
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
