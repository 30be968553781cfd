/*
 * Wraps the damage-details layout and exposes its root LinearLayout, one DatePicker and three
 * EditText children as final fields. Both inflate overloads inflate the layout and pass the tree
 * to bind. bind looks up each child by id in a fixed order and builds the instance through the
 * private constructor, so the references never change afterwards.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilor.android.predrive.R;

public final class PredriveWizardDamageDetailsBinding implements
    ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePickerDamage;

  @NonNull
  public final EditText editTextDamageAdditional;

  @NonNull
  public final EditText editTextDamageCause;

  @NonNull
  public final EditText editTextDamageLocation;

  private PredriveWizardDamageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePickerDamage, @NonNull EditText editTextDamageAdditional,
      @NonNull EditText editTextDamageCause, @NonNull EditText editTextDamageLocation) {
    this.rootView = rootView;
    this.datePickerDamage = datePickerDamage;
    this.editTextDamageAdditional = editTextDamageAdditional;
    this.editTextDamageCause = editTextDamageCause;
    this.editTextDamageLocation = editTextDamageLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredriveWizardDamageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredriveWizardDamageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for root from it. Attachment is
    // always false here and done below instead, because an attaching inflate returns the parent
    // rather than root. A true attachToParent needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.predrive_wizard_damage_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredriveWizardDamageDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.datePickerDamage;
      // findChildViewById searches below rootView, skipping rootView itself, and returns null when
      // no view has the id. Each lookup first stores its id so the throw below can name it.
      DatePicker datePickerDamage = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDamage == null) {
        break missingId;
      }

      id = R.id.editTextDamageAdditional;
      EditText editTextDamageAdditional = ViewBindings.findChildViewById(rootView, id);
      if (editTextDamageAdditional == null) {
        break missingId;
      }

      id = R.id.editTextDamageCause;
      EditText editTextDamageCause = ViewBindings.findChildViewById(rootView, id);
      if (editTextDamageCause == null) {
        break missingId;
      }

      id = R.id.editTextDamageLocation;
      EditText editTextDamageLocation = ViewBindings.findChildViewById(rootView, id);
      if (editTextDamageLocation == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new PredriveWizardDamageDetailsBinding((LinearLayout) rootView, datePickerDamage,
          editTextDamageAdditional, editTextDamageCause, editTextDamageLocation);
    }
    // id holds the last id assigned. Suppose the date picker and the additional-text field are
    // found but editTextDamageCause is not: id is then R.id.editTextDamageCause, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
