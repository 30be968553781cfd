/*
 * Binds a list of roadside defect records to card rows in a RecyclerView and turns a thumbnail tap
 * into a photo review request on the owning fragment. swapPokos hands the list in, replacing any
 * earlier one and redrawing all rows; before that the adapter reports no items. Each row shows the
 * vehicle code, creation date, comment, the newest photo as a thumbnail and, when positive, the
 * server id. A single listener is shared by every row. It reads the row position from the
 * thumbnail's tag, collects that defect's photo ids and passes them to the fragment, which must
 * implement MediaReviewable.
 */
package com.welrilor.android.predrive.inspection.roadside.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrilor.android.lib.mediacapture.client.PhotoMedia;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.media.MediaReviewable;

import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * A RecyclerView.Adapter that displays a list of RoadsideDefect(s).
 */
public class RoadsideDefectReviewCursorAdapter extends RecyclerView.Adapter<RoadsideDefectReviewCursorAdapter.ViewHolder> {

  private List<RoadsideDefect> mPokos;
  private Fragment mFrag;
  private static String TAG = "RoadsideDefectReviewCursorAdapter";


  RoadsideDefectReviewCursorAdapter(Fragment frag) {
    mFrag = frag;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final RoadsideDefect pp = mPokos.get(position);
    holder.bind(pp, position);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.roadside_defect_report_review_fragment_row, parent, false);

    // Every holder gets the same adapter-level listener, and it finds out which defect was tapped
    // from the tag that bind sets.
    return new ViewHolder(view, clickListener);
  }

  @Override
  public int getItemCount() {
    // A null list, before the first load or after onLoaderReset passes null, shows no rows.
    return mPokos == null? 0 : mPokos.size();
  }

  public void swapPokos(List<RoadsideDefect> pokos) {
    mPokos = pokos;
    notifyDataSetChanged();
  }


  /******
   * ViewHolder class
   ******/
  public static class ViewHolder extends RecyclerView.ViewHolder {

    TextView vehicle, dateCreated,
        comment, remoteId;

    ImageView thumb;
    CardView parent;

    View.OnClickListener clickListener;

    ViewHolder(View v, View.OnClickListener thumbClickListener) {
      super(v);
      parent = (CardView) v.findViewById(R.id.roadside_defect_review_row__cardview);
      vehicle = (TextView) v.findViewById(R.id.roadside_defect_review_row__vehicle);
      dateCreated = (TextView) v.findViewById(R.id.roadside_defect_review_row__created);
      comment = (TextView) v.findViewById(R.id.roadside_defect_review__row_comment);
      thumb = (ImageView) v.findViewById(R.id.roadside_defect_review__row_thumb);
      remoteId = (TextView) v.findViewById(R.id.roadside_defect_review__row_remote_id);

      clickListener = thumbClickListener;
    }

    /**
     * bind the data to the views
     */
    void bind(RoadsideDefect pp, int index) {
      vehicle.setText(pp.getVehicleCode());
      dateCreated.setText(pp.getDateCreated());
      comment.setText(pp.getComment());

      if (pp.getPhotos().size() > 0) {
        // Use last Photo as thumb
        thumb.setVisibility(View.VISIBLE);
        // The tag carries the adapter position so the shared listener can look up this defect. It
        // is set again on each bind because holders are recycled for other positions.
        thumb.setTag(index);
        thumb.setOnClickListener(clickListener);
        thumb.setImageURI(pp.getPhotos().get(pp.getPhotos().size() - 1).getThumbNailUri());
      } else {
        thumb.setVisibility(View.GONE);
      }

      for (final PhotoMedia item : pp.getPhotos()) {
      }

      // Only a positive remote id is shown; for example 42 appears as "#42" in green. A value of 0
      // or less hides the view.
      if (pp.getRemoteId() > 0) {
        String rid = "#" + pp.getRemoteId();
        remoteId.setVisibility(View.VISIBLE);
        remoteId.setText(rid);
        remoteId.setTextColor(ContextCompat.getColor(PreDriveApp.getInstance(), R.color.green));
      } else {
        remoteId.setVisibility(View.GONE);
      }
    }
  }

  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      int id = v.getId();
      // The id check limits the listener to thumbnail taps.
      if (id == R.id.roadside_defect_review__row_thumb) {
        final RoadsideDefect pokos = mPokos.get((int) v.getTag());
        final long[] mediaColumnsIds = new long[pokos.getPhotos().size()];
        for (int i = 0; i < pokos.getPhotos().size(); i++) {
          // Builds the id array in photo-list order; the last argument, 3, is passed through as
          // showDeleteOfPhotoEnabled.
          mediaColumnsIds[i] = pokos.getPhotos().get(i).getBaseColumnsId();
        }

        ((MediaReviewable) mFrag).reviewPhotosTaken(mediaColumnsIds, (int) v.getTag(), 3);
      }
    }
  };


}//EOC
