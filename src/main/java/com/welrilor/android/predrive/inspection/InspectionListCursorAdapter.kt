/*
 * Cursor adapter that shows one row per cursor record through the AlertdialogRowBinding layout.
 * newView inflates a new row without attaching it to the parent. bindView runs for that row and
 * for each recycled one, and sets text1 to the record's title column, read by name through the
 * imported getString extension.
 */
package com.welrilor.android.predrive.inspection

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cursoradapter.widget.CursorAdapter
import com.welrilor.android.base.getString
import com.welrilor.android.predrive.databinding.AlertdialogRowBinding

/**
 * Rows of [InspectionListDialogFragment]: the title of each check list or damage template.
 */
class InspectionListCursorAdapter(
    context: Context?,
    cursor: Cursor?,
    flags: Int,
    private val templateType: TemplateType
) : CursorAdapter(context, cursor, flags) {

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
        AlertdialogRowBinding.inflate(LayoutInflater.from(context), parent, false).root

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        AlertdialogRowBinding.bind(view).text1.text = cursor.getString("title")
    }
}
