/*
 * Builds a list of states from a bundle. getStates returns null, which InspectionStateWrapper
 * treats as a reason to keep its current list.
 */
package com.welrilor.android.predrive.inspection.experimental.x;

import android.os.Bundle;

import java.util.List;

public class InspectionStateWrapperReconstructor {

	public InspectionStateWrapperReconstructor(Bundle bundle) {

	}

	public List<InspectionState> getStates() {
		return null;
	}

}
