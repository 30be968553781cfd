/*
 * Lists the four kinds of completed inspection, with the full list built once from values() and
 * cached for getEntries.
 */
package com.welrilor.android.predrive.inspection.launcher;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enumeration representing the type of a completed inspection.
 */
public enum CompletedInspectionType
{
	CHECKLIST,
	DAMAGE,
	ROADSIDE_DEFECT,
	ACCIDENT;


	/**
	 * Built once when the class loads, so every getEntries call returns this same instance.
	 */
	private static final EnumEntries<CompletedInspectionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<CompletedInspectionType> getEntries()
	{
		return $ENTRIES;
	}
}
