/*
 * Shows one photo from a URI in a zoomable image view, with a "Photo n of m" caption and, when the
 * host allows it, a delete button. Every value comes from the arguments set by newInstance, so a
 * recreated page shows the same photo. The host context must implement
 * PhotoReviewFragment.PhotoDeletedListener. It decides whether deletion is offered and receives
 * the media id, entity index, entity type and photo index on delete.
 */
package com.welrilor.android.predrive.media;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;

public class PhotoReviewFragmentDetail extends Fragment {
    public static final String TAG = "PhotoReviewFragmentDetail";

    private static final String IMAGE_URI = "imageUri";
    private static final String MEDIA_BASE_COLUMNS_ID = "mediaBaseColumnsId";
    private static final String MEDIA_COUNT = "mediaCount";
    private static final String PHOTO_INDEX = "photo_index";

    private PhotoReviewFragment.PhotoDeletedListener mCallback;


    /**
     * position is the zero-based page index; inMediaCount is the total used in the caption.
     */
    public static PhotoReviewFragmentDetail newInstance(long inMediaBaseColumnId, Uri inImageUri, int entityParentId, int entityType, int position, int inMediaCount) {
        PhotoReviewFragmentDetail pFrag = new PhotoReviewFragmentDetail();

        Bundle args = new Bundle();
        args.putParcelable(IMAGE_URI, inImageUri);
        args.putLong(MEDIA_BASE_COLUMNS_ID, inMediaBaseColumnId);
        args.putInt(PhotoReviewFragment.ENTITY_INDEX, entityParentId);
        args.putInt(PhotoReviewFragment.ENTITY_TYPE, entityType);
        args.putInt(PHOTO_INDEX, position);
        args.putInt(MEDIA_COUNT, inMediaCount);
        pFrag.setArguments(args);
        return pFrag;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host without the listener interface is recorded with persistException, then the
        // exception is rethrown so attaching fails instead of leaving mCallback null.
        try {
            mCallback = (PhotoReviewFragment.PhotoDeletedListener) context;
        } catch (ClassCastException ex) {
            PreDriveApp.persistException(ex);

            throw ex;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container there is nowhere to show the page, so nothing is inflated.
        if (container == null) return null;

        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.pd__photo_pager_detail, container, false);

        TextView cTextView = view.findViewById(R.id.photo_pager_detail__textview);
        SubsamplingScaleImageView sImageView = view.findViewById(R.id.photo_pager_detail__scalable_imageview);


        ImageSource sImage = ImageSource.uri((Uri) getArguments().getParcelable(IMAGE_URI));

        sImageView.setImage(sImage);
        // Index 0 with a count of 3 reads "Photo 1 of 3".
        String captionString = "Photo " + (getArguments().getInt(PHOTO_INDEX) + 1) + " of " + getArguments().getInt(MEDIA_COUNT);
        cTextView.setText(captionString);

        // The host is asked on every view creation, so a recreated page follows its current
        // setting.
        if (mCallback.isPhotoDeletionEnabled()) {
            view.findViewById(R.id.photo_pager_detail__delete_button)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Values are read from the arguments at click time; what deletion does
                            // to the pager is up to the host.
                            mCallback.onPhotoDeleted(
                                    getArguments().getLong(MEDIA_BASE_COLUMNS_ID),
                                    getArguments().getInt(PhotoReviewFragment.ENTITY_INDEX),
                                    getArguments().getInt(PhotoReviewFragment.ENTITY_TYPE),
                                    getArguments().getInt(PHOTO_INDEX)
                            );
                        }
                    });
        } else {
            // Without deletion the button is removed from the layout, not just made invisible.
            view.findViewById(R.id.photo_pager_detail__delete_button)
                    .setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
