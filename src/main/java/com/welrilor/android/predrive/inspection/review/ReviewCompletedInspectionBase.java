package com.welrilor.android.predrive.inspection.review;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrilor.android.database.DbTable_Vehicles;
import com.welrilor.android.lib.comms.TTable;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.inspection.AssetsInspected;
import com.welrilor.android.predrive.inspection.InspectionBase;
import com.welrilor.android.provider.contract.VehicleContract;
import com.welrilor.android.util.date.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Base class holding the display helpers shared by the screens that review a completed inspection.
 */
abstract class ReviewCompletedInspectionBase extends AppCompatActivity {

  /**
   * Tag string for this class.
   */
  public static final String TAG = "ReviewCompletedInspectionBase";

  /**
   * Returns the AssetsInspected object that the assignedAssetsString maps to
   */
  protected AssetsInspected assetsInspectedCompat(String assignedAssetsString) {
    // Delegates the mapping to AssetsInspectedCompat, so every review screen maps
    // assignedAssetsString the same way.
    return AssetsInspectedCompat.Companion.getAssetsInspected(assignedAssetsString);
  }

  /**
   * Return whether the data for the column exists in the cursor
   */
  protected boolean dataExists(Cursor cursor, String columnName) {
    // False for a null cursor, an empty column name, or a column missing from the cursor's
    // projection. Every display helper hides its widget in that case instead of failing.
    return cursor != null && ! TextUtils.isEmpty(columnName) && cursor.getColumnIndex(columnName) != -1;
  }

  /**
   * Sets the date data (dd-MM-yyyy) into the Widget with id widget_id (or hides it, if the data can't be found)
   *
   * @param value_prefix to use before the date
   */
  protected void displayDate(Cursor cursor, String columnName, int widget_id, String value_prefix) {
    if (! dataExists(cursor, columnName)) {
      hideTextView(widget_id);
      return;
    }

    // Cannot throw here, because dataExists has already confirmed the column is present.
    final String dateValue = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    // Empty values and TTable's epoch-start value both mean "no date", and the widget is hidden.
    if (! TextUtils.isEmpty(dateValue) && ! TTable.GetEpochStartDateTime().equals(dateValue)) {
      // The stored value is parsed as UTC and shown in the device's default time zone, so the
      // displayed day can differ from the UTC date.
      DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
      dateFormat.setTimeZone(TimeZone.getDefault());
      try {
        Date date = DateUtils.getSimpleDateFormat_UTC().parse(dateValue);
        dateFormat.format(date);
        ((TextView) findViewById(widget_id)).setText(getStyledLabelAndValue(value_prefix, dateFormat.format(date)));
      } catch (ParseException e) {
        // A value that cannot be parsed is persisted and shown as "error", so the row stays
        // visible instead of being hidden.
        PreDriveApp.persistException(e);
        ((TextView) findViewById(widget_id)).setText(getStyledLabelAndValue(value_prefix, "error"));
      }
    } else {
      hideTextView(widget_id);
    }
  }

  /**
   * Sets the value from data into the Widget with id widget_id (or hides it, if not found)
   *
   * @param value_prefix value_postfix to wrap around value for display
   */
  protected void displayText(Cursor cursor, String columnName, int widget_id, String value_prefix,
      String value_postfix) {
    String data;
    if (! dataExists(cursor, columnName)) {
      hideTextView(widget_id);
      return;
    }

    data = cursor.getString(cursor.getColumnIndexOrThrow(columnName));

    // "-1" is treated as unset, the same as an empty value.
    if (TextUtils.isEmpty(data) || "-1".equals(data)) {
      hideTextView(widget_id);
    } else {
      if (! TextUtils.isEmpty(value_postfix)) {
        data += value_postfix;
      }
      ((TextView) findViewById(widget_id)).setText(getStyledLabelAndValue(value_prefix, data));
    }
  }

  /**
   * Sets the vehicle height into the Widget with id widget_id (or hides it, if the data can't be found)
   */
  protected void displayVehicleHeight(Cursor cursor, String columnName, int widget_id, String value_prefix) {
    if (! dataExists(cursor, columnName)) {
      hideTextView(widget_id);
      return;
    }

    // The column is read twice: as an int for the imperial conversion, and as a string so the
    // centimetre figure is shown exactly as stored.
    final int dbHeightValue = cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
    final String dataString = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    int inches;
    int feet;

    // Zero or negative heights are hidden.
    if (dbHeightValue > 0) {
      StringBuilder builder = new StringBuilder();
      inches = InspectionBase.CmToInches(dbHeightValue);
      // Splits total inches into feet and inches, e.g. 157 inches gives 13 ft 1".
      feet = inches / 12;
      inches = inches % 12;
      builder.append(dataString).append(" cm").append(" / ").append(feet).append(" ft ").append(inches).append("\"");
      ((TextView) findViewById(widget_id)).setText(getStyledLabelAndValue(value_prefix, builder.toString()));
      builder.setLength(0);
    } else {
      hideTextView(widget_id);
    }
  }

  /**
   * Styles the label and value as text appearance spans
   */
  protected SpannableString getStyledLabelAndValue(String value_prefix, String data) {
    // value_prefix must contain a two-space separator. With none, index is -1 and setSpan rejects
    // the span. Example: "Odo  " gives index 3, so "Odo" is styled as the label and the value
    // style starts at the second space.
    int index = value_prefix.lastIndexOf("  "); //Note: 2 spaces
    SpannableString ss = new SpannableString(value_prefix + data);
    ss.setSpan(new TextAppearanceSpan(this, R.style.review_label_style), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss.setSpan(new TextAppearanceSpan(this, R.style.review_value_style), index + 1, ss.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return ss;
  }

  /**
   * Hide the TextView with the Id widget_id
   */
  protected void hideTextView(int widget_id) {
    // widget_id must exist in the current layout, because findViewById returns null otherwise.
    findViewById(widget_id).setVisibility(View.GONE);
  }

  /**
   * Returns the odometer unit (km | miles) for the vehicle specified by vehicleId, otherwise ""
   */
  protected String odometerUnit(int vehicleId) {
    ContentResolver resolver;
    String[] projection;
    StringBuilder builder;
    Cursor cursor = null;

    // -1 means no vehicle, so no query is made.
    if (vehicleId == - 1) {
      return "";
    }

    builder = new StringBuilder();
    // Maps the stored unit code to display text inside the query. Any code other than 'm' or 'k'
    // gives "".
    builder.append(
        "CASE WHEN odometer_type = 'm' THEN 'miles' WHEN odometer_type = 'k' THEN 'km' ELSE '' END AS odometer_type");
    projection = new String[] { builder.toString() };
    builder.setLength(0);

    resolver = getContentResolver();

    try {
      cursor = resolver
          .query(VehicleContract.CONTENT_URI, projection, "veh_rtid = ?",
              new String[] { String.valueOf(vehicleId) }, null);
      // Only the first matching row is used. No match returns "".
      if (cursor != null && cursor.moveToFirst()) {
        return cursor.getString(0);
      }
    } finally {
      // Runs on every path, including the early return above.
      if (cursor != null) {
        cursor.close();
      }
    }

    return "";
  }

  /**
   * Displays the odometer reading (and odometer unit) in the designated textview
   */
  protected void processOdo(int textViewId, int odometerReading, String odometerUnit) {
    // A zero reading is hidden. Negative readings are still shown.
    if (odometerReading == 0) {
      hideTextView(textViewId);
    } else {
      TextView textView = (TextView) findViewById(textViewId);
      // The two spaces in "Odo  " are the separator getStyledLabelAndValue needs. An empty unit
      // leaves a trailing space.
      textView.setText(getStyledLabelAndValue("Odo  ", (odometerReading + " " + odometerUnit)));
    }
  }

  /**
   * Generates the vehicle description based on the AssetsInspected and the vehicle / trailer label data
   *
   * @return the vehicle description, otherwise null
   */
  protected SpannableString vehicleDescription(AssetsInspected ai, final String vehicleLabel, final String trailerLabel) {
    StringBuilder builder;
    SpannableString ss;
    String veh_label, trailerString;

    // At least one label must be present. Even so, a single present label can still give null
    // below if it doesn't match ai.
    if (TextUtils.isEmpty(vehicleLabel) && TextUtils.isEmpty(trailerLabel)) {
      throw new IllegalArgumentException("vehicleDescription: both vehicleCode and trailerCode cannot be null or empty");
    }

    builder = new StringBuilder();

    // "To Vehicle  " is 12 characters. The label style covers "To Vehicle" (0 to 10), and the
    // value style starts at 11, the second space.
    if (AssetsInspected.VEHICLE == ai && ! TextUtils.isEmpty(vehicleLabel)) {
      builder.append("To Vehicle  ").append(vehicleLabel);
      ss = new SpannableString(builder.toString());
      ss.setSpan(new TextAppearanceSpan(this, R.style.review_label_style), 0, 10,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(new TextAppearanceSpan(this, R.style.review_value_style), 11, ss.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      return ss;
    }

    else if (AssetsInspected.TRAILER == ai && ! TextUtils.isEmpty(trailerLabel)) {
      // "To Trailer  " is also 12 characters, so the same 10 and 11 offsets apply.
      trailerString = DbTable_Vehicles.trailerDbRepresentationToDisplayable(trailerLabel);

      builder.append("To Trailer  ").append(trailerString);
      ss = new SpannableString(builder.toString());
      ss.setSpan(new TextAppearanceSpan(this, R.style.review_label_style), 0, 10,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(new TextAppearanceSpan(this, R.style.review_value_style), 11, ss.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      return ss;
    }

    else if (AssetsInspected.VEHICLE_AND_TRAILER == ai && vehicleLabel != null) {
      trailerString = DbTable_Vehicles.trailerDbRepresentationToDisplayable(trailerLabel);

      builder.append("To Vehicle  ").append(vehicleLabel).append(" & Trailer ").append(trailerString);
      ss = new SpannableString(builder.toString());
      veh_label = "To Vehicle  ";

      int vehicle_label_set_index = vehicleLabel.length() + veh_label.length();
      // " & Trailer " is 11 characters, so +10 lands on its trailing space. Example: vehicleLabel
      // "V12" gives 15 and 25, so "& Trailer" (16 to 25) gets the label style and the trailer
      // value starts at 25.
      int trailer_label_start_index = vehicle_label_set_index + 10;
      int total_length = ss.length();

      ss.setSpan(new TextAppearanceSpan(this, R.style.review_label_style), 0, 11,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(new TextAppearanceSpan(this, R.style.review_value_style), 12, vehicle_label_set_index,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      ss.setSpan(new TextAppearanceSpan(this, R.style.review_label_style), vehicle_label_set_index + 1, trailer_label_start_index,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(new TextAppearanceSpan(this, R.style.review_value_style), trailer_label_start_index, total_length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      return ss;
    }


    // Reached when ai matches no branch or its matching label is empty or null. Callers must handle null.
    return null;
  }

}
