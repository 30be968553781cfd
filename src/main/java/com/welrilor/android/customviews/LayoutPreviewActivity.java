package com.welrilor.android.customviews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.welrilor.android.database.DbTable_Vehicles;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.inspection.AssetsInspected;
import com.welrilor.android.predrive.inspection.AutoCompleteAdapter;
import com.welrilor.android.predrive.inspection.AutoCompleteFilterQueryProvider;
import com.welrilor.android.provider.contract.VehicleContract;
import com.welrilor.android.util.company_registry.CompanyRegistry;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Activity to 'demo' the various {@link android.view.LayoutInflater layouts}
 * used in the app.
 */
public class LayoutPreviewActivity extends AppCompatActivity
{
    public static final String TAG = "LayoutPreviewActivity";

    DatePicker mLastTrailerMotDate;
    DatePicker mLastVehicleMotDate;
    Spinner mNextTrailerSafetyInspectionWeek;

    EditText mOdo = null;

    AutoCompleteTextView mVehicle;
    AutoCompleteAdapter vehicleAdapter;
    private AlertDialog mVehNotFoundDialog;
    String mVehCode;

    int mVehRtid;

    /**
     * Loader ids must stay distinct within this activity's LoaderManager. onCreateLoader throws
     * for any other id.
     */
    private static final int VEHICLE_LOADER_ID = 0;
    private static final int TRAILER_LOADER_ID = 1;

    final LoaderManager.LoaderCallbacks<Cursor> vehicleLoader = new LoaderManager.LoaderCallbacks<Cursor>()
    {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args)
        {
            //Check if we have a query parameter
            String vehicleNumberPrefix = null;
            if (args != null)
            {
                // A non-null Bundle must carry a "constraint" entry, or this line throws. The
                // value is wrapped in % on both sides, so it matches anywhere in the code.
                // Example: "ab " becomes "%ab%".
                vehicleNumberPrefix = "%" + (args.getCharSequence("constraint").toString()).trim() + "%";
            }

            switch (id)
            {
                case VEHICLE_LOADER_ID:
                    if (!TextUtils.isEmpty(vehicleNumberPrefix))
                    {
                        return new CursorLoader(LayoutPreviewActivity.this,
                                VehicleContract.CONTENT_URI,
                                new String[]{"_id",
                                        "veh_code",
                                        "veh_rtid",
                                        "odometer_type"},
                                "veh_code LIKE ? AND veh_code NOT LIKE ? ",
                                new String[]{vehicleNumberPrefix, "t:" + vehicleNumberPrefix},
                                "veh_code ASC");
                    }

                    return new CursorLoader(LayoutPreviewActivity.this, VehicleContract.CONTENT_URI,
                            new String[]{"_id",
                                    "veh_code",
                                    "veh_rtid",
                                    "odometer_type"},
                            null, null, "veh_code ASC");

                case TRAILER_LOADER_ID:
                    if (!TextUtils.isEmpty(vehicleNumberPrefix))
                    {
                        return new CursorLoader(LayoutPreviewActivity.this, VehicleContract.CONTENT_URI,
                                new String[]{"_id",
                                        "substr(veh_code, 3) AS trailer_code",
                                        "veh_rtid",
                                        "odometer_type"},
                                "veh_code LIKE ?",
                                new String[]{"t:" + vehicleNumberPrefix},
                                "veh_code ASC");
                    }

                    return new CursorLoader(LayoutPreviewActivity.this, VehicleContract.CONTENT_URI,
                            new String[]{"_id",
                                    "substr(veh_code, 3) AS trailer_code",
                                    "veh_rtid",
                                    "odometer_type"},
                            "veh_code LIKE ?",
                            new String[]{"t:%"},
                            "veh_code ASC");

                default:
                    throw new IllegalArgumentException("onCreateLoader: invalid loader id: " + id);
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data)
        {
            switch (loader.getId())
            {
                // Only the vehicle loader feeds an adapter here. Results for any other loader id
                // are ignored.
                case VEHICLE_LOADER_ID:
                    // Swap the new cursor in. (The framework will take care of closing the
                    // old cursor once we return.)
                    vehicleAdapter.swapCursor(data);
                    break;
            }

        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader)
        {
            switch (loader.getId())
            {
                case VEHICLE_LOADER_ID:
                    vehicleAdapter.swapCursor(null);
                    break;
            }


        }
    };

    private class FocusListener implements View.OnFocusChangeListener
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {
            // Only the vehicle and trailer autocomplete fields are validated when they lose focus.
            if (v.getId() == R.id.vehicle_trailer_selection__vehicle_autocomplete
                    || v.getId() == R.id.vehicle_trailer_selection__trailer_autocomplete)
            {
                if (!hasFocus)
                {
                    // when we leave the view, if the phrase isn't a match,
                    // get rid of it
                    ((AutoCompleteTextView) v).performValidation();
                }
            }
        }
    }

    private class VehicleValidator implements AutoCompleteTextView.Validator
    {
        @Override
        public CharSequence fixText(CharSequence invalidText)
        {
            // When isValid returns false, performValidation calls fixText and puts its result into
            // the field. Returning "" therefore empties the field, and the selected vehicle's code
            // and rtid are cleared to match.
            resetVehicleState(LayoutPreviewActivity.this);

            return "";
        }

        @Override
        public boolean isValid(CharSequence text)
        {
            if (!DbTable_Vehicles.isValidRegistration(text.toString()))
            {
                // The dialog cannot be cancelled. Its OK button is the only way out, and it sends
                // focus back to the vehicle field so the driver can try again.
                AlertDialog.Builder builder = new AlertDialog.Builder(LayoutPreviewActivity.this)
                        .setCancelable(false)
                        .setTitle("Vehicle not found")
                        .setIcon(R.drawable.warning_icon)
                        .setMessage(R.string.add_vehicles_via_website)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                mVehicle.requestFocus();
                            }
                        });

                mVehNotFoundDialog = builder.create();
                mVehNotFoundDialog.show();

                return false;
            }
            else
            {
                // Moving focus away fires FocusListener, which runs validation again. This guard
                // means only the validation started while the field still holds focus moves focus
                // on.
                if (mVehicle.isFocused())
                {
                    if (mVehicle.focusSearch(View.FOCUS_DOWN) != null)
                    {
                        mVehicle.focusSearch(View.FOCUS_DOWN).requestFocus();
                    }
                }

                return true;
            }
        }

    }

    /**
     * When a {@link DatePicker} is set to the last of the month, it is more
     * intuitive to roll back/forward to the end of the previous/next month[s]
     * when the month on the {@link DatePicker} changes.
     */
    private final DatePicker.OnDateChangedListener autoSelectEndOfMonth = new DatePicker.OnDateChangedListener()
    {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            Calendar cal = Calendar.getInstance();
            // Day 1 first, so that today's day of the month cannot run over a shorter month.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);

            // init installs this same listener again, so every later month change also lands on
            // the last day of the chosen month.
            view.init(year, monthOfYear, cal.getActualMaximum(Calendar.DAY_OF_MONTH),
                    autoSelectEndOfMonth);

            return;
        }
    };

    /**
     * Set the vehicle member variables back to 'their pre-initialised state'.
     *
     * @param lpa The activity requesting the reset.
     */
    static void resetVehicleState(LayoutPreviewActivity lpa)
    {
        // Static entry point used by VehicleValidator to clear the selection on the given
        // activity.
        lpa.resetVehicleMembers();
    }

    private long getMaxDateInMillis(String featureName)
    {
        try
        {
            String maxDateLogic = CompanyRegistry.Companion.getStringFlag(PreDriveApp.getInstance().getApplicationContext(),
                    featureName,
                    PreDriveApp.getInstance().getCompCode(),
                    (first, second) -> null);

            // With "last_day_of_month" the latest selectable date is the last day of the previous
            // month, at the current time of day. Example: on 15 March this gives 28 or 29
            // February.
            if (maxDateLogic.equals("last_day_of_month"))
            {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, -1);
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                return cal.getTime().getTime();
            }
        }
        catch (Exception e)
        {
            PreDriveApp.persistException(e);
        }
        return Calendar.getInstance().getTime().getTime();
    }

    private long getMinDateInMillis()
    {
        Calendar cal = Calendar.getInstance();
        // The earliest selectable date is two years before now, at the current time of day.
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 2);
        return cal.getTime().getTime();
    }

    /**
     * The DRY function to handle the small differences for various (percentage-based / Seekbar) layouts:
     * <ul>
     * <li>layout</li>
     * <li>Seekbar</li>
     * <li>View to show 'selected' percentage</li>
     * <li>resource to integer representing percentage step size</li>
     * </ul>
     */
    private void inflatePercentageSeekbarStub(final View parentLayout, int stubId, int layoutResource, final int progressBarId, int percentageViewId, final int percentageStepSize)
    {
        ViewStub stub = parentLayout.findViewById(stubId);

        // A ViewStub can be inflated only once. It then leaves the hierarchy, so calling this
        // again for the same stub id finds null.
        stub.setLayoutResource(layoutResource);

        // Inflate the ViewStub
        View inflatedView = stub.inflate();

        SeekBar seekBar = inflatedView.findViewById(progressBarId);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Constrain the Progress Bar to percentages: round down to the nearest step
                progress -= progress % getResources().getInteger(percentageStepSize);

                // Calling setProgress here fires onProgressChanged again with the rounded value.
                // That value is already a multiple of the step, so the second call leaves progress
                // unchanged and the chain stops.
                seekBar.setProgress(progress);

                // The label is looked up through the activity, not the inflated view. This only
                // works once setContentView has installed the parent layout and while the
                // percentage view id is unique in it.
                TextView percentageView = findViewById(percentageViewId);
                percentageView.setText(getResources().getString(R.string.int_percent, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                // no-op
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // no-op
            }
        });
    }

    /**
     * Partially reset the state of this activity, so that it is consistent enough
     * to support repeated changes in vehicle, compartment, etc.
     */
    private void resetVehicleMembers()
    {
        mVehCode = null;
        // -1 marks that no vehicle is selected.
        mVehRtid = -1;
    }

    /**
     * Works out what should be the current month for PreDrive (it can be previous)
     * depending on the company registry flag set.
     *
     * @param datePickerToConfigure {@link DatePicker}
     * @param registryFlag          {@link CompanyRegistry} feature name
     */
    private void tryInitDatePickerToAutoSelectEndOfMonth(DatePicker datePickerToConfigure, String registryFlag)
    {
        // If reading the flag throws, the picker keeps the date the layout gave it and gets no
        // end-of-month listener.
        String behaviour = "";
        try
        {
            behaviour = CompanyRegistry.Companion.getStringFlag(PreDriveApp.getInstance().getApplicationContext(),
                    registryFlag,
                    PreDriveApp.getInstance().getCompCode(),
                    (first, second) -> null);

            // For any other flag value the picker is left untouched.
            if (behaviour.equals("last_day_of_month"))
            {
                //Setting the date where we need to highlight
                Calendar cal = Calendar.getInstance();
                int currentMonth = cal.get(Calendar.MONTH);
                int currentYear = cal.get(Calendar.YEAR);

                //Picker on the current month: highlight last day of previous month
                if (datePickerToConfigure.getMonth() == currentMonth && datePickerToConfigure.getYear() == currentYear)
                {
                    Calendar lastMonth = new GregorianCalendar(datePickerToConfigure.getYear(), datePickerToConfigure.getMonth(), datePickerToConfigure.getDayOfMonth());
                    // Subtracting a month from January rolls back to December of the previous
                    // year.
                    lastMonth.add(Calendar.MONTH, -1);
                    lastMonth.set(Calendar.DAY_OF_MONTH, lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
                    datePickerToConfigure.init(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), lastMonth.get(Calendar.DAY_OF_MONTH), autoSelectEndOfMonth);
                }
                else
                {
                    datePickerToConfigure.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMaximum(Calendar.DAY_OF_MONTH), autoSelectEndOfMonth);
                }
            }
        }
        catch (Exception e)
        {
            PreDriveApp.persistException(e);
        }

    }

    /**
     * Wire up a simple Spinner of ISO week numbers.
     */
    private void wireupNextTrailerSafetyInspectionWeek(View parentLayout)
    {
        //Next Trailer Safety Inspection Week
        ViewStub stub = parentLayout.findViewById(R.id.optional_checks__next_trailer_safety_inspection_stub);

        stub.setLayoutResource(R.layout.pd__next_trailer_safety_inspection);
        // Inflate the ViewStub
        View inflatedView = stub.inflate();

        this.mNextTrailerSafetyInspectionWeek = inflatedView.findViewById(R.id.spinnerTrailerSafetyInspectionWeek);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.iso_week_numbers, android.R.layout.simple_spinner_item);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Apply the adapter to the spinner
        this.mNextTrailerSafetyInspectionWeek.setAdapter(adapter);
    }

    /**
     * Wire up a Seekbar percentage, based on layout, seekbar resource Id,
     * the 'percentage selected' resource Id, and integer containing the step size.
     */
    private void wireUpAdBlue(View parentLayout)
    {
        this.inflatePercentageSeekbarStub(parentLayout,
                R.id.optional_checks__adblue_reading_stub,
                R.layout.pd__adblue_reading,
                R.id.adblue_reading__seekbar,
                R.id.adblue_reading__percentage_selected,
                R.integer.adblue_spinner_step_size);
    }

    /**
     * Wire up a Seekbar percentage, based on layout, seekbar resource Id,
     * the 'percentage selected' resource Id, and integer containing the step size.
     */
    private void wireUpOil(View parentLayout)
    {
        this.inflatePercentageSeekbarStub(parentLayout,
                R.id.optional_checks__oil_reading_stub,
                R.layout.pd__oil_reading,
                R.id.oil_reading__seekbar,
                R.id.oil_reading__percentage_selected,
                R.integer.oil_spinner_step_size);
    }

    /**
     * Battery charge level wire up.
     */
    private void wireupBatteryChargeLevel(View parentLayout)
    {
        this.inflatePercentageSeekbarStub(parentLayout,
                R.id.optional_checks__battery_charge_stub,
                R.layout.pd__battery_charge_reading,
                R.id.battery_charge_reading__seekbar,
                R.id.battery_charge_reading__percentage_selected,
                R.integer.oil_spinner_step_size);
    }


    private void wireupFuel(View parentLayout)
    {
        //Fuel reading
        ViewStub stub = parentLayout.findViewById(R.id.optional_checks__fuel_reading_stub);

        stub.setLayoutResource(R.layout.pd__fuel_reading);

        // Inflate the ViewStub
        View inflatedView = stub.inflate();

        SeekBar seekBar = inflatedView.findViewById(R.id.fuel_reading__seekbar);

        // The listener is attached after this call, so this reset does not update the percentage
        // label.
        seekBar.setProgress(0);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                //Constrain the Progress Bar to percentages

                // Round down to the nearest step
                progress -= progress % getResources().getInteger(R.integer.fuel_spinner_step_size);

                seekBar.setProgress(progress);

                TextView percentageView = findViewById(R.id.fuel_reading__percentage_selected);
                percentageView.setText(getResources().getString(R.string.int_percent, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                // no-op
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // no-op
            }
        });
    }

    /**
     * Wire up a 'full'-format DatePicker.
     *
     * Parent view should be instance of (Optional Checks){@link View}
     * @param parentLayout The {@link View Layout} (instance of {@code Optional Checks View Layout}) to wire up {@link DatePicker DatePickers} to
     */
    private void wireupLastTrailerMotDate(View parentLayout)
    {
        //Trailer MOT date
        ViewStub stub = parentLayout.findViewById(R.id.optional_checks__last_trailer_mot_date_stub);

        stub.setLayoutResource(R.layout.pd__last_trailer_mot);

        // Inflate the ViewStub
        View inflatedView = stub.inflate();

        mLastTrailerMotDate = inflatedView.findViewById(R.id.lastTrailerMotDate);
        mLastTrailerMotDate.setMinDate(getMinDateInMillis());
        mLastTrailerMotDate.setMaxDate(getMaxDateInMillis("predrive/inspection/next_trailer_mot_date_logic"));
        tryInitDatePickerToAutoSelectEndOfMonth(mLastTrailerMotDate, "predrive/inspection/next_trailer_mot_date_logic");
    }

    /**
     * Wire up a 'full'-format DatePicker.
     *
     * Parent view should be instance of (Optional Checks){@link View}
     * @param parentLayout The {@link View Layout} (instance of {@code Optional Checks View Layout}) to wire up {@link DatePicker DatePickers} to
     */
    private void wireupLastVehicleMotDate(View parentLayout)
    {
        //Vehicle MOT date
        ViewStub stub = parentLayout.findViewById(R.id.optional_checks__last_vehicle_mot_date_stub);

        stub.setLayoutResource(R.layout.pd__last_vehicle_mot);

        // Inflate the ViewStub
        View inflatedView = stub.inflate();

        mLastVehicleMotDate = inflatedView.findViewById(R.id.lastVehicleMotDate);

        mLastVehicleMotDate.setMinDate(getMinDateInMillis());
        mLastVehicleMotDate.setMaxDate(getMaxDateInMillis("predrive/inspection/next_vehicle_mot_date_logic"));
        tryInitDatePickerToAutoSelectEndOfMonth(mLastVehicleMotDate, "predrive/inspection/next_vehicle_mot_date_logic");
    }

    /**
     * Odometer/Mileage - inflated as ViewStub, as a numeric entry.
     * A '0' is cleared on focus and restored when left empty.
     */
    private void wireupOdometer(View parentLayout)
    {
        //Odometer
        ViewStub odometerStub = parentLayout.findViewById(R.id.optional_checks__odometer_reading_stub);
        odometerStub.setLayoutResource(R.layout.pd__odometer_reading);

        // Inflate the ViewStub
        View inflatedView = odometerStub.inflate();
        mOdo = inflatedView.findViewById(R.id.odo__mileage_edit_text);

        mOdo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                EditText editText = ((EditText)v);
                String text = editText.getText().toString();
                // The field holds "0" as a placeholder. Focusing it clears the "0", and leaving it
                // empty puts the "0" back, so it is never left blank.
                if (hasFocus && "0".equals(text)) {
                    editText.setText("");
                } else if (!hasFocus && "".equals(text)) {
                    editText.setText("0");
                }
            }
        });

    }

    /**
     * Inflate the Optional Checks layout and wire up its stubs.
     */
    private void wireupOptionalScreen()
    {
        LayoutInflater inflater = this.getLayoutInflater();
        // With a null root, the layout parameters on the root of pd__optional_checks are not
        // applied.
        View parent = inflater.inflate(R.layout.pd__optional_checks, null);

        // The content view is set before the stubs are wired because the SeekBar listeners find
        // their label views through the activity's findViewById.
        this.setContentView(parent);

        wireupFuel(parent);

        wireUpOil(parent);

        wireUpAdBlue(parent);

        wireupOdometer(parent);

        wireupVehicleHeight(parent);

        wireupBatteryChargeLevel(parent);
    }

    /**
     * Wire up the vehicle selection screen with an {@link AutoCompleteTextView}
     * backed by the vehicle loader, pre-filled with the single driveable vehicle if any.
     */
    private void wireupVehicleAutoCompleteScreen()
    {
        this.setContentView(R.layout.pd__vehicle_trailer_selection);

        this.mVehicle = (AutoCompleteTextView) this.findViewById(R.id.vehicle_trailer_selection__vehicle_autocomplete);

        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/UKNumberPlate.ttf");
        this.mVehicle.setTypeface(tf);

        // Adapter showing the vehicle codes
        vehicleAdapter = new AutoCompleteAdapter(LayoutPreviewActivity.this, null, 0, "veh_code");
        // Restarts the vehicle loader with the typed text on the UI thread, as the inspection's
        // vehicle field does; the loader later swaps its cursor into the adapter in onLoadFinished.
        vehicleAdapter.setFilterQueryProvider(new AutoCompleteFilterQueryProvider(
                this, AssetsInspected.VEHICLE, VEHICLE_LOADER_ID, vehicleLoader));

        this.mVehicle.setAdapter(vehicleAdapter);

        LoaderManager.getInstance(this).initLoader(VEHICLE_LOADER_ID, null, vehicleLoader);


        this.mVehicle.setValidator(new VehicleValidator());
        this.mVehicle.setOnFocusChangeListener(new FocusListener());
        this.mVehicle.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                Cursor cursorTemp = (Cursor) adapterView.getItemAtPosition(position);

                // The rtid and code are taken from the chosen cursor row, not from the field's
                // text.
                mVehRtid = cursorTemp.getInt(cursorTemp.getColumnIndexOrThrow("veh_rtid"));
                mVehCode = cursorTemp.getString(cursorTemp.getColumnIndexOrThrow("veh_code"));
                if (mVehicle.focusSearch(View.FOCUS_DOWN) != null)
                {
                    mVehicle.focusSearch(View.FOCUS_DOWN).requestFocus();
                }
                // The field is disabled once a vehicle is picked, so the stored code and rtid
                // cannot drift from the displayed text.
                mVehicle.setEnabled(false);
            }
        });

        this.mVehicle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    //Check for empty vehicle
                    if (TextUtils.isEmpty(mVehicle.getText().toString())) {
                        if (mVehicle.focusSearch(View.FOCUS_DOWN) != null) {
                            mVehicle.focusSearch(View.FOCUS_DOWN).requestFocus();
                        }
                        return false;
                    }

                    // Non-empty text is validated, and the action is consumed. On success, isValid
                    // moves focus itself.
                    mVehicle.performValidation();
                    return true;
                }
                return false;
            }
        });

        Cursor cur = null;

        try
        {
            cur = DbTable_Vehicles.getSingleDriveable();

            // The field is prefilled only when a single driveable vehicle is returned. The caret
            // is placed at the end of its code.
            if (cur != null && cur.moveToFirst())
            {
                this.mVehRtid = cur.getInt(cur.getColumnIndexOrThrow("veh_rtid"));
                this.mVehCode = cur.getString(cur.getColumnIndexOrThrow("veh_code"));
                this.mVehicle.setText(this.mVehCode);
                this.mVehicle.setSelection(this.mVehicle.getText().toString().length());
            }
        }
        finally
        {
            // The cursor is closed here whether or not a row was read.
            if (cur != null)
            {
                cur.close();
            }
        }
    }

    /**
     * Wire up the vehicle height Seekbar, showing the height in metric and imperial units.
     */
    private void wireupVehicleHeight(View parentLayout)
    {
        //Height of Vehicle
        ViewStub stub = parentLayout.findViewById(R.id.optional_checks__vehicle_height_stub);

        stub.setLayoutResource(R.layout.pd__vehicle_height_reading);
        // Inflate the ViewStub
        View inflatedView = stub.inflate();

        SeekBar seekBar = inflatedView.findViewById(R.id.vehicle_height_reading__seekbar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                //Progress is the height in centimetres
                int remainingCentimetres = progress % 100;
                int metres = progress / 100;

                //FT & IN
                int feet;
                int remainingInches = 0;

                // Below 3 cm the imperial text is forced to 0 ft 0" rather than going through the
                // rounding.
                if (progress < 3)
                {
                    //Set feet & inches to 0
                    feet = remainingInches;
                }
                else
                {
                    // The variable named feet first holds the total height in inches and is only
                    // split into feet and remaining inches on the next two lines. Example: 200 cm
                    // / 2.54 = 78.74, rounded to 79 inches, shown as 6 ft 7".
                    feet = (int) Math.round(progress / 2.54);
                    remainingInches = feet % 12;
                    feet = feet / 12;
                }

                TextView metricTextView = findViewById(R.id.vehicle_height_reading__metric_value);
                metricTextView.setText(metres + " m " + remainingCentimetres + " cm");

                TextView imperialTextView = findViewById(R.id.vehicle_height_reading___imperial_value);
                imperialTextView.setText(feet + " ft " + remainingInches + "\"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                // no-op
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // no-op
            }
        });
    }

    /**
     * Load a widget-preview layout.
     */
    private void wireupWidgetPreview()
    {
        setContentView(R.layout.widget_preview);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        wireupOptionalScreen();
    }
}
