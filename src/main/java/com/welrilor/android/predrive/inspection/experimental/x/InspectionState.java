/*
 * One step of an inspection, with an id, a name, and a completion flag.
 */
package com.welrilor.android.predrive.inspection.experimental.x;

public interface InspectionState {

	public int getId();

	String getName();

	boolean isComplete();

}
