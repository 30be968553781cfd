/*
 * Inflates or wraps the counter-signatories layout and holds its name field, signature view and
 * surrounding RelativeLayout. Both inflate overloads end in bind. bind looks up the three ids in
 * order and casts the root to LinearLayout only after all three are found. It throws on the first
 * missing id.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdCounterSignatoriesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText counterSignatoriesName;

  /**
   * bind casts the found view to ScribbleView, so the layout must declare that class or a subclass
   * for this id.
   */
  @NonNull
  public final ScribbleView counterSignatoriesSignature;

  @NonNull
  public final RelativeLayout signOnGlassCounterSignatories;

  private PdCounterSignatoriesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText counterSignatoriesName,
      @NonNull ScribbleView counterSignatoriesSignature,
      @NonNull RelativeLayout signOnGlassCounterSignatories) {
    this.rootView = rootView;
    this.counterSignatoriesName = counterSignatoriesName;
    this.counterSignatoriesSignature = counterSignatoriesSignature;
    this.signOnGlassCounterSignatories = signOnGlassCounterSignatories;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdCounterSignatoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdCounterSignatoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so layout params come from parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pd__counter_signatories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdCounterSignatoriesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup breaks out of this block to the report below. If the name field and the
    // signature are both absent, only the name id is reported, since it is checked first.
    missingId: {
      id = R.id.counter_signatories__name;
      EditText counterSignatoriesName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (counterSignatoriesName == null) {
        break missingId;
      }

      id = R.id.counter_signatories__signature;
      ScribbleView counterSignatoriesSignature = (ScribbleView) ViewBindings.findChildViewById(rootView, id);
      if (counterSignatoriesSignature == null) {
        break missingId;
      }

      id = R.id.sign_on_glass_counter_signatories;
      RelativeLayout signOnGlassCounterSignatories = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (signOnGlassCounterSignatories == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after every lookup succeeds.
      return new PdCounterSignatoriesBinding((LinearLayout) rootView, counterSignatoriesName,
          counterSignatoriesSignature, signOnGlassCounterSignatories);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
