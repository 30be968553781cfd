/*
 * Holds a report-source column name and two report kinds, defect 0 and damage 1; the private
 * constructor leaves INSTANCE as the sole instance.
 */
package com.welrilor.android.provider.contract;

public final class PreDriveConstants
{

	public static final PreDriveConstants INSTANCE = new PreDriveConstants();

	private PreDriveConstants()
	{

	}

	public static final String REPORT_SOURCE_VERSION = "report_source_version";
	public static final int DEFECT_REPORT = 0;
	public static final int DAMAGE_REPORT = 1;

}
