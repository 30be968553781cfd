/*
 * Binds IntegrationOption items to bottom-sheet rows and handles taps on them. Each row shows a
 * title in the item's colour, an optional detail line and an icon. A click fires the item's intent
 * with the stored context, then dismisses the owning fragment if one was given. The context is
 * held weakly; once it has been collected, the title colour, the row animation and intent firing
 * are skipped.
 */
package com.welrilor.android.lib.integration.ui.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrilor.android.lib.integration.IntegrationOption;
import com.welrilor.android.lib.integration.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class BottomSheetItemAdapter extends RecyclerView.Adapter<BottomSheetItemAdapter.ItemHolder> {

    public static final String TAG = BottomSheetItemAdapter.class.getSimpleName();

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mTitleView;
        TextView mDetailView;
        ImageView mImageView;

        public ItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            mTitleView = itemView.findViewById(R.id.integration_lib__item_title);
            mDetailView = itemView.findViewById(R.id.integration_lib__item_detail);
            mImageView = itemView.findViewById(R.id.integration_lib__item_row_icon);
        }

        @Override
        public void onClick(View v) {

            if (mContext.get() != null) {
                mItems.get(getAdapterPosition()).fireIntent(mContext.get());
            }

            // Dismisses only while the fragment is visible and not already being removed, so a
            // fast second tap does not dismiss it twice.
            if (mBottomSheet != null && !mBottomSheet.isRemoving() && mBottomSheet.isVisible()) {
                try {
                    mBottomSheet.dismiss();
                } catch (Exception error) {
                    // Dismiss failures are ignored
                }
            }
        }
    }

    private List<IntegrationOption> mItems;
    private AppCompatBottomSheetDialogFragment mBottomSheet;
    /**
     * Held weakly so the adapter does not keep the activity alive; every use checks get() for null
     * first.
     */
    private WeakReference<Context> mContext;

    public BottomSheetItemAdapter(List<IntegrationOption> items,
                                  AppCompatBottomSheetDialogFragment bottomSheet,
                                  Context context) {

        mItems = items;
        mBottomSheet = bottomSheet;
        mContext = new WeakReference<Context>(context);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.integration_lib__item_row,
                parent, false);

        ItemHolder vh = new ItemHolder(v);

        return vh;
    }

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    private int mLastPosition = -1;

    private void setAnimation(View viewToAnimate, int position) {
        // Animates each position only the first time it is reached going down. For example, after
        // rows up to 10 have been shown, rebinding row 3 while scrolling back up does not slide it
        // in again.
        if (position > mLastPosition) {
            if (mContext.get() != null) {
                Animation animation = AnimationUtils.loadAnimation(mContext.get(),
                        android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
            }

            // Updated even when the context is gone, so that position will not animate later.
            mLastPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        final IntegrationOption item = mItems.get(position);

        // Rows are recycled, so visibility is reset first; otherwise a row hidden for an item
        // without a description would stay hidden when reused.
        holder.mDetailView.setVisibility(View.VISIBLE);
        holder.mTitleView.setText(item.getTitle());

        if (mContext.get() != null) {
            // getTextColour supplies a colour resource id, which is resolved to a colour value
            // here.
            holder.mTitleView.setTextColor(ContextCompat.getColor(mContext.get(), item.getTextColour()));
        }

        // Detail...
        if (item.hasDesc()) {
            holder.mDetailView.setText(item.getDesc());
        } else {
            holder.mDetailView.setVisibility(View.GONE);
        }

        holder.mImageView.setImageResource(item.getIcon());

        item.toString();

        setAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
