/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.welrilor.android.predrive.inspection;

public abstract class InspectionBase2
{
}
