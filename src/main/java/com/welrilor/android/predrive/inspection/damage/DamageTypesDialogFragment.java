/*
 * Shows a dialog listing the damage types for one inspection template and reports the one the user
 * taps. newInstance packs the template id, template type and entity type into the arguments; a
 * cursor loader queries the damage line provider with them and feeds the list adapter. The loaded
 * cursor is also kept so that a tap on a position can read that row, and the choice goes to the
 * hosting context, which must implement DamageTypeSelectedListener.
 */
package com.welrilor.android.predrive.inspection.damage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.inspection.TemplateType;
import com.welrilor.android.provider.contract.DamageLineContract;

public class DamageTypesDialogFragment extends DialogFragment implements
        LoaderManager.LoaderCallbacks<Cursor> {

    public static final String FRAGMENT_NAME = "DamageTypesDialogFragment";
    private static final String TAG = "DamageTypesDialogFragment";
    private static final String TEMPLATE_TYPE_ARG = "template_type";
    private static final String TEMPLATE_ID_ARG = "template_id";
    private static final String ENTITY_TYPE_ARG = "entity_type";
    private Cursor mCursor;

    private DamageTypeListCursorAdapter mAdapter;

    private DamageTypeSelectedListener mCallback;

    /**
     * Maps the template type to the value compared against template_type in the query: DEFECT is
     * 0, DAMAGE is 1, and any other type is -1.
     */
    private static int TemplateTypeToDamageLineTypeInt(TemplateType type) {
        if (TemplateType.DEFECT == type) return 0;
        else if (TemplateType.DAMAGE == type) return 1;
        else return -1;
    }

    public static DamageTypesDialogFragment newInstance(int inspectionTemplateId, TemplateType inspectionTemplateType, DamageItem.EntityType type) {
        DamageTypesDialogFragment fragment = new DamageTypesDialogFragment();
        Bundle b = new Bundle();
        b.putInt(TEMPLATE_ID_ARG, inspectionTemplateId);
        // The type is stored already converted, so the loader can use it directly as a selection
        // argument.
        b.putInt(TEMPLATE_TYPE_ARG, TemplateTypeToDamageLineTypeInt(inspectionTemplateType));
        // The entity type travels as its enum constant name and is restored with valueOf when a
        // row is tapped.
        b.putString(ENTITY_TYPE_ARG, type.name());
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Starts loader 0 with the fragment arguments; onCreateLoader reads the same values through
     * getArguments.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoaderManager.getInstance(this).initLoader(0, getArguments(), this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // For a host that does not implement the listener, the exception is recorded and
            // rethrown, so attaching fails instead of a later tap reaching a null callback.
            mCallback = (DamageTypeSelectedListener) context;
        } catch (ClassCastException e) {
            context.toString();
            PreDriveApp.persistException(e);
            throw e;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The adapter starts without a cursor and is filled when onLoadFinished swaps one in.
        mAdapter = new DamageTypeListCursorAdapter(getActivity(), null, 0);
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.select_damage_type).setAdapter(mAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // clicks are ignored until the loader has delivered a cursor
                if (mCursor != null) {
                    // The tapped position equals the cursor row because the adapter lists the same
                    // cursor in order.
                    mCursor.moveToPosition(which);
                    String descript = mCursor.getString(mCursor.getColumnIndex("descript"));
                    int poolId = mCursor.getInt(mCursor.getColumnIndex("pool_item_id"));
                    DamageItem.EntityType entityType = DamageItem.EntityType.valueOf(getArguments().getString(ENTITY_TYPE_ARG));
                    mCallback.onDamageTypeSelected(descript, poolId, entityType);
                    dialog.dismiss();
                }
            }
        }).create();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] projection = {"_id", "line_id", "pool_item_id", "descript"};
        String selection = "template_id = ? AND template_type = ?";
        // For template id 42 of type DAMAGE the arguments are "42" and "1", filling the two
        // placeholders in order.
        String[] selectionArgs = new String[]{String.valueOf(getArguments().getInt(TEMPLATE_ID_ARG)), String.valueOf(getArguments().getInt(TEMPLATE_TYPE_ARG))};

        // Sorting by description makes the list alphabetical.
        return new CursorLoader(getActivity(),
                DamageLineContract.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                "descript ASC");
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops both references so that neither the adapter nor a click uses a cursor the loader
        // is about to release.
        mAdapter.swapCursor(null);
        mCursor = null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Swap the new cursor in.  (The framework will take care of closing the
        // old cursor once we return.)
        mAdapter.swapCursor(cursor);
        // Keeping this reference is what enables clicks; until it is set, onClick ignores taps.
        mCursor = cursor;
    }

    public interface DamageTypeSelectedListener {
        void onDamageTypeSelected(String description, int poolId, DamageItem.EntityType entityType);
    }
}
