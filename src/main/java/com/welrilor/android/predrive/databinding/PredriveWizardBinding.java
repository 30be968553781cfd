/*
 * Binds the predrive_wizard layout, whose root must be a RelativeLayout, to typed references for
 * two ImageButton children, a nested RelativeLayout, two TextView children and a ViewFlipper.
 * inflate creates the tree, attaches it to a parent if asked and then calls bind; bind resolves
 * the ids in order and throws with the resource name of the first missing id.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PredriveWizardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final RelativeLayout linearLayout;

  /**
   * Same object as the root: bind stores the cast root here instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout pdWizRelativeLayout;

  @NonNull
  public final TextView stockWatchElapsed;

  @NonNull
  public final TextView stockWatchStart;

  @NonNull
  public final ViewFlipper viewFlipper;

  private PredriveWizardBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton buttonBack,
      @NonNull ImageButton buttonNext, @NonNull RelativeLayout linearLayout,
      @NonNull RelativeLayout pdWizRelativeLayout, @NonNull TextView stockWatchElapsed,
      @NonNull TextView stockWatchStart, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.linearLayout = linearLayout;
    this.pdWizRelativeLayout = pdWizRelativeLayout;
    this.stockWatchElapsed = stockWatchElapsed;
    this.stockWatchStart = stockWatchStart;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public View getRoot() {
    return getRootRelativeLayout();
  }

  @NonNull
  public RelativeLayout getRootRelativeLayout() {
    return rootView;
  }

  @NonNull
  public static PredriveWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, because addView is called on it; inflation
   * always uses attachToRoot false, so the layout root, not the parent, is returned.
   */
  @NonNull
  public static PredriveWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.predrive_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredriveWizardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageButton buttonBack = ((ImageButton) ViewBindings.findChildViewById(rootView, id));
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      ImageButton buttonNext = ((ImageButton) ViewBindings.findChildViewById(rootView, id));
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
      if (linearLayout == null) {
        break missingId;
      }

      // Takes the root itself without a null check; a root that is not a RelativeLayout throws
      // ClassCastException here, after the first three lookups have already passed.
      RelativeLayout pdWizRelativeLayout = (RelativeLayout) rootView;

      id = R.id.stock_watch_elapsed;
      TextView stockWatchElapsed = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (stockWatchElapsed == null) {
        break missingId;
      }

      id = R.id.stock_watch_start;
      TextView stockWatchStart = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (stockWatchStart == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ((ViewFlipper) ViewBindings.findChildViewById(rootView, id));
      if (viewFlipper == null) {
        break missingId;
      }

      return new PredriveWizardBinding((RelativeLayout) rootView, buttonBack, buttonNext,
          linearLayout, pdWizRelativeLayout, stockWatchElapsed, stockWatchStart, viewFlipper);
    }
    // Reached only through a break; the message carries the resource name of the failing id, for
    // example the viewFlipper id if only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
