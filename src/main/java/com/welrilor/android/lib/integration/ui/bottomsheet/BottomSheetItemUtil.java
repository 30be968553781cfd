/*
 * Shared setup used by both the bottom-sheet fragment and the dialog wrapper. Callers must call
 * createItems, then createAdapter, then setUpRecyclerView, because the adapter captures the item
 * list and the list view attaches whatever adapter exists at that moment.
 */
package com.welrilor.android.lib.integration.ui.bottomsheet;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrilor.android.lib.integration.IntegrationOption;
import com.welrilor.android.lib.integration.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
class BottomSheetItemUtil {

    private static final String TAG = BottomSheetItemUtil.class.getSimpleName();

    private Context context;
    private List<IntegrationOption> items;
    private BottomSheetItemAdapter adapter;

    BottomSheetItemUtil(Context context) {
        this.context = context;
    }

    /**
     * A null bottomSheet is allowed; rows then fire intents without dismissing anything.
     */
    void createAdapter(AppCompatBottomSheetDialogFragment bottomSheet) {
        adapter = new BottomSheetItemAdapter(items, bottomSheet, context);
    }

    void createItems(Parcelable[] parcelableList) {

        items = new ArrayList<>();

        // parcelableList must be non-null; a null array throws NullPointerException in this loop.
        for(Parcelable parcelable : parcelableList) {
            items.add(new IntegrationOption(parcelable));
        }
    }

    void setUpRecyclerView(View view) {

        RecyclerView recyclerView = view.findViewById(R.id.integration_lib__items_recyclerView);
        // The item list does not change after setup, so the list's size need not be recomputed
        // when its contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context));
    }
}
