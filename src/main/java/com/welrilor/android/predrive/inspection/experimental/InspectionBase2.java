/*
 * An abstract base class with no members, so subclasses inherit nothing from it.
 */
package com.welrilor.android.predrive.inspection.experimental;

public abstract class InspectionBase2 {

}
