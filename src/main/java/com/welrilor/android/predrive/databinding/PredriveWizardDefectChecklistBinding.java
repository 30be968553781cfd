/*
 * Binds the defect-checklist layout, rooted in a RelativeLayout, and exposes six children found by
 * id: two ImageViews, two LinearLayouts, a RecyclerView and a TextView. The inflate overloads
 * inflate the layout and hand the tree to bind. bind checks the ids one at a time in declaration
 * order and stops at the first absent one with a NullPointerException that names it. On success
 * the private constructor stores the root and every child in final fields.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilor.android.predrive.R;

public final class PredriveWizardDefectChecklistBinding implements
    ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final LinearLayout checklistStatusHeader;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView listViewChecks;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ImageView t;

  private PredriveWizardDefectChecklistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView c, @NonNull LinearLayout checklistStatusHeader,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView listViewChecks,
      @NonNull TextView progressTv, @NonNull ImageView t) {
    this.rootView = rootView;
    this.c = c;
    this.checklistStatusHeader = checklistStatusHeader;
    this.linearLayout = linearLayout;
    this.listViewChecks = listViewChecks;
    this.progressTv = progressTv;
    this.t = t;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredriveWizardDefectChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredriveWizardDefectChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Attaching is done separately so that
    // root, not the parent, reaches bind, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.predrive_wizard_defect_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredriveWizardDefectChecklistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. If both c and t are
      // missing, the message names c.
      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.checklist_status_header;
      LinearLayout checklistStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (checklistStatusHeader == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // findChildViewById skips rootView itself, so this must be a LinearLayout nested inside the
      // root, not the root.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listViewChecks;
      // The generic result is cast to RecyclerView at this assignment. A view of another class
      // under this id throws ClassCastException rather than breaking out.
      RecyclerView listViewChecks = ViewBindings.findChildViewById(rootView, id);
      if (listViewChecks == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.t;
      ImageView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. rootView must be a RelativeLayout or this cast
      // throws.
      return new PredriveWizardDefectChecklistBinding((RelativeLayout) rootView, c,
          checklistStatusHeader, linearLayout, listViewChecks, progressTv, t);
    }
    // id still holds the failing lookup's id. For example, if progressTv is absent, the message
    // carries the resource name for R.id.progressTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
