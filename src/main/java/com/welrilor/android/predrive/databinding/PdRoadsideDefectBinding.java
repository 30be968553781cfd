/*
 * Binds the roadside-defect form. Its LinearLayout root holds a SplitToolbar at the bottom, a
 * comment field, a photo thumbnail, a vehicle auto-complete field and a TextInputLayout. inflate
 * and bind lead to the same lookups, which fill the five final fields in a fixed order and stop at
 * the first absent child. As a result, the object is only ever built with every view present.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welrilor.android.customviews.SplitToolbar;
import com.welrilor.android.predrive.R;

public final class PdRoadsideDefectBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SplitToolbar roadsideDefectBottomToolbar;

  @NonNull
  public final EditText roadsideDefectComment;

  @NonNull
  public final ImageView roadsideDefectPhotoThumb;

  @NonNull
  public final AutoCompleteTextView roadsideDefectVehicleAutoComplete;

  @NonNull
  public final TextInputLayout textInputLayout;

  private PdRoadsideDefectBinding(@NonNull LinearLayout rootView,
      @NonNull SplitToolbar roadsideDefectBottomToolbar,
      @NonNull EditText roadsideDefectComment, @NonNull ImageView roadsideDefectPhotoThumb,
      @NonNull AutoCompleteTextView roadsideDefectVehicleAutoComplete,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.roadsideDefectBottomToolbar = roadsideDefectBottomToolbar;
    this.roadsideDefectComment = roadsideDefectComment;
    this.roadsideDefectPhotoThumb = roadsideDefectPhotoThumb;
    this.roadsideDefectVehicleAutoComplete = roadsideDefectVehicleAutoComplete;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdRoadsideDefectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdRoadsideDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the form's root and not the parent. Attaching
    // manually requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pd__roadside_defect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdRoadsideDefectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.roadside_defect__bottom_toolbar;
      // The lookup only checks that some view carries this ID and assigns it to SplitToolbar. A
      // view of a different class under the ID would throw ClassCastException here, not the
      // missing-view exception below.
      SplitToolbar roadsideDefectBottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (roadsideDefectBottomToolbar == null) {
        break missingId;
      }

      id = R.id.roadside_defect__comment;
      EditText roadsideDefectComment = ViewBindings.findChildViewById(rootView, id);
      if (roadsideDefectComment == null) {
        break missingId;
      }

      id = R.id.roadside_defect__photo_thumb;
      ImageView roadsideDefectPhotoThumb = ViewBindings.findChildViewById(rootView, id);
      if (roadsideDefectPhotoThumb == null) {
        break missingId;
      }

      id = R.id.roadside_defect__vehicle_auto_complete;
      AutoCompleteTextView roadsideDefectVehicleAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (roadsideDefectVehicleAutoComplete == null) {
        break missingId;
      }

      // The TextInputLayout is looked up last. Example: if both it and the comment field are
      // absent, id stops at R.id.roadside_defect__comment and only that name is reported.
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PdRoadsideDefectBinding((LinearLayout) rootView, roadsideDefectBottomToolbar,
          roadsideDefectComment, roadsideDefectPhotoThumb, roadsideDefectVehicleAutoComplete,
          textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
