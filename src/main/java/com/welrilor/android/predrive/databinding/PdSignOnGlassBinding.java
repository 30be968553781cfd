/*
 * Binds the sign-on-glass screen. Its ScrollView root holds a declaration text, a ScribbleView for
 * the drawn signature, a button to add a counter-signature, and a ViewStub plus a RelativeLayout
 * wrapper for counter-signatories. bind finds all five by ID. It must run before the stub is
 * inflated, because an inflated ViewStub leaves the hierarchy and its lookup would then return
 * null and make bind throw.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.predrive.R;

public final class PdSignOnGlassBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button signOnGlassAddCounterSignature;

  /**
   * Keeps referring to the ViewStub itself once it has been inflated. Calling inflate() on it a
   * second time throws IllegalStateException, because the stub no longer has a parent. The
   * inflated view must be kept from the first inflate() call.
   */
  @NonNull
  public final ViewStub signOnGlassCounterSignatoriesStub;

  @NonNull
  public final RelativeLayout signOnGlassCounterSignatoriesWrapper;

  @NonNull
  public final TextView signOnGlassDeclaration;

  @NonNull
  public final ScribbleView signOnGlassScribbleView;

  private PdSignOnGlassBinding(@NonNull ScrollView rootView,
      @NonNull Button signOnGlassAddCounterSignature,
      @NonNull ViewStub signOnGlassCounterSignatoriesStub,
      @NonNull RelativeLayout signOnGlassCounterSignatoriesWrapper,
      @NonNull TextView signOnGlassDeclaration, @NonNull ScribbleView signOnGlassScribbleView) {
    this.rootView = rootView;
    this.signOnGlassAddCounterSignature = signOnGlassAddCounterSignature;
    this.signOnGlassCounterSignatoriesStub = signOnGlassCounterSignatoriesStub;
    this.signOnGlassCounterSignatoriesWrapper = signOnGlassCounterSignatoriesWrapper;
    this.signOnGlassDeclaration = signOnGlassDeclaration;
    this.signOnGlassScribbleView = signOnGlassScribbleView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdSignOnGlassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdSignOnGlassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the ScrollView as the return value that bind casts. Attaching
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pd__sign_on_glass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdSignOnGlassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.sign_on_glass__add_counter_signature;
      Button signOnGlassAddCounterSignature = ViewBindings.findChildViewById(rootView, id);
      if (signOnGlassAddCounterSignature == null) {
        break missingId;
      }

      id = R.id.sign_on_glass_counter_signatories_stub;
      ViewStub signOnGlassCounterSignatoriesStub = ViewBindings.findChildViewById(rootView, id);
      if (signOnGlassCounterSignatoriesStub == null) {
        break missingId;
      }

      id = R.id.sign_on_glass__counter_signatories_wrapper;
      RelativeLayout signOnGlassCounterSignatoriesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (signOnGlassCounterSignatoriesWrapper == null) {
        break missingId;
      }

      id = R.id.sign_on_glass__declaration;
      TextView signOnGlassDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (signOnGlassDeclaration == null) {
        break missingId;
      }

      // The ScribbleView is looked up last. Example: if only the declaration text is absent, id
      // holds R.id.sign_on_glass__declaration, this lookup never runs, and the message names the
      // declaration ID.
      id = R.id.sign_on_glass__scribble_view;
      ScribbleView signOnGlassScribbleView = ViewBindings.findChildViewById(rootView, id);
      if (signOnGlassScribbleView == null) {
        break missingId;
      }

      // Reached only when all five views were found. The ScrollView cast throws ClassCastException
      // for any other root type.
      return new PdSignOnGlassBinding((ScrollView) rootView, signOnGlassAddCounterSignature,
          signOnGlassCounterSignatoriesStub, signOnGlassCounterSignatoriesWrapper,
          signOnGlassDeclaration, signOnGlassScribbleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
