/*
 * Shows a list of option items inside a Material bottom-sheet dialog fragment. newInstance stores
 * the parcelable array in the fragment's arguments, so it is kept when the system recreates the
 * fragment. onCreateView reads the array back and passes it to BottomSheetItemUtil, which converts
 * it into items, builds an adapter bound to this fragment so a tapped row can dismiss the sheet,
 * and wires up the list in the inflated layout.
 */
package com.welrilor.android.lib.integration.ui.bottomsheet;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrilor.android.lib.integration.R;

public class AppCompatBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final String TAG = AppCompatBottomSheetDialogFragment.class.getSimpleName();
    private static final String ITEMS = "items";

    public AppCompatBottomSheetDialogFragment() {
    }

    public static AppCompatBottomSheetDialogFragment newInstance(Parcelable[] items) {

        AppCompatBottomSheetDialogFragment f = new AppCompatBottomSheetDialogFragment();

        Bundle args = new Bundle();
        args.putParcelableArray(ITEMS, items);
        f.setArguments(args);

        return f;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Replaces the default creation extras with an empty set, so view models created through
        // this fragment's default factory receive no extras.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.integration_lib__items_ui, container, false);

        BottomSheetItemUtil itemUtil = new BottomSheetItemUtil(getActivity());
        // Requires the fragment to have been built by newInstance; with only the no-arg
        // constructor, getArguments() returns null here.
        itemUtil.createItems(getArguments().getParcelableArray(ITEMS));
        // Must follow createItems, because the adapter is given the item list when it is created.
        itemUtil.createAdapter(this);
        itemUtil.setUpRecyclerView(view);

        return view;
    }
}
