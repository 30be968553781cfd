/*
 * Keeps an ordered list of inspection states and a current state, and implements the parent
 * package's Hydratable. Saving hands one shared bundle to each state that is itself Hydratable, so
 * those states need distinct keys. Restoring replaces the list only when the bundle holds
 * STATE_REBUILDER__EXTRA and the reconstructor returns a non-null list.
 */
package com.welrilor.android.predrive.inspection.experimental.x;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

 class InspectionStateWrapper implements com.welrilor.android.predrive.inspection.experimental.Hydratable {

	public static final String TAG = "InspectionStateWrapper";

	public static final String STATE_REBUILDER__EXTRA = "com.welrilor.android.predrive.inspection.experimental.x.InspectionStateWrapper";

	/**
	 * The field is package-visible and can be reassigned, since restoreFrom may swap in a
	 * different list object.
	 */
	List<InspectionState> states = new ArrayList<>();

	InspectionState currentState;

	public InspectionStateWrapper() {

	}

	private void list() {
		for (InspectionState x : states) {
			x.getName();
		}
	}

	/**
	 * Appends without checking for duplicates. A null argument throws at getName before anything
	 * is added.
	 */
	public void addInspectionState(InspectionState x) {
		x.getName();
		states.add(x);
	}

	@Override
	public void restoreFrom(Bundle bundle) {

		// Without the marker key, the existing list is kept as it is.
		if (bundle.containsKey(STATE_REBUILDER__EXTRA)) {
			InspectionStateWrapperReconstructor reconstructor = new InspectionStateWrapperReconstructor(bundle);
			List<InspectionState> restored = reconstructor.getStates();
			if (restored != null) {
				states = restored;
			}
		}

	}

	@Override
	public void saveTo(Bundle bundle) {
		// States that are not Hydratable are skipped and leave nothing in the bundle.
		for (InspectionState x : states) {
			if (x instanceof com.welrilor.android.predrive.inspection.experimental.Hydratable) {
				com.welrilor.android.predrive.inspection.experimental.Hydratable stateSaver = (com.welrilor.android.predrive.inspection.experimental.Hydratable) x;
				stateSaver.saveTo(bundle);
			}
		}
	}

}
