/*
 * Loads every stored roadside defect, newest first, through a CursorLoader on the roadside defect
 * provider and shows them in a single-column RecyclerView. onCreateView must create mAdapter
 * before the loader delivers, since both onLoadFinished and onLoaderReset use it; the loader
 * starts in onActivityCreated. Each cursor row becomes a RoadsideDefect with a display-formatted
 * date. Its media blob is decoded into a table whose rows are matched by hash against the media
 * provider to build PhotoMedia entries. A thumbnail tap calls back into reviewPhotosTaken, which
 * shows the photo review dialog.
 */
package com.welrilor.android.predrive.inspection.roadside.review;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.welrilor.android.lib.comms.TTable;
import com.welrilor.android.lib.mediacapture.client.PhotoMedia;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.media.MediaReviewable;
import com.welrilor.android.predrive.media.PhotoReviewFragment;
import com.welrilor.android.provider.contract.MediaContract;
import com.welrilor.android.provider.contract.RoadsideDefectContract;
import com.welrilor.android.util.date.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fragment that loads and displays the reported RoadsideDefect(s).
 */
public class RoadsideDefectReviewFragment extends Fragment implements LoaderManager.LoaderCallbacks, MediaReviewable {

  public static final String TAG = "RoadsideDefectReviewFragment";
  RoadsideDefectReviewCursorAdapter mAdapter;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    LoaderManager l = LoaderManager.getInstance(this);
    // Id 0 is the only loader used here. initLoader reuses an existing loader, for example across
    // a configuration change, instead of starting the query again.
    l.initLoader(0, null, this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public Loader onCreateLoader(int id, Bundle args) {
    // An empty selection with no arguments matches all rows, and time_added DESC puts the newest
    // defect first. The projection must contain each column that createRoadsidePokos reads by
    // name.
    return new CursorLoader(getActivity(), RoadsideDefectContract.CONTENT_URI,
        new String[] { "_id", "time_added", "sync_state", "veh_code", "comment", "media", "server_report_id" }, "",
        new String[0], "time_added DESC");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.roadside_defect_report_review_fragment, container, false);

    RecyclerView recyclerView;
    recyclerView = (RecyclerView) root.findViewById(android.R.id.list);
    // A staggered grid with one vertical span lays the cards out as a plain list.
    StaggeredGridLayoutManager mGlm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(mGlm);
    recyclerView.setHasFixedSize(true);

    mAdapter = new RoadsideDefectReviewCursorAdapter(this);
    recyclerView.setAdapter(mAdapter);

    return root;
  }

  @Override
  public void onLoaderReset(Loader loader) {
    // Empties the list, so getItemCount reports 0 until the next load.
    mAdapter.swapPokos(null);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * MediaReviewable interface implementation
   *
   * @param photosTaken
   * @param indexTouched
   */
  @Override
  public void reviewPhotosTaken(long[] photosTaken, int indexTouched, int showDeleteOfPhotoEnabled) {
    // Any dialog already shown under the same tag is removed in the same transaction, so repeated
    // taps do not stack review dialogs.
    Fragment prev = getChildFragmentManager().findFragmentByTag("photo_review");
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    if (prev != null) {
      ft.remove(prev);
    }

    // Create and show the dialog
    PhotoReviewFragment prf = PhotoReviewFragment.newInstance(photosTaken, indexTouched, showDeleteOfPhotoEnabled);
    // show adds the dialog and commits the transaction, so the remove and the add take effect
    // together.
    prf.show(ft, "photo_review");
  }

  /**
   * Load Finished implementation for the raw LoaderCallbacks interface
   */
  @Override
  public void onLoadFinished(Loader loader, final Object data) {
    // The raw LoaderCallbacks interface delivers an Object; this casts it to Cursor and forwards
    // it to the typed overload.
    onLoadFinished(loader, (Cursor) data);
  }

  /**
   * Load Finished method
   */
  public void onLoadFinished(Loader loader, final Cursor c) {
    // The whole list is rebuilt from the cursor on each load, so the adapter holds plain objects
    // rather than the loader-managed Cursor.
    List<RoadsideDefect> pp = createRoadsidePokos(c);
    mAdapter.swapPokos(pp);
  }

  /**
   * Creates RoadsideDefect list from the Cursor data passed in
   */
  private List<RoadsideDefect> createRoadsidePokos(Cursor c) {
    List<RoadsideDefect> pokos = new ArrayList<>();
    String dateFormatted;
    String vehicleCode;
    String comment;
    int syncState;
    byte[] dbBlobData;
    List<PhotoMedia> media;
    int remoteRecordId;

    // A null or empty cursor gives an empty list.
    if (c != null && c.moveToFirst()) {
      while (! c.isAfterLast()) {
        // time_added is read as milliseconds since the epoch before it is formatted for display.
        final long time_created = c.getLong(c.getColumnIndex("time_added"));
        final Date d_created = new Date(time_created);
        dateFormatted = DateUtils.getSimpleDateFormat_forDisplay().format(d_created);
        vehicleCode = c.getString(c.getColumnIndex("veh_code"));
        comment = c.getString(c.getColumnIndex("comment"));
        syncState = c.getInt(c.getColumnIndex("sync_state"));
        dbBlobData = c.getBlob(c.getColumnIndex("media"));
        media = createMedia(dbBlobData);

        // server_report_id becomes the remote id, which the adapter shows only when it is
        // positive.
        remoteRecordId = c.getInt(c.getColumnIndex("server_report_id"));

        RoadsideDefect pp = new RoadsideDefect(dateFormatted, vehicleCode, comment, syncState, media,
            remoteRecordId);
        pokos.add(pp);

        c.moveToNext();
      }//EOW
    }
    return pokos;
  }

  /**
   * Creates a list of PhotoMedia using the byte array data
   */
  private List<PhotoMedia> createMedia(byte[] dbBlobData) {
    TTable table;
    final List<PhotoMedia> media = new ArrayList<>();

    if (dbBlobData.length != 0) {

      // A null decode result leaves the defect with no photos.
      table = TTable.destreamBin(dbBlobData, 1, true);

      if (table != null) {
        String PHOTO_META_BUNDLE_MIMETYPE = "image/jpeg";
        Bundle photoMetaBundleTemp = new Bundle(6);
        PhotoMedia temp;
        Cursor c = null;

        // Each table row names a media item by its media_hash, which is looked up in the media
        // provider for its local _id and ui_uri.
        for (TTable.TRow row : table.getRows()) {

          try {
            c = getActivity().getContentResolver().query(MediaContract.CONTENT_URI,
                new String[] { "_id", "ui_uri" }, "media_id = ?",
                new String[] { row.getAt("media_hash").getString() }, null);

            // A row with no matching media record is skipped by continue, and the finally block
            // still closes its cursor.
            if (c != null && c.moveToFirst()) {

              // ui_uri becomes the thumbnail URI and t_taken the capture time. _id is the
              // base-columns id that the adapter later passes to photo review.
              photoMetaBundleTemp.putParcelable("THUMB_URI", Uri.parse(c.getString(1)));
              photoMetaBundleTemp.putLong("MEDIA_CAPTURED_AT",
                  row.getAt("t_taken").getDate().getTime());
              photoMetaBundleTemp.putLong("MEDIA_BASE_COLUMNS_ID", c.getLong(0));
              photoMetaBundleTemp.putString("MEDIA_HASH", row.getAt("media_hash").getString());
              photoMetaBundleTemp.putString("MEDIA_MIME_TYPE", PHOTO_META_BUNDLE_MIMETYPE);
              photoMetaBundleTemp.putString("MEDIA_MIME_TYPE", row.getAt("extra_detail").getString());
            } else {
              continue;
            }

            temp = new PhotoMedia(photoMetaBundleTemp);
            media.add(temp);

            // The one Bundle is reused for every row, so it is cleared once the PhotoMedia has
            // been built from it.
            photoMetaBundleTemp.clear();

            c.moveToNext();

          } catch (Exception e) {
            // rows whose media can't be read are skipped
          } finally {
            // Closing here covers the normal, skipped and exception paths for each row's query.
            if (c != null) {
              c.close();
            }
          }
        }
      }
    }
    return media;
  }

}
