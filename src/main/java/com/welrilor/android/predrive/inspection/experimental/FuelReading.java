/*
 * Inflates a fuel-level control into a ViewStub inside the given view and keeps its SeekBar and
 * percentage label in step. Every progress change, whether from the user or from code, goes
 * through setTargetValue. That method rounds the value down to the configured step size and
 * updates both views. The two Bundle methods save and restore the bar's progress under one key.
 */
package com.welrilor.android.predrive.inspection.experimental;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;

public class FuelReading implements Inspectable, Hydratable {

    private static final String TAG = "FuelReading";

    private final TextView fuelLabel;

    private final SeekBar fuelSeekbar;

    /**
     * The stub must still be uninflated in the given view. inflate() replaces the stub, so this
     * constructor can run only once per view hierarchy.
     */
    public FuelReading(View view) {
        ViewStub stub = (ViewStub) view.findViewById(R.id.optional_checks__fuel_reading_stub);
        stub.setLayoutResource(getLayoutResource());
        View viewReplacement = stub.inflate();
        fuelSeekbar = (SeekBar) viewReplacement.findViewById(getTargetViewId());
        fuelLabel = (TextView) viewReplacement.findViewById(R.id.fuel_reading__percentage_selected);
        // Sends each change through setTargetValue so the bar snaps to a step and the label
        // follows. A stepped value maps to itself, so a nested callback from setProgress sets the
        // same value again.
        fuelSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setTargetValue(progress);
                setTargetValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
    }

    public String getKey() {
        return "fuel_progress";
    }

    @Override
    public int getLayoutResource() {
        return R.layout.pd__fuel_reading;
    }

    @Override
    public int getTargetValue() {
        return fuelSeekbar.getProgress();
    }

    @Override
    public int getTargetViewId() {
        return R.id.fuel_reading__seekbar;
    }

    @Override
    public void restoreFrom(Bundle bundle) {
        // A missing key reads as 0, which sets the bar and the label to 0%.
        setTargetValue(bundle.getInt(getKey()));
    }

    @Override
    public void saveTo(Bundle bundle) {
        bundle.putInt(getKey(), getTargetValue());
    }

    @Override
    public void setTargetValue(int targetIntValue) {
        Resources resources = PreDriveApp.getInstance().getResources();
        int stepSize = resources.getInteger(R.integer.fuel_spinner_step_size);
        // Rounds down to a multiple of stepSize. With a step of 5, 37 becomes 35 and 40 stays 40.
        // A step of 0 throws ArithmeticException.
        int stepped = targetIntValue - targetIntValue % stepSize;
        fuelSeekbar.setProgress(stepped);
        // The label shows the stepped value, not the raw input.
        fuelLabel.setText(resources.getString(R.string.int_percent, stepped));
    }

}
