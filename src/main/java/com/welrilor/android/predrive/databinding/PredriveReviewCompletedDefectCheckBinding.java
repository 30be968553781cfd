/*
 * Wraps the view tree inflated from the predrive__review_completed_defect_check layout and exposes
 * each required child as a public final, typed field: a Button and two ScribbleView children
 * alongside text fields and a ListView. Instances come from inflate, which inflates the layout,
 * attaches it only on request and then delegates to bind, or from bind applied to a root that is
 * already inflated. bind resolves each id in a fixed sequence and throws with the resource name of
 * the first one not found, so a returned instance never holds a null reference. The root view must
 * be a ScrollView and is reachable both through getRootScrollView and through the rScrollview
 * field.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PredriveReviewCompletedDefectCheckBinding {
  /**
   * Private copy of the root; getRoot and getRootScrollView both return it, and it is the same
   * object as rScrollview.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView rDefectAdBlue;

  @NonNull
  public final TextView rDefectBatteryChargeLevel;

  /**
   * The only Button this binding holds; this class sets no listener on it.
   */
  @NonNull
  public final Button rDefectChecklistButton;

  @NonNull
  public final TextView rDefectComment;

  @NonNull
  public final ScribbleView rDefectDamage;

  @NonNull
  public final TextView rDefectDamageHdr;

  /**
   * ListView resolved from r_defect_damage_list; this class sets no adapter, so what it shows
   * depends entirely on the caller.
   */
  @NonNull
  public final ListView rDefectDamageList;

  @NonNull
  public final TextView rDefectDate;

  @NonNull
  public final TextView rDefectDateEndTime;

  @NonNull
  public final TextView rDefectDateStartTime;

  @NonNull
  public final TextView rDefectDeclaration;

  @NonNull
  public final TextView rDefectElectricRange;

  @NonNull
  public final TextView rDefectFuel;

  @NonNull
  public final TextView rDefectLastTrailerMotDate;

  @NonNull
  public final TextView rDefectLastVehicleMotDate;

  @NonNull
  public final TextView rDefectNextTrailerSafetyInspectionDate;

  @NonNull
  public final TextView rDefectNextTrailerSafetyInspectionWeek;

  @NonNull
  public final TextView rDefectOdo;

  @NonNull
  public final TextView rDefectOil;

  @NonNull
  public final ScribbleView rDefectSignature;

  @NonNull
  public final TextView rDefectTrailerFuelLevel;

  @NonNull
  public final TextView rDefectVehicleHeight;

  /**
   * Alias of the root: bind assigns the root view here instead of searching for a child, so it
   * equals getRootScrollView().
   */
  @NonNull
  public final ScrollView rScrollview;

  @NonNull
  public final TextView rWhatInspected;

  /**
   * Only bind calls this, after every lookup has succeeded; the constructor copies the references
   * without validation, so the non-null guarantee rests on bind.
   */
  private PredriveReviewCompletedDefectCheckBinding(@NonNull ScrollView rootView,
      @NonNull TextView rDefectAdBlue, @NonNull TextView rDefectBatteryChargeLevel,
      @NonNull Button rDefectChecklistButton, @NonNull TextView rDefectComment,
      @NonNull ScribbleView rDefectDamage, @NonNull TextView rDefectDamageHdr,
      @NonNull ListView rDefectDamageList, @NonNull TextView rDefectDate,
      @NonNull TextView rDefectDateEndTime, @NonNull TextView rDefectDateStartTime,
      @NonNull TextView rDefectDeclaration, @NonNull TextView rDefectElectricRange,
      @NonNull TextView rDefectFuel, @NonNull TextView rDefectLastTrailerMotDate,
      @NonNull TextView rDefectLastVehicleMotDate,
      @NonNull TextView rDefectNextTrailerSafetyInspectionDate,
      @NonNull TextView rDefectNextTrailerSafetyInspectionWeek, @NonNull TextView rDefectOdo,
      @NonNull TextView rDefectOil, @NonNull ScribbleView rDefectSignature,
      @NonNull TextView rDefectTrailerFuelLevel, @NonNull TextView rDefectVehicleHeight,
      @NonNull ScrollView rScrollview, @NonNull TextView rWhatInspected) {
    this.rootView = rootView;
    this.rDefectAdBlue = rDefectAdBlue;
    this.rDefectBatteryChargeLevel = rDefectBatteryChargeLevel;
    this.rDefectChecklistButton = rDefectChecklistButton;
    this.rDefectComment = rDefectComment;
    this.rDefectDamage = rDefectDamage;
    this.rDefectDamageHdr = rDefectDamageHdr;
    this.rDefectDamageList = rDefectDamageList;
    this.rDefectDate = rDefectDate;
    this.rDefectDateEndTime = rDefectDateEndTime;
    this.rDefectDateStartTime = rDefectDateStartTime;
    this.rDefectDeclaration = rDefectDeclaration;
    this.rDefectElectricRange = rDefectElectricRange;
    this.rDefectFuel = rDefectFuel;
    this.rDefectLastTrailerMotDate = rDefectLastTrailerMotDate;
    this.rDefectLastVehicleMotDate = rDefectLastVehicleMotDate;
    this.rDefectNextTrailerSafetyInspectionDate = rDefectNextTrailerSafetyInspectionDate;
    this.rDefectNextTrailerSafetyInspectionWeek = rDefectNextTrailerSafetyInspectionWeek;
    this.rDefectOdo = rDefectOdo;
    this.rDefectOil = rDefectOil;
    this.rDefectSignature = rDefectSignature;
    this.rDefectTrailerFuelLevel = rDefectTrailerFuelLevel;
    this.rDefectVehicleHeight = rDefectVehicleHeight;
    this.rScrollview = rScrollview;
    this.rWhatInspected = rWhatInspected;
  }

  /**
   * Delegates to the ScrollView-typed getter and returns the identical root instance as a View.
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
   * Convenience overload: inflates with no parent and no attach, which leaves the caller to place
   * getRoot() into a hierarchy.
   */
  @NonNull
  public static PredriveReviewCompletedDefectCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is invoked without
   * a check.
   */
  @NonNull
  public static PredriveReviewCompletedDefectCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned View is the layout's root, which bind needs;
    // the parent only contributes layout params here.
    View root = inflater.inflate(R.layout.predrive__review_completed_defect_check, parent, false);
    if (attachToParent) {
      // addView keeps the layout params already set on root during inflation against this parent,
      // so layout attributes that depend on the parent are preserved.
      parent.addView(root);
    }
    // bind still runs after attaching, so a layout missing a child throws while the root is
    // already added to the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. A found view of another class throws
   * ClassCastException at its cast instead, and a root that is not a ScrollView fails at the
   * rScrollview cast.
   */
  @NonNull
  public static PredriveReviewCompletedDefectCheckBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it still identifies the view that was not
    // found.
    int id;
    // Every failed lookup jumps out of this block; reaching the return means all children were
    // found.
    missingId: {
      // The order here decides which id the error reports: if both r_defect_fuel and
      // r_defect_signature are missing, the checks stop at r_defect_fuel and name it.
      id = R.id.r_defect_ad_blue;
      TextView rDefectAdBlue = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectAdBlue == null) {
        break missingId;
      }

      id = R.id.r_defect_battery_charge_level;
      TextView rDefectBatteryChargeLevel = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectBatteryChargeLevel == null) {
        break missingId;
      }

      id = R.id.r_defect_checklist_button;
      Button rDefectChecklistButton = ((Button) ViewBindings.findChildViewById(rootView, id));
      if (rDefectChecklistButton == null) {
        break missingId;
      }

      id = R.id.r_defect_comment;
      TextView rDefectComment = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectComment == null) {
        break missingId;
      }

      id = R.id.r_defect_damage;
      ScribbleView rDefectDamage = ((ScribbleView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectDamage == null) {
        break missingId;
      }

      id = R.id.r_defect_damage_hdr;
      TextView rDefectDamageHdr = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectDamageHdr == null) {
        break missingId;
      }

      id = R.id.r_defect_damage_list;
      ListView rDefectDamageList = ((ListView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectDamageList == null) {
        break missingId;
      }

      id = R.id.r_defect_date;
      TextView rDefectDate = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectDate == null) {
        break missingId;
      }

      id = R.id.r_defect_date_end_time;
      TextView rDefectDateEndTime = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectDateEndTime == null) {
        break missingId;
      }

      id = R.id.r_defect_date_start_time;
      TextView rDefectDateStartTime = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectDateStartTime == null) {
        break missingId;
      }

      id = R.id.r_defect_declaration;
      TextView rDefectDeclaration = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectDeclaration == null) {
        break missingId;
      }

      id = R.id.r_defect_electric_range;
      TextView rDefectElectricRange = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectElectricRange == null) {
        break missingId;
      }

      id = R.id.r_defect_fuel;
      TextView rDefectFuel = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectFuel == null) {
        break missingId;
      }

      id = R.id.r_defect_last_trailer_mot_date;
      TextView rDefectLastTrailerMotDate = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectLastTrailerMotDate == null) {
        break missingId;
      }

      id = R.id.r_defect_last_vehicle_mot_date;
      TextView rDefectLastVehicleMotDate = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectLastVehicleMotDate == null) {
        break missingId;
      }

      id = R.id.r_defect_next_trailer_safety_inspection_date;
      TextView rDefectNextTrailerSafetyInspectionDate = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectNextTrailerSafetyInspectionDate == null) {
        break missingId;
      }

      id = R.id.r_defect_next_trailer_safety_inspection_week;
      TextView rDefectNextTrailerSafetyInspectionWeek = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectNextTrailerSafetyInspectionWeek == null) {
        break missingId;
      }

      id = R.id.r_defect_odo;
      TextView rDefectOdo = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectOdo == null) {
        break missingId;
      }

      id = R.id.r_defect_oil;
      TextView rDefectOil = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectOil == null) {
        break missingId;
      }

      id = R.id.r_defect_signature;
      ScribbleView rDefectSignature = ((ScribbleView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectSignature == null) {
        break missingId;
      }

      id = R.id.r_defect_trailer_fuel_level;
      TextView rDefectTrailerFuelLevel = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectTrailerFuelLevel == null) {
        break missingId;
      }

      id = R.id.r_defect_vehicle_height;
      TextView rDefectVehicleHeight = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rDefectVehicleHeight == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is taken, and the cast throws
      // ClassCastException when the layout root is of another type.
      ScrollView rScrollview = (ScrollView) rootView;

      // Still checked after the root assignment; if this view is missing, id names
      // r_what_inspected, not the scroll view.
      id = R.id.r_what_inspected;
      TextView rWhatInspected = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (rWhatInspected == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as rScrollview.
      return new PredriveReviewCompletedDefectCheckBinding((ScrollView) rootView, rDefectAdBlue,
          rDefectBatteryChargeLevel, rDefectChecklistButton, rDefectComment, rDefectDamage,
          rDefectDamageHdr, rDefectDamageList, rDefectDate, rDefectDateEndTime, rDefectDateStartTime,
          rDefectDeclaration, rDefectElectricRange, rDefectFuel, rDefectLastTrailerMotDate,
          rDefectLastVehicleMotDate, rDefectNextTrailerSafetyInspectionDate,
          rDefectNextTrailerSafetyInspectionWeek, rDefectOdo, rDefectOil, rDefectSignature,
          rDefectTrailerFuelLevel, rDefectVehicleHeight, rScrollview, rWhatInspected);
    }
    // Only a break reaches this line; getResourceName turns the failing id into a full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
