package com.welrilor.android.predrive.inspection.launcher;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.snackbar.Snackbar;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ScrollDirectionListener;
import com.welrilor.android.compat.Backwards_compatKt;
import com.welrilor.android.database.DbTable_Vehicles;
import com.welrilor.android.lib.integration.IntegrationResultReceiver;
import com.welrilor.android.lib.integration.Request;
import com.welrilor.android.predrive.ActivityLogon;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.guidance.ChangeLogActivity;
import com.welrilor.android.predrive.guidance.GettingStartedActivity;
import com.welrilor.android.predrive.inspection.Inspection;
import com.welrilor.android.predrive.inspection.review.ReviewCompletedDamageInspection;
import com.welrilor.android.predrive.inspection.review.ReviewCompletedDefectInspection;
import com.welrilor.android.predrive.inspection.roadside.RoadsideDefectActivity;
import com.welrilor.android.predrive.inspection.roadside.review.RoadsideDefectReviewActivity;
import com.welrilor.android.provider.contract.ActiveUserContract;
import com.welrilor.android.provider.contract.DefectReportContract;

/**
 * This class is the main launcher for activities that drivers use when they wish to do an inspection.
 */
public class InspectionLauncher extends AppCompatActivity
	implements LoaderManager.LoaderCallbacks<Cursor>, SignOutHandler, TimeDriftDetector
{
	private        ListView                       mReviewableInspections;
	private InspectionLauncherCursorAdapter mAdapter;
	private PreDriveApp                     mApp;
	/**
	 * The handler uses the looper of the thread that constructs the activity, so integration
	 * results are delivered on that thread.
	 */
	private ResultReceiver resultReceiver = new IntegrationResultReceiver(new Handler(Looper.myLooper()), this);
	
	@SuppressWarnings("FieldCanBeLocal")
	private static final String TAG = InspectionLauncher.class.getSimpleName();


	/**
	 * Kept as fields only so onPause can dismiss them. Each show replaces the previous reference.
	 */
	AlertDialog invalidMembershipDialog;
	AlertDialog vehiclesNotFoundDialog;


	/**
	 * Dismiss the supplied dialog if not null and showing.  Otherwise do nothing.
	 */
	private void dismissShowingDialog(final AlertDialog dialog, final String dialogName)
	{
		if (null != dialog && dialog.isShowing())
		{
			dialog.dismiss();
		}
	}


	/**
	 * Determine whether data is capturable (i.e. whether inspections can be done).  To do this we need both a valid
	 * membership and also the presence of vehicles in the database.  If either fail, display cautionary message to the
	 * user.
	 *
	 * @return true if captures possible, false otherwise
	 */
	private boolean isDataCapturePossible()
	{
		// check for valid membership
		if (!mApp.isDataCapturePermitted())
		{
			showInvalidMembershipDialog();
			return false;
		}

		// check for vehicles
		if (DbTable_Vehicles.getCountOfDriveable() + DbTable_Vehicles.getCountOfTrailers() == 0)
		{
			showVehiclesNotFoundDialog();
			return false;
		}

		return true;
	}


	private void setupActionBar()
	{
		getSupportActionBar().setTitle(mApp.getDriverName());
	}


	private void showInvalidMembershipDialog()
	{
		invalidMembershipDialog = new AlertDialog.Builder(this)
			.setCancelable(false)
			.setTitle(R.string.predrive_membership)
			.setMessage(R.string.please_contact_welrilor_about_your_predrive_membership)
			.setPositiveButton(android.R.string.ok, null)
			.create();

		invalidMembershipDialog.show();
	}


	private void showVehiclesNotFoundDialog()
	{
		vehiclesNotFoundDialog = new AlertDialog.Builder(this)
			.setCancelable(false)
			.setTitle(R.string.no_vehicles_found)
			.setMessage(R.string.connect_to_the_internet_and_sign_in_again_to_retrieve_them)
			.setPositiveButton(android.R.string.ok, null)
			.create();

		vehiclesNotFoundDialog.show();
	}


	private void syncAccount()
	{
		final AccountManager accountManager = AccountManager.get(this);

		// The sync is only requested when exactly one account of this type exists. Zero or several
		// accounts do nothing, with no message.
		final Account[] accountsByType = accountManager.getAccountsByType("com.welrilor.android.account");

		if (accountsByType.length == 1)
		{
			final Account account = accountsByType[0];
			final Bundle  bundle  = new Bundle(1);
			bundle.putString("signed_back_in", "");
			// Cancelling first means any pending or active sync for this account and authority
			// gives way to the one requested with the bundle.
			ContentResolver.cancelSync(account, "com.welrilor.android.base");
			ContentResolver.requestSync(account, "com.welrilor.android.base", bundle);
			Toast.makeText(this, R.string.attempting_sync, Toast.LENGTH_LONG).show();
		}
	}


	private void wireUpFloatingActionButton()
	{
		final FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.fab);

		// When integration requests are unsupported, the button is hidden and no listeners are
		// attached.
		if (!Request.IsSupported(PreDriveApp.getInstance()))
		{
			floatingActionButton.setVisibility(View.GONE);
			return;
		}

		// set the button to follow the listview
		floatingActionButton.attachToListView(mReviewableInspections, new ScrollDirectionListener()
		{
			@Override
			public void onScrollDown()
			{
				//nothing
			}


			@Override
			public void onScrollUp()
			{
				//nothing
			}
		}, new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(final AbsListView view, final int scrollState)
			{
				//nothing
			}


			@Override
			public void onScroll(
				final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
				final int totalItemCount)
			{
				//nothing
			}
		});


		floatingActionButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				// request the list of inspection integration options, to be handled by the resultReceiver
				Request request = new Request(
					InspectionLauncher.this.getClassLoader(),
					getApplicationContext(),
					getResultReceiver(InspectionLauncher.this),
					new Intent[]{},
					1);

				request.requestIntegrationOptions();
			}
		});
	}


	/**
	 * Every request built by the click listener reports to this single receiver, which is created
	 * with the activity.
	 */
	static ResultReceiver getResultReceiver(final InspectionLauncher inspectionLauncher)
	{
		return inspectionLauncher.resultReceiver;
	}


	private void wireUpListView()
	{
		// get reference to the listview, and set its empty view
		mReviewableInspections = (ListView) findViewById(R.id.inspection_launcher__reviewable_history);

		// specify the view displayed when there are no items in the listview
		mReviewableInspections.setEmptyView(findViewById(android.R.id.empty));

		// specify the adapter for the list
		mAdapter = new InspectionLauncherCursorAdapter(this, null, 0);
		mReviewableInspections.setAdapter(mAdapter);

		// Prepare the loader.
		LoaderManager.getInstance(this).initLoader(0, null, this);

		// hook up an onclick for the list items
		mReviewableInspections.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
			{
				// CursorAdapter moves the cursor to this position, so report_type is read from the
				// clicked row. The id is that row's _id in its own table.
				final Cursor cursor = (Cursor) parent.getItemAtPosition(position);

				if (cursor != null && cursor.getCount() > 0)
				{
					// get report type - damage report (1) or defect inspection (0)
					final short reportType =
						cursor.getShort(cursor.getColumnIndexOrThrow("report_type"));

					// launch an activity for review based on report type
					if (reportType == 1)
					{
						// launch an activity to review a damage report, providing the _id of the selected row
						final Intent damageIntent = new Intent(
							InspectionLauncher.this, ReviewCompletedDamageInspection.class);

						damageIntent.putExtra("_id", id);

						startActivity(damageIntent);
					}
					else if (reportType == 0)
					{
						// launch an activity to review a defect inspection, providing the _id of the selected row
						final Intent defectIntent = new Intent(
							InspectionLauncher.this, ReviewCompletedDefectInspection.class);

						defectIntent.putExtra("_id", id);

						startActivity(defectIntent); // launch the review activity
					}
				}
			}
		});
	}


	private void wireUpUI()
	{
		setupActionBar();
	}


	public boolean hasSignedOut()
	{
		// A null cursor leaves count at 0, so a failed query also counts as signed out.
		int count = 0;
		Cursor c = null;

		try
		{
			c = getContentResolver().query(ActiveUserContract.CONTENT_URI, new String[]{"_id"}, null, null, null);

			if (c != null)
			{
				count = c.getCount();
			}
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}

		return count == 0;
	}

	
	public void launcherButtonPress(final View v)
	{
		if (!isDataCapturePossible())
		{
			return;
		}
		
		final Intent intent;
		
		// Any other view id throws, so this handler must only be bound to the launcher button.
		if (v.getId() == R.id.inspection_launcher__button)
		{
			intent = new Intent(this, Inspection.class);
		}	
		else
		{
			throw new IllegalArgumentException("launcherButtonPress: button with id " + v.getId() + " not found!");
		}
		
		// The launcher button is the shared-element source under both transition names. The
		// started activity must use the same names.
		final View              floatingButton     = findViewById(R.id.inspection_launcher__button);
		final ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
			this,
			Pair.create(floatingButton, "target_1"),
			Pair.create(floatingButton, "target_2")
		);

		ContextCompat.startActivity(this, intent, activityOptions.toBundle());
	}


	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pd__inspection_launcher);
		Backwards_compatKt.handleEdgeToEdge(findViewById(R.id.inspection_launcher_framelayout));

		mApp = (PreDriveApp) getApplication();

		// Calling finish here leads straight to onDestroy, so the list, loader and onResume's
		// sign-out check never run.
		if (mApp.isMembershipStopped())
		{
			mApp.handleMembershipIsStopped();
			finish();
			return;
		}

		// The list view must be wired before the floating button, which attaches to
		// mReviewableInspections.
		wireUpListView();
		wireUpFloatingActionButton();
		wireUpUI();

		// register a lifecycle observer for this activity
		new InspectionLauncherLifeCycleObserver(this);
	}


	@Override
	public Loader<Cursor> onCreateLoader(final int id, final Bundle args)
	{
		// UNION merges defect and damage reports into one cursor. Both selects must keep the same
		// column order. The _id column is required by CursorAdapter, and report_type (0 defect, 1
		// damage) is read by the adapter and the click handler. Only finished inspections are
		// listed. Each ? takes the member code, hence two arguments. The sort parameter stays null
		// because ORDER BY already applies to the whole union.
		return new CursorLoader(
			this,
			DefectReportContract.CONTENT_URI_RAW_QUERY,
			null,
			"SELECT _id, veh_code, trailer, inspection_start, inspection_end, title, sync_state, "
			+ "0 AS report_type, server_report_id "
			+ " FROM defect_report "
			+ "WHERE mem_code = ? AND inspection_end NOT NULL "
			+ "UNION "
			+ "SELECT _id, veh_code, trailer, inspection_start, inspection_end, title, sync_state, "
			+ "1 AS report_type, server_report_id"
			+ " FROM damage_report "
			+ "WHERE mem_code = ? AND inspection_end NOT NULL "
			+ "ORDER BY inspection_end DESC",
			new String[]{mApp.getLastMemberCode(), mApp.getLastMemberCode()},
			null    //default sort is inspection_end desc
		);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_activity_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}


	@Override
	public void onLoaderReset(final Loader<Cursor> loader)
	{
		// data is not available anymore, delete reference
		mAdapter.swapCursor(null);
	}


	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		// Handle action bar item clicks here.
		final int id = item.getItemId();

		if (id == R.id.create_roadside_defect)
		{
			// test to see if data capture possible, then launch defect activity if appropriate
			if (!isDataCapturePossible())
			{
				return false;
			}

			final Intent intent = new Intent(InspectionLauncher.this, RoadsideDefectActivity.class);
			startActivity(intent);
			return true;
		}

		if (id == R.id.view_roadside_defects)
		{
			final Intent intent = new Intent(this, RoadsideDefectReviewActivity.class);
			startActivity(intent);
			return true;
		}

		if (id == R.id.predrive__menu_signout)
		{
			signOut();
			return true;
		}

		if (id == R.id.predrive_getting_started)
		{
			startActivity(new Intent(this, GettingStartedActivity.class));
			return true;
		}

		if (id == R.id.predrive_changelog)
		{
			startActivity(new Intent(this, ChangeLogActivity.class));
			return true;
		}

		if (id == R.id.view_privacy_policy)
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			browserIntent.setData(Uri.parse(getString(R.string.privacy_policy_url)));
			startActivity(browserIntent);
			return true;
		}

		if (id == R.id.force_sync)
		{
			syncAccount();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onPause()
	{
		super.onPause();

		// Dismissed on pause so neither dialog outlives the activity's window.
		dismissShowingDialog(invalidMembershipDialog, "invalidMembershipDialog");
		dismissShowingDialog(vehiclesNotFoundDialog, "vehiclesNotFoundDialog");
	}


	@Override
	public boolean onPrepareOptionsMenu(final Menu menu)
	{
		// This method runs each time the menu is prepared. Without the findItem check, the sync
		// item could be added again on each call.
		if (PreDriveApp.getInstance().getCompCode().equals("FREIGHAD"))
		{
			// only show the force sync option for this company code
			if (menu.findItem(R.id.force_sync) == null) //it shouldn't exist, but belt and braces...
			{
				menu.add(0, R.id.force_sync, 6, R.string.sync_account);
			}
		}
		return super.onPrepareOptionsMenu(menu);
	}


	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
	}


	@Override
	protected void onResume()
	{
		super.onResume();

		// Checked on every resume, so a sign-out made elsewhere ends this screen when the user
		// returns.
		if (hasSignedOut())
			signOut();
	}


	@Override
	protected void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}


	@Override
	public void onTimeDriftDetected(final TimeDrift drift)
	{
		// show an indefinite warning snackbar in red, and disable the launcher button
		final Button inspectionLauncherButton = (Button) findViewById(R.id.inspection_launcher__button);
		final Snackbar snackbar = Snackbar.make(inspectionLauncherButton, R.string.please_correct_device_date_and_time,
			Snackbar.LENGTH_INDEFINITE);

		snackbar.setTextColor(
			0xffff0000);
		snackbar.show();

		// Nothing in this class re-enables the button, and the indefinite snackbar stays up.
		inspectionLauncherButton.setEnabled(false);
	}


	@Override
	public void signOut()
	{
		// Failures are persisted and swallowed, so the toast, the logon screen and finish always
		// follow.
		try
		{
			mApp.signOut();
		}
		catch (Exception ex)
		{
			PreDriveApp.persistException( ex);
		}

		Toast.makeText(this, getString(R.string.signed_out_successfully), Toast.LENGTH_SHORT).show();

		startActivity(new Intent(this, ActivityLogon.class));

		this.finish();
	}


	@Override
	public void onLoadFinished(final Loader<Cursor> loader, final Cursor data)
	{
		// data is now available, pass it into the adapter
		mAdapter.swapCursor(data);
	}
}
