/*
 * Shows checklist items in an alert dialog titled with the checklist-complete string, listed in a
 * vertical RecyclerView whose adapter has data capture disabled. newInstance stores the items in a
 * static field rather than in the fragment's arguments. The list must therefore be set before the
 * dialog is created, it is shared by every instance, and it is gone after the process dies.
 */
package com.welrilor.android.predrive.inspection.checklist;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.inspection.checklist.ui.CheckListRecyclerViewAdapter;

import java.util.ArrayList;

public class CheckListDialogFragment extends DialogFragment {
    private static final String TAG = "CheckListDialogFragment";

    /**
     * Static, so every instance shows whichever list was passed to newInstance most recently.
     */
    private static ArrayList<ChecklistItem> mItems;

    public static final String FRAGMENT_NAME = "CheckListDialogFragment";

    public static CheckListDialogFragment newInstance(ArrayList<ChecklistItem> items) {
        CheckListDialogFragment fragment = new CheckListDialogFragment();

        mItems = items;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system after the process was lost, the static list is gone, so the
        // dialog is closed rather than shown empty; the checklist button opens it again.
        if (null == mItems) {
            // With showsDialog off the fragment builds no dialog, so onCreateDialog never runs
            // against a null list before dismiss takes effect.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        CheckListRecyclerViewAdapter adapter = new CheckListRecyclerViewAdapter(getContext(), mItems, 0);
        recyclerView.setAdapter(adapter);
        // Disables data capture on the adapter after it is attached to the list.
        adapter.setDataCaptureEnabled(false);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.checklist_complete)
                .setView(recyclerView)
                .create();
    }
}
