/*
 * Binds one page of a photo viewer. The RelativeLayout root holds a delete button, a
 * SubsamplingScaleImageView for the zoomable image and a caption text view. Callers either inflate
 * the layout or bind an existing root, and get final references to all three children. A layout
 * missing any of them is rejected with an exception that names the missing ID.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welrilor.android.predrive.R;

public final class PdPhotoPagerDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button photoPagerDetailDeleteButton;

  @NonNull
  public final SubsamplingScaleImageView photoPagerDetailScalableImageview;

  @NonNull
  public final TextView photoPagerDetailTextview;

  private PdPhotoPagerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button photoPagerDetailDeleteButton,
      @NonNull SubsamplingScaleImageView photoPagerDetailScalableImageview,
      @NonNull TextView photoPagerDetailTextview) {
    this.rootView = rootView;
    this.photoPagerDetailDeleteButton = photoPagerDetailDeleteButton;
    this.photoPagerDetailScalableImageview = photoPagerDetailScalableImageview;
    this.photoPagerDetailTextview = photoPagerDetailTextview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdPhotoPagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdPhotoPagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false applies the parent's layout parameters
    // but returns the RelativeLayout itself. Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.pd__photo_pager_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdPhotoPagerDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.photo_pager_detail__delete_button;
      Button photoPagerDetailDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (photoPagerDetailDeleteButton == null) {
        break missingId;
      }

      id = R.id.photo_pager_detail__scalable_imageview;
      // The lookup is generic and only checks for null, so a view of another class under this ID
      // ends in a ClassCastException at this assignment, not in the missing-view exception below.
      SubsamplingScaleImageView photoPagerDetailScalableImageview = ViewBindings.findChildViewById(rootView, id);
      if (photoPagerDetailScalableImageview == null) {
        break missingId;
      }

      id = R.id.photo_pager_detail__textview;
      TextView photoPagerDetailTextview = ViewBindings.findChildViewById(rootView, id);
      if (photoPagerDetailTextview == null) {
        break missingId;
      }

      // Example: if only the caption view is absent, the delete button and image view are found,
      // id holds R.id.photo_pager_detail__textview, and this line is skipped.
      return new PdPhotoPagerDetailBinding((RelativeLayout) rootView, photoPagerDetailDeleteButton,
          photoPagerDetailScalableImageview, photoPagerDetailTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
