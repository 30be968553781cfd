/*
 * Binds the oil-reading card layout. It finds the icon, the percentage label, the relative layout,
 * the seek bar and one text view by ID, and keeps them as final public fields beside the CardView
 * root. inflate creates the tree and delegates to bind, so both entry points run the same lookups
 * and fail the same way when a child is absent.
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
import androidx.viewbinding.ViewBindings;

import com.welrilor.android.predrive.R;

public final class PdOilReadingBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView oilReadingIcon;

  @NonNull
  public final TextView oilReadingPercentageSelected;

  @NonNull
  public final RelativeLayout oilReadingRelativeLayout;

  @NonNull
  public final SeekBar oilReadingSeekbar;

  @NonNull
  public final TextView textView2;

  private PdOilReadingBinding(@NonNull CardView rootView, @NonNull ImageView oilReadingIcon,
      @NonNull TextView oilReadingPercentageSelected,
      @NonNull RelativeLayout oilReadingRelativeLayout, @NonNull SeekBar oilReadingSeekbar,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.oilReadingIcon = oilReadingIcon;
    this.oilReadingPercentageSelected = oilReadingPercentageSelected;
    this.oilReadingRelativeLayout = oilReadingRelativeLayout;
    this.oilReadingSeekbar = oilReadingSeekbar;
    this.textView2 = textView2;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdOilReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdOilReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card itself. Attaching is then done by
    // hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pd__oil_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdOilReadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Example: if the layout lacks oil_reading__seekbar, the first three lookups succeed and id is
    // left at R.id.oil_reading__seekbar. textView2 is never looked up, and the message ends with
    // that ID's full resource name, in the form package:id/oil_reading__seekbar.
    missingId: {
      id = R.id.oil_reading__icon;
      ImageView oilReadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (oilReadingIcon == null) {
        break missingId;
      }

      id = R.id.oil_reading__percentage_selected;
      TextView oilReadingPercentageSelected = ViewBindings.findChildViewById(rootView, id);
      if (oilReadingPercentageSelected == null) {
        break missingId;
      }

      id = R.id.oil_reading__relative_layout;
      RelativeLayout oilReadingRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (oilReadingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.oil_reading__seekbar;
      SeekBar oilReadingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (oilReadingSeekbar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if the root is not a CardView.
      return new PdOilReadingBinding((CardView) rootView, oilReadingIcon,
          oilReadingPercentageSelected, oilReadingRelativeLayout, oilReadingSeekbar, textView2);
    }
    // Runs only after a break leaves the labelled block, so id always holds the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
