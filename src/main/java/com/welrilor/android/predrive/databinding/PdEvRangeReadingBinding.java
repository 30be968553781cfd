/*
 * Binds the views of the pd__ev_range_reading layout to typed final fields: a CardView root
 * holding an icon, a relative layout, a seek bar and two text views. Both inflate overloads build
 * the view tree and hand its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up every child by id and either returns an instance with all fields set or
 * throws, so a constructed binding never holds a null view. The root stays private and is
 * reachable only through getRoot.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdEvRangeReadingBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView evRangeReadingIcon;

  @NonNull
  public final RelativeLayout evRangeReadingRelativeLayout;

  @NonNull
  public final SeekBar evRangeReadingSeekbar;

  @NonNull
  public final TextView evRangeReadingSelected;

  @NonNull
  public final TextView textView2;

  private PdEvRangeReadingBinding(@NonNull CardView rootView,
      @NonNull ImageView evRangeReadingIcon, @NonNull RelativeLayout evRangeReadingRelativeLayout,
      @NonNull SeekBar evRangeReadingSeekbar, @NonNull TextView evRangeReadingSelected,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.evRangeReadingIcon = evRangeReadingIcon;
    this.evRangeReadingRelativeLayout = evRangeReadingRelativeLayout;
    this.evRangeReadingSeekbar = evRangeReadingSeekbar;
    this.evRangeReadingSelected = evRangeReadingSelected;
    this.textView2 = textView2;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdEvRangeReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the layout's root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdEvRangeReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to addView below, so the root of the layout is returned whether or not it is attached.
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pd__ev_range_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdEvRangeReadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // being searched for. For example, if the seek bar is absent, the block is left with id equal
    // to R.id.ev_range_reading__seekbar, and the icon and relative layout already found are
    // dropped.
    missingId: {
      id = R.id.ev_range_reading__icon;
      ImageView evRangeReadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (evRangeReadingIcon == null) {
        break missingId;
      }

      id = R.id.ev_range_reading__relative_layout;
      RelativeLayout evRangeReadingRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (evRangeReadingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ev_range_reading__seekbar;
      SeekBar evRangeReadingSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (evRangeReadingSeekbar == null) {
        break missingId;
      }

      id = R.id.ev_range_reading__selected;
      TextView evRangeReadingSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (evRangeReadingSelected == null) {
        break missingId;
      }

      // R.id.textView2 is an app-wide id, but the search is confined to this root, so another
      // layout using the same id does not interfere.
      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a CardView fails with ClassCastException
      // rather than with the missing-view message.
      return new PdEvRangeReadingBinding((CardView) rootView, evRangeReadingIcon,
          evRangeReadingRelativeLayout, evRangeReadingSeekbar, evRangeReadingSelected, textView2);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
