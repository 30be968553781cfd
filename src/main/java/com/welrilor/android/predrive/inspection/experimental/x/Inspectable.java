/*
 * A control given by a layout resource, a target view id, and an integer value.
 */
package com.welrilor.android.predrive.inspection.experimental.x;

public interface Inspectable {

	int getLayoutResource();

	int getTargetValue();

	int getTargetViewId();

	void setTargetValue(int targetValue);

}
