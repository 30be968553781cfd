/*
 * Binds a layout whose only view is a FloatingActionButton from the com.melnykov.fab library, so
 * the root and fabRecordVideo are the same object. bind does no id lookup and never reports a
 * missing child; it only rejects null and casts.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnykov.fab.FloatingActionButton;
import com.welrilor.android.predrive.R;

public final class RecordFabBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton fabRecordVideo;

  private RecordFabBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton fabRecordVideo) {
    this.rootView = rootView;
    this.fabRecordVideo = fabRecordVideo;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching happens afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.record_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordFabBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView, because the
    // NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both references come from casts of the same object. A root of another type throws
    // ClassCastException here, before the constructor runs.
    FloatingActionButton fabRecordVideo = (FloatingActionButton) rootView;

    return new RecordFabBinding((FloatingActionButton) rootView, fabRecordVideo);
  }
}
