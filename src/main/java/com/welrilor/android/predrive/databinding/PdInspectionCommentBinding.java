/*
 * Binds the pd__inspection_comment layout, a RelativeLayout root with an editable text field and
 * its label, to two public final fields. The inflate overloads create the layout and delegate to
 * bind. bind returns a binding only if both children are found, and otherwise throws with the
 * missing id's resource name.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdInspectionCommentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText inspectionCommentEditText;

  @NonNull
  public final TextView inspectionCommentEditTextLabel;

  private PdInspectionCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText inspectionCommentEditText,
      @NonNull TextView inspectionCommentEditTextLabel) {
    this.rootView = rootView;
    this.inspectionCommentEditText = inspectionCommentEditText;
    this.inspectionCommentEditTextLabel = inspectionCommentEditTextLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdInspectionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and, with no parent, without container layout params for its
    // root attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdInspectionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually, never by the inflater, so the inflated root is always what bind
    // receives. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.pd__inspection_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdInspectionCommentBinding bind(@NonNull View rootView) {
    int id;
    // The edit text is looked up first, so if both children are absent the exception names the
    // edit text id.
    missingId: {
      id = R.id.inspection_comment__edit_text;
      EditText inspectionCommentEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inspectionCommentEditText == null) {
        break missingId;
      }

      id = R.id.inspection_comment__edit_text_label;
      TextView inspectionCommentEditTextLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inspectionCommentEditTextLabel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this unchecked cast with ClassCastException.
      return new PdInspectionCommentBinding((RelativeLayout) rootView, inspectionCommentEditText,
          inspectionCommentEditTextLabel);
    }
    // id still holds the id whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
