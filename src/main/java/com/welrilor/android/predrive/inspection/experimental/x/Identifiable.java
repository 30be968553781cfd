/*
 * Exposes a single integer id for an object.
 */
package com.welrilor.android.predrive.inspection.experimental.x;

public interface Identifiable {
	public int getId();
}
