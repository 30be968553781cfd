/*
 * Runs a multi-page inspection wizard inside a ViewFlipper. The driver picks a vehicle and/or
 * trailer, chooses a defect or damage template, enters optional readings, works through a
 * checklist or damage drawing, and signs. initialise builds the first page, and the
 * add..._toFlipper methods append later pages, each guarded by a flag so it is added only once.
 * Subclasses supply the view model, the asset selection and the Next/Back handling through the
 * abstract methods. The fields indexOfLongPressedItem, reasonLongPressed and
 * checkListMediaEntityMetadata carry the target of a photo request from a long press or snackbar,
 * through takePhoto, to onActivityResult, and they survive activity recreation through the saved
 * instance state.
 */
package com.welrilor.android.predrive.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.snackbar.Snackbar;
import com.welrilor.android.compat.Backwards_compatKt;
import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.database.BitmapQueries;
import com.welrilor.android.database.DbTable_DefectLine;
import com.welrilor.android.database.DbTable_Vehicles;
import com.welrilor.android.database.DefectTemplateQueries;
import com.welrilor.android.lib.fusedlocation.FusedLocationLifecycleObserver;
import com.welrilor.android.lib.mediacapture.PhoCap;
import com.welrilor.android.lib.mediacapture.client.PhotoMedia;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.companyregistry.AssetFlagValidator;
import com.welrilor.android.predrive.inspection.checklist.CheckListItemPhotoRandomiser;
import com.welrilor.android.predrive.inspection.checklist.ChecklistItem;
import com.welrilor.android.predrive.inspection.checklist.DataCollectionState;
import com.welrilor.android.predrive.inspection.checklist.ui.CheckListRecyclerViewAdapter;
import com.welrilor.android.predrive.inspection.checklist.ui.lifecycleobservers.StopWatchLifecycleObserver;
import com.welrilor.android.predrive.inspection.checklist.ui.lifecycleobservers.StopWatchSnapshot;
import com.welrilor.android.predrive.inspection.checklist.ui.viewholders.CheckListItemViewHolder;
import com.welrilor.android.predrive.inspection.checklist.ui.viewmodels.InspectionViewModel;
import com.welrilor.android.predrive.inspection.damage.DamageAdapter;
import com.welrilor.android.predrive.inspection.damage.DamageItem;
import com.welrilor.android.predrive.inspection.damage.DamageTypesDialogFragment;
import com.welrilor.android.predrive.inspection.parcelables.InspectionP;
import com.welrilor.android.predrive.inspection.parcelables.OptionalChecksP;
import com.welrilor.android.predrive.inspection.parcelables.TrailerP;
import com.welrilor.android.predrive.inspection.parcelables.VehicleP;
import com.welrilor.android.predrive.media.MediaReviewable;
import com.welrilor.android.predrive.media.PhotoReviewFragment;
import com.welrilor.android.provider.contract.DamageTemplateContract;
import com.welrilor.android.provider.contract.DefectTemplateContract;
import com.welrilor.android.provider.contract.MediaContract;
import com.welrilor.android.provider.contract.VehicleContract;
import com.welrilor.android.util.company_registry.CompanyRegistry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

/**
 * The class is the callback target for the checklist adapter, the damage type dialog, the photo
 * review fragment and the inspection list dialog, so those components report back through the
 * overridden methods below.
 */
public abstract class InspectionBase
        extends AppCompatActivity
        implements
        InspectionSelectedListener,
        DamageTypesDialogFragment.DamageTypeSelectedListener,
        PhotoReviewFragment.PhotoDeletedListener,
        MediaReviewable,
        CheckListRecyclerViewAdapter.OnCheckListItemIncompleteHandler,
        CheckListRecyclerViewAdapter.OnCheckListProgressHandler,
        CheckListRecyclerViewAdapter.OnCheckListItemChangeHandler
{

	private static final String TAG = InspectionBase.class.getSimpleName();
    /**
     * Assigned in initialise. The flag lookups and the button listener factories read it, so they
     * depend on initialise having run first.
     */
    protected static PreDriveApp mApp;

	static {
        PreDriveApp.EnableVectorsForDrawableContainers(TAG);
	}

    /**
     * Each reading control stays null unless its wireup method inflated it. For that reason
     * makeOptionalChecksReadOnly skips nulls and validateOptionals reads a control only when its
     * reading is required.
     */
    SeekBar
		mOil,
		mFuel,
        mAdBlue,
		mTrailerFuel,
        mElectricRange,
		mBatteryCharge,
		mVehicleHeight;

	/**
	 * Cursor adapters behind the two autocompletes, filled by vehicleLoader according to loader
	 * id. trailerAdapter stays null when the database holds no trailers.
	 */
	AutoCompleteAdapter vehicleAdapter;
    private AutoCompleteAdapter trailerAdapter;

	/**
	 * Loader ids that vehicleLoader switches on to choose both the query and the adapter that
	 * receives the cursor.
	 */
	private static final int VEHICLE_LOADER_ID = 0;
    private static final int TRAILER_LOADER_ID = 7;

    /**
     * Kept in fields so onPause can dismiss them if they are still showing.
     */
    private AlertDialog mVehNotFoundDialog;
    private AlertDialog mTrailerNotFoundDialog;
    protected TextView stopWatchElapsed, stopWatchStart;
    /**
     * Updates the stopwatch labels from each broadcast snapshot. The start time is written only
     * while its label is empty, so it is set on the first tick and then kept, while the elapsed
     * time is replaced on every tick. Registered in onResume and unregistered in onPause.
     */
    BroadcastReceiver stopWatchTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            StopWatchSnapshot snapShot = (StopWatchSnapshot) intent.getParcelableExtra("snapShot");
            if (android.text.TextUtils.isEmpty(stopWatchStart.getText())) {
                stopWatchStart.setText(snapShot.getStartTime());
            }
            stopWatchElapsed.setText(snapShot.getElapsedTime());
        }
    };

    protected FusedLocationLifecycleObserver location;

    /**
     * request code for calling the Photo Capture intent provided by MediaCapture module
     */
	protected final static int PHOTO_CAPTURE_REQUEST_CODE = 0;
    /**
     * Stored in reasonLongPressed so that onActivityResult knows whether a returned photo belongs
     * to a damage line or to a checklist item.
     */
    protected final static int
            LONG_PRESS_REASON__DMG_PHOTO_TAKEN       = 1,
            LONG_PRESS_REASON__CHECKLIST_PHOTO_TAKEN = 2;
    /**
     * Sentinel for both indexOfLongPressedItem and reasonLongPressed, meaning no photo request is
     * pending. onActivityResult resets both fields to it after every capture result.
     */
    protected static final int LONG_PRESS_OVER = -1;

    protected LayoutInflater mInflater;
    protected ViewFlipper mFlipper;

    protected ImageButton
            mNext,
            mPrevious;

	protected EditText
			mDamageCause,
            mDefectComment,
			mDamageAdditional,
			mDamageLocation;
	protected DatePicker mDamageDate;

    protected View
            mDamageView,
            mCheckListView,
            mSignatureView;

	EditText mOdo;
	TextView mOdoUnit;
    protected TextView mDeclaration;

    private TextView checklistProgress;

    DatePicker
            mLastVehicleMotDate,
            mLastTrailerMotDate;
    Spinner mNextTrailerSafetyInspectionWeek;

    /**
     * True while a photo-required snackbar is on screen. The snackbar callbacks set and clear it,
     * and displayPhotosRequiredSnackbar checks it so a second snackbar is not stacked on the
     * first.
     */
    boolean snackbarShowing;

    View optionals;
    /**
     * Guards addOptionalChecksView_toFlipper so the readings page is inflated and wired only once.
     */
    boolean optionalsAdded = false;

    /**
     * Snaps whatever date the user picks to the last day of that month by re-initialising the
     * picker with the month's maximum day. It passes itself back to init, so later changes keep
     * snapping. For example, choosing 10 February 2023 moves the picker to 28 February 2023.
     */
    private final DatePicker.OnDateChangedListener autoSelectEndOfMonth = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            final Calendar calendar = Calendar.getInstance();
            // Day 1 first, so that today's day of the month cannot run over a shorter month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            // getActualMaximum gives the length of the chosen month, for example 30 for April or
            // 29 for February in a leap year.
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            datePicker.init(year, monthOfYear, maxDay, InspectionBase.this.autoSelectEndOfMonth);
        }
    };

	/**DAMAGE DETAILS**/
    protected ArrayAdapter<DamageItem> mDamageAdapter;
    /**
     * mScribbleView is the damage drawing canvas and mSigPanel is the driver's signature canvas.
     */
    protected ScribbleView
	        mScribbleView,
            mSigPanel;
    /**
     * Guards addOtherViews_toFlipper so the template-specific pages are appended only once.
     */
    boolean otherViewsAdded = false;

    /**
     * Checklist rows, headings and checks, in display order. addChecklistView_toFlipper replaces
     * this list with the randomised one, and mCheckListAdapter works on the replacement. For
     * checklist photos, indexOfLongPressedItem is an index into this list.
     */
    protected List<ChecklistItem> mCheckListPOJOs = new ArrayList<>();
    /**
     * Damage lines. Each item's scribble index must equal its list position; the remove action
     * keeps this true by renumbering the items after a deletion.
     */
    protected ArrayList<DamageItem> mDamagePOJOs = new ArrayList<>();

	/**DEFECT REPORT**/
	protected RecyclerView mCheckListRecyclerView;
	protected CheckListRecyclerViewAdapter mCheckListAdapter;
    /**
     * Scroller that snaps its target row to the top of the list. onIncompleteItemPosition reuses
     * it for each scroll.
     */
    RecyclerView.SmoothScroller mSmoothScroller;

	/**VEHICLE / TRAILER CAPTURE**/
	protected AutoCompleteTextView
            mVehicle, mTrailer;

	/** COUNTER SIGNATORIES **/
	boolean isCounterSignaturesRequired;

	/** PHOTO STUFF */
	int indexOfLongPressedItem = LONG_PRESS_OVER;
	/**
	 * Together with indexOfLongPressedItem, records which damage line or checklist item a pending
	 * photo belongs to. It is set before takePhoto and consumed in onActivityResult.
	 */
	int reasonLongPressed = LONG_PRESS_OVER;
	/**
	 * Written into the capture result as MEDIA_METADATA for checklist photos, holding
	 * "entity_type=driven" or "entity_type=trailer". It is cleared after each photo result.
	 */
	String checkListMediaEntityMetadata = "";

    /**Flag whether inspectionSelector_view is added**/
    protected boolean inspectionSelectorViewAdded = false;

    /**
     * Contextual action bar for a long-pressed damage line. It is non-null while the bar is open,
     * which blocks further long presses until onDestroyActionMode clears it.
     */
    protected ActionMode mActionMode;

	/**
	 * Builds the wizard shell and its first page. It must run before any other add..._toFlipper
	 * call, because it sets mApp, mInflater and mFlipper and places the vehicle capture page at
	 * index 0.
	 */
	protected void initialise()
    {
		setContentView(R.layout.predrive_wizard);
        Backwards_compatKt.handleEdgeToEdge(findViewById(R.id.pd_wiz__relativeLayout));
        mApp = PreDriveApp.getInstance();

        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ActionBar ab = getSupportActionBar();
        // requireNonNull makes a missing action bar fail here rather than at a later call.
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(false);
		initialiseViewFlipper();
		// Runs before any page exists. updateButtons then sees child 0, and reachedEndPage returns
		// false because getChildAt yields null.
		initialiseWizardNavButtons();
		addVehicleCaptureView_toFlipper(0);
	}

    protected void initialiseViewFlipper() {
        mFlipper = findViewById(R.id.viewFlipper);
        // Pages fade in and out as the flipper changes child.
        mFlipper.setInAnimation(this, android.R.anim.fade_in);
        mFlipper.setOutAnimation(this, android.R.anim.fade_out);
    }

    protected void initialiseWizardNavButtons() {
        stopWatchElapsed = findViewById(R.id.stock_watch_elapsed);
        stopWatchStart = findViewById(R.id.stock_watch_start);

        mNext = findViewById(R.id.buttonNext);
        // Next is delegated entirely to the subclass's OnNext.
        mNext.setOnClickListener(view -> OnNext());

        mPrevious = findViewById(R.id.buttonBack);
        mPrevious.setOnClickListener(view -> {
            // On the first page Back leaves the activity instead of flipping back, matching the
            // cancel icon that updateButtons shows there.
            if (mFlipper.getDisplayedChild() == 0) {
                androidx.core.app.ActivityCompat.finishAfterTransition(InspectionBase.this);
            } else {
                OnPrevious();
            }
        });

        updateButtons();
    }

    /**
     * Runs the autocomplete's validator when either asset field loses focus, so leaving a field
     * with typed text checks that text against the database.
     */
    private class FocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if ((v.getId() == R.id.vehicle_trailer_selection__vehicle_autocomplete
                    || v.getId() == R.id.vehicle_trailer_selection__trailer_autocomplete) && !hasFocus) {
                ((AutoCompleteTextView)v).performValidation();
            }
        }
    }

    /**
     * AutoCompleteTextView.performValidation calls isValid and, when it returns false, replaces
     * the text with the result of fixText. Here fixText clears both the field and the subclass's
     * vehicle selection.
     */
    private class VehicleValidator implements AutoCompleteTextView.Validator {
        @Override
        public CharSequence fixText(CharSequence invalidText) {
            resetVehicleMembers();
            return "";
        }

        @Override
        public boolean isValid(CharSequence text) {
            // An unknown registration shows a blocking not-found dialog. A known one moves focus
            // to the next field, but only if the vehicle field still holds focus. A valid
            // registration is not selected here; selection happens through the suggestion click or
            // the single-vehicle preselect.
            boolean isValid = DbTable_Vehicles.isValidRegistration(text.toString());
            if (!isValid) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(InspectionBase.this)
                        .setCancelable(false)
                        .setTitle("Vehicle not found")
                        .setIcon(R.drawable.warning_icon)
                        .setMessage(R.string.add_vehicles_via_website)
                        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                            // Returns focus to the vehicle field so the driver can type again.
                            mVehicle.requestFocus();
                        });
                mVehNotFoundDialog = alertDialogBuilder.create();
                mVehNotFoundDialog.show();
            } else{
                if (mVehicle.isFocused()) {
                    View next = mVehicle.focusSearch(View.FOCUS_DOWN);
                    if (next != null) {
                        next.requestFocus();
                    }
                }
            }

            return isValid;
        }
    }

    /**
     * Adds the page for choosing a defect or damage template at the given index. It throws if no
     * assets are inspected, because the button listeners need them, and it does nothing on a
     * repeat call.
     */
    void addInspectionSelectorView_toFlipper(int index) {
        if (inspectionSelectorViewAdded) return;

        if (getViewModel().assetsInspectedIsNone()) throw new IllegalStateException("addInspectionSelectorView_toFlipper: assetsInspected is NONE!");

        final View inspectionSelectorView = mInflater.inflate(R.layout.pd__inspection_selection, null);

        Drawable walkaroundIcon = VectorDrawableCompat.create(getResources(), R.drawable.checklist_inspection_white_vector, getTheme());
        Drawable damageIcon  = VectorDrawableCompat.create(getResources(), R.drawable.checklist_inspection_white_vector, getTheme());
        Button walkaround =  inspectionSelectorView.findViewById(R.id.inspection_selection__walkaround);
        // Icons go on the end side of each button, passed as the third drawable argument.
        walkaround.setCompoundDrawablesWithIntrinsicBounds(null, null, walkaroundIcon, null);
        Button damage =  inspectionSelectorView.findViewById(R.id.inspection_selection__damage);
        damage.setCompoundDrawablesWithIntrinsicBounds(null, null, damageIcon, null);

        inspectionSelectorView.findViewById(R.id.inspection_selection__walkaround).setOnClickListener(createDefectButtonListener());
        // A long press on walkaround opens the same defect list but without the vehicle-type
        // filter that a plain click applies.
        inspectionSelectorView.findViewById(R.id.inspection_selection__walkaround).setOnLongClickListener(createDefectButtonLongClickListener());
        inspectionSelectorView.findViewById(R.id.inspection_selection__damage).setOnClickListener(createDamageButtonListener());
        mFlipper.addView(inspectionSelectorView, index, new ViewGroup.LayoutParams(-1, -1));

        inspectionSelectorViewAdded = true;
    } // end addInspectionSelectorView_toFlipper

    /**
     * Builds the cursors behind both autocompletes, keyed by loader id. A non-null args bundle
     * must carry a "constraint" string, which is trimmed and wrapped in % wildcards for LIKE
     * matching. With null args the queries return every row of the entity type.
     */
    final LoaderManager.LoaderCallbacks<Cursor> vehicleLoader = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
            // Example: the constraint " AB1 " becomes "%AB1%", and entityType below becomes
            // "t:%AB1%". With null args partialRegistration is null, and entityType becomes the
            // string "t:null", which only the constrained branches would use.
            String partialRegistration = args != null
                    ? "%" + args.getString("constraint").trim() + "%"
                    : null;
            String entityType = "t:" + partialRegistration;

            switch (loaderId) {
                case VEHICLE_LOADER_ID: {

                    // Vehicle rows are those whose entity_type equals this value.
                    String entityTypeOfVehicle = String.valueOf(1);

                    // The CASE column turns odometer_type 'm' into "miles", 'k' into "km" and
                    // anything else into an empty string, giving VehicleP and the odometer unit
                    // label display text. With a constraint, the NOT LIKE clause drops codes that
                    // match the "t:"-prefixed form of the same pattern.
                    return TextUtils.isEmpty(partialRegistration)
                            ? new CursorLoader(InspectionBase.this, VehicleContract.CONTENT_URI,
                            new String[]{
                                    "_id"
                                    , "veh_code"
                                    , "veh_rtid"
                                    , "CASE" +
                                    " WHEN odometer_type = 'm' THEN 'miles'" +
                                    " WHEN odometer_type = 'k' THEN 'km'" +
                                    " ELSE ''" +
                                    " END AS odometer_type"
                            }
                            , "entity_type = ?"
                            , new String[] {entityTypeOfVehicle}
                            , "veh_code ASC")
                            : new CursorLoader(InspectionBase.this, VehicleContract.CONTENT_URI,
                            new String[]{
                                    "_id"
                                    , "veh_code"
                                    , "veh_rtid"
                                    , "CASE" +
                                    " WHEN odometer_type = 'm' THEN 'miles'" +
                                    " WHEN odometer_type = 'k' THEN 'km'" +
                                    " ELSE ''" +
                                    " END AS odometer_type"
                            }
                            , "veh_code LIKE ? AND veh_code NOT LIKE ? AND entity_type = ?"
                            , new String[] {partialRegistration, entityType, entityTypeOfVehicle}
                            , "veh_code ASC");
                }

                case TRAILER_LOADER_ID: {
                    // Trailer rows use this entity_type value and a veh_code beginning "t:".
                    // substr from position 3 strips those two characters to give trailer_code, so
                    // "t:TR42" becomes "TR42".
                    String tentityType = String.valueOf(0);

                    // Without a constraint every "t:" row is listed. With one, the pattern
                    // "t:%AB1%" matches trailers whose code after the prefix contains the typed
                    // text.
                    return TextUtils.isEmpty(partialRegistration)
                            ? new CursorLoader(InspectionBase.this, VehicleContract.CONTENT_URI,
                            new String[]{"_id", "substr(veh_code, 3) AS trailer_code", "veh_rtid" }
                            , "veh_code LIKE ? AND entity_type = ?"
                            , new String[] {"t:%", tentityType}
                            , "veh_code ASC")

                            : new CursorLoader(InspectionBase.this, VehicleContract.CONTENT_URI,
                            new String[]{"_id", "substr(veh_code, 3) AS trailer_code", "veh_rtid" }
                            , "veh_code LIKE ? AND entity_type = ?"
                            , new String[] {entityType, tentityType}
                            , "veh_code ASC");
                }

                // Only the two ids above are used with these callbacks, so any other id is
                // rejected.
                default:
                    throw new IllegalArgumentException("onCreateLoader: invalid loader id: " + loaderId);
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Hands the finished cursor to the adapter of the field that requested it.
            // onLoaderReset below swaps in null so the adapter lets go of the old cursor.
            switch (loader.getId()) {
                case VEHICLE_LOADER_ID:
                    vehicleAdapter.swapCursor(data);
                    break;
                case TRAILER_LOADER_ID:
                    trailerAdapter.swapCursor(data);
                    break;
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            switch (loader.getId()) {
                case VEHICLE_LOADER_ID:
                    vehicleAdapter.swapCursor(null);
                    break;
                case TRAILER_LOADER_ID:
                    trailerAdapter.swapCursor(null);
                    break;
            }
        }
    }; // end vehicleLoader - used to fill lists for the autoCompleteView.

    /**
     * Inflates the optional readings page and wires each reading that the inspected assets need.
     * The page is added to the flipper only when the view model says the screen is required, but
     * the wiring runs either way, so the reading fields can exist without being shown. The flag is
     * set in both cases.
     */
    void addOptionalChecksView_toFlipper(int index) {
        if (optionalsAdded) return;

        optionals = mInflater.inflate( R.layout.pd__optional_checks, null);
        wireUpUniversalOptionalChecks();

        // Vehicle readings and trailer readings are wired per asset. When both a vehicle and a
        // trailer are inspected, both sets are wired.
        if (getViewModel().assetsInspected().containsVehicle()) {
            wireUpVehicleOptionalChecks();
        }
        if (getViewModel().assetsInspected().containsTrailer()) {
            wireUpTrailerOptionalChecks();
        }
        if (getViewModel().isOptionalCheckScreenRequired()) {
            mFlipper.addView(optionals, index, new ViewGroup.LayoutParams(-1, -1));
        }

        optionalsAdded = true;
    }

	/**
	 * Appends the template pages after the existing ones. A defect template gets checklist, damage
	 * drawing, comment and signature pages. A damage template gets damage drawing, cause details
	 * and signature pages. If neither applies, no page is added but the flag is still set.
	 */
	protected void addOtherViews_toFlipper() {
		if (otherViewsAdded) return;

        if (getViewModel().isDefectTemplate()) {
            addChecklistView_toFlipper();
            addDamageCaptureView_toFlipper();
            addDefectCommentView_toFlipper();
            addSignatureCaptureView_toFlipper();
        } else if (getViewModel().isDamageTemplate()) {
            addDamageCaptureView_toFlipper();
            addDamageCauseView_toFlipper();
            addSignatureCaptureView_toFlipper();
        }

		otherViewsAdded = true;
	}

    private void wireUpUniversalOptionalChecks() {
        wireupVehicleHeight();
    }

    private void wireUpVehicleOptionalChecks() {
        wireupOdometer();
        wireupFuel();
        wireupOil();
        wireupAdBlue();
        wireupBatteryCharge();
        wireupLastVehicleMotDate();
        wireupElectricRange();
    }

    private void wireUpTrailerOptionalChecks() {
        wireupLastTrailerMotDate();
        wireupNextTrailerSafetyInspectionWeek();
        wireupTrailerFuel();
    }

    /**
     * The wireup methods follow one pattern: return unless the view model requires the reading,
     * inflate the stub's layout inside optionals, and keep the control in a field. A ViewStub can
     * be inflated only once, so each method works once per optionals view.
     */
    private void wireupAdBlue() {
        if (!getViewModel().isAdBlueRequired()) return;
        ViewStub optionals_adBlue_stub = optionals.findViewById(R.id.optional_checks__adblue_reading_stub);
        optionals_adBlue_stub.setLayoutResource(R.layout.pd__adblue_reading);
        View vDrawing = optionals_adBlue_stub.inflate();
        mAdBlue = vDrawing.findViewById(R.id.adblue_reading__seekbar);
        mAdBlue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressInPercentage, boolean fromUser) {
                // Snaps progress down to a multiple of the step size resource. With a step of 5, a
                // drag to 67 gives 67 − 2 = 65. Calling setProgress inside the listener fires it
                // again with 65, which is already a multiple, so it settles.
                int adblueProgressInPercentage = progressInPercentage - (progressInPercentage % getResources().getInteger(R.integer.adblue_spinner_step_size));
                seekBar.setProgress(adblueProgressInPercentage);
                ((TextView) findViewById(R.id.adblue_reading__percentage_selected)).setText(getResources().getString(R.string.int_percent, adblueProgressInPercentage));
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    /**
     * Returns the inflated counter-signatory block, or null before the signature page exists. The
     * id lookup also returns null until addCounterSignatory has inflated the stub.
     */
    protected View obtainCounterSignatoriesView() {
		if (mSignatureView != null) {
			return mSignatureView.findViewById(R.id.sign_on_glass_counter_signatories);
		} else {
			return null;
		}
	}

    /**
     * On its first call, inflates the counter-signatory block into the signature page, hides the
     * tapped view and marks counter signatures as required. An inflated ViewStub removes itself,
     * so later calls find no stub and do nothing. mSignatureView must already exist.
     */
    public void addCounterSignatory(View v) {
        View view = mSignatureView;
        ViewStub vStub = view.findViewById(R.id.sign_on_glass_counter_signatories_stub);

        if (null != vStub) {
            vStub.setLayoutResource(R.layout.pd__counter_signatories);
            View vDrawing = vStub.inflate();
            EditText counter_name = vDrawing.findViewById(R.id.counter_signatories__name);
            counter_name.setRawInputType(android.text.InputType.TYPE_CLASS_TEXT);
            v.setVisibility(View.GONE);
            ScribbleView counter_signature = vDrawing.findViewById(R.id.counter_signatories__signature);
            // Scribble state 1 sets the canvas's clear-image flag; state 2 clears the drawing and
            // unsets the flag. Other states are ignored.
            counter_signature.setOnScribbleListener(state -> {
                switch (state) {
                    case 1:
                        counter_signature.setIsClearImageRequired(true);
                        break;
                    case 2:
                        counter_signature.clear();
                        counter_signature.setIsClearImageRequired(false);
                        break;
                    default:
                        break;
                }
            });

            counter_name.requestFocus();

		    // From here on, validation needs both a name and a signature, and the signature page
		    // stops toggling the add button.
		    isCounterSignaturesRequired = true;
        }// ...else ignore silently: we've already inflated it previously.
    }

    /**
     * Returns true only when the counter-signatory block exists and holds both a drawn signature
     * and a name. The signature is checked first, so when both are missing only the signature
     * toast appears. It returns false without a toast when counter signatures were never added.
     */
    protected boolean counterSignatoriesViewValidates() {
        if (mSignatureView == null)     return false;
        if (! isCounterSignaturesRequired) return false;

		View v = obtainCounterSignatoriesView();
		if (v == null) return false;

		EditText name = v.findViewById(R.id.counter_signatories__name);
        ScribbleView dirty_canvas = v.findViewById(R.id.counter_signatories__signature);

        boolean name_is_required = TextUtils.isEmpty(name.getText().toString());
        boolean signature_required = ! dirty_canvas.getDirty();

        if (signature_required) {
            Toast.makeText(this, R.string.counter_signature_is_required, Toast.LENGTH_SHORT).show();
            return false;
        } if (name_is_required) {
            Toast.makeText(this, R.string.counter_signatory_name_is_required, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
	}

    /**
     * Inflates the odometer reading, shows "0" as a placeholder that clears on focus, and takes
     * the unit label from the selected vehicle's odometer type. A vehicle must therefore be
     * selected before this runs.
     */
    private void wireupOdometer() {
		ViewStub vStub = optionals.findViewById(R.id.optional_checks__odometer_reading_stub);
		vStub.setLayoutResource(R.layout.pd__odometer_reading);
		View vDrawing = vStub.inflate();

        this.mOdo       = vDrawing.findViewById(R.id.odo__mileage_edit_text);
		this.mOdoUnit   = vDrawing.findViewById(R.id.odo__odometer_unit_text_view);

        getViewModel().assetsInspected().name();

        // Entering the field with "0" empties it for typing, and leaving it empty puts "0" back.
        // As a result, "0" and empty both stand for no reading.
        this.mOdo.setOnFocusChangeListener((view, hasFocus) -> {
            EditText t = (EditText) view;
            String proposedOdo = t.getText().toString();
            if (hasFocus && "0".equals(proposedOdo)) {
                t.setText("");
                return;
            }
            if (!hasFocus && proposedOdo.isEmpty()) {
                t.setText("0");
            }
        });

        // On the Next key, a real reading moves focus down and hides the keyboard, while a "0" is
        // cleared so the driver types over it. Returning false lets the default IME action run for
        // empty text or when no next field exists.
        this.mOdo.setOnEditorActionListener((view, action, event) -> {
            String t = ((EditText)view).getText().toString();
            if (action == EditorInfo.IME_ACTION_NEXT) {
                if (!t.equals("0") && !TextUtils.isEmpty(t)) {
                    if (null != mOdo.focusSearch(View.FOCUS_DOWN)) {
                        mOdo.focusSearch(View.FOCUS_DOWN).requestFocus();
                        hideKeyboard(getCurrentFocus().getWindowToken());
                        return true;
                    }
                } else if (t.equals("0")) {
                    view.setText("");
                    return true;
                }
            }

            return false;
        });

        // getVehicle must already hold the selection; its odo type is the text produced by the
        // loader's CASE column.
        this.mOdoUnit.setText(getVehicle().getOdoType());

        //delay the display of the keyboard so it pops up after window loads.
        android.os.Handler handler = new android.os.Handler(Looper.myLooper());
        handler.postDelayed(() -> {
            mOdo.requestFocus();
            showKeyboard(mOdo);
        }, 500);
	}

	private void wireupFuel() {
        if (!getViewModel().isFuelRequired()) return;

		ViewStub vStub = optionals.findViewById(R.id.optional_checks__fuel_reading_stub);
		vStub.setLayoutResource(R.layout.pd__fuel_reading);
		View addChecksReadings = vStub.inflate();

		this.mFuel = addChecksReadings.findViewById(R.id.fuel_reading__seekbar);
		this.mFuel.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progressInPercentage, boolean fromUser) {
				// Same step snapping as the AdBlue reading, using the fuel step resource.
				int fuelProgressInPercentage = progressInPercentage - (progressInPercentage % getResources().getInteger(R.integer.fuel_spinner_step_size));
				seekBar.setProgress(fuelProgressInPercentage);
				((TextView) findViewById(R.id.fuel_reading__percentage_selected)).setText(getResources().getString(R.string.int_percent, fuelProgressInPercentage));
			}

			@Override public void onStartTrackingTouch(SeekBar seekBar) { }
			@Override public void onStopTrackingTouch(SeekBar seekBar) { }
		});
    }

	private void wireupOil() {
        if (!getViewModel().isOilRequired()) return;

		ViewStub vStub = optionals.findViewById(R.id.optional_checks__oil_reading_stub);
		vStub.setLayoutResource(R.layout.pd__oil_reading);
		View addChecksReadings = vStub.inflate();

		this.mOil = addChecksReadings.findViewById(R.id.oil_reading__seekbar);
		this.mOil.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progressInPercentage, boolean fromUser) {
				// Same step snapping, using the oil step resource.
				int fuelProgressInPercentage = progressInPercentage - (progressInPercentage % getResources().getInteger(R.integer.oil_spinner_step_size));
				seekBar.setProgress(fuelProgressInPercentage);
				((TextView) findViewById(R.id.oil_reading__percentage_selected)).setText(getResources().getString(R.string.int_percent, fuelProgressInPercentage));
			}

			@Override public void onStartTrackingTouch(SeekBar seekBar) { }
			@Override public void onStopTrackingTouch(SeekBar seekBar) { }
		});
    }

    private void wireupBatteryCharge() {
        if (!getViewModel().isBatteryChargeLevelRequired()) return;

        ViewStub vStub = optionals.findViewById(R.id.optional_checks__battery_charge_stub);
        vStub.setLayoutResource(R.layout.pd__battery_charge_reading);
        View addChecksReadings = vStub.inflate();

        this.mBatteryCharge = addChecksReadings.findViewById(R.id.battery_charge_reading__seekbar);
        this.mBatteryCharge.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressInPercentage, boolean fromUser) {
                // Battery charge is not snapped; every percentage is kept as dragged.
                int fuelProgressInPercentage = progressInPercentage;
                seekBar.setProgress(fuelProgressInPercentage);
                ((TextView) findViewById(R.id.battery_charge_reading__percentage_selected)).setText(getResources().getString(R.string.int_percent, fuelProgressInPercentage));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void wireupElectricRange() {
        if (!getViewModel().isElectricRangeRequired()) return;

        ViewStub vStub = optionals.findViewById(R.id.optional_checks__ev_range_reading_stub);
        vStub.setLayoutResource(R.layout.pd__ev_range_reading);
        View addChecksReadings = vStub.inflate();

        this.mElectricRange = addChecksReadings.findViewById(R.id.ev_range_reading__seekbar);
        this.mElectricRange.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressInMiles, boolean fromUser) {
                // Range is not snapped; the raw progress is shown through the int_ev_range string.
                seekBar.setProgress(progressInMiles);
                ((TextView) findViewById(R.id.ev_range_reading__selected)).setText(getResources().getString(R.string.int_ev_range, progressInMiles));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

	/**
	 * Vehicle height is held by the SeekBar in whole inches and shown in both metric and imperial
	 * labels. Tapping the icon opens a numpad dialog that accepts either centimetres or feet and
	 * inches.
	 */
	private void wireupVehicleHeight() {
        if (!getViewModel().isVehicleHeightRequired()) return;

		ViewStub vStub = optionals.findViewById(R.id.optional_checks__vehicle_height_stub);
        vStub.setLayoutResource(R.layout.pd__vehicle_height_reading);
		View vDrawing = vStub.inflate();

		View icon = vDrawing.findViewById(R.id.vehicle_height_reading__icon);
		icon.setOnClickListener((View view) -> {
            View numpad_view = mInflater.inflate(R.layout.pd__vehicle_height_numpad, null);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(numpad_view)
                    .setTitle(R.string.enter_vehicle_height)
                    .setPositiveButton(R.string.save, null)
                    .setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> hideKeyboard(numpad_view.getWindowToken()))
                    .create();
            // The dialog's buttons only exist once it is shown. Replacing the positive button's
            // listener after show means a failed check leaves the dialog open instead of the
            // default dismiss-on-click.
            dialog.show();

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                // These lookups run when the listener object is created, which is after show(), so
                // the numpad fields are present.
                private final EditText
                        cm = dialog.findViewById(R.id.pd__vehicle_height_numpad_cm_tv),
                        ft = dialog.findViewById(R.id.pd__vehicle_height_numpad_feet_tv),
                        in = dialog.findViewById(R.id.pd__vehicle_height_numpad_inches_tv);

                @Override
                public void onClick(View v) {
                    // Rejects the entry when both centimetres and feet/inches are filled, or when
                    // everything is empty or zero. A value counts as entered only when it is above
                    // zero.
                    if (userInputBothMetricAndImperial() || noUserInput()) {
                        Toast.makeText(InspectionBase.this, R.string.enter_either_metric_or_imperial_height, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        int height_cm;
                        if (hasCm()) {
                            height_cm = asInt(cm);
                        } else {
                            // Example: 5 ft 11 in gives FeetAndInchesToCm(5, 11) = round(152.4 +
                            // 27.94) = 180 cm.
                            height_cm = hasFeet() || hasInches() ? FeetAndInchesToCm(asInt(ft), asInt(in)) : 0;
                        }

                        // Heights above the max_height_cm resource are refused with a toast, and
                        // the dialog stays open.
                        int maxHeight = getResources().getInteger(R.integer.max_height_cm);
                        if (height_cm > maxHeight) {
                            Toast.makeText(InspectionBase.this, R.string.height_exceeds_maximum, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Converts centimetres into the SeekBar's inches: 180 / 2.54 = 70.87,
                            // rounded to 71. Setting progress triggers the label update below.
                            mVehicleHeight.setProgress((int) Math.round(height_cm / 2.54));
                            dialog.dismiss();
                            mVehicleHeight.requestFocus();
                        }

                    }
                }

                // Empty fields read as 0, which the has... checks treat as not entered.
                int asInt (EditText tv) {
                    return TextUtils.isEmpty(tv.getText().toString())
                            ? 0
                            : Integer.parseInt(tv.getText().toString());
                }

                private boolean hasCm(){ return asInt(cm) > 0; }
                private boolean hasFeet() { return asInt(ft) > 0; }
                private boolean hasInches() { return asInt(in) > 0; }
                private boolean noUserInput() { return !hasCm() && !hasFeet() && !hasInches(); }
                private boolean userInputBothMetricAndImperial() {
                    return hasCm() && (hasFeet() || hasInches());
                }
            });
        });

        this.mVehicleHeight = vDrawing.findViewById(R.id.vehicle_height_reading__seekbar);
        this.mVehicleHeight.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            // Derives both labels from inches. 71 in gives round(71 × 2.54) = 180 cm, shown as "1
            // m 80 cm", and 71 / 12 = 5 remainder 11, shown as 5 ft 11".
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressInInches, boolean fromUser) {
	            /*
	                2.54cm to inch => 1inch
	                100cm in a metre
	                12inches in a foot
	             */

                final int height_centimeters  = (int) Math.round(progressInInches * 2.54);

                ((TextView)findViewById(R.id.vehicle_height_reading__metric_value))
                        .setText(height_centimeters / 100 + " m " + height_centimeters % 100 + " cm");

                ((TextView)findViewById(R.id.vehicle_height_reading___imperial_value))
                        .setText(progressInInches / 12 + " ft " + progressInInches % 12 + "\"");

            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

	/**
	 * Rounds to the nearest inch and returns 0 for inputs under 3 cm. For example, 2 gives 0, 3
	 * gives round(1.18) = 1, and 180 gives 71.
	 */
	public static int  CmToInches(int centiMetre){
        return centiMetre >= 3 ? (int) Math.round(centiMetre/2.54) : 0;
    }

    /**
     * Example: 6 ft 0 in is round(182.88) = 183 cm.
     */
    public static int  FeetAndInchesToCm(int feet, int inches){
	    // === 12 * 2.54 cm, x inches, 1 * 2.54 cm
        return (int) Math.round(feet*30.48 + inches*2.54);
    }

    private void wireupTrailerFuel() {
        if (!getViewModel().isTrailerFuelLevelRequired()) return;

        ViewStub vStub = optionals.findViewById(R.id.optional_checks__trailer_fuel_reading_stub);
        vStub.setLayoutResource(R.layout.pd__trailer_fuel_reading);
        View addChecksReadings = vStub.inflate();

        this.mTrailerFuel = addChecksReadings.findViewById(R.id.trailer_fuel_reading__seekbar);
        this.mTrailerFuel.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressInPercentage, boolean fromUser) {
                // Same step snapping, using the trailer fuel step resource.
                int trailerFuelProgressInPercentage = progressInPercentage - (progressInPercentage % getResources().getInteger(R.integer.trailer_fuel_spinner_step_size));
                seekBar.setProgress(trailerFuelProgressInPercentage);
                ((TextView) findViewById(R.id.trailer_fuel_reading__percentage_selected)).setText(getResources().getString(R.string.int_percent, trailerFuelProgressInPercentage));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    /**
     * Looks the buttons up through the activity, so they are found only once the selector page is
     * in the flipper.
     */
    protected void disableInspectionButtons() {
        findViewById(R.id.inspection_selection__walkaround).setEnabled(false);
        findViewById(R.id.inspection_selection__damage).setEnabled(false);
    }

    /**
     * Limits the picker to between two years ago and the flag-dependent latest date, then applies
     * end-of-month behaviour when the vehicle MOT flag asks for it.
     */
    private void wireupLastVehicleMotDate() {
        if (!getViewModel().isLastVehicleMotDateRequired()) return;

        ViewStub vStub = optionals.findViewById(R.id.optional_checks__last_vehicle_mot_date_stub);
        vStub.setLayoutResource(R.layout.pd__last_vehicle_mot);
        View addChecksReadings = vStub.inflate();

        mLastVehicleMotDate = addChecksReadings.findViewById(R.id.lastVehicleMotDate);
        mLastVehicleMotDate.setMinDate(getMinDateInMillis());
        mLastVehicleMotDate.setMaxDate(getMaxDateInMillis("predrive/inspection/next_vehicle_mot_date_logic"));

        tryInitDatePickerToAutoSelectEndOfMonth(mLastVehicleMotDate, "predrive/inspection/next_vehicle_mot_date_logic");
    }

    /**
     * Trailer version of wireupLastVehicleMotDate, reading the trailer MOT flag label instead.
     */
    private void wireupLastTrailerMotDate() {
        if (!getViewModel().isLastTrailerMotDateRequired()) return;

        ViewStub vStub = optionals.findViewById(R.id.optional_checks__last_trailer_mot_date_stub);
        vStub.setLayoutResource(R.layout.pd__last_trailer_mot);
        View addChecksReadings = vStub.inflate();

        mLastTrailerMotDate = addChecksReadings.findViewById(R.id.lastTrailerMotDate);
        mLastTrailerMotDate.setMinDate(getMinDateInMillis());
        mLastTrailerMotDate.setMaxDate(getMaxDateInMillis("predrive/inspection/next_trailer_mot_date_logic"));

        tryInitDatePickerToAutoSelectEndOfMonth(mLastTrailerMotDate, "predrive/inspection/next_trailer_mot_date_logic");
    }

    /**
     * Returns the current time minus two years, in milliseconds, as the earliest selectable MOT
     * date.
     */
    private long getMinDateInMillis() {
	    Calendar date = Calendar.getInstance();
	    date.set(Calendar.YEAR, date.get(Calendar.YEAR) - 2);
	    Date theDate = date.getTime();
        long time = theDate.getTime();
	    return date.getTime().getTime();
    }

    /**
     * Returns the latest selectable MOT date. When the company flag equals "last_day_of_month",
     * this is the last day of the previous month: on 15 March 2024 it steps to 15 February and
     * then to the 29th. Otherwise, or if the lookup throws, including a null flag reaching equals,
     * the current time is used and the exception is persisted.
     */
    private long getMaxDateInMillis(String featureFlagLabel) {
	    Calendar date = Calendar.getInstance();

	    try {
	        if (CompanyRegistry.Companion.getStringFlag(mApp.getApplicationContext(), featureFlagLabel, mApp.getCompCode(), (p, s) -> null).equals("last_day_of_month"))
            {
                date.add(Calendar.MONTH, -1);
                int maxDay = date.getActualMaximum(Calendar.DAY_OF_MONTH);
                date.set(Calendar.DAY_OF_MONTH, maxDay);

                return date.getTime().getTime();
            }
        } catch (Exception e) {
            PreDriveApp.persistException(e);
        }

        return Calendar.getInstance().getTime().getTime();
    }

    /**
     * Only when the flag equals "last_day_of_month" does this set the starting date and attach
     * autoSelectEndOfMonth. A picker showing the current month starts on the last day of the
     * previous month; any other month moves it to the last day of the current month. Without the
     * flag the picker keeps its default date and gets no snapping listener. Exceptions are
     * persisted and otherwise ignored.
     */
    private void tryInitDatePickerToAutoSelectEndOfMonth(DatePicker datePicker, String featureFlagLabel) {
	    try {
            if (CompanyRegistry.Companion.getStringFlag(mApp.getApplicationContext(), featureFlagLabel, mApp.getCompCode(), (p, s) -> null).equals("last_day_of_month")) {
                final Calendar today = Calendar.getInstance();

                if (datePicker.getMonth() == today.get(Calendar.MONTH) && datePicker.getYear() == today.get(Calendar.YEAR)) {
                    Calendar date = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    // Example: a picker on 15 January 2024 steps back to December 2023 and is set
                    // to that month's maximum, 31 December 2023.
                    date.add(Calendar.MONTH, -1);
                    int maxDayLastMonth = date.getActualMaximum(Calendar.DAY_OF_MONTH);
                    date.set(Calendar.DAY_OF_MONTH, maxDayLastMonth);

                    datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), autoSelectEndOfMonth);
                } else {
                    datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.getActualMaximum(Calendar.DAY_OF_MONTH), autoSelectEndOfMonth);
                }
            }
        } catch (Exception e) {
            PreDriveApp.persistException(e);
        }
    }

    private void wireupNextTrailerSafetyInspectionWeek() {
        if (!getViewModel().isNextTrailerSafetyInspectionDateRequired()) return;

        ViewStub vStub = optionals.findViewById(R.id.optional_checks__next_trailer_safety_inspection_stub);
        vStub.setLayoutResource(R.layout.pd__next_trailer_safety_inspection);
        View addChecksReadings = vStub.inflate();

        mNextTrailerSafetyInspectionWeek = addChecksReadings.findViewById(R.id.spinnerTrailerSafetyInspectionWeek);

        // Week choices come from the iso_week_numbers array, shown with a custom drop-down row
        // layout.
        ArrayAdapter<CharSequence> isoWeeks = ArrayAdapter.createFromResource(InspectionBase.this, R.array.iso_week_numbers, android.R.layout.simple_spinner_item);
        isoWeeks.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mNextTrailerSafetyInspectionWeek.setAdapter(isoWeeks);
    }

    /**
     * Disables every optional reading control that was inflated. Controls whose stub was never
     * inflated are null and are skipped.
     */
    protected void makeOptionalChecksReadOnly() {
        View[] optional_views = {
            mOdo
            , mFuel
            , mOil
            , mAdBlue
            , mBatteryCharge
            , mVehicleHeight
            , mLastVehicleMotDate
            , mLastTrailerMotDate
            , mNextTrailerSafetyInspectionWeek
            , mElectricRange
            , mTrailerFuel
        };

        for (View v : optional_views) {
            if (v != null) {
                if (v.isEnabled()) {
                    v.setEnabled(false);
                }
            }
        }
    }

    /**
     * Wires the trailer field. When the database holds no trailers, it instead disables the field
     * with a hint and returns without creating an adapter or loader, so the trailer loader
     * callbacks never run.
     */
    private void setUpTrailerAutocomplete() {
        if (DbTable_Vehicles.getCountOfTrailers() == 0){
            this.mTrailer.setFocusable(false);
            this.mTrailer.setEnabled(false);
            this.mTrailer.setHint("No trailers. Add them via. website");
            return;
        }

        this.trailerAdapter = new AutoCompleteAdapter(this, null, 0, "trailer_code");
        this.trailerAdapter.setFilterQueryProvider(new AutoCompleteFilterQueryProvider(
            this
            , AssetsInspected.TRAILER
            , TRAILER_LOADER_ID
            , vehicleLoader)
        );

        this.mTrailer.setAdapter(this.trailerAdapter);
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        // initLoader with null args builds the unfiltered trailer list through the no-constraint
        // branch of onCreateLoader.
        loaderManager.initLoader(TRAILER_LOADER_ID, null, vehicleLoader);

        this.mTrailer.setValidator(new AutoCompleteTextView.Validator() {
            @Override
            public CharSequence fixText(CharSequence invalidText) {
                resetTrailerMembers();
                return "";
            }

            @Override
            public boolean isValid(CharSequence text) {
                // isValidTrailer returns a TrailerP whose isValid tells whether the text matched.
                // A match is recorded through selectTrailer. A miss shows a dialog, and
                // performValidation then clears the text through fixText.
                TrailerP trailer = DbTable_Vehicles.isValidTrailer(text);

                if (! trailer.isValid()) {
                    mTrailerNotFoundDialog = new AlertDialog
                            .Builder(InspectionBase.this)
                            .setCancelable(false)
                            .setTitle(getString(R.string.trailer_not_found))
                            .setIcon(R.drawable.warning_icon)
                            .setMessage(R.string.add_trailers_via_website)
                            .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                                mTrailer.requestFocus();
                            })
                            .create();

                    mTrailerNotFoundDialog.show();
                    return false;
                }

                selectTrailer(trailer);
                return true;
            }
        });

        this.mTrailer.setOnFocusChangeListener(new FocusListener());

        // Picking a suggestion builds the trailer from the cursor row, records it, locks the field
        // and advances the wizard by clicking Next.
        this.mTrailer.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Cursor vehicle = (Cursor) parent.getItemAtPosition(position);
            TrailerP p = new TrailerP(
                    vehicle.getInt(vehicle.getColumnIndexOrThrow("veh_rtid")),
                    vehicle.getString(vehicle.getColumnIndexOrThrow("trailer_code"))
            );

            selectTrailer(p);
            int rtid = getTrailer().getRtid();
            this.mTrailer.setEnabled(false);
            mNext.performClick();
        });

        // Done with text runs validation. With empty text it returns false so the keyboard's
        // default handling applies.
        this.mTrailer.setOnEditorActionListener((view, action, event) -> {
            if (action == EditorInfo.IME_ACTION_DONE) {
                final String t = this.mTrailer.getText().toString();
                if (TextUtils.isEmpty(t)) {
                    return false;
                } else {
                    this.mTrailer.performValidation();
                    return true;
                }
            }

            return false;
        });
    }

    /**
     * Wires the vehicle field much like the trailer one, then preselects a vehicle when
     * DbTable_Vehicles.getSingleDriveable returns a row.
     */
    private void setUpVehicleAutocomplete() {
        vehicleAdapter = new AutoCompleteAdapter(
            this
            , null
            , 0
            , "veh_code");

        vehicleAdapter.setFilterQueryProvider(new AutoCompleteFilterQueryProvider(
            this
            , AssetsInspected.VEHICLE
            , VEHICLE_LOADER_ID
            , vehicleLoader)
        );

        this.mVehicle.setAdapter(vehicleAdapter);
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        loaderManager.initLoader(VEHICLE_LOADER_ID, null, vehicleLoader);

        this.mVehicle.setValidator(new VehicleValidator());

        this.mVehicle.setOnFocusChangeListener(new FocusListener());

        // Picking a suggestion records the vehicle, moves focus to the next field when there is
        // one, and locks the vehicle field.
        this.mVehicle.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Cursor vehicle = (Cursor) parent.getItemAtPosition(position);
            VehicleP p = new VehicleP(
                vehicle.getInt(vehicle.getColumnIndexOrThrow("veh_rtid")),
                vehicle.getString(vehicle.getColumnIndexOrThrow("veh_code")),
                vehicle.getString(vehicle.getColumnIndexOrThrow("odometer_type"))
            );

            selectVehicle(p);
            if (this.mVehicle.focusSearch(View.FOCUS_DOWN) != null) {
                this.mVehicle.focusSearch(View.FOCUS_DOWN).requestFocus();
            }

            this.mVehicle.setEnabled(false);
        });

        // Next with empty text moves focus on without validating. With text it runs validation,
        // which clears the field when the registration is unknown.
        this.mVehicle.setOnEditorActionListener((view, action, event) -> {
            if (action == EditorInfo.IME_ACTION_NEXT) {
                final String t = this.mVehicle.getText().toString();
                if (TextUtils.isEmpty(t)) {
                    if (this.mVehicle.focusSearch(View.FOCUS_DOWN) != null) {
                        this.mVehicle.focusSearch(View.FOCUS_DOWN).requestFocus();
                    }
                    return false;
                } else {
                    this.mVehicle.performValidation();
                    return true;
                }
            }

            return false;
        });

        // Preselection records the vehicle, fills the field and puts the cursor after its text.
        // The cursor is closed in finally whether or not a row was found.
        Cursor vehicleCursor = null;
        try {
            vehicleCursor = DbTable_Vehicles.getSingleDriveable();
            if (null != vehicleCursor && vehicleCursor.moveToFirst()) {
                selectVehicle(new VehicleP(
                    vehicleCursor.getInt(vehicleCursor.getColumnIndexOrThrow("veh_rtid")),
                    vehicleCursor.getString(vehicleCursor.getColumnIndexOrThrow("veh_code")),
                    vehicleCursor.getString(vehicleCursor.getColumnIndexOrThrow("odometer_type"))
                ));
                this.mVehicle.setText(getVehicle().getCode());
                this.mVehicle.setSelection(this.mVehicle.getText().toString().length());
            }
        } finally {
            if (null != vehicleCursor) vehicleCursor.close();
        }
    }

    /**
     * Disables whichever asset fields exist and are still enabled.
     */
    void makeVehicleCaptureReadOnly() {
		if (null != mVehicle && mVehicle.isEnabled())
			mVehicle.setEnabled(false);

		if (null != mTrailer && mTrailer.isEnabled())
			mTrailer.setEnabled(false);
	}

    /**
     * Unlike makeVehicleCaptureReadOnly, this assumes both fields already exist.
     */
    private void disableVehicleFields() {
        this.mVehicle.setEnabled(false);
        this.mTrailer.setEnabled(false);
    }

    /** DAMAGE PHOTO/SCRIBBLE**/

	protected View.OnLongClickListener createDefectButtonLongClickListener() {
        // Each of the three listener factories throws at creation time if no assets are inspected.
        // Each returned listener removes any showing "InspectionListDialogFragment" in the same
        // transaction before showing a new one, so only one list dialog is open at a time. This
        // one lists defect checklists without a vehicle-type filter.
        if (getViewModel().assetsInspectedIsNone()) throw new IllegalStateException("createDefectButtonLongClickListener: assetsInspected is NONE!");

        getViewModel().assetsInspected().name();

        return v -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("InspectionListDialogFragment");

            if (prev != null) {
                ft.remove(prev);
            }

            InspectionListDialogFragment.Companion.newInstance(
                    TemplateType.DEFECT
                    , R.string.select_a_checklist
                    , getViewModel().assetsInspected()
                    , mApp.getCompCode()
            ).show(ft, "InspectionListDialogFragment");

            return true;
        };
    }

	protected View.OnClickListener createDefectButtonListener() {
        if (getViewModel().assetsInspectedIsNone()) throw new IllegalStateException("createDefectButtonListener: assetsInspected is NONE!");

        getViewModel().assetsInspected().name();

        // Filters the checklists by the selected vehicle's rtid, so a vehicle must be selected
        // before the click.
        return v -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("InspectionListDialogFragment");

            if (prev != null) {
                ft.remove(prev);
            }

            InspectionListDialogFragment fill_listDialog = InspectionListDialogFragment.Companion.newInstance(
                TemplateType.DEFECT
                , R.string.select_a_checklist
                , this.getViewModel().assetsInspected()
                , mApp.getCompCode()
            );
            fill_listDialog.setCheckListsFilteredByVehicleType(getVehicle().getRtid());
            fill_listDialog.show(ft, "InspectionListDialogFragment");
        };
    }

	/**
	 * Lists damage reports, with no vehicle-type filter.
	 */
	protected View.OnClickListener createDamageButtonListener() {
        if (getViewModel().assetsInspectedIsNone()) throw new IllegalStateException("createDamageButtonListener: assetsInspected is NONE!");

        getViewModel().assetsInspected().name();

        return v -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("InspectionListDialogFragment");

            if (prev != null) {
                ft.remove(prev);
            }

            InspectionListDialogFragment.Companion.newInstance(
                TemplateType.DAMAGE
                , R.string.select_a_damage_report
                , this.getViewModel().assetsInspected()
                , mApp.getCompCode()
            ).show(ft, "InspectionListDialogFragment");
        };
    }

    /**
     * Bundle keys for the pending-photo state saved in onSaveInstanceState.
     */
    private static final String EXTRA__INDEX_OF_LONG_PRESSED_ITEM = "indexOfLongPressedItem";
    private static final String EXTRA__LONG_PRESS_REASON             = "reasonLongPressed";
    private static final String EXTRA__ENTITY_TYPE_METADATA        = "checkListMediaEntityMetadata";

    /**
     * Appends the checklist page and builds its rows from the template's defect lines. A heading
     * row is inserted before the first line of each new non-empty header, and defectLineCount
     * counts those heading rows. Each line's vehicle and trailer flags come from its columns but
     * are limited to the assets being inspected, so a vehicle-only inspection marks every line as
     * not applying to a trailer.
     */
    void addChecklistView_toFlipper() {
        mCheckListView = mInflater.inflate( R.layout.predrive_wizard_defect_checklist, null);

        mCheckListRecyclerView = mCheckListView.findViewById(R.id.listViewChecks);
        mFlipper.addView(mCheckListView, new ViewGroup.LayoutParams(-1, -1));

        int defectLineCount = 0;
        Cursor defectLines = null;
        try {
            defectLines = DbTable_DefectLine.getDefectLines(getViewModel().getTemplateId(), getViewModel().assetsInspected());
            if (null != defectLines && defectLines.moveToFirst()) {
                String oldHeading = null;
                boolean vehicle = false;
                boolean trailer = false;
                while (! defectLines.isAfterLast()) {
                    String newHeading = defectLines.getString(defectLines.getColumnIndexOrThrow("header"));
                    // Example: headers "Tyres", "Tyres", "Lights" produce a "Tyres" heading, two
                    // lines, a "Lights" heading and one line. A line with an empty header gets no
                    // heading and leaves oldHeading unchanged.
                    if (! TextUtils.isEmpty(newHeading)) {
                        if (! newHeading.equals(oldHeading)) {
                            mCheckListPOJOs.add(new ChecklistItem(newHeading));
                            defectLineCount++;
                            oldHeading = newHeading;
                        }
                    }

                    if (getViewModel().assetsInspected().isVehicleAndTrailer()) {
                        vehicle = defectLines.getInt(defectLines.getColumnIndexOrThrow("vehicle")) != 0;
                        trailer = defectLines.getInt(defectLines.getColumnIndexOrThrow("trailer")) != 0;
                    } else if (getViewModel().assetsInspected().isVehicle()) {
                        vehicle = defectLines.getInt(defectLines.getColumnIndexOrThrow("vehicle")) != 0;
                        trailer = false;
                    } else if (getViewModel().assetsInspected().isTrailer()) {
                        trailer = defectLines.getInt(defectLines.getColumnIndexOrThrow("trailer")) != 0;
                        vehicle = false;
                    }

                    this.mCheckListPOJOs.add(new ChecklistItem(
                           defectLines.getInt(defectLines.getColumnIndexOrThrow("template_id"))
                           , defectLines.getInt(defectLines.getColumnIndexOrThrow("line_id"))
                           , defectLines.getInt(defectLines.getColumnIndexOrThrow("pool_id"))
                           , defectLines.getInt(defectLines.getColumnIndexOrThrow("highlight")) != 0
                           , defectLines.getString(defectLines.getColumnIndexOrThrow("descript"))
                           , vehicle
                           , trailer
                           , defectLines.getInt(defectLines.getColumnIndexOrThrow("pg9")) != 0
                           , defectLines.getString(defectLines.getColumnIndexOrThrow("v_photo_rule"))
                           , defectLines.getString(defectLines.getColumnIndexOrThrow("v_comment_rule"))
                           , defectLines.getString(defectLines.getColumnIndexOrThrow("t_photo_rule"))
                           , defectLines.getString(defectLines.getColumnIndexOrThrow("t_comment_rule"))
                        ));
                    defectLines.moveToNext();
                }
            }
        } finally {
            // The cursor is closed even if reading a column throws.
            if (null != defectLines) defectLines.close();
        }

        // The template's photo percentage goes to CheckListItemPhotoRandomiser, and its result
        // replaces mCheckListPOJOs. The adapter below is therefore built on the randomised list,
        // not on the list assembled above. The toast shows the percentage used.
        int photoPrecedence = DefectTemplateQueries.getRandomisedPhotoPercentage(getViewModel().getTemplateId());
        this.mCheckListPOJOs = new CheckListItemPhotoRandomiser(this.mCheckListPOJOs, photoPrecedence).randomise();
        Toast.makeText(this, photoPrecedence + " %", Toast.LENGTH_SHORT).show();

        checklistProgress = findViewById(R.id.progressTv);
        mSmoothScroller = new LinearSmoothScroller(this){
            @Override protected int getVerticalSnapPreference() { return LinearSmoothScroller.SNAP_TO_START; }
        };

        mCheckListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mCheckListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mCheckListAdapter = new CheckListRecyclerViewAdapter(this, this.mCheckListPOJOs, defectLineCount);
        mCheckListRecyclerView.setAdapter(mCheckListAdapter);

        // The adapter starts with checks not completed automatically and with data capture
        // enabled.
        mCheckListAdapter.automaticallyCompleteAllChecks(false);
        mCheckListAdapter.setDataCaptureEnabled(true);
    }

    protected void showKeyboard(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideKeyboard(IBinder windowToken) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, 0);
    }


    /**
     * Handles the photo capture result. On success the photo is attached to the item named by the
     * long-press state, and the flipper returns to that item's page. Cancellation and failure show
     * toasts instead. Whatever the outcome, the pending-photo state is reset afterwards, so a
     * later result cannot attach to a stale item.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_CAPTURE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (LONG_PRESS_REASON__DMG_PHOTO_TAKEN == reasonLongPressed) {
                        mDamagePOJOs.get(indexOfLongPressedItem).addDamagePhoto(new PhotoMedia(data.getExtras()));
                        mDamageAdapter.notifyDataSetChanged();
                        // Finds the damage page's position among the flipper children and shows it
                        // if it is not already current.
                        for (int i = 0; i <= mFlipper.getChildCount()-1; i++) {
                            if (mFlipper.getChildAt(i) == mDamageView) {
                                if (mFlipper.getDisplayedChild() != i) {
	                                mFlipper.setDisplayedChild(i);
                                }
                                break;
                            }
                        }
					} else if (LONG_PRESS_REASON__CHECKLIST_PHOTO_TAKEN == reasonLongPressed) {
        	            mCheckListPOJOs.get(indexOfLongPressedItem).getDescript();
                        // Adds the entity-type metadata to the result before PhotoMedia reads the
                        // extras, so the stored photo records whether it belongs to the vehicle or
                        // the trailer.
                        data.putExtra("MEDIA_METADATA", checkListMediaEntityMetadata);
                        mCheckListPOJOs.get(indexOfLongPressedItem).addMedia(new PhotoMedia(data.getExtras()));
                        mCheckListAdapter.notifyDataSetChanged();
						// Scrolls the list back to the item that received the photo.
						mCheckListRecyclerView.getLayoutManager().scrollToPosition(indexOfLongPressedItem);
        	            for (int i = 0; i < mFlipper.getChildCount() - 1; i++) {
        	                if (mFlipper.getChildAt(i) == mCheckListView) {
        	                    if (mFlipper.getDisplayedChild() != i) {
        	                        mFlipper.setDisplayedChild(i);
        	                    }
        	                    break;
        	                }
        	            }
					}
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null && ! TextUtils.isEmpty(data.getStringExtra("msg"))) {
                        String msg = data.getStringExtra("msg");
					}
	                Toast.makeText(this, "Photo cancelled", Toast.LENGTH_LONG).show();

                }  else if (resultCode == PhoCap.PHOTO_CAPTURE_FAILURE_RESULT_CODE && null != data && ! TextUtils.isEmpty(data.getStringExtra("msg"))) {
                    String msg = data.getStringExtra("msg");
                    // A failure shows the capture module's message only when it supplied one.
                    Toast.makeText(this, data.getStringExtra("msg"), Toast.LENGTH_LONG).show();
	            }

                // Reset after every capture result, whether success, cancel or failure.
                indexOfLongPressedItem = LONG_PRESS_OVER;
	            reasonLongPressed = LONG_PRESS_OVER;
				checkListMediaEntityMetadata = "";
				break;

			default:
				break;
		}// end switch
	}

    /**
     * Starts the capture module for a result under PHOTO_CAPTURE_REQUEST_CODE. Callers must set
     * the long-press state first, since onActivityResult reads it. A missing capture activity and
     * any other start failure are both persisted but reported with different toasts.
     */
    protected void takePhoto() {
        try {
            Intent callIntent = PhoCap.StartPhotoCapture(getApplicationContext());
            startActivityForResult(callIntent, PHOTO_CAPTURE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            PreDriveApp.persistException(e);
            Toast.makeText(this, R.string.photo_taking_feature_missing, Toast.LENGTH_LONG).show();
        }
        catch (Exception e) {
            PreDriveApp.persistException(e);
            Toast.makeText(this, R.string.photo_taking_failed_please_contact_welrilor, Toast.LENGTH_LONG).show();
        }
    }

	/**
	 * Looks up map_id for a template in either the defect or the damage template table, chosen by
	 * type. Returns -1 for any other type, when no row matches, or when the query throws
	 * SQLiteException.
	 */
	public static int GetDamageMapId(TemplateType template_type, int template_id){
		int id = -1;
		Cursor c = null;
        Uri uri;
        switch (template_type) {
            case DEFECT:
            	uri = DefectTemplateContract.CONTENT_URI;
                break;
            case DAMAGE:
            	uri = DamageTemplateContract.CONTENT_URI;
                break;
            default:
                return -1;
        }

		try {
			c = PreDriveApp.getInstance().getContentResolver().query(uri,
					new String[] {"map_id"},
                    "template_id = ?",
					new String[] { String.valueOf(template_id) }
					, null);

			if (null != c && c.moveToFirst()) {
				id = c.getInt(0); //map_id
			}
		} catch (SQLiteException e) {
			PreDriveApp.persistException(e);
			return -1;
		} finally {
			if (null != c) c.close();
		}

		return id;
	}

    /**
     * Builds the damage drawing page, or returns early when the view model says damage capture is
     * not required. The driver draws a scribble and taps a vehicle or trailer save button to pick
     * a damage type. onDamageTypeSelected then stores the scribble as a DamageItem in the list
     * below the drawing.
     */
    protected void addDamageCaptureView_toFlipper() {
        getViewModel().isDamageCaptureRequired();
        if (! getViewModel().isDamageCaptureRequired()) return;

        mDamageView = mInflater.inflate( R.layout.pd__damage_drawing, null);
        mScribbleView = mDamageView.findViewById(R.id.damage_drawing__scribbleview);
        // State 1 switches to saving mode, showing the save buttons and hiding the list. State 2
        // removes only the last scribble and returns to list mode.
        mScribbleView.setOnScribbleListener(state -> {
            switch (state) {
                case 1:
                    toggleDamageSavingUI(true);
                    mScribbleView.setIsClearImageRequired(true);
                    break;
                case 2:
                    //clear last scribble stored.
                    mScribbleView.clearLast();
                    mScribbleView.setIsClearImageRequired(false);
                    toggleDamageSavingUI(false);
                    break;
            }
        });
        // The drawing's background is the damage bitmap for the current template type and id.
        mScribbleView.setBackgroundImage(BitmapQueries.getDamageBitmap(getViewModel().getTemplateTypeOrThrow(), getViewModel().getTemplateId()));
        mScribbleView.setIsClearImageRequired(false);

        mDamageAdapter = new DamageAdapter( this
                , R.layout.pd__damage_drawing_row
                , R.id.damage_drawing_row__title
                , this.mDamagePOJOs
        );

        mDamageAdapter.setNotifyOnChange(true);
        ListView lv = mDamageView.findViewById(R.id.damage_drawing__listview);
        lv.setAdapter(mDamageAdapter);

        toggleDamageSavingUI(false);

        View.OnClickListener damageTypeDialogClickListener = v -> {
            // The vehicle save button's id selects VEHICLE and the other button gives TRAILER. The
            // choice is passed to the dialog and comes back in onDamageTypeSelected.
            DamageItem.EntityType damageEntityType = (v.getId() == R.id.damage_drawing__for_vehicle_save_button)
                    ? DamageItem.EntityType.VEHICLE
                    : DamageItem.EntityType.TRAILER;

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag(DamageTypesDialogFragment.FRAGMENT_NAME);
            if (prev != null) {
                ft.remove(prev);
            }

            DamageTypesDialogFragment.newInstance(
                    getViewModel().getTemplateId()
                    , getViewModel().getTemplateTypeOrThrow()
                    , damageEntityType
            ).show(ft, DamageTypesDialogFragment.FRAGMENT_NAME);
        };

        mDamageView.findViewById(R.id.damage_drawing__for_vehicle_save_button).setOnClickListener(damageTypeDialogClickListener);
        mDamageView.findViewById(R.id.damage_drawing__for_trailer_save_button).setOnClickListener(damageTypeDialogClickListener);

        lv.setOnItemClickListener((adapterView, view, position, id) -> {
            final DamageItem damageItem = mDamageAdapter.getItem(position);
            // Tapping a line highlights its scribble on the drawing.
            mScribbleView.highlightScribble(damageItem.getScribbleIndex(), true);
            damageItem.toString();
        });

        // A long press records the line as the photo target and opens the contextual actions. If
        // an action mode is already open, it returns false and nothing changes.
        lv.setOnItemLongClickListener((adapterView, view, position, id) -> {
            if (mActionMode != null) {
				return false;
			}

            indexOfLongPressedItem = position;
            reasonLongPressed = LONG_PRESS_REASON__DMG_PHOTO_TAKEN;
            final DamageItem damageItem = mDamageAdapter.getItem(position);
            mScribbleView.highlightScribble(damageItem.getScribbleIndex(), true);

            mActionMode = startSupportActionMode(mDamageLineActionModeCallback);
            view.setSelected(true);
            return true;
        });

        mFlipper.addView(mDamageView, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Actions on the long-pressed damage line, which indexOfLongPressedItem identifies for as long
     * as the bar is open.
     */
    private final ActionMode.Callback
            mDamageLineActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.damage_line_actions, menu);
            return true;
        }

        // Removes the change-entity-type entry unless both a vehicle and a trailer are inspected.
        // Otherwise it titles the third menu item with the asset the line does not yet belong to,
        // based on the entity type name "driven".
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            int index = indexOfLongPressedItem;
            if (! getViewModel().assetsInspected().isVehicleAndTrailer()) {
                menu.removeItem(R.id.change_entity_type);
                return true;
            }

            String entityType = mDamagePOJOs.get(indexOfLongPressedItem).getEntityTypeName();
            if (entityType.equals("driven")) {
                menu.getItem(2).setTitle("apply to Trailer");
            } else {
                menu.getItem(2).setTitle("apply to Vehicle");
            }
            return true;
        }

		@SuppressWarnings("SwitchIntDef")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            // Remove deletes the scribble, the media and the item, then renumbers the remaining
            // scribble indexes to match list positions. Removing item 1 of [0, 1, 2] leaves two
            // items, renumbered 0 and 1.
            if (itemId == R.id.remove_damage_line) {
                mScribbleView.deleteScribble(indexOfLongPressedItem);
                mDamagePOJOs.get(indexOfLongPressedItem).deleteMedia();
                mDamagePOJOs.remove(indexOfLongPressedItem);
                for (int i=0; i < mDamagePOJOs.size(); i++) {
                    mDamagePOJOs.get(i).setScribbleIndex(i);
                }
                mDamageAdapter.notifyDataSetChanged();

                mode.finish(); // removes the contextual action bar
                return true;
            } else if (itemId == R.id.take_photo) {
            	//open camera
				takePhoto();
                // The long-press state stays set while the camera runs; finishing the action mode
                // only clears mActionMode.
                mode.finish(); // removes the contextual action bar
                return true;
            } else if (itemId == R.id.change_entity_type) {
                final DamageItem damageItem = mDamagePOJOs.get(indexOfLongPressedItem);

                if (getViewModel().assetsInspected().isVehicleAndTrailer()) {
                    // The entity type is toggled only when both assets are inspected; otherwise
                    // the item is left unchanged.
                    damageItem.toggleEntityType();
                } else {
                    String entityType = getViewModel().assetsInspected().name();
                }

                mDamageAdapter.notifyDataSetChanged();

                mode.finish(); // removes the contextual action bar
                return true;
            }

            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing this lets the next long press open a new action mode.
            mActionMode = null;
        }

    };

    /**
     * While a scribble is in progress, shows the save buttons for the inspected assets only and
     * hides the list. When scribbleStarted is false it hides the buttons, shows the list and
     * restores the drawing instructions.
     */
    void toggleDamageSavingUI(boolean scribbleStarted) {
        if (getViewModel().assetsInspected().isVehicleAndTrailer()) {
            mDamageView.findViewById(R.id.damage_drawing__for_vehicle_save_button).setVisibility(scribbleStarted ? View.VISIBLE : View.GONE);
            mDamageView.findViewById(R.id.damage_drawing__for_trailer_save_button).setVisibility(scribbleStarted ? View.VISIBLE : View.GONE);
        } else if (getViewModel().assetsInspected().isVehicle()) {
            mDamageView.findViewById(R.id.damage_drawing__for_vehicle_save_button).setVisibility(scribbleStarted ? View.VISIBLE : View.GONE);
        } else if (getViewModel().assetsInspected().isTrailer()) {
            mDamageView.findViewById(R.id.damage_drawing__for_trailer_save_button).setVisibility(scribbleStarted ? View.VISIBLE : View.GONE);
        }

        mDamageView.findViewById(R.id.damage_drawing__listview).setVisibility(scribbleStarted ? View.GONE : View.VISIBLE);
        TextView instructions = mDamageView.findViewById(R.id.damage_drawing__instructions);
        instructions.setText(scribbleStarted
                ? R.string.please_click_a_damage_save_button
                : R.string.damage_drawing_instructions);
    }

    /**
     * Damage details page. Its date, location, cause and additional-info fields are kept in fields
     * for later reading.
     */
    void addDamageCauseView_toFlipper() {
        View damageDesc = this.mInflater.inflate( R.layout.predrive_wizard_damage_details, null);

        mDamageDate =  damageDesc.findViewById(R.id.datePickerDamage);
        mDamageLocation =  damageDesc.findViewById(R.id.editTextDamageLocation);
        mDamageCause =  damageDesc.findViewById(R.id.editTextDamageCause);
        mDamageAdditional =  damageDesc.findViewById(R.id.editTextDamageAdditional);

        this.mFlipper.addView(damageDesc, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Free-text comment page, used only by defect templates.
     */
    void addDefectCommentView_toFlipper() {
        View defectDesc = mInflater.inflate(R.layout.pd__inspection_comment, null);

        mDefectComment = defectDesc.findViewById(R.id.inspection_comment__edit_text);
        mDefectComment.setRawInputType(android.text.InputType.TYPE_CLASS_TEXT);

        mFlipper.addView(defectDesc, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Signature page. addOtherViews_toFlipper appends it last, and reachedEndPage identifies the
     * final page by comparing against mSignatureView.
     */
    void addSignatureCaptureView_toFlipper() {
        mSignatureView = mInflater.inflate(R.layout.pd__sign_on_glass, null);

        mDeclaration = mSignatureView.findViewById(R.id.sign_on_glass__declaration);
        mSigPanel = mSignatureView.findViewById(R.id.sign_on_glass__scribble_view);
        mSigPanel.setIsClearImageRequired(false);
        // While no counter signatures are required, drawing shows the add-counter-signature button
        // and clearing hides it. Once they are required, the button stays as addCounterSignatory
        // left it.
        mSigPanel.setOnScribbleListener(state -> {
            switch (state) {
                case 1:
                    mSigPanel.setIsClearImageRequired(true);
                    if ( ! isCounterSignaturesRequired)
                        mSignatureView.findViewById(R.id.sign_on_glass__add_counter_signature).setVisibility(View.VISIBLE);
                    break;

                case 2:
                    mSigPanel.clear();
                    mSigPanel.setIsClearImageRequired(false);
                    if ( ! isCounterSignaturesRequired)
                        mSignatureView.findViewById(R.id.sign_on_glass__add_counter_signature).setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        });
        mFlipper.addView(mSignatureView, new ViewGroup.LayoutParams(-1, -1));
    }

    /** END DAMAGE**/

    void addVehicleCaptureView_toFlipper(int index) {
        // Builds the vehicle and trailer page. Each field's autocomplete threshold comes from the
        // company registry, the vehicle field uses a number-plate font, and IME extract mode is
        // turned off. Both autocompletes are wired before the page is inserted at the given index.
        View vehicleTrailerSelection_View = this.mInflater.inflate( R.layout.pd__vehicle_trailer_selection, null);

        this.mVehicle = vehicleTrailerSelection_View.findViewById(R.id.vehicle_trailer_selection__vehicle_autocomplete);
        this.mVehicle.setThreshold(
                com.welrilor.android.predrive.companyregistry.CompanyRegistry.Companion.haulageAssetAutocompleteCharLength().getDrivenMinChars()
        );
        this.mVehicle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/UKNumberPlate.ttf"));
        this.mVehicle.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        this.mTrailer =  vehicleTrailerSelection_View.findViewById(R.id.vehicle_trailer_selection__trailer_autocomplete);

        this.mTrailer.setThreshold(
                com.welrilor.android.predrive.companyregistry.CompanyRegistry.Companion.haulageAssetAutocompleteCharLength().getTrailerMinChars()
        );

        this.mTrailer.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        setUpVehicleAutocomplete();
        setUpTrailerAutocomplete();

        mFlipper.addView(vehicleTrailerSelection_View, index, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Deletes the media row through a content provider batch, closes the photo review dialog found
     * by its tag, and removes the photo from the in-memory item chosen by long_press_reason and
     * index_of_defect_line. It then refreshes that list's adapter.
     */
    @Override
    public void onPhotoDeleted(long media_id, int index_of_defect_line, int long_press_reason, int position_of_media_in_defect_line) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

        operations.add(
            ContentProviderOperation
                .newDelete(ContentUris.withAppendedId(MediaContract.CONTENT_URI_ID, media_id))
                .build()
        );

        mApp.applyBatch("InspectionBase.onPhotoDeleted:applyBatch:", operations);

        Fragment prev = getSupportFragmentManager().findFragmentByTag("photo_review");
        if (prev != null) {
            ((PhotoReviewFragment) prev).dismiss();
        }

        Toast.makeText(this, "Photo was deleted", Toast.LENGTH_LONG).show();

        if (2 == long_press_reason) {
            mDamagePOJOs.get(index_of_defect_line).removeDamagePhoto(position_of_media_in_defect_line);
            mDamageAdapter.notifyDataSetChanged();
        }

        if (1 == long_press_reason) {
            mCheckListPOJOs.get(index_of_defect_line).removeMedia(position_of_media_in_defect_line);
            mCheckListAdapter.notifyDataSetChanged();
        }
    }

	@Override
    public boolean isPhotoDeletionEnabled() {
        return true;
    }

    /**
     * Stores the current scribble and records it with the chosen type and asset, using the
     * scribble's position as the item's scribble index. The screen then returns to list mode.
     */
    @Override
    public void onDamageTypeSelected(String damageTypeName, int damageTypeId, DamageItem.EntityType entityType) {
        final ScribbleView.Scribble s = mScribbleView.storeScribble();
        mDamagePOJOs.add(new DamageItem(s.getPos(), damageTypeId, damageTypeName, s.getPointsScaled(), entityType));
        mDamageAdapter.notifyDataSetChanged();
        toggleDamageSavingUI(false);
        mScribbleView.setIsClearImageRequired(false);
    }

    /**
     * Called when a template is chosen from the list dialog. It records the choice, locks the
     * selection buttons and the asset fields, advances with Next and sets the action bar title
     * from the view model.
     */
    @Override
    public void onInspectionSelected(InspectionP inspection, OptionalChecksP reading) {
        selectInspection(inspection, reading);
        disableInspectionButtons();
        disableVehicleFields();
        Objects.toString(getViewModel().getActiveInspection());
        mNext.performClick();

        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab).setTitle(getViewModel().inspectionTitle());
    }

	/**
	 * True only when the signature page is the one showing. It is false while the signature page
	 * does not exist yet.
	 */
	protected boolean reachedEndPage() {
		return mFlipper != null
				&& mFlipper.getChildAt(mFlipper.getDisplayedChild()) != null
				&& mSignatureView != null
				&& mFlipper.getChildAt(mFlipper.getDisplayedChild()) == mSignatureView;
	}

    /**
     * The first page shows a cancel icon and later pages a back icon. The signature page shows the
     * finish icon on Next.
     */
    protected void updateButtons() {
        int i = mFlipper.getDisplayedChild();

        if (i == 0) {
			mPrevious.setImageResource(R.drawable.grey_cancel_button_vector);
        } else {
    		mPrevious.setImageResource(R.drawable.grey_back_button_vector);
        }

        if (reachedEndPage()) {
	        mNext.setImageResource(R.drawable.orange_finish_button_vector);
        } else {
            mPrevious.setVisibility(View.VISIBLE);
            mNext.setImageResource(R.drawable.grey_next_button_vector);
        }
	}

    /**
     * True only when the signature panel exists and reports that it has been drawn on.
     */
    protected boolean signatureViewValidates() {
        return mSigPanel != null && mSigPanel.getDirty();
    }

    /**
     * Shows an indefinite snackbar whose Take photo action targets the given checklist position. A
     * status of "vehicle-pass" or "vehicle-fail" tags the photo "entity_type=driven"; any other
     * status tags it "entity_type=trailer".
     */
    protected void displayPhotosRequiredSnackbarWithAction(
        final ChecklistItem incompleteCheck
        , final int itemPosition
        , final String status
    ) {
        View.OnClickListener takePhotoListener = v -> {
            indexOfLongPressedItem = itemPosition;
            reasonLongPressed = LONG_PRESS_REASON__CHECKLIST_PHOTO_TAKEN;

            checkListMediaEntityMetadata = status.equals("vehicle-pass") || status.equals("vehicle-fail")
                    ? "entity_type=driven"
                    : "entity_type=trailer";
            takePhoto();
        };

        Snackbar action = Snackbar
            .make(mCheckListRecyclerView, R.string.photo_required, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.take_photo, takePhotoListener);

        action.setAnchorView(mCheckListRecyclerView);

        action.setActionTextColor(Color.WHITE);
        action.setTextColor(Color.YELLOW);
        action.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                snackbarShowing = false;
            }

            @Override
            public void onShown(Snackbar snackbar) {
                snackbarShowing = true;
            }
        });
        action.show();
    }

    /**
     * Shows the photo-required snackbar for the item at position, unless one is already showing.
     * The row is asked to draw attention only if it is currently laid out, because
     * findViewHolderForAdapterPosition returns null for rows that are not.
     */
    protected void displayPhotosRequiredSnackbar(DataCollectionState state, int position)
    {
        if (snackbarShowing) return;

        CheckListItemViewHolder vh = (CheckListItemViewHolder) mCheckListRecyclerView.findViewHolderForAdapterPosition(position);
        if (Objects.nonNull(vh)) vh.drawUsersAttention();

        Snackbar action = Snackbar
            .make(mCheckListRecyclerView, state.reason(), Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.take_photo, getOnClickListener(state, position));
        action.setAnchorView(mCheckListRecyclerView);
        action.setActionTextColor(Color.WHITE);
        action.setTextColor(Color.YELLOW);
        action.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                snackbarShowing = false;
            }

            @Override
            public void onShown(Snackbar snackbar) {
                snackbarShowing = true;
            }
        });
        action.show();
    }

    /**
     * Sets the photo target before starting capture. With exactly one asset missing a photo, the
     * metadata names that asset; with several missing, it names the driven vehicle. If neither
     * applies, the metadata keeps its current value, which is empty after each photo result.
     */
    private View.OnClickListener getOnClickListener(final DataCollectionState state, final int itemPosition) {
        return v -> {
            indexOfLongPressedItem = itemPosition;
            reasonLongPressed = LONG_PRESS_REASON__CHECKLIST_PHOTO_TAKEN;

            if (state.isOnlySingleHaulageAssetMissingPhoto()) {
                checkListMediaEntityMetadata = state.isOnlyVehicleMissingPhoto()
                        ? "entity_type=driven"
                        : "entity_type=trailer";
            } else if (state.isMultipleHaulageAssetsMissingPhoto()) {
                checkListMediaEntityMetadata = "entity_type=driven";
            }

            takePhoto();
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the location observer once per activity instance; the null check stops a repeat
        // call from replacing it.
        initialiseFusedLocationLifecycleObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateButtons();
        // Registered only while resumed and unregistered in onPause, so ticks that arrive while
        // the activity is paused are not shown.
        LocalBroadcastManager.getInstance(this).registerReceiver(stopWatchTickReceiver, StopWatchLifecycleObserver.Companion.intentFilter());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any not-found dialog still on screen so it does not outlive the activity
        // window.
        dismissShowingDialog(mVehNotFoundDialog, "mVehNotFoundDialog");
        dismissShowingDialog(mTrailerNotFoundDialog, "mTrailerNotFoundDialog");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopWatchTickReceiver);
    }

    private void dismissShowingDialog(AlertDialog alertDialog, String dialogName) {
        if (null != alertDialog) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    private void initialiseFusedLocationLifecycleObserver() {
        if (null == location) {
            // When the observer wants the user to grant location access, an indefinite snackbar
            // anchored on the Next button appears, and its OK action runs the runnable the
            // observer supplied.
            location = new FusedLocationLifecycleObserver(this, giveUserChanceToGrantLocation -> {
                View rootContainer = this.findViewById(R.id.buttonNext);
                Snackbar snack = Snackbar.make(rootContainer,
                        "Location access is required to track where checks were made"
                        , Snackbar.LENGTH_INDEFINITE
                );
                View snack_view = snack.getView();
                snack_view.setBackgroundColor(ContextCompat.getColor(this, R.color.primary));
                snack.setActionTextColor(Color.GREEN);
                snack.setAction(android.R.string.ok, v->{
                    giveUserChanceToGrantLocation.run();
                });

                snack.show();
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is forwarded to the location observer. An empty result
        // array, as happens when the request is interrupted, is ignored.
        if (grantResults.length > 0) {
            location.permissionResult(grantResults[0]);
            int result = grantResults[0];
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Saves the pending photo target so that a result arriving after recreation still finds its
     * item. Nothing is saved while no photo is pending.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (LONG_PRESS_OVER != indexOfLongPressedItem) {
            outState.putInt(EXTRA__INDEX_OF_LONG_PRESSED_ITEM, indexOfLongPressedItem);
            outState.putInt(EXTRA__LONG_PRESS_REASON, reasonLongPressed);
        }
        if (! TextUtils.isEmpty(checkListMediaEntityMetadata)) {
            outState.putString(EXTRA__ENTITY_TYPE_METADATA, checkListMediaEntityMetadata);
        }
    }

    /**
     * Restores only the keys that were saved; missing keys leave the defaults of LONG_PRESS_OVER
     * and empty metadata.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(EXTRA__INDEX_OF_LONG_PRESSED_ITEM)) {
            indexOfLongPressedItem = savedInstanceState.getInt(EXTRA__INDEX_OF_LONG_PRESSED_ITEM);
            reasonLongPressed = savedInstanceState.getInt(EXTRA__LONG_PRESS_REASON);
        }

        if (savedInstanceState.containsKey(EXTRA__ENTITY_TYPE_METADATA)) {
            checkListMediaEntityMetadata = savedInstanceState.getString(EXTRA__ENTITY_TYPE_METADATA);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces any open photo review dialog with one for the given media ids. It uses the
     * "photo_review" tag that onPhotoDeleted looks up when dismissing it.
     */
    @Override
    public void reviewPhotosTaken(long[] mediaIds, int locationIndexOfOffendingItem, int long_press_reason) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("photo_review");

        if (prev != null) {
            ft.remove(prev);
        }

        PhotoReviewFragment
                .newInstance(mediaIds, locationIndexOfOffendingItem, long_press_reason)
                .show(ft, "photo_review");
    }
    
    @Override
    public void onIncompleteItemPosition(int position) {
    	// The shared scroller snaps the incomplete item to the top of the list.
    	mSmoothScroller.setTargetPosition(position);
        mCheckListRecyclerView.getLayoutManager().startSmoothScroll(mSmoothScroller);
    }

    @Override
    public void onUpdateCheckListProgressDisplay(String progressDisplayText) {
        // Posted with runOnUiThread, so a caller on another thread still updates the label on the
        // main thread; on the main thread it runs at once.
        runOnUiThread(() -> {
            checklistProgress.setText(progressDisplayText);
        });
    }

    /**
     * Shows help anchored on the tapped view. The empty OK action exists only to give the snackbar
     * a way to be dismissed.
     */
    public void odometerHelp(View v) {
        View view = v;// snack bar is activated when anchored onto a view
        Snackbar snackbar;
        snackbar = Snackbar.make(view, R.string.odometer_help, Snackbar.LENGTH_INDEFINITE)
                .setAction(android.R.string.ok, (v2) -> { })
                .setActionTextColor(ContextCompat.getColor(this, R.color.reskin_orange));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        snackbar.show();
    }

    /**
     * Only the OK button records the guidance as viewed; cancelling the dialog leaves it
     * unrecorded.
     */
    void showChecklistGuidance() {
        View chechlistItemGuidance = mInflater
                .inflate(
                        R.layout.pd__checklist_item_guidance,
                        null
                );

        AlertDialog view = new AlertDialog.Builder(this)
                .setView(chechlistItemGuidance)
                .setTitle(R.string.long_checklist_items_for_options)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(
                        android.R.string.ok,
                        (dialog, which) -> PreDriveApp.getInstance().setChecklistItemGuidanceAsViewed()
                )
                .setCancelable(true)
                .create();

        view.show();
    }

    /**
     * Subclasses supply the view model and the current vehicle and trailer selection, which this
     * class reads for queries, validation and the checklist filter.
     */
    abstract InspectionViewModel getViewModel();

    abstract TrailerP getTrailer();

    /**
     * Called from fixText when validation fails, to drop the selection that matched the cleared
     * text.
     */
    abstract void resetVehicleMembers();

    abstract void resetTrailerMembers();

    abstract void selectVehicle(final VehicleP vehicle);

    abstract void selectTrailer(final TrailerP trailer);

    abstract VehicleP getVehicle();

    /**
     * Back and Next handlers wired in initialiseWizardNavButtons. Back on page 0 never reaches
     * OnPrevious.
     */
    abstract void OnPrevious();

    abstract void OnNext();

    abstract void selectInspection(InspectionP selectedInspection, OptionalChecksP enteredOptionalChecks);

    /**
     * Validates the optional checks of the inspected assets.
     * @return
     *      if invalid, a toast will be raised and false will be returned.
     */
    protected boolean validateOptionals() {
        // The validator is told whether the odometer field exists, and receives its text only when
        // it does; when the odometer was never wired, the reading is null. The checks below run in
        // order and stop at the first failure, which focuses the field and shows that reading's
        // toast.
        boolean hasNotLoaded = this.mOdo != null;
        OdoValidator odoValidator = new OdoValidator(hasNotLoaded, hasNotLoaded ? mOdo.getText().toString() : null);
        if (odoValidator.isInvalid()) {
            mOdo.requestFocus();
            Toast.makeText(this, R.string.odo_reading_required, Toast.LENGTH_SHORT).show();
            showKeyboard(mOdo);
            return false;
        }

        // Each reading control is read only when its reading is required, because only then was it
        // inflated. Otherwise 0 is passed together with the false flag.
        NonZeroValidator nonZeroValidator = new NonZeroValidator(
                getViewModel().isVehicleHeightRequired(),
                getViewModel().isVehicleHeightRequired()
                        ? mVehicleHeight.getProgress()
                        : 0
        );
        if (nonZeroValidator.isInvalid()) {
            mVehicleHeight.requestFocus();
            Toast.makeText(this, R.string.vehicle_height_required, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (getViewModel().assetsInspected().containsVehicle()) {
            nonZeroValidator = new NonZeroValidator(
                    getViewModel().isFuelRequired(),
                    getViewModel().isFuelRequired()
                            ? mFuel.getProgress()
                            : 0
            );
            if (nonZeroValidator.isInvalid()) {
                mFuel.requestFocus();
                Toast.makeText(this, R.string.fuel_level_required, Toast.LENGTH_SHORT).show();
                return false;
            }

            nonZeroValidator = new NonZeroValidator(
                    getViewModel().isOilRequired(),
                    getViewModel().isOilRequired()
                            ? mOil.getProgress()
                            : 0
            );
            if (nonZeroValidator.isInvalid()) {
                mOil.requestFocus();
                Toast.makeText(this, R.string.oil_level_required, Toast.LENGTH_SHORT).show();
                return false;
            }

            nonZeroValidator = new NonZeroValidator(
                    getViewModel().isAdBlueRequired(),
                    getViewModel().isAdBlueRequired()
                            ? mAdBlue.getProgress()
                            : 0
            );
            if (nonZeroValidator.isInvalid()){
                mAdBlue.requestFocus();
                Toast.makeText(this, R.string.adblue_level_required, Toast.LENGTH_SHORT).show();
                return false;
            }

            nonZeroValidator = new NonZeroValidator(
                    getViewModel().isBatteryChargeLevelRequired(),
                    getViewModel().isBatteryChargeLevelRequired()
                            ? mBatteryCharge.getProgress()
                            : 0
            );
            if (nonZeroValidator.isInvalid()) {
                mBatteryCharge.requestFocus();
                Toast.makeText(this, R.string.battery_charge_level_required, Toast.LENGTH_SHORT).show();
                return false;
            }

            // An MOT date must lie before the current time. dateIsInPast treats a missing picker
            // as passing.
            if (getViewModel().isLastVehicleMotDateRequired() && !dateIsInPast(mLastVehicleMotDate)) {
                Toast.makeText(this, R.string.mot_dates_should_be_in_the_past, Toast.LENGTH_SHORT).show();
                return false;
            }

            nonZeroValidator = new NonZeroValidator(
                    getViewModel().isElectricRangeRequired(),
                    getViewModel().isElectricRangeRequired()
                            ? mElectricRange.getProgress()
                            : 0
            );
            if (nonZeroValidator.isInvalid()) {
                mElectricRange.requestFocus();
                Toast.makeText(this, R.string.electric_range_required, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if (getViewModel().assetsInspected().containsTrailer()) {
            if (getViewModel().isLastTrailerMotDateRequired() && !dateIsInPast(mLastTrailerMotDate)) {
                Toast.makeText(this, R.string.mot_dates_should_be_in_the_past, Toast.LENGTH_SHORT).show();
                return false;
            }

            nonZeroValidator = new NonZeroValidator(
                    getViewModel().isTrailerFuelLevelRequired(),
                    getViewModel().isTrailerFuelLevelRequired()
                            ? mTrailerFuel.getProgress()
                            : 0
            );
            if (nonZeroValidator.isInvalid()) {
                mTrailerFuel.requestFocus();
                Toast.makeText(this, R.string.trailer_fuel_level_required, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the picked date at midnight and compares it with the current time, so today's date
     * counts as past because 00:00 today is already before now. A null picker returns true.
     */
    private boolean dateIsInPast(DatePicker datePicker) {
        if (datePicker != null) {
            final Calendar dateSet = new GregorianCalendar(
                    datePicker.getYear(),
                    datePicker.getMonth(),
                    datePicker.getDayOfMonth()
            );
            final Calendar today = Calendar.getInstance();
            return dateSet.getTime().before(today.getTime());
        }
        return true;
    }

    /**
     * Fails when neither a vehicle nor a trailer is selected, that is, both rtids are -1. In that
     * case both fields are validated, which may show not-found dialogs or clear text, and a toast
     * appears only when both fields are empty. With a selection, AssetFlagValidator loads flags
     * for the inspected assets, and its error message is shown when they do not validate.
     */
    protected boolean validateVehicleCaptureFields() {
        final boolean hasNoEntitySelected    = getVehicle().getRtid() == -1 && getTrailer().getRtid() == -1;
        if (hasNoEntitySelected){
            mVehicle.performValidation();
            mTrailer.performValidation();

            boolean vehicleIsEmpty = TextUtils.isEmpty(this.mVehicle.getText().toString())
                    , trailerIsEmpty = TextUtils.isEmpty(this.mTrailer.getText().toString());

            if (vehicleIsEmpty && trailerIsEmpty) {
                Toast.makeText(this, R.string.vehicle_required, Toast.LENGTH_SHORT).show();
                mVehicle.requestFocus();
            }

            return false;
        }

        AssetFlagValidator assetCodeValidator = new AssetFlagValidator(getViewModel().assetsInspected(), 0);
        assetCodeValidator.loadFlagsFromDataLayer();

        boolean valid = assetCodeValidator.isValid();

        if (!valid) Toast.makeText(this, assetCodeValidator.getErrorMessage(), Toast.LENGTH_SHORT).show();

        return valid;
    }
}
