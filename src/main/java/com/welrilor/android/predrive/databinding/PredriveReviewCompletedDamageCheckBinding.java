/*
 * Wraps the view tree inflated from the predrive__review_completed_damage_check layout and holds
 * one typed, non-null reference for each required child, so callers need no repeated lookups. An
 * instance comes either from inflate, which inflates the layout, adds it to a parent if asked and
 * then hands the root to bind, or straight from bind on an existing root. bind resolves every
 * child by resource id in a fixed order and fails at once, naming the first id that is absent. The
 * root must be a ScrollView; it is kept privately and also exposed as rDmgScrollview.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PredriveReviewCompletedDamageCheckBinding {
  /**
   * Root of the inflated tree; it is the same object as rDmgScrollview, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScribbleView rDmg;

  @NonNull
  public final TextView rDmgAdBlue;

  @NonNull
  public final TextView rDmgAdditInfo;

  @NonNull
  public final TextView rDmgBatteryChargeLevel;

  @NonNull
  public final TextView rDmgCause;

  @NonNull
  public final TextView rDmgDate;

  @NonNull
  public final TextView rDmgDateEndTime;

  @NonNull
  public final TextView rDmgDateStartTime;

  @NonNull
  public final TextView rDmgDeclaration;

  @NonNull
  public final TextView rDmgFuel;

  @NonNull
  public final TextView rDmgHdr;

  @NonNull
  public final TextView rDmgLastTrailerMotDate;

  @NonNull
  public final TextView rDmgLastVehicleMotDate;

  /**
   * List view found under r_dmg_list; this class only holds it and sets no adapter on it.
   */
  @NonNull
  public final ListView rDmgList;

  @NonNull
  public final TextView rDmgLocation;

  @NonNull
  public final TextView rDmgNextTrailerSafetyInspectionDate;

  @NonNull
  public final TextView rDmgNextTrailerSafetyInspectionWeek;

  @NonNull
  public final TextView rDmgOdo;

  @NonNull
  public final TextView rDmgOil;

  @NonNull
  public final TextView rDmgPickerDate;

  /**
   * Not found by id: bind stores the root view itself here, so this is the same object that
   * getRootScrollView returns.
   */
  @NonNull
  public final ScrollView rDmgScrollview;

  @NonNull
  public final ScribbleView rDmgSignature;

  @NonNull
  public final TextView rDmgVehicleHeight;

  @NonNull
  public final TextView rDmgWhatInspected;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the constructor does no checks and only stores the references.
   */
  private PredriveReviewCompletedDamageCheckBinding(@NonNull ScrollView rootView,
      @NonNull ScribbleView rDmg, @NonNull TextView rDmgAdBlue, @NonNull TextView rDmgAdditInfo,
      @NonNull TextView rDmgBatteryChargeLevel, @NonNull TextView rDmgCause,
      @NonNull TextView rDmgDate, @NonNull TextView rDmgDateEndTime,
      @NonNull TextView rDmgDateStartTime, @NonNull TextView rDmgDeclaration,
      @NonNull TextView rDmgFuel, @NonNull TextView rDmgHdr,
      @NonNull TextView rDmgLastTrailerMotDate, @NonNull TextView rDmgLastVehicleMotDate,
      @NonNull ListView rDmgList, @NonNull TextView rDmgLocation,
      @NonNull TextView rDmgNextTrailerSafetyInspectionDate,
      @NonNull TextView rDmgNextTrailerSafetyInspectionWeek, @NonNull TextView rDmgOdo,
      @NonNull TextView rDmgOil, @NonNull TextView rDmgPickerDate,
      @NonNull ScrollView rDmgScrollview, @NonNull ScribbleView rDmgSignature,
      @NonNull TextView rDmgVehicleHeight, @NonNull TextView rDmgWhatInspected) {
    this.rootView = rootView;
    this.rDmg = rDmg;
    this.rDmgAdBlue = rDmgAdBlue;
    this.rDmgAdditInfo = rDmgAdditInfo;
    this.rDmgBatteryChargeLevel = rDmgBatteryChargeLevel;
    this.rDmgCause = rDmgCause;
    this.rDmgDate = rDmgDate;
    this.rDmgDateEndTime = rDmgDateEndTime;
    this.rDmgDateStartTime = rDmgDateStartTime;
    this.rDmgDeclaration = rDmgDeclaration;
    this.rDmgFuel = rDmgFuel;
    this.rDmgHdr = rDmgHdr;
    this.rDmgLastTrailerMotDate = rDmgLastTrailerMotDate;
    this.rDmgLastVehicleMotDate = rDmgLastVehicleMotDate;
    this.rDmgList = rDmgList;
    this.rDmgLocation = rDmgLocation;
    this.rDmgNextTrailerSafetyInspectionDate = rDmgNextTrailerSafetyInspectionDate;
    this.rDmgNextTrailerSafetyInspectionWeek = rDmgNextTrailerSafetyInspectionWeek;
    this.rDmgOdo = rDmgOdo;
    this.rDmgOil = rDmgOil;
    this.rDmgPickerDate = rDmgPickerDate;
    this.rDmgScrollview = rDmgScrollview;
    this.rDmgSignature = rDmgSignature;
    this.rDmgVehicleHeight = rDmgVehicleHeight;
    this.rDmgWhatInspected = rDmgWhatInspected;
  }

  /**
   * Returns the root typed as a plain View by delegating to getRootScrollView, so both accessors
   * always return the same object.
   */
  @NonNull
  public View getRoot() {
    return getRootScrollView();
  }

  @NonNull
  public ScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the same as inflate(inflater, null, false).
   */
  @NonNull
  public static PredriveReviewCompletedDamageCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static PredriveReviewCompletedDamageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent, which is what bind needs; a given parent only supplies layout params, and
    // attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.predrive__review_completed_damage_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves all required children under rootView and throws NullPointerException naming the first
   * one missing. A child of the wrong class fails instead with ClassCastException at its cast, and
   * a root that is not a ScrollView fails at the ScrollView cast.
   */
  @NonNull
  public static PredriveReviewCompletedDamageCheckBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at that moment, so after a break it names exactly the view that
    // was not found.
    int id;
    // Labeled block: any missing view breaks out to the error path below and skips the constructor
    // call; only a complete set of views reaches the return.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the first absent one
      // in the sequence is reported; for example, if both r_dmg_cause and r_dmg_odo are missing,
      // the error names r_dmg_cause.
      id = R.id.r_dmg;
      ScribbleView rDmg = ((ScribbleView) ViewBindings.findChildViewById(rootView, id));
      if (rDmg == null) {
        break missingId;
      }

      id = R.id.r_dmg_ad_blue;
      TextView rDmgAdBlue = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgAdBlue == null) {
        break missingId;
      }

      id = R.id.r_dmg_addit_info;
      TextView rDmgAdditInfo = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgAdditInfo == null) {
        break missingId;
      }

      id = R.id.r_dmg_battery_charge_level;
      TextView rDmgBatteryChargeLevel = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgBatteryChargeLevel == null) {
        break missingId;
      }

      id = R.id.r_dmg_cause;
      TextView rDmgCause = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgCause == null) {
        break missingId;
      }

      id = R.id.r_dmg_date;
      TextView rDmgDate = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgDate == null) {
        break missingId;
      }

      id = R.id.r_dmg_date_end_time;
      TextView rDmgDateEndTime = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgDateEndTime == null) {
        break missingId;
      }

      id = R.id.r_dmg_date_start_time;
      TextView rDmgDateStartTime = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgDateStartTime == null) {
        break missingId;
      }

      id = R.id.r_dmg_declaration;
      TextView rDmgDeclaration = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgDeclaration == null) {
        break missingId;
      }

      id = R.id.r_dmg_fuel;
      TextView rDmgFuel = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgFuel == null) {
        break missingId;
      }

      id = R.id.r_dmg_hdr;
      TextView rDmgHdr = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgHdr == null) {
        break missingId;
      }

      id = R.id.r_dmg_last_trailer_mot_date;
      TextView rDmgLastTrailerMotDate = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgLastTrailerMotDate == null) {
        break missingId;
      }

      id = R.id.r_dmg_last_vehicle_mot_date;
      TextView rDmgLastVehicleMotDate = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgLastVehicleMotDate == null) {
        break missingId;
      }

      id = R.id.r_dmg_list;
      ListView rDmgList = ((ListView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgList == null) {
        break missingId;
      }

      id = R.id.r_dmg_location;
      TextView rDmgLocation = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgLocation == null) {
        break missingId;
      }

      id = R.id.r_dmg_next_trailer_safety_inspection_date;
      TextView rDmgNextTrailerSafetyInspectionDate = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgNextTrailerSafetyInspectionDate == null) {
        break missingId;
      }

      id = R.id.r_dmg_next_trailer_safety_inspection_week;
      TextView rDmgNextTrailerSafetyInspectionWeek = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgNextTrailerSafetyInspectionWeek == null) {
        break missingId;
      }

      id = R.id.r_dmg_odo;
      TextView rDmgOdo = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgOdo == null) {
        break missingId;
      }

      id = R.id.r_dmg_oil;
      TextView rDmgOil = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgOil == null) {
        break missingId;
      }

      id = R.id.r_dmg_picker_date;
      TextView rDmgPickerDate = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgPickerDate == null) {
        break missingId;
      }

      // Takes the root itself, with no id lookup and no null check, and leaves id unchanged; the
      // cast throws ClassCastException if the layout root is not a ScrollView.
      ScrollView rDmgScrollview = (ScrollView) rootView;

      id = R.id.r_dmg_signature;
      ScribbleView rDmgSignature = ((ScribbleView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgSignature == null) {
        break missingId;
      }

      id = R.id.r_dmg_vehicle_height;
      TextView rDmgVehicleHeight = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgVehicleHeight == null) {
        break missingId;
      }

      id = R.id.r_dmg_what_inspected;
      TextView rDmgWhatInspected = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDmgWhatInspected == null) {
        break missingId;
      }

      // The root is cast again for the private field, so both it and rDmgScrollview refer to the
      // same ScrollView.
      return new PredriveReviewCompletedDamageCheckBinding((ScrollView) rootView, rDmg, rDmgAdBlue,
          rDmgAdditInfo, rDmgBatteryChargeLevel, rDmgCause, rDmgDate, rDmgDateEndTime,
          rDmgDateStartTime, rDmgDeclaration, rDmgFuel, rDmgHdr, rDmgLastTrailerMotDate,
          rDmgLastVehicleMotDate, rDmgList, rDmgLocation, rDmgNextTrailerSafetyInspectionDate,
          rDmgNextTrailerSafetyInspectionWeek, rDmgOdo, rDmgOil, rDmgPickerDate, rDmgScrollview,
          rDmgSignature, rDmgVehicleHeight, rDmgWhatInspected);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message, and it throws Resources.NotFoundException instead if the id is not a
    // valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
