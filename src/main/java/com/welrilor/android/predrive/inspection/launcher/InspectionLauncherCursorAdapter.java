/*
 * Turns each row of a completed-report cursor into a list row. newView inflates an empty row
 * layout, and bindView fills it from the cursor's current row: title, vehicle and trailer,
 * formatted end time, an icon chosen by report type and sync state, and the server id. The cursor
 * must carry the columns report_type, sync_state, inspection_end, server_report_id, title,
 * veh_code and trailer, because each lookup uses getColumnIndexOrThrow. The query in
 * InspectionLauncher selects exactly these columns.
 */
package com.welrilor.android.predrive.inspection.launcher;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.CursorAdapter;

import com.welrilor.android.database.DbTable_Vehicles;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.provider.contract.RRDriverCommandCacheContract;
import com.welrilor.android.util.date.DateUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * Handle the rendering of views for the ListView displayed by {@link InspectionLauncher}.<p>
 * This is a {@link CursorAdapter}.
 */
class InspectionLauncherCursorAdapter extends CursorAdapter
{
	@SuppressWarnings("FieldCanBeLocal")
	private static final String               TAG = InspectionLauncherCursorAdapter.class.getSimpleName();
	private final        LayoutInflater mInflater;


	/**
	 * The inflater is made once from the given context and reused for every row that newView
	 * creates.
	 */
	InspectionLauncherCursorAdapter(final Context context, final Cursor c, final int flags)
	{
		super(context, c, flags);
		mInflater = LayoutInflater.from(context);
	}


	private void setIcon(final View view, final Cursor cursor)
	{
		final int reportType =
			cursor.getInt(cursor.getColumnIndexOrThrow("report_type"));

		// Only the CONFIRMED sync value gives the green icon; every other sync_state value falls
		// back to the white one.
		final boolean isHandshakeConfirmed = cursor.getShort(cursor.getColumnIndexOrThrow(
				"sync_state"))
			== RRDriverCommandCacheContract.SyncState.CONFIRMED.getValue();

		final int inspectionCompletedIcon;
		// Any report_type other than 0 gets a damage icon, not just 1.
		if (reportType == 0)// DefectInspection
		{
			inspectionCompletedIcon = isHandshakeConfirmed
				? R.drawable.checklist_inspection_green_vector
				: R.drawable.checklist_inspection_white_vector;
		}
		else
		{
			inspectionCompletedIcon = isHandshakeConfirmed
				? R.drawable.damage_report_green_vector
				: R.drawable.damage_report_white_vector;
		}

		final ImageView iconView = (ImageView) view.findViewById(R.id.pd__completed_report_type);
		iconView.setImageResource(inspectionCompletedIcon);
	}


	private void setInspectionEnd(final View view, final Cursor cursor)
	{

		// If parsing fails, the exception is persisted and the end-date view is left unchanged
		// rather than cleared.
		try
		{
			//where the data is coming in from SQLite in database format
			final String dataBaseFormatDate =
				cursor.getString(cursor.getColumnIndexOrThrow("inspection_end"));

			//parse the UTC database date, then format it for display
			final Date simpleDateFormat_out = DateUtils.getSimpleDateFormat_UTC().parse(dataBaseFormatDate);

			// Takes the instant parsed as UTC and formats it again with the display format, so the
			// database text and the shown text can differ in both layout and time zone.
			String dateStringForDisplay = DateUtils.getSimpleDateFormat_forDisplay().format(simpleDateFormat_out);

			final TextView
				inspectionEndView =
				(TextView) view.findViewById(R.id.pd__completed_report_date_end_value);
			inspectionEndView.setText(dateStringForDisplay);
		}
		catch (ParseException pe)
		{
			PreDriveApp.persistException( pe);
		}
	}


	private void setRemoteId(final View view, final Cursor cursor)
	{
		//just the '#' and the remote id integer
		final String remoteId = "#" + cursor.getInt(cursor.getColumnIndexOrThrow("server_report_id"));
		final TextView remoteIdTextView = (TextView) view.findViewById(R.id.pd__server_report_id);

		// A server id of 0 gives "#0", which hides the view; for example, id 42 shows a green
		// "#42".
		if (!remoteId.equals("#0"))
		{
			// Visibility is set explicitly in both branches because the list reuses row views, and
			// a reused row may still be GONE from an earlier binding.
			remoteIdTextView.setVisibility(View.VISIBLE);
			remoteIdTextView.setText(remoteId);
			remoteIdTextView.setTextColor(
				ContextCompat.getColor(PreDriveApp.getInstance(), R.color.green));
		}
		else
		{
			remoteIdTextView.setVisibility(View.GONE);
		}
	}


	private void setTitle(final View view, final Cursor cursor)
	{
		final TextView title = (TextView) view.findViewById(R.id.pd__completed_report_title);
		title.setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
	}


	private void setVehiclesInspected(
		final View view, final Context context, final Cursor cursor)
	{
		final String vehCode = cursor.getString(cursor.getColumnIndexOrThrow("veh_code"));
		// The stored trailer value is first turned into displayable text, and only then checked
		// for emptiness.
		final String trailer = DbTable_Vehicles.trailerDbRepresentationToDisplayable(
			cursor.getString(cursor.getColumnIndexOrThrow("trailer")));

		// A null or empty vehicle code shows the no_vehicle string; the trailer text below follows
		// the same rule.
		String vehicleString = (TextUtils.isEmpty(vehCode))
			? context.getResources().getString(R.string.no_vehicle)
			: vehCode;

		String trailerString = (TextUtils.isEmpty(trailer))
			? context.getResources().getString(R.string.no_trailer)
			: trailer;

		final TextView vehicleValue =
			(TextView) view.findViewById(R.id.pd__completed_report_vehicle_value);
		vehicleValue.setText(vehicleString);

		final TextView trailerValue =
			(TextView) view.findViewById(R.id.pd__completed_report_trailer_value);
		trailerValue.setText(trailerString);
	}


	@Override
	public void bindView(final View view, final Context context, final Cursor cursor)
	{
		// Each helper finds its own child view and sets it from the current cursor row, so their
		// order does not matter.
		setTitle(view, cursor);
		setVehiclesInspected(view, context, cursor);
		setInspectionEnd(view, cursor);
		setIcon(view, cursor);
		setRemoteId(view, cursor);
	}


	@Override
	public View newView(final Context context, final Cursor cursor, final ViewGroup parent)
	{
		// The parent is passed so the layout params resolve, but the row is not attached, because
		// the ListView attaches it itself.
		return mInflater.inflate(R.layout.pd__completed_report_row, parent, false);
	}
}
