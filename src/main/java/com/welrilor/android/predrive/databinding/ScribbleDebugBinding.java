/*
 * Binds a layout rooted in a ScrollView that holds a TextView, a Button and a ScribbleView from
 * the app's customviews package, each found by id. The inflate overloads hand the inflated tree to
 * bind. bind resolves the three children in order and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first missing id.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.predrive.R;

public final class ScribbleDebugBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView debugDeclaration;

  @NonNull
  public final Button debugSaveButton;

  @NonNull
  public final ScribbleView debugScribbleView;

  private ScribbleDebugBinding(@NonNull ScrollView rootView, @NonNull TextView debugDeclaration,
      @NonNull Button debugSaveButton, @NonNull ScribbleView debugScribbleView) {
    this.rootView = rootView;
    this.debugDeclaration = debugDeclaration;
    this.debugSaveButton = debugSaveButton;
    this.debugScribbleView = debugScribbleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScribbleDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScribbleDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.scribble_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScribbleDebugBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The declaration text is checked first, then the save button, then the scribble view. With
      // several absent, the earliest in this order is the one reported.
      id = R.id.debug__declaration;
      TextView debugDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (debugDeclaration == null) {
        break missingId;
      }

      id = R.id.debug__save_button;
      Button debugSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (debugSaveButton == null) {
        break missingId;
      }

      id = R.id.debug__scribble_view;
      // The layout must declare the custom ScribbleView class under this id. Another class under
      // the id throws ClassCastException at this assignment.
      ScribbleView debugScribbleView = ViewBindings.findChildViewById(rootView, id);
      if (debugScribbleView == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed. The root must be a ScrollView for this cast.
      return new ScribbleDebugBinding((ScrollView) rootView, debugDeclaration, debugSaveButton,
          debugScribbleView);
    }
    // Here id is the last one assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
