/*
 * Hosts the roadside defect review screen. onCreate inflates the review layout, applies
 * edge-to-edge handling to its root linear layout and turns on the action bar's up button. As the
 * photo review fragment's deletion listener, it reports deletion as disabled and ignores any
 * deletion callback.
 */
package com.welrilor.android.predrive.inspection.roadside.review;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welrilor.android.compat.Backwards_compatKt;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.media.PhotoReviewFragment;

/**
 * Activity hosting the roadside defect review layout; photo deletion is disabled here.
 */
public class RoadsideDefectReviewActivity extends AppCompatActivity implements PhotoReviewFragment.PhotoDeletedListener {

  @Override
  public boolean isPhotoDeletionEnabled() {
    return false;
  }

  @Override
  public void onPhotoDeleted(long photoId, int position, int currentPhotosSize, int totalPhotosSize) {
    // no-op
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.roadside_defect_report_review);
    Backwards_compatKt.handleEdgeToEdge(findViewById(R.id.roadside_review__linearlayout));
    setupActionBar();
  }

  /**
   * Setup the ActionBar for the RoadsideDefectReviewActivity
   */
  private void setupActionBar() {
    // Needs a theme that supplies an action bar, because getSupportActionBar returns null
    // otherwise.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

}
