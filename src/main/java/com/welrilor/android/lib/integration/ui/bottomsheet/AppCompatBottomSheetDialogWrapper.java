/*
 * Shows the same item list in a plain BottomSheetDialog, without a fragment. show inflates the
 * shared layout, fills it through BottomSheetItemUtil and opens the dialog, and does nothing when
 * either the context or the items are null.
 */
package com.welrilor.android.lib.integration.ui.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welrilor.android.lib.integration.R;

public class AppCompatBottomSheetDialogWrapper {

    private static final String TAG = AppCompatBottomSheetDialogWrapper.class.getSimpleName();

    private Context mContext;

    public AppCompatBottomSheetDialogWrapper(Context context) {
        mContext = context;
    }

    public void show(Parcelable[] items) {

        if (mContext != null && items != null) {

            // The context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            View view = inflater.inflate(R.layout.integration_lib__items_ui, null);

            BottomSheetItemUtil itemUtil = new BottomSheetItemUtil(mContext);
            itemUtil.createItems(items);
            // With no fragment, tapping a row fires its intent, but the adapter has no sheet to
            // dismiss.
            itemUtil.createAdapter(null);
            itemUtil.setUpRecyclerView(view);

            final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
            dialog.setContentView(view);
            dialog.show();
        }
    }
}
