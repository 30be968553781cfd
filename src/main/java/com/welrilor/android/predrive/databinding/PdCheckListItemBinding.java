/*
 * Inflates or wraps the checklist item layout, whose root is a CardView, and keeps typed
 * references to its child views so callers avoid repeated id lookups. Both inflate overloads end
 * in bind. bind casts the root, then looks up each child id in a fixed order. It builds the object
 * only when every lookup succeeds; otherwise it throws an exception naming the first absent id.
 * All fields are final and set once in the private constructor, so an instance stays tied to the
 * one view tree it was bound from.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdCheckListItemBinding {
  /**
   * Returned by getRoot; bind passes the same cast CardView here and to checkListItemCardview, so
   * the two fields hold one object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView checkListItemCardview;

  @NonNull
  public final TextView checkListItemDescript;

  @NonNull
  public final TextView checkListItemPhotoCount;

  @NonNull
  public final ImageView checkListItemPhotoThumb;

  @NonNull
  public final RelativeLayout checkListItemRelativeLayout;

  @NonNull
  public final TextView checkListItemTags;

  @NonNull
  public final TextView checkListItemTrailerComment;

  /**
   * The pass and fail buttons and their RadioGroup are stored as separate references; bind only
   * checks that each id exists, not how the views are nested.
   */
  @NonNull
  public final AppCompatRadioButton checkListItemTrailerFail;

  @NonNull
  public final AppCompatRadioButton checkListItemTrailerPass;

  @NonNull
  public final RadioGroup checkListItemTrailerRadioGroup;

  @NonNull
  public final TextView checkListItemVehicleComment;

  @NonNull
  public final AppCompatRadioButton checkListItemVehicleFail;

  @NonNull
  public final AppCompatRadioButton checkListItemVehiclePass;

  @NonNull
  public final RadioGroup checkListItemVehicleRadioGroup;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup before
   * calling this.
   */
  private PdCheckListItemBinding(@NonNull CardView rootView, @NonNull CardView checkListItemCardview,
      @NonNull TextView checkListItemDescript, @NonNull TextView checkListItemPhotoCount,
      @NonNull ImageView checkListItemPhotoThumb, @NonNull RelativeLayout checkListItemRelativeLayout,
      @NonNull TextView checkListItemTags, @NonNull TextView checkListItemTrailerComment,
      @NonNull AppCompatRadioButton checkListItemTrailerFail,
      @NonNull AppCompatRadioButton checkListItemTrailerPass,
      @NonNull RadioGroup checkListItemTrailerRadioGroup, @NonNull TextView checkListItemVehicleComment,
      @NonNull AppCompatRadioButton checkListItemVehicleFail,
      @NonNull AppCompatRadioButton checkListItemVehiclePass,
      @NonNull RadioGroup checkListItemVehicleRadioGroup) {
    this.rootView = rootView;
    this.checkListItemCardview = checkListItemCardview;
    this.checkListItemDescript = checkListItemDescript;
    this.checkListItemPhotoCount = checkListItemPhotoCount;
    this.checkListItemPhotoThumb = checkListItemPhotoThumb;
    this.checkListItemRelativeLayout = checkListItemRelativeLayout;
    this.checkListItemTags = checkListItemTags;
    this.checkListItemTrailerComment = checkListItemTrailerComment;
    this.checkListItemTrailerFail = checkListItemTrailerFail;
    this.checkListItemTrailerPass = checkListItemTrailerPass;
    this.checkListItemTrailerRadioGroup = checkListItemTrailerRadioGroup;
    this.checkListItemVehicleComment = checkListItemVehicleComment;
    this.checkListItemVehicleFail = checkListItemVehicleFail;
    this.checkListItemVehiclePass = checkListItemVehiclePass;
    this.checkListItemVehicleRadioGroup = checkListItemVehicleRadioGroup;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout params for the parent's
    // type while this method decides whether to add the view.
    View root = inflater.inflate(R.layout.pd__check_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so inflated layouts get the same missing-view check.
    return bind(root);
  }

  @NonNull
  public static PdCheckListItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-id exception.
    CardView checkListItemCardview = (CardView) rootView;
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each step sets id and then breaks out of this labeled block on null, skipping the return and
    // falling through to the report below with that id still set. For example, if both the photo
    // count and the tags views are absent, the message names photo_count because it is checked
    // first.
    missingId: {
      id = R.id.check_list_item__descript;
      // If a view with this id exists but has a different type, the cast throws
      // ClassCastException.
      TextView checkListItemDescript = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemDescript == null) {
        break missingId;
      }

      id = R.id.check_list_item__photo_count;
      TextView checkListItemPhotoCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemPhotoCount == null) {
        break missingId;
      }

      id = R.id.check_list_item__photo_thumb;
      ImageView checkListItemPhotoThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemPhotoThumb == null) {
        break missingId;
      }

      id = R.id.check_list_item__relative_layout;
      RelativeLayout checkListItemRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemRelativeLayout == null) {
        break missingId;
      }

      id = R.id.check_list_item__tags;
      TextView checkListItemTags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemTags == null) {
        break missingId;
      }

      id = R.id.check_list_item__trailer_comment;
      TextView checkListItemTrailerComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemTrailerComment == null) {
        break missingId;
      }

      id = R.id.check_list_item__trailer_fail;
      AppCompatRadioButton checkListItemTrailerFail = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemTrailerFail == null) {
        break missingId;
      }

      id = R.id.check_list_item__trailer_pass;
      AppCompatRadioButton checkListItemTrailerPass = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemTrailerPass == null) {
        break missingId;
      }

      id = R.id.check_list_item__trailer_radio_group;
      RadioGroup checkListItemTrailerRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemTrailerRadioGroup == null) {
        break missingId;
      }

      id = R.id.check_list_item__vehicle_comment;
      TextView checkListItemVehicleComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemVehicleComment == null) {
        break missingId;
      }

      id = R.id.check_list_item__vehicle_fail;
      AppCompatRadioButton checkListItemVehicleFail = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemVehicleFail == null) {
        break missingId;
      }

      id = R.id.check_list_item__vehicle_pass;
      AppCompatRadioButton checkListItemVehiclePass = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemVehiclePass == null) {
        break missingId;
      }

      id = R.id.check_list_item__vehicle_radio_group;
      RadioGroup checkListItemVehicleRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (checkListItemVehicleRadioGroup == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new PdCheckListItemBinding(checkListItemCardview, checkListItemCardview,
          checkListItemDescript, checkListItemPhotoCount, checkListItemPhotoThumb,
          checkListItemRelativeLayout, checkListItemTags, checkListItemTrailerComment,
          checkListItemTrailerFail, checkListItemTrailerPass, checkListItemTrailerRadioGroup,
          checkListItemVehicleComment, checkListItemVehicleFail, checkListItemVehiclePass,
          checkListItemVehicleRadioGroup);
    }
    // getResourceName turns the integer id into its readable resource name for the message; the id
    // must exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
