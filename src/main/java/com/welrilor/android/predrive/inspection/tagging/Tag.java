/*
 * Immutable value for one tag: remote id, category id, name and colour. It is built from a Bundle
 * or from explicit values, and toBundle writes the same four keys back, so its output rebuilds a
 * Tag with equal fields.
 */
package com.welrilor.android.predrive.inspection.tagging;

import android.os.Bundle;

import com.welrilor.android.lib.comms.TTable;

public class Tag {
	private static final String TAG = "Tag";

	/**
	 * Column names and type codes for TTable, in order. entity_type is listed here, but neither
	 * constructor nor toBundle reads or writes it.
	 */
	public static final TTable.TMeta[] TTABLE_COLUMNS = {
			new TTable.TMeta((byte) 'i', "tag_id"),
			new TTable.TMeta((byte) 'i', "tag_category_id"),
			new TTable.TMeta((byte) 's', "name"),
			new TTable.TMeta((byte) 's', "colour"),
			new TTable.TMeta((byte) 's', "entity_type")
	};

	private final String mColour;
	private final int mCategoryId;
	private final String mName;
	private final int mRemoteId;


	/**
	 * Absent keys yield 0 for the two ids and null for name and colour, following the Bundle
	 * defaults.
	 */
	public Tag(Bundle inValues) {
		mRemoteId = inValues.getInt("tag_id");
		mCategoryId = inValues.getInt("tag_category_id");
		mName = inValues.getString("name");
		mColour = inValues.getString("colour");
	}

	public Tag(int remoteId, int categoryId, String name, String colour) {
		mRemoteId = remoteId;
		mCategoryId = categoryId;
		mName = name;
		mColour = colour;
	}


	public int getCategoryId() {
		return mCategoryId;
	}

	public String getColour() {
		return mColour;
	}

	public String getName() {
		return mName;
	}

	public int getRemoteId() {
		return mRemoteId;
	}

	public Bundle toBundle() {
		Bundle out = new Bundle(4);
		out.putInt("tag_id", mRemoteId);
		out.putInt("tag_category_id", mCategoryId);
		out.putString("name", mName);
		out.putString("colour", mColour);
		return out;
	}

	@Override
	public String toString() {
		return "Tag{" +
				"mRemoteId=" + mRemoteId +
				", mCategoryId=" + mCategoryId +
				", mName='" + mName + '\'' +
				", mColour='" + mColour + '\'' +
				'}';
	}
}
