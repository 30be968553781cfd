package com.welrilor.android.provider.contract;

import android.net.Uri;

/**
 * Supplies the table name and content URI of step data persistence
 */
public interface StepDataPersistenceImpl
{

	/**
	 * Name of the table that backs step data.
	 */
	String getTableName();

	/**
	 * Provider URI for that same table.
	 */
	Uri getContentUri();

}
