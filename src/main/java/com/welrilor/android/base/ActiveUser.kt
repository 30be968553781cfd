/*
 * Copies six text columns from the cursor's current row into read-only properties once, at
 * construction, so the cursor must already sit on a row and later moves do not change them.
 */
package com.welrilor.android.base

import android.database.Cursor

/**
 * Member and company details read from a cursor row.
 */
class ActiveUser(c: Cursor) {
	val memberCode: String
	val companyCode: String
	val companyLetter: String
	val siteNumber: String
	val firstName: String
	val surname: String

	init {
		memberCode = c.getString(c.getColumnIndex("mem_code"))
		companyCode = c.getString(c.getColumnIndex("comp_code"))
		companyLetter = c.getString(c.getColumnIndex("comp_letter"))
		siteNumber = c.getString(c.getColumnIndex("site_no"))
		firstName = c.getString(c.getColumnIndex("c_name"))
		surname = c.getString(c.getColumnIndex("s_name"))
	}
}
