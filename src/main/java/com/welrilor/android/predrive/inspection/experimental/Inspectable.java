/*
 * A control described by a layout, a target view id, and one integer value.
 */
package com.welrilor.android.predrive.inspection.experimental;

public interface Inspectable {

    int getLayoutResource();

    int getTargetValue();

    int getTargetViewId();

    void setTargetValue(int targetValue);

}
