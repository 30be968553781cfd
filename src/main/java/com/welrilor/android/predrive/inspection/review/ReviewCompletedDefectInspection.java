/*
 * Shows one completed defect inspection report as a read-only review screen. onCreate checks the
 * launching intent, keeps the report's row id in mId and starts a cursor loader for that row. It
 * also sets up the damage drawing's background and hides the damage section when there is none.
 * When the row arrives, onLoadFinished fills the title, dates, inspected assets, optional checks,
 * checklist, damage lines, comment and signature in turn. Checklist and damage rows come from
 * binary table blobs, and each photo hash in them is looked up in the media provider and handed on
 * as a Bundle. The checklist dialog and the damage list click handler read state built during that
 * load.
 */
package com.welrilor.android.predrive.inspection.review;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.welrilor.android.predrive.inspection.AssetsInspected;
import com.welrilor.android.compat.Backwards_compatKt;
import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.database.BitmapQueries;
import com.welrilor.android.lib.comms.TTable;
import com.welrilor.android.lib.comms.TTable.TRow;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.inspection.TemplateType;
import com.welrilor.android.predrive.inspection.checklist.CheckListDialogFragment;
import com.welrilor.android.predrive.inspection.checklist.ChecklistItem;
import com.welrilor.android.predrive.inspection.damage.DamageAdapter;
import com.welrilor.android.predrive.inspection.damage.DamageItem;
import com.welrilor.android.predrive.media.MediaReviewable;
import com.welrilor.android.predrive.media.PhotoReviewFragment;
import com.welrilor.android.provider.contract.DefectReportContract;
import com.welrilor.android.provider.contract.MediaContract;
import com.welrilor.android.util.date.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

/**
 * A read-only review screen: it shows photos without deletion, and its loader callbacks fill the
 * views from a single report row.
 */
public class ReviewCompletedDefectInspection extends ReviewCompletedInspectionBase
	implements MediaReviewable, PhotoReviewFragment.PhotoDeletedListener, LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Passed to the static initializer below, which runs once when the class is loaded.
	 */
	private static final String TAG = "ReviewCompletedDefectInspection"; 

	/**
	 * Row id of the report taken from the "_id" extra; both the loader URI and the template query
	 * in wireupDamageUI use it.
	 */
	private long mId;

	/**
	 * Highlights the clicked damage entry's drawing on the damage scribble view.
	 */
	private final AdapterView.OnItemClickListener damageItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// The adapter holds the DamageItem objects built in wireupDamageLines, so the cast
			// matches what the list contains.
			DamageItem item = (DamageItem)parent.getItemAtPosition(position);

			ScribbleView scribbleView = (ScribbleView)findViewById(R.id.r_defect_damage);
			// Each DamageItem is built with its row position as the first argument, and scribbles
			// are added to this view in the same row order.
			scribbleView.highlightScribble(item.getScribbleIndex(), true);

			item.toString();
		}
	};


	/**
	 * Handed to the checklist dialog each time the button is clicked.
	 */
	private ArrayList<ChecklistItem> mChecklistItems = new ArrayList<>();

	static {
		PreDriveApp.EnableVectorsForDrawableContainers(TAG);
	}

	public ReviewCompletedDefectInspection() {
		// Nothing to do
	}

	//MediaReviewable
	@Override
	public void reviewPhotosTaken(long[] photoIds, int startAt, int uniqueId) {

		// Any existing "photo_review" fragment is removed in the same transaction that shows the
		// new one, so repeated requests leave a single tagged review dialog; show commits the
		// transaction.
		FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();

		Fragment oldPhotoFragment = getSupportFragmentManager().findFragmentByTag("photo_review");
		if (null != oldPhotoFragment) { 
			fragmentManager.remove(oldPhotoFragment);
		}

		PhotoReviewFragment.newInstance(photoIds, startAt, uniqueId)
			.show(fragmentManager, "photo_review");
	}

	//PhotoDeletedListener
	@Override
	public boolean isPhotoDeletionEnabled() {
		// Returns false for every photo, so this screen enables no photo deletion through this
		// listener.
		return false;
	}

	/**
	 * Nothing is updated here, since deletion is reported as disabled above.
	 */
	@Override
	public void onPhotoDeleted(long deletedId, int countLeft, int itemIndex, int uniqueLocalId) {
		//placeholder
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The layout must be set before any findViewById call below, including those in
		// applyVectors and wireupDamageUI.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.predrive__review_completed_defect_check);
		Backwards_compatKt.handleEdgeToEdge(findViewById(R.id.r_scrollview));
		
		setupActionBar();

		// Throws IllegalArgumentException when the intent, its extras or the "_id" extra is
		// missing, so the screen fails before any query is built.
		validateIntent();

		// validateIntent has already required the extra, so the -1 default is only a fallback for
		// the typed getter.
		mId = getIntent().getLongExtra("_id", -1);

		//init the loader to loadin the DB values and call onLoadFinished
		LoaderManager loaderManager = LoaderManager.getInstance(this);
		// mId must be set before this call because onCreateLoader builds the report URI from it.
		loaderManager.initLoader(0, null, this);

		applyVectors();
		// Runs before the loaded row is delivered; if it hides the damage list, wireupDamageLines
		// later returns early.
		wireupDamageUI();
	}

	/**
	 * Puts the checklist vector icon on the right-hand side of the checklist button, using the
	 * drawable's own size as its bounds.
	 */
	private void applyVectors() {

		Resources resources = getResources();
		VectorDrawableCompat chklist_vector = VectorDrawableCompat.create(resources, R.drawable.checklist_inspection_white_vector, getTheme());
		Button btn = findViewById(R.id.r_defect_checklist_button);
		btn.setCompoundDrawablesWithIntrinsicBounds(null, null, chklist_vector, null);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		// Appends the report id to the content URI, so id 42 becomes that URI with "/42" at the
		// end; the null projection asks for every column.
		Uri uri = ContentUris.withAppendedId(DefectReportContract.CONTENT_URI_ID, mId);
		CursorLoader cursorLoader = new CursorLoader(this, uri, null, null, new String[]{}, null);

		return cursorLoader;
	}

	/**
	 * The checks run in order, from the intent itself to its extras to the specific key, so each
	 * message names the first thing missing.
	 */
	private void validateIntent() {
		if (null == getIntent()) {
			throw new IllegalArgumentException("validateIntent: null intent!");
		}
		if (null == getIntent().getExtras()) {
			throw new IllegalArgumentException("validateIntent: no extras!");
		}
		if (!getIntent().hasExtra("_id")) {
			throw new IllegalArgumentException("validateIntent: missing extra: _id");
		}
	}

	private void setupActionBar() {
		// The up arrow shown here is handled as android.R.id.home in onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Decodes the report's checklist_lines blob into a table and turns each row into a
	 * ChecklistItem carrying that row's results, comments, media and tags.
	 */
	private void createCheckListPOJOs(Cursor data) {

		byte[] checklist_lines = data.getBlob(data.getColumnIndexOrThrow("checklist_lines"));
		// The decoded table may be null, which the check below treats the same as a table with no
		// rows.
		TTable chkLines = TTable.destreamBin(checklist_lines, 1, true);

		// A later delivery of the report rebuilds the list, which the dialog shares, in place.
		mChecklistItems.clear();

		// One template id is read from the report row and shared by every checklist item.
		int chkTempId = data.getInt(data.getColumnIndexOrThrow("template_id"));

		// A null or empty table leaves the list empty after the clear above, and the dialog then
		// receives an empty list.
		if (null != chkLines && chkLines.getRowCount() > 0) {

			for (TRow row : chkLines.getRows()) {

				// Cells are read by position, so the streamed table's column order must match
				// these indices; the bytes in cells 4 and 5 count as true when nonzero.
				ChecklistItem itemFromConfig = new ChecklistItem(
					chkTempId,
					row.cell[0].getInt(),
					row.cell[6].getInt(),
					row.cell[3].getBool(),
					row.cell[1].getString(),
					row.cell[4].getByte() != 0,
					row.cell[5].getByte() != 0,
					false,
					"",
					"",
					"",
					"");

				itemFromConfig.setVehiclePass(row.cell[4].getByte());
				itemFromConfig.setComment(row.cell[7].getString());	//comment
				itemFromConfig.setTrailerPass(row.cell[5].getByte());

				// Only tables that have a trailer_comment column give the item a trailer comment,
				// and its value is then read from cell 8.
				if (null != row.GetCell("trailer_comment")) {
					itemFromConfig.setTrailerComment(row.cell[8].getString());
				}

				// A ParseException stops adding further media for this item and is persisted, but
				// the item itself is still added below.
				try {
					addMediaToCheckListItem(row, itemFromConfig);
				} catch (ParseException e) {
					PreDriveApp.persistException(e);
				}

				addTagsToCheckListItem(row, itemFromConfig);

				mChecklistItems.add(itemFromConfig);
			}
		}

		mChecklistItems.size();
	}

	/**
	 * Attaches tags only when the row's table has a "tags" column and its blob is not empty; the
	 * blob is itself a streamed table.
	 */
	private void addTagsToCheckListItem(TRow row, ChecklistItem itemFromConfig) {

		int index = row.GetCellIndex("tags");

		if (-1 != index) {

			// An empty blob means the row has no tags, so decoding is skipped.
			if (row.getAt("tags").getByteArray().length > 0) {

				TTable tags = TTable.destreamBin(row.getAt("tags").getByteArray(), 1, true);

				tags.toString();

				itemFromConfig.addTagsFromTTable(tags);
			}

		} else {

			// value read but not used
			row.cell[1].getString();
		}
	}

	/**
	 * For every entry in the row's nested media table, looks up the local media row whose media_id
	 * equals the entry's hash and attaches one metadata Bundle per match; entries with no local
	 * match are skipped.
	 */
	private void addMediaToCheckListItem(TRow row, ChecklistItem itemFromConfig) throws ParseException {

		int index = row.GetCellIndex("media_ids");

		if (-1 != index) {

			if (row.getAt("media_ids").getByteArray().length > 0) {

				TTable mediaIds = TTable.destreamBin(row.getAt("media_ids").getByteArray(), 1, true);

				mediaIds.toString();

				Bundle metadata = new Bundle(6);

				Cursor photoCursor = null;

				for (TRow row_ : mediaIds.getRows()) {

					// One Bundle is reused for the whole loop, so it is cleared first to stop keys
					// from the previous entry carrying over.
					metadata.clear();

					String mediaHash = row_.getAt("media_hash").getString();
					// The capture time is stored as epoch milliseconds.
					long tTaken = row_.getAt("t_taken").getDate().getTime();
					String mimeType = row_.getAt("extra_detail").getString();

					try { 
						// The projection order fixes column 0 as the local _id and column 1 as the
						// ui_uri string read below.
						photoCursor = getContentResolver().query(MediaContract.CONTENT_URI,
							new String[]{"_id", "ui_uri"},
							"media_id = ?",
							new String[]{mediaHash},
							null);

						if (null != photoCursor) {

							// Only the first matching media row is used.
							if (photoCursor.moveToFirst()) {

								photoCursor.getLong(0);
								Uri uri = Uri.parse(photoCursor.getString(1));
								metadata.putParcelable("THUMB_URI", uri);
								metadata.putLong("MEDIA_CAPTURED_AT", tTaken);
								metadata.putLong("MEDIA_BASE_COLUMNS_ID", photoCursor.getLong(0));
								metadata.putString("MEDIA_HASH", mediaHash);
								metadata.putString("MEDIA_MIME_TYPE", "image/jpeg");

								// A Bundle keeps the last value put for a key, so the stored mime
								// type is the one from extra_detail.
								metadata.putString("MEDIA_MIME_TYPE", mimeType);

								itemFromConfig.addMedia(metadata);
							}
						}

					} finally {
						// Each cursor is closed in the same iteration that opened it, even when
						// reading it throws.
						if (null != photoCursor) {
							photoCursor.close();
						}
					}
				}
			}

		} else {

			// value read but not used
			row.cell[1].getString();
		}
	}


	/**
	 * Only the first row of the cursor is used; the wireup calls each read their own columns from
	 * that row.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

		//Prevent crashes 
		if (null != data && data.moveToFirst()) {

			setReportTitle(data);
			wireupDates(data);
			wireupWhatInspected(data);
			wireupOptionalChecks(data);
			wireupCheckListUI(data);
			wireupDamageLines(data);
			wireupComment(data);
			wireupSignaturePanel(data);
		}
	}

	/**
	 * No cursor reference is kept after onLoadFinished, because every value is copied into views
	 * or item objects.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Do Nothing
	}

	/**
	 * The list is rebuilt before the button's listener is attached, so a click opens the dialog
	 * with the latest items.
	 */
	private void wireupCheckListUI(Cursor cursor) {
		createCheckListPOJOs(cursor);
		setupCheckListDialog();
	}

	private void setupCheckListDialog() {

		Button btn = (Button)findViewById(R.id.r_defect_checklist_button);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Same replace-then-show pattern as the photo review, keyed by the dialog's
				// FRAGMENT_NAME tag.
				FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();

				Fragment oldDialogFragment = getSupportFragmentManager()
					.findFragmentByTag(CheckListDialogFragment.FRAGMENT_NAME);
				if (null != oldDialogFragment) {
					fragmentManager.remove(oldDialogFragment);
				}

				CheckListDialogFragment.newInstance(mChecklistItems)
					.show(fragmentManager, CheckListDialogFragment.FRAGMENT_NAME);
			}
		});	
	}

	private SpannableString getStyledDate(String date) {

		// The text is "Dated", two spaces, then the date; the label span covers indices 0 to 5
		// ("Dated") and the value span runs from 6 to the end, taking in the second space and the
		// whole date.
		String temp = "Dated  " + date;
		SpannableString text = new SpannableString(temp);

		//first word is label
		text.setSpan(new TextAppearanceSpan(this, R.style.review_label_style), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setSpan(new TextAppearanceSpan(this, R.style.review_value_style), 6, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return text;
	}

	/**
	 * Turns the UTC start and end strings into a local date line and two local time lines, keeping
	 * error text if parsing fails.
	 */
	@SuppressLint("SimpleDateFormat")
	private void wireupDates(Cursor data) {

		// These fallbacks are what the three views show when either timestamp fails to parse.
		final String ERROR = "Error reading inspection ";
		SpannableString startDateTime = new SpannableString(ERROR + "date");
		SpannableString startDate = new SpannableString(ERROR + "start time");
		SpannableString endDate = new SpannableString(ERROR + "end time");

		try { 

			//get right timezone for string display, UTC -> our date, time
			SimpleDateFormat dateTimeDisp = new SimpleDateFormat("dd-MM-yyyy");
			// The device's default zone turns the stored UTC instants into local wall-clock date
			// and time.
			TimeZone cal = TimeZone.getDefault();
			dateTimeDisp.setTimeZone(cal);
			SimpleDateFormat timeOnly = new SimpleDateFormat("HH:mm:ss");
			timeOnly.setTimeZone(cal);

			Date dataObj;
			Date endObj;

			String wired = data.getString(data.getColumnIndexOrThrow("inspection_start"));
			// Both strings are parsed before any display text is assigned, so a failure in either
			// leaves all three views on their error text.
			dataObj = DateUtils.getSimpleDateFormat_UTC().parse(wired);

			wired = data.getString(data.getColumnIndexOrThrow("inspection_end"));
			endObj = DateUtils.getSimpleDateFormat_UTC().parse(wired);

			startDateTime = getStyledDate(dateTimeDisp.format(dataObj));
			startDate = getStyledLabelAndValue("Started  ", timeOnly.format(dataObj));
			endDate = getStyledLabelAndValue("Ended  ", timeOnly.format(endObj));

			Objects.toString(startDateTime);
			Objects.toString(startDate);
			Objects.toString(endDate);

		} catch (ParseException e) {
			PreDriveApp.persistException(e);
		}

		TextView textView = (TextView)findViewById(R.id.r_defect_date);
		textView.setText(startDateTime);

		textView = (TextView)findViewById(R.id.r_defect_date_start_time);
		textView.setText(startDate);

		textView = (TextView)findViewById(R.id.r_defect_date_end_time);
		textView.setText(endDate);
	}

	/**
	 * Shows which assets were inspected, built from the inspection type plus the vehicle code and
	 * trailer columns.
	 */
	private void wireupWhatInspected(Cursor data) {

		String whatWasInspected = 
			data.getString(data.getColumnIndexOrThrow("inspection_type"));
		AssetsInspected details = assetsInspectedCompat(whatWasInspected);
		String vehCode = data.getString(data.getColumnIndexOrThrow("veh_code"));
		String trailer = data.getString(data.getColumnIndexOrThrow("trailer"));
		SpannableString text = vehicleDescription(details, vehCode, trailer);

		TextView textView = (TextView)findViewById(R.id.r_what_inspected);
		textView.setText(text);
	}

	/**
	 * A null or empty comment hides its view instead of showing an empty label.
	 */
	private void wireupComment(Cursor data) {

		String comment = data.getString(data.getColumnIndexOrThrow("comment"));

		if (TextUtils.isEmpty(comment)) {

			hideTextView(R.id.r_defect_comment);

		} else {

			TextView view = (TextView)findViewById(R.id.r_defect_comment);
			SpannableString text = getStyledLabelAndValue("Comment  ", comment);
			view.setText(text);
		}
	}

	/**
	 * Fills each optional measurement from its own column; the odometer unit depends on the
	 * vehicle's id.
	 */
	private void wireupOptionalChecks(Cursor data) {

		int vehId = data.getInt(data.getColumnIndexOrThrow("veh_rtid"));
		String unitOdo = odometerUnit(vehId);

		processOdo(R.id.r_defect_odo, data.getInt(data.getColumnIndexOrThrow("odo")), unitOdo);
		processFuel(data.getString(data.getColumnIndexOrThrow("fuel")));
		processOil(data.getString(data.getColumnIndexOrThrow("oil")));
		displayDate(data, "last_vehicle_mot_date", R.id.r_defect_last_vehicle_mot_date, "Last Vehicle MOT  ");
		displayDate(data, "last_trailer_mot_date", R.id.r_defect_last_trailer_mot_date, "Last Trailer MOT  ");
		displayDate(data, "next_trailer_safety_inspection_date", R.id.r_defect_next_trailer_safety_inspection_date, "Next Trailer Inspection  ");
		displayText(data, "next_trailer_safety_inspection_iso_week", R.id.r_defect_next_trailer_safety_inspection_week, "Next Trailer Inspection Week  ", "");
		displayVehicleHeight(data, "vehicle_height_cm", R.id.r_defect_vehicle_height, "Vehicle Height  ");
		displayText(data, "ad_blue", R.id.r_defect_ad_blue, "Ad-Blue  ", "%");

		displayText(data, "battery_charge_level", R.id.r_defect_battery_charge_level, "Battery Charge Level  ", "%");
		displayText(data, "electric_range", R.id.r_defect_electric_range, "Electric Range  ", "");

		displayText(data, "trailer_fuel", R.id.r_defect_trailer_fuel_level, "Trailer Fuel  ", "%");
	}

	/**
	 * Null or empty oil hides the view; otherwise the stored value gets a percent sign, so "75" is
	 * shown as "75%".
	 */
	private void processOil(String oil) {
		if (TextUtils.isEmpty(oil)) {
			hideTextView(R.id.r_defect_oil);
		} else {
			TextView view = (TextView)findViewById(R.id.r_defect_oil);
			view.setText(getStyledLabelAndValue("Oil  ", oil + "%"));
		}
	}

	/**
	 * Same rule as processOil: hidden when empty, shown with a percent suffix otherwise.
	 */
	private void processFuel(String fuel) {
		if (TextUtils.isEmpty(fuel)) {
			hideTextView(R.id.r_defect_fuel);
		} else {
			TextView view = (TextView)findViewById(R.id.r_defect_fuel);
			view.setText(getStyledLabelAndValue("Fuel  ", fuel + "%"));
		}
	}

	/**
	 * Draws the stored signature blob on a cleared scribble view, so reloading the row does not
	 * add a second copy, and then disables the view.
	 */
	private void wireupSignaturePanel(Cursor data) {

		String declaration = data.getString(data.getColumnIndexOrThrow("declaration"));
		
		ScribbleView scribbleView = (ScribbleView)findViewById(R.id.r_defect_signature);
		scribbleView.clear();
		scribbleView.addScribble(data.getBlob(data.getColumnIndexOrThrow("signature")));
		scribbleView.setEnabled(false);
		
		TextView textView = (TextView)findViewById(R.id.r_defect_declaration);
		textView.setText(declaration);
	}

	/**
	 * Hides the header, the drawing and the list together; wireupDamageLines checks the list's
	 * visibility to know whether the section is off.
	 */
	private void hideDamageUI() {

		View view = findViewById(R.id.r_defect_damage_hdr);
		view.setVisibility(View.GONE);
		view = findViewById(R.id.r_defect_damage);
		view.setVisibility(View.GONE);
		view = findViewById(R.id.r_defect_damage_list);
		view.setVisibility(View.GONE);
	}

	/**
	 * Builds one DamageItem per streamed damage row, adds each row's scribble to the drawing and
	 * binds the items to the list.
	 */
	private void wireupDamageLines(Cursor data) {

		ListView damageList = (ListView)findViewById(R.id.r_defect_damage_list);
		// The section was hidden because there is no background image, so no damage rows are
		// decoded.
		if (View.GONE == damageList.getVisibility()) {
			return;
		}

		ArrayList<DamageItem> damageItems = new ArrayList<>();

		ScribbleView scribbleView = (ScribbleView)findViewById(R.id.r_defect_damage);
		// Clearing first stops a repeated load from drawing each scribble twice.
		scribbleView.clear();

		int columnIndex = data.getColumnIndexOrThrow("damage_lines");
		byte[] reportedDamageLines = data.getBlob(columnIndex);

		TTable damageLines = TTable.destreamBin(reportedDamageLines, 1, true);

		if (null != damageLines && damageLines.getRowCount() > 0) {

			damageLines.toString();

			// The index counts rows from 0 and stays in step with the order scribbles are added,
			// which the click listener relies on.
			int index = 0;
			for (TRow row : damageLines.getRows()) {

				DamageItem item = new DamageItem(index,
					row.getAt("pool_id").getInt(),
					row.getAt("descript").getString(),
					row.getAt("scribble").getByteArray(),
					DamageItem.entityTypeFromName(row.getAt("entity_type").getString()));

				try { 
					// A ParseException while attaching photos is persisted, and the item is still
					// listed with any photos attached before the failure.
					addMediaToDamageItem(row, index, item);
				} catch (ParseException e) {
					PreDriveApp.persistException(e);
				}

				damageItems.add(item);
				scribbleView.addScribble(row.getAt("scribble").getByteArray());
				index++;
			}

			ArrayAdapter<DamageItem> damageAdapter =
				new DamageAdapter(this,
					R.layout.pd__damage_drawing_row,
					R.id.damage_drawing_row__title,
					damageItems);

			damageAdapter.getCount();

			damageList.setAdapter(damageAdapter);
			damageList.setOnItemClickListener(damageItemClickListener);
			scribbleView.setEnabled(false);

		} else {
			// A missing or empty damage table hides the whole section.
			hideDamageUI();
		}
	}

	/**
	 * Works like the checklist media lookup, but stores a fixed JPEG mime type and an empty
	 * metadata string and attaches photos with addDamagePhoto.
	 */
	private void addMediaToDamageItem(TRow row, int itemIndex, DamageItem itemFromConfig) throws ParseException {

		int index = row.GetCellIndex("media_ids");

		if (-1 != index) {

			if (row.getAt("media_ids").getByteArray().length > 0) {

				TTable mediaIds = TTable.destreamBin(row.getAt("media_ids").getByteArray(), 1, true);

				mediaIds.toString();

				Bundle metadata = new Bundle(6);

				Cursor photoCursor = null;

				for (TRow row_ : mediaIds.getRows()) {

					// Cleared for each entry because a single Bundle is reused across the loop.
					metadata.clear();

					String mediaHash = row_.getAt("media_hash").getString();
					long tTaken = row_.getAt("t_taken").getDate().getTime();

					try { 
						// Only the first matching local media row is used; a hash with no local
						// match adds nothing.
						photoCursor = getContentResolver().query(MediaContract.CONTENT_URI,
							new String[]{"_id", "ui_uri"},
							"media_id = ?",
							new String[]{mediaHash},
							null);

						if (null != photoCursor) {

							if (photoCursor.moveToFirst()) {

								photoCursor.getLong(0);
								Uri uri = Uri.parse(photoCursor.getString(1));
								metadata.putParcelable("THUMB_URI", uri);
								metadata.putLong("MEDIA_CAPTURED_AT", tTaken);
								metadata.putLong("MEDIA_BASE_COLUMNS_ID", photoCursor.getLong(0));
								metadata.putString("MEDIA_HASH", mediaHash);
								metadata.putString("MEDIA_MIME_TYPE", "image/jpeg");
								metadata.putString("MEDIA_METADATA", "");

								itemFromConfig.addDamagePhoto(metadata);
							}
						}

					} finally {
						if (null != photoCursor) {
							photoCursor.close();
						}
					}
				}

			} else {

				// value read but not used
				row.getAt("descript").getString();
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case android.R.id.home:
				// Handles the up arrow enabled in setupActionBar by returning to this screen's
				// parent within the same task.
				NavUtils.navigateUpFromSameTask(this);
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Queries the report's template_id and loads that defect template's damage bitmap as the
	 * drawing's background; without a bitmap the damage section is hidden.
	 */
	private void wireupDamageUI() {

		Bitmap bitmap = null;

		ScribbleView scribbleView = (ScribbleView)findViewById(R.id.r_defect_damage);
		Cursor cursor = null;

		try {

			cursor = getContentResolver().query(
				ContentUris.withAppendedId(DefectReportContract.CONTENT_URI_ID, mId),
				new String[]{"template_id"},
				null,
				new String[]{},
				null);
			
			// A missing row leaves the bitmap null, which hides the damage section below.
			if (null != cursor && cursor.moveToFirst()) {
				int templateId = cursor.getInt(cursor.getColumnIndexOrThrow("template_id"));
				bitmap = BitmapQueries.getDamageBitmap(TemplateType.DEFECT, templateId);
			}
			
		} finally {

			if (null != cursor) {
				cursor.close();
			}
		}

		// Returning here leaves the list GONE, which wireupDamageLines checks before decoding
		// damage rows.
		if (null == bitmap) {
			hideDamageUI();
			return;
		}
		
		scribbleView.setBackgroundImage(bitmap);
	}

	/**
	 * Uses the report's title column as the action bar title.
	 */
	private void setReportTitle(Cursor cursor) {

		String extractedTitle = 
			cursor.getString(cursor.getColumnIndexOrThrow("title"));

		getSupportActionBar().setTitle(extractedTitle);
	}

}
