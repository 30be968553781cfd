/*
 * Inflates or wraps the damage drawing row layout and exposes its entity icon, photo image, photo
 * summary and title. Both inflate overloads end in bind. bind looks up the four ids in order and
 * casts the root to RelativeLayout only after all are found. It throws with the name of the first
 * absent id.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdDamageDrawingRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both images are looked up by id and cast to ImageView; a view of another type at either id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView damageDrawingRowEntityIcon;

  @NonNull
  public final ImageView damageDrawingRowPhoto;

  @NonNull
  public final TextView damageDrawingRowPhotoSummary;

  @NonNull
  public final TextView damageDrawingRowTitle;

  private PdDamageDrawingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView damageDrawingRowEntityIcon, @NonNull ImageView damageDrawingRowPhoto,
      @NonNull TextView damageDrawingRowPhotoSummary, @NonNull TextView damageDrawingRowTitle) {
    this.rootView = rootView;
    this.damageDrawingRowEntityIcon = damageDrawingRowEntityIcon;
    this.damageDrawingRowPhoto = damageDrawingRowPhoto;
    this.damageDrawingRowPhotoSummary = damageDrawingRowPhotoSummary;
    this.damageDrawingRowTitle = damageDrawingRowTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdDamageDrawingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdDamageDrawingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build matching layout params, while attaching happens
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pd__damage_drawing_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdDamageDrawingRowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup leaves this labeled block with id still set, skipping the return. If the photo
    // and the title are both missing, the photo id is reported because it is checked second and
    // the title fourth.
    missingId: {
      id = R.id.damage_drawing_row__entity_icon;
      ImageView damageDrawingRowEntityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (damageDrawingRowEntityIcon == null) {
        break missingId;
      }

      id = R.id.damage_drawing_row__photo;
      ImageView damageDrawingRowPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (damageDrawingRowPhoto == null) {
        break missingId;
      }

      id = R.id.damage_drawing_row__photo_summary;
      TextView damageDrawingRowPhotoSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (damageDrawingRowPhotoSummary == null) {
        break missingId;
      }

      id = R.id.damage_drawing_row__title;
      TextView damageDrawingRowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (damageDrawingRowTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // be.
      return new PdDamageDrawingRowBinding((RelativeLayout) rootView, damageDrawingRowEntityIcon,
          damageDrawingRowPhoto, damageDrawingRowPhotoSummary, damageDrawingRowTitle);
    }
    // getResourceName converts the failing integer id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
