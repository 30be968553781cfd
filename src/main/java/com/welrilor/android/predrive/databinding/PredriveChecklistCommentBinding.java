/*
 * Binds the checklist comment layout, a LinearLayout root, to two EditText fields for trailer and
 * vehicle comments. inflate builds the tree and delegates to bind. bind looks up the trailer field
 * first and the vehicle field second, and builds the binding only when both exist; otherwise it
 * throws, naming the first missing id.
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
 * Immutable holder: the root and both EditText references are final and set by the private
 * constructor alone.
 */
public final class PredriveChecklistCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText trailerComment;

  @NonNull
  public final EditText vehicleComment;

  private PredriveChecklistCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText trailerComment, @NonNull EditText vehicleComment) {
    this.rootView = rootView;
    this.trailerComment = trailerComment;
    this.vehicleComment = vehicleComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredriveChecklistCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredriveChecklistCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens next and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.predrive_checklist_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredriveChecklistCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // If the trailer comment is missing, the block exits before the vehicle lookup, so the error
    // names trailer_comment even if both views are missing.
    missingId: {
      id = R.id.trailer_comment;
      EditText trailerComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (trailerComment == null) {
        break missingId;
      }

      id = R.id.vehicle_comment;
      EditText vehicleComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (vehicleComment == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when the layout's root has another type,
      // after both children were found.
      return new PredriveChecklistCommentBinding((LinearLayout) rootView, trailerComment,
          vehicleComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
