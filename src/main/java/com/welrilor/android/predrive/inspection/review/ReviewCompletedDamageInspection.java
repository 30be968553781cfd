/*
 * Shows one completed damage inspection report read-only in an activity. onCreate checks the
 * intent for an _id extra and stores it in mId. It then starts a cursor loader for that report row
 * and, separately, queries the report's template_id to set the damage drawing's background, hiding
 * the damage section when no bitmap is found. When the loader delivers the row, onLoadFinished
 * fills the title, dates, what was inspected, optional checks, damage lines with their scribbles
 * and photos, additional info and signature. Damage lines and their photos are decoded from binary
 * TTable blobs, and each photo's thumbnail is resolved by hash through the media content provider.
 * Tapping a list item highlights its scribble on the drawing, and photo review opens in a dialog
 * fragment with deletion turned off.
 */
package com.welrilor.android.predrive.inspection.review;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.welrilor.android.predrive.inspection.AssetsInspected;
import com.welrilor.android.compat.Backwards_compatKt;
import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.database.BitmapQueries;
import com.welrilor.android.lib.comms.TTable;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.inspection.TemplateType;
import com.welrilor.android.predrive.inspection.damage.DamageAdapter;
import com.welrilor.android.predrive.inspection.damage.DamageItem;
import com.welrilor.android.predrive.media.MediaReviewable;
import com.welrilor.android.predrive.media.PhotoReviewFragment;
import com.welrilor.android.provider.contract.DamageReportContract;
import com.welrilor.android.provider.contract.MediaContract;
import com.welrilor.android.util.date.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class ReviewCompletedDamageInspection extends ReviewCompletedInspectionBase implements PhotoReviewFragment.PhotoDeletedListener, MediaReviewable, LoaderManager.LoaderCallbacks
{
    private static final String TAG = "ReviewCompletedDamageInspection";
    
    /**
     * Row id of the report, taken from the intent's _id extra, with -1 as the default. Both the
     * loader URI and the template query append it to DamageReportContract.CONTENT_URI_ID, so it
     * must be set before initLoader runs.
     */
    private long mId;
    
    /**
     * Looks up the DamageItem at the tapped position and highlights its scribble on the damage
     * drawing. wireupDamageLines builds each item with the row index as its first argument and
     * adds scribbles in that same row order, which is how an item and its stroke line up.
     */
    private final AdapterView.OnItemClickListener damageItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            
            DamageItem selectedItem = (DamageItem) parent.getItemAtPosition(position);
            ScribbleView sv = findViewById(R.id.r_dmg);
            sv.highlightScribble(selectedItem.getScribbleIndex(), true);
            selectedItem.toString();
        }
    };
    
    /**
     * Attaches zero or more photo bundles to one damage item. A missing media_ids cell or an empty
     * blob adds nothing. Otherwise each row of the nested media table is matched by hash against
     * the local media provider, and only matched rows produce a photo. ParseException is declared
     * here and is logged by the caller.
     */
    private void addMediaToDamageItem(TTable.TRow row, @SuppressWarnings("unused") int index, DamageItem item) throws ParseException {
        // rows without a media_ids cell carry no media
        
        if (-1 != row.GetCellIndex("media_ids")) {
            byte[] mediaIdBytes = row.getAt("media_ids").getByteArray();
            
            if (mediaIdBytes.length > 0) {
                
                // The nested media list is itself a TTable blob, decoded with the same arguments
                // used for the damage_lines blob.
                TTable mediaTable = TTable.destreamBin(row.getAt("media_ids").getByteArray(), 1, true);
                
                mediaTable.toString();
                
                // The initial capacity of six matches the six keys put for each photo.
                Bundle args = new Bundle(6);
                
                Cursor c = null;
                
                for (TTable.TRow mediaRow : mediaTable.getRows()) {
                    
                    args.clear();
                    
                    String mediaHashString = mediaRow.getAt("media_hash").getString();
                    long timeTaken = mediaRow.getAt("t_taken").getDate().getTime();
                    
                    try {
                        // The projection puts _id at column 0 and ui_uri at column 1, which the
                        // getLong(0) and getString(1) calls below depend on. If several rows share
                        // a hash, only the first is used.
                        c = getContentResolver().query(MediaContract.CONTENT_URI, new String[] {"_id", "ui_uri"}, "media_id = ?", new String[] {mediaHashString}, null);
                        
                        if (null != c && c.moveToFirst()) {
                            long media_id = c.getLong(0);
                            
                            // ui_uri is stored as a string and parsed back into a Uri for the
                            // thumbnail.
                            args.putParcelable("THUMB_URI", Uri.parse(c.getString(1)));
                            args.putLong("MEDIA_CAPTURED_AT", timeTaken);
                            args.putLong("MEDIA_BASE_COLUMNS_ID", c.getLong(0));
                            args.putString("MEDIA_HASH", mediaHashString);
                            // The MIME type is fixed to JPEG and the metadata is left empty,
                            // whatever the stored media holds.
                            args.putString("MEDIA_MIME_TYPE", "image/jpeg");
                            args.putString("MEDIA_METADATA", "");
                            
                            item.addDamagePhoto(args);
                        }
                    } finally {
                        // Each cursor opened in an iteration is closed before the next query, even
                        // if reading it throws.
                        if (null != c) {
                            c.close();
                        }
                    }
                }
            } else {
                String damageDescription = row.getAt("descript").getString();
            }
        }
    }
    
    /**
     * Builds "Dated  " plus the value, styling the label and the value separately. The label is 7
     * characters, so the label span covers [0, 5) ("Dated") and the value span starts at 6, the
     * second space. For example, a 10-character dd-MM-yyyy value gives a total length of 17 and a
     * value span of [6, 17).
     */
    private SpannableString getStyledDate(String labelAndValue) {
        String label = "Dated  ";
        
        SpannableString spTest = new SpannableString(label + labelAndValue);
        TextAppearanceSpan textAppearanceSpanLabel =
            new TextAppearanceSpan(this, R.style.review_label_style);
        spTest.setSpan(textAppearanceSpanLabel, 0, label.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        TextAppearanceSpan textAppearanceSpanValue =
            new TextAppearanceSpan(this, R.style.review_value_style);
        spTest.setSpan(textAppearanceSpanValue, label.length() - 1, spTest.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        return spTest;
    }
    
    /**
     * Hides the header, the drawing and the list. wireupDamageLines checks whether the list is
     * GONE, so calling this before the loader result arrives makes that method skip its work.
     */
    private void hideDamageUI() {
        findViewById(R.id.r_dmg_hdr).setVisibility(View.GONE);
        findViewById(R.id.r_dmg).setVisibility(View.GONE);
        findViewById(R.id.r_dmg_list).setVisibility(View.GONE);
    }
    
    /**
     * A null or empty value hides the row. Otherwise "%" is appended, so "75" is shown as "Fuel  "
     * followed by "75%".
     */
    private void processFuel(String fuel) {
        String valueLabel = "Fuel  ";
        
        if (TextUtils.isEmpty(fuel)) {
            hideTextView(R.id.r_dmg_fuel);
        } else {
            TextView tv = findViewById(R.id.r_dmg_fuel);
            fuel = fuel + "%";
            tv.setText(getStyledLabelAndValue(valueLabel, fuel));
        }
    }
    
    /**
     * Same rule as fuel: an empty value hides the row, and "40" becomes "40%" after the "Oil  "
     * label.
     */
    private void processOil(String oil) {
        String valueLabel = "Oil  ";
        
        if (TextUtils.isEmpty(oil)) {
            hideTextView(R.id.r_dmg_oil);
        } else {
            TextView tv = findViewById(R.id.r_dmg_oil);
            oil = oil + "%";
            tv.setText(getStyledLabelAndValue(valueLabel, oil));
        }
    }
    
    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if the loaded row has no title column.
     */
    private void setReportTitle(Cursor c) {
        int colIdx = c.getColumnIndexOrThrow("title");
        String title = c.getString(colIdx);
        
        // set title of action bar
        getSupportActionBar().setTitle(title);
    }
    
    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    
    /**
     * Each failed check throws IllegalArgumentException out of onCreate, so the activity cannot
     * start without an _id extra to read.
     */
    private void validateIntent() {
        if (null == getIntent()) {
            throw new IllegalArgumentException("validateIntent: null intent!");
        }
        if (null == getIntent().getExtras()) {
            throw new IllegalArgumentException("validateIntent: no extras!");
        }
        
        if ( ! getIntent().hasExtra("_id")) {
            throw new IllegalArgumentException("validateIntent: missing extra: _id");
        }
    }
    
    /**
     * Fills the three free-text rows (occurred date, location and cause), each of which hides
     * itself when there is nothing to show.
     */
    private void wireupAdditionalInfo(Cursor c) {
        wireupDatePickerValue(c);
        wireupLocationTextView(c);
        wireupCauseTextView(c);
    }
    
    /**
     * A null or empty damage_cause hides the row instead of showing a bare label.
     */
    private void wireupCauseTextView(Cursor c) {
        int cause_col = c.getColumnIndexOrThrow("damage_cause");
        String cause_value = c.getString(cause_col);
        String label = "Cause  ";
        
        if (TextUtils.isEmpty(cause_value)) {
            hideTextView(R.id.r_dmg_cause);
        } else {
            TextView tv = findViewById(R.id.r_dmg_cause);
            tv.setText(getStyledLabelAndValue(label, cause_value));
        }
    }
    
    /**
     * Turns the damage_lines blob into list items and scribbles on the drawing. Nothing happens if
     * the list was already hidden because no background bitmap was found. The drawing is cleared
     * first so that scribbles are not stacked when a second load result arrives. A null or
     * row-less table hides the whole damage section.
     */
    private void wireupDamageLines(Cursor c) {
        ListView lv = findViewById(R.id.r_dmg_list);
        if (View.GONE == lv.getVisibility()) {
            return;
        }
        
        ArrayList<DamageItem> dditems = new ArrayList<>();
        final ScribbleView sv = findViewById(R.id.r_dmg);
        sv.clear();
        
        byte[] byte_damage_list = c.getBlob(c.getColumnIndexOrThrow("damage_lines"));
        
        TTable table = TTable.destreamBin(byte_damage_list, 1, true);
        if (null != table && table.getRowCount() > 0) {
            table.toString();
            int index = 0;
            for (TTable.TRow row : table.getRows()) {
                
                // Each row must have pool_id, descript, scribble and entity_type cells, and
                // entity_type is mapped from its name.
                DamageItem ddi = new DamageItem(index, row.getAt("pool_id").getInt(),
                    row.getAt("descript").getString(), row.getAt("scribble").getByteArray(),
                    DamageItem.entityTypeFromName(row.getAt("entity_type").getString()));
                
                // A ParseException is logged and the item is still added to the list, keeping any
                // photos attached before the failure.
                try {
                    // these items may or may not have media associated with them
                    addMediaToDamageItem(row, index, ddi);
                } catch (ParseException ex) {
                    PreDriveApp.persistException(ex);
                }

                dditems.add(ddi);
                
                // Scribbles are added in the same order as the list items, so list position and
                // scribble order stay in step.
                sv.addScribble(row.getAt("scribble").getByteArray());
                ++index;
            }
            
            ArrayAdapter<DamageItem> adapter = new DamageAdapter(this, R.layout.pd__damage_drawing_row,
                                                R.id.damage_drawing_row__title, dditems);
            
            //noinspection unused
            int count = adapter.getCount();
            
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(damageItemClickListener);
        
            // The drawing is disabled only after all scribbles have been added.
            sv.setEnabled(false);
        } else {
            hideDamageUI();
        }
    }
    
    /**
     * Looks up the report's template_id and loads the matching damage background bitmap. If there
     * is no row, or the lookup returns no bitmap, the whole damage section is hidden. This runs
     * synchronously in onCreate, separately from the loader.
     */
    private void wireupDamageUI() {
        ScribbleView sv = findViewById(R.id.r_dmg);
        Bitmap bg;
        
        // get the background image for the drawing
        Cursor c_bg = null;
        try {
            c_bg = getContentResolver().query(ContentUris.withAppendedId(DamageReportContract.CONTENT_URI_ID, mId),
                new String[]{"template_id"},
                null, new String[]{}, null);
            if (c_bg != null && c_bg.moveToFirst()) {
                int bg_template_colidx = c_bg.getColumnIndexOrThrow("template_id");
                int bg_template_id = c_bg.getInt(bg_template_colidx);
                bg =  BitmapQueries.getDamageBitmap(TemplateType.DAMAGE, bg_template_id);
            } else {
                bg = null;
            }
        } finally {
            if (c_bg != null) {
                c_bg.close();
            }
        }

        // A null bitmap covers both a missing report row and a template without an image.
        if (null == bg) {
            hideDamageUI();
            return;
        }

        sv.setBackgroundImage(bg);
    }
    
    /**
     * Shows the "Occurred" row only when the damage day differs from the inspection start day.
     * Both times are parsed as UTC and formatted as dd-MM-yyyy in the device time zone. A
     * ParseException is logged and the row is left as laid out.
     */
    @SuppressLint("SimpleDateFormat")
    private void wireupDatePickerValue(Cursor c) {
        String label = "Occurred  ";
        int colIdx;

        String damage = "";

        try {
            colIdx = c.getColumnIndexOrThrow("damage_time");
            damage = c.getString(colIdx);

            java.util.Date date_Damage = DateUtils.getSimpleDateFormat_UTC().parse(damage);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            sdf.setTimeZone(TimeZone.getDefault());
            damage = sdf.format(date_Damage);

            colIdx = c.getColumnIndexOrThrow("inspection_start");
            String inspectionStart = c.getString(colIdx);

            java.util.Date date_InspectionStart = DateUtils.getSimpleDateFormat_UTC().parse(inspectionStart);
            sdf = new SimpleDateFormat("dd-MM-yyyy");
            sdf.setTimeZone(TimeZone.getDefault());
            inspectionStart = sdf.format(date_InspectionStart);

            // The comparison is made per local calendar day. A damage time a few hours before the
            // start on the same local day gives equal strings and hides the row, while a damage
            // time on the previous local day shows it.
            if (!damage.equals(inspectionStart)) {
                TextView tv = findViewById(R.id.r_dmg_picker_date);
                tv.setText(getStyledLabelAndValue(label, damage));
            } else {
                hideTextView(R.id.r_dmg_picker_date);
            }

        } catch (ParseException ex) {
            PreDriveApp.persistException(ex);
        }
    }

    /**
     * Fills the inspection date, start time and end time. Both timestamps are parsed as UTC, then
     * the date is formatted as dd-MM-yyyy and the times as HH:mm:ss in the device time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private void wireupDates(Cursor c) {
        int colIdx;
        
        SimpleDateFormat sdf;
        // Placeholders that stay in place if either timestamp fails to parse.
        SpannableString date_label = new SpannableString("Error reading inspection date");
        SpannableString start_date_label = new SpannableString("Error reading inspection start time");
        SpannableString end_date_label = new SpannableString("Error reading inspection end time");
        
        try {
            sdf = new SimpleDateFormat("dd-MM-yyyy");
            sdf.setTimeZone(TimeZone.getDefault());

            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
            sdfTime.setTimeZone(TimeZone.getDefault());

            String start_time, end_time;
            
            colIdx = c.getColumnIndexOrThrow("inspection_start");
            start_time = c.getString(colIdx);
            colIdx = c.getColumnIndexOrThrow("inspection_end");
            end_time = c.getString(colIdx);
            
            java.util.Date start_date = DateUtils.getSimpleDateFormat_UTC().parse(start_time);
            java.util.Date end_date = DateUtils.getSimpleDateFormat_UTC().parse(end_time);
            
            String inspection_date = sdf.format(start_date);
            date_label = getStyledDate(inspection_date);
            
            String label = "Started  ";
            start_date_label = getStyledLabelAndValue(label, sdfTime.format(start_date));
            label = "Ended  ";
            end_date_label = getStyledLabelAndValue(label, sdfTime.format(end_date));
            
        } catch (ParseException ex) {
            PreDriveApp.persistException(ex);
        }
        
        // The three views are set after the try block, so on a ParseException they show the error
        // placeholders instead of being left blank.
        TextView tv = findViewById(R.id.r_dmg_date);
        tv.setText(date_label);
        
        tv = findViewById(R.id.r_dmg_date_start_time);
        tv.setText(start_date_label);
        
        tv = findViewById(R.id.r_dmg_date_end_time);
        tv.setText(end_date_label);
    }
    
    /**
     * A null or empty damage_location hides the row.
     */
    private void wireupLocationTextView(Cursor c) {
        int location_col = c.getColumnIndexOrThrow("damage_location");
        String location_value = c.getString(location_col);
        String label = "Location  ";
        
        if (TextUtils.isEmpty(location_value)) {
            hideTextView(R.id.r_dmg_location);
        } else {
            TextView tv = findViewById(R.id.r_dmg_location);
            tv.setText(getStyledLabelAndValue(label, location_value));
        }
    }

    /**
     * Reads odometer, fluid levels, MOT and inspection dates, vehicle height, Ad-Blue and battery
     * readings into their rows, using the base class helpers. The vehicle id in veh_rtid decides
     * which odometer unit is shown.
     */
    private void wireupOptionalChecks(Cursor c) {
        int colIdx;

        colIdx = c.getColumnIndexOrThrow("veh_rtid");
        int vehicleId = c.getInt(colIdx);

        String odoUnits = odometerUnit(vehicleId);

        colIdx = c.getColumnIndexOrThrow("odo");
        processOdo(R.id.r_dmg_odo, c.getInt(colIdx), odoUnits);

        colIdx = c.getColumnIndexOrThrow("fuel");
        String fuel = c.getString(colIdx);
        processFuel(fuel);

        colIdx = c.getColumnIndexOrThrow("oil");
        String oil = c.getString(colIdx);
        processOil(oil);

        String columnName = "last_vehicle_mot_date";
        displayDate(c, columnName, R.id.r_dmg_last_vehicle_mot_date, "Last Vehicle MOT  ");

        columnName = "last_trailer_mot_date";
        displayDate(c, columnName, R.id.r_dmg_last_trailer_mot_date, "Last Trailer MOT  ");

        columnName = "next_trailer_safety_inspection_date";
        displayDate(c, columnName, R.id.r_dmg_next_trailer_safety_inspection_date, "Next Trailer Inspection  ");

        // The ISO week is shown with no suffix, while the Ad-Blue and battery levels below get
        // "%".
        columnName = "next_trailer_safety_inspection_iso_week";
        displayText(c, columnName, R.id.r_dmg_next_trailer_safety_inspection_week, "Next Trailer Inspection Week  ", "");

        columnName = "vehicle_height_cm";
        displayVehicleHeight(c, columnName, R.id.r_dmg_vehicle_height, "Vehicle Height  ");

        columnName = "ad_blue";
        displayText(c, columnName, R.id.r_dmg_ad_blue, "Ad-Blue  ", "%");

        columnName = "battery_charge_level";
        displayText(c, columnName, R.id.r_dmg_battery_charge_level, "Battery Charge Level  ", "%");
    }

    /**
     * Shows the stored declaration text and replays the signature blob onto a freshly cleared,
     * disabled signature view.
     */
    private void wireupSignaturePanel(Cursor c) {
        int colIdx;

        colIdx = c.getColumnIndexOrThrow("declaration");
        String declaration = c.getString(colIdx);

        final ScribbleView sv = findViewById(R.id.r_dmg_signature);
        sv.clear();

        colIdx = c.getColumnIndexOrThrow("signature");
        byte[] sigdata32 = c.getBlob(colIdx);

        sv.addScribble(sigdata32);
        sv.setEnabled(false);

        TextView tv = findViewById(R.id.r_dmg_declaration);
        tv.setText(declaration);
    }

    /**
     * The inspection_type string is converted to AssetsInspected and then combined with the
     * vehicle and trailer codes into one styled description.
     */
    private void wireupWhatInspected(Cursor c) {
        int colIdx;

        colIdx = c.getColumnIndexOrThrow("inspection_type");
        String inspectionTypes = c.getString(colIdx);

        AssetsInspected inspectionTypesInt = assetsInspectedCompat(inspectionTypes);

        colIdx = c.getColumnIndexOrThrow("veh_code");
        String vehicle = c.getString(colIdx);

        colIdx = c.getColumnIndexOrThrow("trailer");
        String trailer = c.getString(colIdx);

        SpannableString whatInspected = vehicleDescription(inspectionTypesInt, vehicle, trailer);

        TextView tv = findViewById(R.id.r_dmg_what_inspected);
        tv.setText(whatInspected);
    }

    /**
     * The order matters here. The layout must be set before any findViewById call, validateIntent
     * must pass before _id is read, and mId must be set before initLoader, which calls
     * onCreateLoader, reads it. wireupDamageUI comes last so it can hide the damage views before
     * the loader result is handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.predrive__review_completed_damage_check);
        Backwards_compatKt.handleEdgeToEdge(findViewById(R.id.r_dmg_scrollview));
        
        setupActionBar();
        
        validateIntent();
        
        mId = getIntent().getLongExtra(BaseColumns._ID, -1);
        
        LoaderManager.getInstance(this).initLoader(0, null, this);
        
        wireupDamageUI();
    }
    
    /**
     * Loads every column (null projection) of the single report row at mId. The loader id and args
     * are not used.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this,
            ContentUris.withAppendedId(DamageReportContract.CONTENT_URI_ID, mId),
            null, null, new String[] {}, null);
    }
    
    /**
     * Declared with raw LoaderCallbacks types, so the result arrives as an Object and is cast to a
     * Cursor before being passed to the overload below.
     */
    @Override
    public void onLoadFinished(Loader loader, Object cursor) {
        onLoadFinished(loader, (Cursor) cursor);
    }
    
    /**
     * Nothing to release, because no view or field keeps the cursor after onLoadFinished returns.
     */
    @Override
    public void onLoaderReset(Loader loader) {
    
    }
    
    /**
     * The action bar's home button navigates up to the parent activity. Other items go to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Removes any existing "photo_review" fragment in the same transaction that shows the new one,
     * so repeated requests do not stack dialogs.
     */
    @Override
    public void reviewPhotosTaken(long[] mediaColumnIds, int position, int flags) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("photo_review");
        
        if (prev != null) {
            ft.remove(prev);
        }
        
        // Create and show the dialog.
        PhotoReviewFragment drFragment = PhotoReviewFragment.newInstance(mediaColumnIds, position, flags);
        
        drFragment.show(ft, "photo_review");
    }
    
    @Override
    public boolean isPhotoDeletionEnabled() {
        // Photos cannot be deleted from a completed report, so the deletion callback below does
        // nothing.
        return false;
    }
    
    @Override
    public void onPhotoDeleted(long deleted, int deletedPosition, int n_photos, int stillAttached) {
    
    }
    
    /**
     * Fills every section from the first row of the cursor. A null or empty cursor leaves all
     * views as laid out.
     */
    public void onLoadFinished(Loader loader, Cursor c) {
        if ((null != c) && c.moveToFirst()) {
            setReportTitle(c);
            wireupDates(c);
            wireupWhatInspected(c);
            wireupOptionalChecks(c);
            wireupDamageLines(c);
            wireupAdditionalInfo(c);
            wireupSignaturePanel(c);
        }
    }
}
