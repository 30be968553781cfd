/*
 * Cursor adapter for the damage type list, with one AlertdialogRowBinding row per record. newView
 * inflates a row without attaching it to the parent. bindView fills text1 from the record's
 * descript column, both for new rows and for recycled ones.
 */
package com.welrilor.android.predrive.inspection.damage;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import com.welrilor.android.predrive.databinding.AlertdialogRowBinding;

/**
 * Rows of {@link DamageTypesDialogFragment}: the description of each damage line.
 */
class DamageTypeListCursorAdapter extends CursorAdapter
{
	DamageTypeListCursorAdapter(final Context context, final Cursor c, final int flags)
	{
		super(context, c, flags);
	}

	@Override
	public View newView(final Context context, final Cursor cursor, final ViewGroup parent)
	{
		return AlertdialogRowBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
	}

	@Override
	public void bindView(final View view, final Context context, final Cursor cursor)
	{
		// getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no descript
		// column, so the query behind this cursor must select that column.
		AlertdialogRowBinding.bind(view).text1.setText(cursor.getString(cursor.getColumnIndexOrThrow("descript")));
	}
}
