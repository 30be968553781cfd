/*
 * Binds a checklist header row: the title view is looked up once when the holder is built, and
 * each bind writes the item's description into it.
 */
package com.welrilor.android.predrive.inspection.checklist.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.inspection.checklist.ChecklistItem;

public class CheckListItemHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView txtDesc;


    public CheckListItemHeaderViewHolder(View itemView) {
        super(itemView);
        txtDesc = itemView.findViewById(R.id.checklist_header__title);
    }

    public void bind(ChecklistItem checklistItem) {
        txtDesc.setText(checklistItem.getDescript());
        // The float overload reads the size in sp, so the title follows the user's font scale; it
        // is set again on every bind.
        txtDesc.setTextSize(20f);
    }

}
