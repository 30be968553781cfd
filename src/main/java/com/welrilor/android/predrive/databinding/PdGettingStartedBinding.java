/*
 * Provides typed access to the pd__getting_started screen: a ConstraintLayout root with a back
 * button, a footer text view and four image views. inflate builds the layout and passes its root
 * to bind, and bind can also wrap an existing root. bind resolves each child by id in a fixed
 * order and throws on the first one that is absent, so a returned binding always has every field
 * filled. One field refers to the root itself instead of a child, so that entry is taken from the
 * root rather than looked up.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdGettingStartedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button gettingStartedBackButton;

  /**
   * This is the same object as rootView, exposed publicly as a field under its layout id name.
   */
  @NonNull
  public final ConstraintLayout gettingStartedConstraintLayout;

  @NonNull
  public final TextView gettingStartedFooter;

  @NonNull
  public final ImageView gettingStartedKnowledgeBase;

  @NonNull
  public final ImageView gettingStartedLogo;

  @NonNull
  public final ImageView gettingStartedRegisterForTrial;

  @NonNull
  public final ImageView gettingStartedWatchVideo;

  private PdGettingStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button gettingStartedBackButton,
      @NonNull ConstraintLayout gettingStartedConstraintLayout,
      @NonNull TextView gettingStartedFooter, @NonNull ImageView gettingStartedKnowledgeBase,
      @NonNull ImageView gettingStartedLogo, @NonNull ImageView gettingStartedRegisterForTrial,
      @NonNull ImageView gettingStartedWatchVideo) {
    this.rootView = rootView;
    this.gettingStartedBackButton = gettingStartedBackButton;
    this.gettingStartedConstraintLayout = gettingStartedConstraintLayout;
    this.gettingStartedFooter = gettingStartedFooter;
    this.gettingStartedKnowledgeBase = gettingStartedKnowledgeBase;
    this.gettingStartedLogo = gettingStartedLogo;
    this.gettingStartedRegisterForTrial = gettingStartedRegisterForTrial;
    this.gettingStartedWatchVideo = gettingStartedWatchVideo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes get no container params, and the view is
    // returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching happens through addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pd__getting_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdGettingStartedBinding bind(@NonNull View rootView) {
    int id;
    // Jumping out of the block keeps id at the value that failed. For example, a layout without
    // the footer leaves with id equal to R.id.getting_started__footer, and the back button found
    // earlier is discarded.
    missingId: {
      id = R.id.getting_started__back_button;
      Button gettingStartedBackButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gettingStartedBackButton == null) {
        break missingId;
      }

      // The constraint layout is the root view, so it is taken by casting rather than searched
      // for. This step cannot fail and does not change id, which is why no null check follows it.
      ConstraintLayout gettingStartedConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.getting_started__footer;
      TextView gettingStartedFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gettingStartedFooter == null) {
        break missingId;
      }

      id = R.id.getting_started__knowledge_base;
      ImageView gettingStartedKnowledgeBase = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gettingStartedKnowledgeBase == null) {
        break missingId;
      }

      id = R.id.getting_started__logo;
      ImageView gettingStartedLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gettingStartedLogo == null) {
        break missingId;
      }

      id = R.id.getting_started__register_for_trial;
      ImageView gettingStartedRegisterForTrial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gettingStartedRegisterForTrial == null) {
        break missingId;
      }

      id = R.id.getting_started__watch_video;
      ImageView gettingStartedWatchVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gettingStartedWatchVideo == null) {
        break missingId;
      }

      // The root is passed twice, as the private rootView and as the public constraint layout
      // field, so both refer to one view. A root that is not a ConstraintLayout would already have
      // failed the cast above with ClassCastException.
      return new PdGettingStartedBinding((ConstraintLayout) rootView, gettingStartedBackButton,
          gettingStartedConstraintLayout, gettingStartedFooter, gettingStartedKnowledgeBase,
          gettingStartedLogo, gettingStartedRegisterForTrial, gettingStartedWatchVideo);
    }
    // Only the break path reaches this line; the resource name gives a readable id instead of the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
