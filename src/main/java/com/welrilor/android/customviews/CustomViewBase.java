/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.welrilor.android.customviews;

public abstract class CustomViewBase
{
}
