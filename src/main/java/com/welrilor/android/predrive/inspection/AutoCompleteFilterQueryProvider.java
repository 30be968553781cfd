/*
 * Answers autocomplete filter requests in two ways at once. It posts a restart of the given loader
 * to the activity's LoaderManager with the typed text, and it also returns a cursor straight from
 * a vehicle table query chosen by the asset type. The activity is held only through a
 * WeakReference, so a filter run after the activity is gone skips the loader step but still
 * returns a cursor.
 */
package com.welrilor.android.predrive.inspection;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FilterQueryProvider;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.welrilor.android.database.DbTable_Vehicles;

import java.lang.ref.WeakReference;

public class AutoCompleteFilterQueryProvider implements FilterQueryProvider
{
    private final int loaderId;
    private final LoaderManager.LoaderCallbacks loaderCallbacks;
    private final AssetsInspected autocompleteTarget;
    private final WeakReference<FragmentActivity> weakActivity;

    public AutoCompleteFilterQueryProvider(FragmentActivity fragment, AssetsInspected autocompleteTarget, int loaderId, LoaderManager.LoaderCallbacks loaderCallbacks)
    {
        weakActivity = new WeakReference<>(fragment);
        this.autocompleteTarget = autocompleteTarget;
        this.loaderId = loaderId;
        this.loaderCallbacks = loaderCallbacks;
    }

    @Override
    public Cursor runQuery(final CharSequence constraint)
    {
        final FragmentActivity activity = weakActivity.get();
        if (activity != null)
        {
            // Filters call runQuery on a worker thread, so the loader restart is posted to the UI
            // thread.
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // The reference is checked again here because the activity can be collected
                    // between posting and running.
                    FragmentActivity act = weakActivity.get();
                    if (act != null)
                    {
                        // A null or empty constraint restarts the loader with a null Bundle rather
                        // than an empty string.
                        if (!TextUtils.isEmpty(constraint))
                        {
                            Bundle bundle = new Bundle(1);
                            bundle.putString("constraint", constraint.toString());
                            LoaderManager.getInstance(act).restartLoader(loaderId, bundle, loaderCallbacks);
                        }
                        else
                        {
                            LoaderManager.getInstance(act).restartLoader(loaderId, null, loaderCallbacks);
                        }
                    }
                }
            });
        }

        // Only TRAILER passes the constraint to its query; VEHICLE returns every vehicle whatever
        // was typed, and VEHICLE_AND_TRAILER or NONE fall through to the roadside-defects query.
        if (AssetsInspected.TRAILER == autocompleteTarget)
        {
            return DbTable_Vehicles.getMatchingTrailers(constraint);
        }
        else if (AssetsInspected.VEHICLE == autocompleteTarget)
        {
            return DbTable_Vehicles.getAllVehicles();
        }

        return DbTable_Vehicles.getAllVehiclesForRoadsideDefects();
    }
}
