/*
 * A seekbar-based fuel input matching the parent package's FuelReading but implementing this
 * package's interfaces, so its Bundle methods are restoreState and saveState. The constructor
 * inflates the stub and wires the listener. After that, every value change passes through
 * setTargetValue, which snaps the value to the step size and refreshes the label.
 */
package com.welrilor.android.predrive.inspection.experimental.x;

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
	 * The stub must still be present in the view, since inflate() removes it from the hierarchy. A
	 * second construction on the same view cannot find it.
	 */
	public FuelReading(View view) {
		ViewStub stub = (ViewStub) view.findViewById(R.id.optional_checks__fuel_reading_stub);
		stub.setLayoutResource(getLayoutResource());
		View viewReplacement = stub.inflate();
		fuelSeekbar = (SeekBar) viewReplacement.findViewById(getTargetViewId());
		fuelLabel = (TextView) viewReplacement.findViewById(R.id.fuel_reading__percentage_selected);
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

	/**
	 * Uses the same key string as the parent package's FuelReading, so both write to the same
	 * Bundle entry.
	 */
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

	/**
	 * An absent key yields 0, which resets the control to 0%.
	 */
	@Override
	public void restoreState(Bundle bundle) {
		setTargetValue(bundle.getInt(getKey()));
	}

	@Override
	public void saveState(Bundle bundle) {
		bundle.putInt(getKey(), getTargetValue());
	}

	@Override
	public void setTargetValue(int targetIntValue) {
		Resources resources = PreDriveApp.getInstance().getResources();
		int stepSize = resources.getInteger(R.integer.fuel_spinner_step_size);
		// Truncates to the step below. With a step of 10, 57 gives 50. A step of 0 throws
		// ArithmeticException.
		int stepped = targetIntValue - targetIntValue % stepSize;
		fuelSeekbar.setProgress(stepped);
		fuelLabel.setText(resources.getString(R.string.int_percent, stepped));
	}

}
