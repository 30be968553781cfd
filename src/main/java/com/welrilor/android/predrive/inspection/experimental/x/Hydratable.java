/*
 * The same save and restore contract, with methods named saveState and restoreState.
 */
package com.welrilor.android.predrive.inspection.experimental.x;

import android.os.Bundle;

public interface Hydratable {

	void restoreState(Bundle bundle);

	void saveState(Bundle bundle);

}
