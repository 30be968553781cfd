/*
 * Shows one row per tag from the cursor, each with a name and a button whose symbol and colour
 * show whether the checklist item already carries that tag. That state comes from the host
 * context, which must implement TaggingFragment.TagToggler. A press asks the host to toggle the
 * tag and redraws the row from its answer. Every row refers to the same item index and entity
 * type, both fixed at construction.
 */
package com.welrilor.android.predrive.inspection.tagging;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.CursorAdapter;

import com.welrilor.android.predrive.R;

public class TagListAdapter extends CursorAdapter {
    private static final String TAG = "TagListAdapter";
    private final String mEntityType;
    private final int mItemIndex;
    private final LayoutInflater mInflater;
    private final int TAG_TOGGLED_OFF_COLOUR;
    private final String TAG_TOGGLED_OFF_SYMBOL;
    private final int TAG_TOGGLED_ON_COLOUR;
    private final String TAG_TOGGLED_ON_SYMBOL;


    public TagListAdapter(Context inContext, Cursor inCursor, int flags, int inItemIndex, String inEntityType) {
        super(inContext, inCursor, flags);
        mInflater = LayoutInflater.from(inContext);
        mItemIndex = inItemIndex;
        mEntityType = inEntityType;
        TAG_TOGGLED_OFF_COLOUR = ContextCompat.getColor(inContext, R.color.text_color_primary);
        TAG_TOGGLED_ON_COLOUR = ContextCompat.getColor(inContext, R.color.reskin_orange);
        TAG_TOGGLED_OFF_SYMBOL = inContext.getString(R.string.subtraction_symbol);
        TAG_TOGGLED_ON_SYMBOL = inContext.getString(R.string.addition_symbol);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final TextView tagName = view.findViewById(R.id.tag_row__name);
        final Button button = view.findViewById(R.id.tag_row__button);

        // The column lookups rely on the query aliasing tag_id, tag_category_id, name and colour.
        // The Tag is final so the click listener below captures this row's values.
        final Tag tagForRow = new Tag(cursor.getInt(cursor.getColumnIndex("tag_id")),
                cursor.getInt(cursor.getColumnIndex("tag_category_id")),
                cursor.getString(cursor.getColumnIndex("name")),
                cursor.getString(cursor.getColumnIndex("colour")));

        // The context passed to bindView is the adapter's own, so a host that does not implement
        // TagToggler fails here with a ClassCastException.
        final TaggingFragment.TagToggler toggler = (TaggingFragment.TagToggler) context;

        // True means the item already has the tag: name and button use the on colour, and the
        // button offers the subtraction symbol, that is, removal.
        boolean buttonIsNegativeAction = toggler.hasTag(tagForRow.getRemoteId(), mItemIndex, mEntityType);

        tagName.setText(cursor.getString(cursor.getColumnIndex("name")));
        tagName.setTextColor(buttonIsNegativeAction ? TAG_TOGGLED_ON_COLOUR : TAG_TOGGLED_OFF_COLOUR);

        // Rows are recycled, so the previous row's listener is cleared before this row's state is
        // applied.
        button.setOnClickListener(null);

        button.setText(buttonIsNegativeAction ? TAG_TOGGLED_OFF_SYMBOL : TAG_TOGGLED_ON_SYMBOL);
        button.setTextColor(buttonIsNegativeAction ? TAG_TOGGLED_ON_COLOUR : TAG_TOGGLED_OFF_COLOUR);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is redrawn from the toggler's returned state rather than by rebinding; a
                // return of true shows the subtraction symbol in the on colour.
                boolean hasTag = toggler.onTagToggled(tagForRow, mItemIndex, mEntityType);

                button.setText(hasTag ? TAG_TOGGLED_OFF_SYMBOL : TAG_TOGGLED_ON_SYMBOL);
                button.setTextColor(hasTag ? TAG_TOGGLED_ON_COLOUR : TAG_TOGGLED_OFF_COLOUR);
                tagName.setTextColor(hasTag ? TAG_TOGGLED_ON_COLOUR : TAG_TOGGLED_OFF_COLOUR);
            }
        });
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(R.layout.pd__tag_row, parent, false);
    }
}
