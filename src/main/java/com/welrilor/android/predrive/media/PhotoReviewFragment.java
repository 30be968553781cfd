/*
 * Shows a full-screen dialog that pages through the photos whose media ids are passed in. A
 * CursorLoader fetches _id and ds_uri for those ids, and the inner PhotoPagerAdapter turns each
 * row into a PhotoReviewFragmentDetail page. onCreateView must find the ViewPager before
 * onActivityCreated attaches the adapter and starts the loader, because onLoadFinished hands the
 * cursor to that adapter. The adapter keeps the cursor on the selected page.
 */
package com.welrilor.android.predrive.media;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.welrilor.android.predrive.R;
import com.welrilor.android.provider.contract.MediaContract;

public class PhotoReviewFragment extends DialogFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final String FRAGMENT_NAME = "photo_review";
    private static final String TAG = "PhotoReviewFragment";
    private static final String MEDIA_IDS = "media_ids";
    /**
     * Package-visible argument keys shared with PhotoReviewFragmentDetail, which stores the same
     * values under them.
     */
    static final String ENTITY_INDEX = "entity_index";
    static final String ENTITY_TYPE = "entity_type";

    private PhotoPagerAdapter mAdapter;
    private ViewPager mPager;

    public static PhotoReviewFragment newInstance(long[] inMediaIds, int inEntityParentIndex, int inEntityType) {
        PhotoReviewFragment pFrag = new PhotoReviewFragment();

        Bundle args = new Bundle();
        args.putLongArray(MEDIA_IDS, inMediaIds);
        args.putInt(ENTITY_INDEX, inEntityParentIndex);
        args.putInt(ENTITY_TYPE, inEntityType);

        pFrag.setArguments(args);
        return pFrag;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mPager was set in onCreateView, which runs before this. The adapter is created before
        // the loader starts so that onLoadFinished always has one to fill, and its pages are
        // children of this fragment.
        mAdapter = new PhotoPagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(mAdapter);
        LoaderManager.getInstance(this).initLoader(0, getArguments(), this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog alert = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog's content is set, and
        // DialogFragment sets that content only after this method returns.
        alert.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return alert;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        long[] mediaIds = args.getLongArray(MEDIA_IDS);
        String WHERE_PART = "";
        // Builds one placeholder per id: one id gives "(?)" and three give "(?, ?, ?)". selectArgs
        // holds the ids as strings in the same order, so ids 12, 15 and 20 bind as "12", "15" and
        // "20".
        if (mediaIds.length == 1) {
            WHERE_PART = "(?)";
        } else if (mediaIds.length > 1) {
            WHERE_PART += "(";
            for (int i = 0; i < mediaIds.length; i++) {
                WHERE_PART += "?";
                if (i < mediaIds.length - 1) {
                    WHERE_PART += ", ";
                }
            }
            WHERE_PART += ")";
        }
        String[] selectArgs = new String[mediaIds.length];
        for (int i = 0; i < mediaIds.length; i++) {
            selectArgs[i] = String.valueOf(mediaIds[i]);
        }

        // Only _id and ds_uri are fetched, the two columns getItem reads; no sort order is given.
        return new CursorLoader(getActivity(),
                MediaContract.CONTENT_URI,
                new String[]{"_id", "ds_uri"},
                "_id IN " + WHERE_PART,
                selectArgs,
                null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.photo_pager, container, false);
        mPager = mView.findViewById(R.id.photo_pager_yeah);
        return mView;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (data != null) {
            // An empty result is passed on too, so the adapter never keeps a closed cursor.
            data.moveToFirst();
            mAdapter.swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        mAdapter.swapCursor(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog alert = getDialog();

        if (alert != null) {
            // getDialog is null when the fragment is shown embedded rather than as a dialog.
            // Otherwise the window is stretched to fill the screen instead of keeping the dialog's
            // default size.
            alert.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public interface PhotoDeletedListener {
        boolean isPhotoDeletionEnabled();

        void onPhotoDeleted(long inMediaId, int inEntityParentIndex, int inEntityType, int inPhotoIndex);
    }

    public class PhotoPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        private Cursor cursor = null;

        PhotoPagerAdapter(@NonNull FragmentManager fm) {
            // With this behaviour only the current page's fragment is resumed; neighbouring pages
            // stay started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return cursor == null ? 0 : cursor.getCount();
        }

        @Override
        public Fragment getItem(int position) {
            if (cursor == null) return null;
            // The cursor is moved to build the page and then put back, so the position set by
            // onPageSelected is kept while the pager builds neighbouring pages.
            int current = cursor.getPosition();
            cursor.moveToPosition(position);
            // The page's total is the number of requested ids, not the cursor's row count; for
            // example, position 1 of three ids is captioned photo 2 of 3.
            PhotoReviewFragmentDetail frag = PhotoReviewFragmentDetail.newInstance(
                    cursor.getLong(cursor.getColumnIndex("_id")),
                    Uri.parse(cursor.getString(cursor.getColumnIndex("ds_uri"))),
                    getArguments().getInt(PhotoReviewFragment.ENTITY_INDEX),
                    getArguments().getInt(PhotoReviewFragment.ENTITY_TYPE),
                    position,
                    getArguments().getLongArray(MEDIA_IDS).length
            );
            cursor.moveToPosition(current);
            return frag;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (cursor != null) cursor.moveToPosition(position);
        }

        void swapCursor(Cursor inCursor) {
            // Passing the same cursor again is ignored. A new cursor, or null, changes getCount
            // and tells the pager to refresh.
            if (cursor == inCursor) return;
            cursor = inCursor;
            notifyDataSetChanged();
        }
    }
}
