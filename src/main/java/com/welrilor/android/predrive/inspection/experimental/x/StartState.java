/*
 * An inspection state that marks when the inspection began. It is complete once a start date is
 * held, reports its id as 1, and saves the date as epoch milliseconds under "inspection_start".
 */
package com.welrilor.android.predrive.inspection.experimental.x;

import android.os.Bundle;

import java.util.Date;

public class StartState implements InspectionState, com.welrilor.android.predrive.inspection.experimental.Hydratable, Identifiable {

	private static final String KEY = "inspection_start";

	private Date inspectionStart;

	public StartState(Date date) {
		this.inspectionStart = date;
	}

	@Override
	public String getName() {
		return getClass().getSimpleName();
	}

	@Override
	public boolean isComplete() {
		return (inspectionStart != null);
	}

	@Override
	public void restoreFrom(Bundle bundle) {
		// A missing key reads as 0, which restores the epoch as the date, so isComplete then
		// returns true.
		inspectionStart = new Date(bundle.getLong("inspection_start"));
	}

	@Override
	public void saveTo(Bundle bundle) {
		// Needs a non-null date. A null start throws NullPointerException here.
		bundle.putLong(KEY, inspectionStart.getTime());
	}

	@Override
	public int getId() {
		return 1;
	}
}
