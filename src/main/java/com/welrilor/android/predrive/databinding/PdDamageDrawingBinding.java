/*
 * Inflates or wraps the damage drawing layout and exposes its two save buttons, instruction text,
 * list view, RelativeLayout and ScribbleView. Both inflate overloads end in bind. bind checks the
 * six child ids in a fixed order and builds the object only when all are present. It casts the
 * root to LinearLayout at that point and otherwise throws with the first missing id's name.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdDamageDrawingBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The trailer and vehicle save buttons are separate required views; bind fails if either id is
   * absent.
   */
  @NonNull
  public final Button damageDrawingForTrailerSaveButton;

  @NonNull
  public final Button damageDrawingForVehicleSaveButton;

  @NonNull
  public final TextView damageDrawingInstructions;

  @NonNull
  public final ListView damageDrawingListview;

  @NonNull
  public final RelativeLayout damageDrawingRelativeLayout;

  /**
   * Cast from the found view, so the layout must use ScribbleView or a subclass for this id.
   */
  @NonNull
  public final ScribbleView damageDrawingScribbleview;

  private PdDamageDrawingBinding(@NonNull LinearLayout rootView,
      @NonNull Button damageDrawingForTrailerSaveButton,
      @NonNull Button damageDrawingForVehicleSaveButton,
      @NonNull TextView damageDrawingInstructions, @NonNull ListView damageDrawingListview,
      @NonNull RelativeLayout damageDrawingRelativeLayout,
      @NonNull ScribbleView damageDrawingScribbleview) {
    this.rootView = rootView;
    this.damageDrawingForTrailerSaveButton = damageDrawingForTrailerSaveButton;
    this.damageDrawingForVehicleSaveButton = damageDrawingForVehicleSaveButton;
    this.damageDrawingInstructions = damageDrawingInstructions;
    this.damageDrawingListview = damageDrawingListview;
    this.damageDrawingRelativeLayout = damageDrawingRelativeLayout;
    this.damageDrawingScribbleview = damageDrawingScribbleview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdDamageDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdDamageDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.pd__damage_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdDamageDrawingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so breaking out on null leaves the failing id for the
    // report below. For example, if the listview and the scribbleview are both absent, the message
    // names the listview because it is checked fourth and the scribbleview sixth.
    missingId: {
      id = R.id.damage_drawing__for_trailer_save_button;
      Button damageDrawingForTrailerSaveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (damageDrawingForTrailerSaveButton == null) {
        break missingId;
      }

      id = R.id.damage_drawing__for_vehicle_save_button;
      Button damageDrawingForVehicleSaveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (damageDrawingForVehicleSaveButton == null) {
        break missingId;
      }

      id = R.id.damage_drawing__instructions;
      TextView damageDrawingInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (damageDrawingInstructions == null) {
        break missingId;
      }

      id = R.id.damage_drawing__listview;
      // A view with this id but of another type makes the cast throw ClassCastException.
      ListView damageDrawingListview = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (damageDrawingListview == null) {
        break missingId;
      }

      id = R.id.damage_drawing__relative_layout;
      RelativeLayout damageDrawingRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (damageDrawingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.damage_drawing__scribbleview;
      ScribbleView damageDrawingScribbleview = (ScribbleView) ViewBindings.findChildViewById(rootView, id);
      if (damageDrawingScribbleview == null) {
        break missingId;
      }

      // Reached only with all six children found; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new PdDamageDrawingBinding((LinearLayout) rootView, damageDrawingForTrailerSaveButton,
          damageDrawingForVehicleSaveButton, damageDrawingInstructions, damageDrawingListview,
          damageDrawingRelativeLayout, damageDrawingScribbleview);
    }
    // getResourceName needs the id to exist in the root's resources and turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
