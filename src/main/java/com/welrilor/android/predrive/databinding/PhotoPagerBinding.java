/*
 * Binds the photo pager layout, a LinearLayout root holding one ViewPager, to a typed field.
 * inflate creates the tree and passes its root to bind, which looks up the pager and either builds
 * the binding or throws an exception naming the missing id.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the root and its single ViewPager child, both fixed at construction.
 */
public final class PhotoPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager photoPagerYeah;

  private PhotoPagerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager photoPagerYeah) {
    this.rootView = rootView;
    this.photoPagerYeah = photoPagerYeah;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPagerBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so the throw below can report which lookup failed.
    int id;
    missingId: {
      id = R.id.photo_pager_yeah;
      ViewPager photoPagerYeah = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (photoPagerYeah == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // the pager was found.
      return new PhotoPagerBinding((LinearLayout) rootView, photoPagerYeah);
    }
    // Only the pager's id can reach here, because it is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
