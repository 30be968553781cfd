/*
 * Runs the roadside defect screen end to end: setUp signs a member in, opens the screen, picks a
 * trailer from the auto-complete suggestions, types a comment and captures one photo. The tests
 * then complete the defect and check the cached defect and media rows and the review list, or back
 * out and check the discard dialog. Completing and discarding both go through the bottom toolbar
 * menu or the back press, each followed by idle so queued work and dialogs settle before
 * assertions.
 */
package com.welrilor.android.predrive.roadside;

import static com.welrilor.android.predrive.AppHarness.await;
import static com.welrilor.android.predrive.AppHarness.follow;
import static com.welrilor.android.predrive.AppHarness.idle;
import static com.welrilor.android.predrive.AppHarness.installBaseApp;
import static com.welrilor.android.predrive.AppHarness.photoPage;
import static com.welrilor.android.predrive.AppHarness.takePhoto;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.welrilor.android.base.stub.SignInActivity;
import com.welrilor.android.lib.comms.TTable;
import com.welrilor.android.predrive.ActivityLogon;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.inspection.roadside.RoadsideDefectActivity;
import com.welrilor.android.predrive.inspection.roadside.review.RoadsideDefectReviewActivity;
import com.welrilor.android.provider.contract.MediaContract;
import com.welrilor.android.provider.contract.RoadsideDefectContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // thumbnails decode from content uris (legacy graphics cannot)
public class RoadsideDefectTest {
    private RoadsideDefectActivity screen;
    private Bundle photo;

    /**
     * A signed-in member opens the screen (started directly, as the home menu does past the
     * membership gate), picks the trailer from the suggestions, types the details and takes a photo.
     */
    @Before
    public void setUp() throws Exception {
        installBaseApp(175);
        Robolectric.buildActivity(SignInActivity.class).setup();
        Robolectric.buildActivity(ActivityLogon.class).setup();
        // Window focus is given because the auto-complete only shows its drop-down while the view
        // has focus and its window has focus.
        screen = Robolectric.buildActivity(RoadsideDefectActivity.class).setup().windowFocusChanged(true).get();
        AutoCompleteTextView vehicle = screen.findViewById(R.id.roadside_defect__vehicle_auto_complete);
        vehicle.requestFocus();
        vehicle.setText("TR5");
        // Waits until exactly one suggestion matches the three typed characters, so the first
        // popup row is the intended trailer.
        await(() -> vehicle.isPopupShowing() && vehicle.getAdapter().getCount() == 1);
        ListView suggestions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picking the suggestion is what sets the vehicle code TR500 and rt id 201 later found on
        // the cached defect.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        ((EditText) screen.findViewById(R.id.roadside_defect__comment)).setText(" Trailer door seal torn ");
        menu(R.id.roadside_inspection__take_photo);
        // The take-photo action runs first so takePhoto can complete the capture it started.
        photo = takePhoto(screen);
    }

    private void menu(int item) {
        ((Toolbar) screen.findViewById(R.id.roadside_defect__bottom_toolbar)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Returns the open cursor on the first row and fails if the table is empty; the caller must
     * close it.
     */
    private static Cursor row(android.net.Uri table) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(table, null, null, null, null);
        assertTrue(c.moveToFirst());
        return c;
    }

    @Test
    public void completedDefectIsCachedWithItsPhoto() throws Exception {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.roadside_defect__photo_thumb).getVisibility());
        menu(R.id.roadside_inspection__complete);

        try (Cursor defect = row(RoadsideDefectContract.CONTENT_URI); Cursor media = row(MediaContract.CONTENT_URI)) {
            assertEquals("TR500", defect.getString(defect.getColumnIndexOrThrow("veh_code")));
            assertEquals(201, defect.getInt(defect.getColumnIndexOrThrow("veh_rtid")));
            assertEquals("Trailer door seal torn", defect.getString(defect.getColumnIndexOrThrow("comment")));
            assertTrue(defect.isNull(defect.getColumnIndexOrThrow("latitude"))); // no fix: NaN, stored as NULL
            TTable photos = TTable.destreamBin(defect.getBlob(defect.getColumnIndexOrThrow("media")), 1, true);
            assertEquals(photo.getString("MEDIA_HASH"), photos.getRow(0).getAt("media_hash").getString());
            // The media row links back to the defect through cmd_cache_ID, compared with the
            // defect cursor's first column.
            assertEquals(defect.getLong(0), media.getLong(media.getColumnIndexOrThrow("cmd_cache_ID")));
            assertEquals("D1001", media.getString(media.getColumnIndexOrThrow("mem_code")));
        }
        // Completing starts the review screen and finishes the capture screen.
        assertEquals(RoadsideDefectReviewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reviewListsTheDefectWithItsPhoto() throws Exception {
        menu(R.id.roadside_inspection__complete);
        RoadsideDefectReviewActivity review = follow(screen, RoadsideDefectReviewActivity.class).get();
        // The review list binds asynchronously, so the test waits for its first row view.
        await(() -> review.findViewById(R.id.roadside_defect_review_row__vehicle) != null);

        assertEquals("TR500", ((TextView) review.findViewById(R.id.roadside_defect_review_row__vehicle)).getText().toString());
        assertEquals("Trailer door seal torn", ((TextView) review.findViewById(R.id.roadside_defect_review__row_comment)).getText().toString());
        assertEquals(View.GONE, review.findViewById(R.id.roadside_defect_review__row_remote_id).getVisibility());
        View thumb = review.findViewById(R.id.roadside_defect_review__row_thumb);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        thumb.performClick();
        idle();
        // The pager lives in the review fragment's child fragment manager, not the activity's.
        View page = photoPage(review.getSupportFragmentManager().findFragmentById(R.id.roadside_defect_review__fragment).getChildFragmentManager());
        assertEquals("Photo 1 of 1", ((TextView) page.findViewById(R.id.photo_pager_detail__textview)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.photo_pager_detail__delete_button).getVisibility());
        assertTrue(shadowOf(review).clickMenuItem(android.R.id.home)); // up to home
    }

    /** Back asks first: No keeps the screen and its photo; Discard deletes the captured photo and closes. */
    @Test
    public void backAsksBeforeDiscardingTheCapturedPhotos() throws Exception {
        screen.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(screen.isFinishing());
        // No must keep the captured photo: row() fails if the media table is empty, and the cursor
        // is closed at once.
        row(MediaContract.CONTENT_URI).close();

        screen.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        try (Cursor media = RuntimeEnvironment.getApplication().getContentResolver().query(MediaContract.CONTENT_URI, null, null, null, null)) {
            // Discard must remove every media row, including the photo taken in setUp.
            assertEquals(0, media.getCount());
        }
    }
}
