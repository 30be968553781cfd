/*
 * Declares the sign-out callback that InspectionLauncher implements.
 */
package com.welrilor.android.predrive.inspection.launcher;

public interface SignOutHandler
{

	void signOut();
}
