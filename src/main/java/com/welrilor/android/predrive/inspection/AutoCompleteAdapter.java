/*
 * Shows autocomplete suggestions from a Cursor, one row per suggestion. newView builds each row as
 * a vertical LinearLayout on a grey background wrapping a single TextView set in a number-plate
 * font. bindView fills that TextView from the display column given to the constructor, and
 * convertToString returns the same column's value as the text placed in the field when a
 * suggestion is picked.
 */
package com.welrilor.android.predrive.inspection;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.welrilor.android.predrive.R;

import androidx.core.content.ContextCompat;

public class AutoCompleteAdapter extends CursorAdapter
{
    /**
     * Overwritten by every newView call, so it only ever refers to the most recently built row.
     */
    private TextView mName;
    private final String displayColumn;

    public AutoCompleteAdapter(final Context context, final Cursor c, int flags, String displayColumn)
    {
        super(context, c, flags);
        this.displayColumn = displayColumn;
    }

    // Cursors from the filter query are closed here; the loader callbacks deliver the data
    @Override
    public void changeCursor(final Cursor cursor) {
        cursor.close();
    }

    @Override
    public String convertToString(final Cursor cursor)
    {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no display
        // column.
        return cursor.getString(cursor.getColumnIndexOrThrow(displayColumn));
    }

    @Override
    public void bindView(final View view, final Context context, Cursor cursor)
    {
        String suggestion = cursor.getString(cursor.getColumnIndexOrThrow(this.displayColumn));
        // Relies on the row layout built in newView, where child 0 is the inflated TextView; a row
        // built any other way would fail these casts.
        TextView layoutView = (TextView) ((LinearLayout) view).getChildAt(0);
        layoutView.setText(suggestion);
    }

    @Override
    public View newView(final Context context, Cursor cursor, ViewGroup parent)
    {
        final LayoutInflater inflater = LayoutInflater.from(context);

        LinearLayout linLayout = new LinearLayout(context);
        linLayout.setOrientation(LinearLayout.VERTICAL);

        int color = ContextCompat.getColor(context, R.color.midpoint_grey);
        linLayout.setBackgroundColor(color);

        mName = (TextView) inflater.inflate(R.layout.autocomplete_suggestion, parent, false);

        // The typeface is created from the asset file again for every new row.
        Typeface ukNumberPlate = Typeface.createFromAsset(context.getAssets(), "fonts/UKNumberPlate.ttf");
        mName.setTypeface(ukNumberPlate);
        linLayout.addView(mName, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        return linLayout;
    }
}
