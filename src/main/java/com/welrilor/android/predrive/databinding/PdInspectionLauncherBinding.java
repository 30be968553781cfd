/*
 * Wraps the pd__inspection_launcher layout, a FrameLayout root containing a ViewStub, a button and
 * a list view, in a binding with typed fields. inflate builds the view tree and calls bind, which
 * can also be used on a root created elsewhere. bind looks up the children by id and throws on the
 * first one that is missing, so a returned instance has every field set. One field is the root
 * itself, and the stub is found under a platform id rather than an app id.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdInspectionLauncherBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final Button inspectionLauncherButton;

  @NonNull
  public final FrameLayout inspectionLauncherFramelayout;

  @NonNull
  public final ListView inspectionLauncherReviewableHistory;

  private PdInspectionLauncherBinding(@NonNull FrameLayout rootView, @NonNull ViewStub empty,
      @NonNull Button inspectionLauncherButton,
      @NonNull FrameLayout inspectionLauncherFramelayout,
      @NonNull ListView inspectionLauncherReviewableHistory) {
    this.rootView = rootView;
    this.empty = empty;
    this.inspectionLauncherButton = inspectionLauncherButton;
    this.inspectionLauncherFramelayout = inspectionLauncherFramelayout;
    this.inspectionLauncherReviewableHistory = inspectionLauncherReviewableHistory;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdInspectionLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back with no parent and no container params for its root layout attributes;
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdInspectionLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attachment is left to the explicit
    // addView, so the root is returned either way. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pd__inspection_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdInspectionLauncherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is android.R.id.empty from the platform, not from the app's R class, so the layout
      // must declare the stub with the framework id.
      id = android.R.id.empty;
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.inspection_launcher__button;
      Button inspectionLauncherButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (inspectionLauncherButton == null) {
        break missingId;
      }

      // The frame layout field is the root view itself, taken by cast with no lookup, so it can
      // never trigger the error path and leaves id unchanged.
      FrameLayout inspectionLauncherFramelayout = (FrameLayout) rootView;

      id = R.id.inspection_launcher__reviewable_history;
      ListView inspectionLauncherReviewableHistory = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (inspectionLauncherReviewableHistory == null) {
        break missingId;
      }

      // rootView is stored as both the private root and the public frame layout field, so both
      // name the same view.
      return new PdInspectionLauncherBinding((FrameLayout) rootView, empty, inspectionLauncherButton,
          inspectionLauncherFramelayout, inspectionLauncherReviewableHistory);
    }
    // This is reached only after a break; id is the last id tried, and the message shows it as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
