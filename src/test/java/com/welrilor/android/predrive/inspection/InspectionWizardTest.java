/*
 * Walks the inspection wizard end to end under Robolectric, on the seeded vehicles and templates.
 * The flow covers picking a vehicle and trailer, choosing a template, entering readings, working
 * the checklist or damage drawing, signing, and checking what the data layer holds after submit.
 * Each test installs the base app and signs in, then opens the wizard. It drives the wizard
 * through helpers that click, type, draw, run action-mode items and wait; the controller and
 * activity sit in fields, so the helpers and a recreate share them. The helpers must run in page
 * order, because each one assumes the earlier ones have moved the flipper to its page.
 */
package com.welrilor.android.predrive.inspection;

import static com.welrilor.android.predrive.AppHarness.answer;
import static com.welrilor.android.predrive.AppHarness.await;
import static com.welrilor.android.predrive.AppHarness.describe;
import static com.welrilor.android.predrive.AppHarness.idle;
import static com.welrilor.android.predrive.AppHarness.installBaseApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.DialogFragment;
import androidx.startup.InitializationProvider;

import com.welrilor.android.base.stub.CameraActivity;
import com.welrilor.android.base.stub.SignInActivity;
import com.welrilor.android.lib.mediacapture.PhotoCaptureActivity;
import com.welrilor.android.predrive.ActivityLogon;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/** The inspection wizard, started as the home screen starts it, on the seeded vehicles and templates. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InspectionWizardTest.RealViewAnimator.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspectionWizardTest {
    /**
     * The template the checklist tests choose. The title is also checked in the action bar after a
     * rotation and in the saved report's review screen.
     */
    static final String DAILY = "Daily Walkaround Check";

    /** Robolectric's ViewAnimator shadow does not wrap the child index as the framework does; run the framework's. */
    @Implements(ViewAnimator.class)
    public static class RealViewAnimator extends org.robolectric.shadows.ShadowViewGroup {
    }

    /**
     * The controller is kept so the rotation test can recreate the activity. w must then be
     * fetched again, because recreate builds a new instance.
     */
    ActivityController<Inspection> controller;
    Inspection w;

    @org.junit.After
    public void windowsBackToDefault() {
        // Clears the property that install sets, so any later test in the same JVM starts with
        // Robolectric's default window visibility.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    /**
     * The order matters: the base app and sign-in must exist before the wizard is built.
     */
    void start(boolean locationGranted) throws Exception {
        install();
        open(locationGranted);
    }

    /** The base app with its seed, and the member signed in through it. */
    static void install() throws Exception {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true"); // windows show, so drop-downs open
        installBaseApp(175);
        // What the system does as the app's process starts: the manifest's providers (WorkManager's initialiser).
        Robolectric.setupContentProvider(InitializationProvider.class, "com.welrilor.android.predrive.androidx-startup");
        // SignInActivity runs before ActivityLogon, and both run fully. After this the wizard
        // finds a signed-in member, and the auto-sign-out test later watches the active-user table
        // empty out.
        Robolectric.buildActivity(SignInActivity.class).setup();
        Robolectric.buildActivity(ActivityLogon.class).setup();
    }

    /** Starts the wizard as the home screen does. */
    void open(boolean locationGranted) {
        // The permission is granted before the activity is built, so it is already held at start.
        // The location test passes false so it can watch the request instead.
        if (locationGranted) shadowOf(PreDriveApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // windowFocusChanged(true) gives the window focus, as a real launch would, on top of
        // create, start and resume.
        controller = Robolectric.buildActivity(Inspection.class, new Intent(PreDriveApp.getInstance(), Inspection.class))
                .setup().windowFocusChanged(true);
        w = controller.get();
        idle();
    }

    /** Types into an autocomplete field and picks the one suggestion its loader gives. */
    void pick(int field, String typed) throws Exception {
        AutoCompleteTextView view = w.findViewById(field);
        view.requestFocus();
        view.setText(typed);
        // The loader fills the suggestions asynchronously. Clicking only once the popup is
        // showing, the adapter holds exactly one row, and the popup list has laid out that row
        // avoids clicking an empty or stale list.
        await(() -> view.isPopupShowing() && view.getAdapter().getCount() == 1
                && ShadowListPopupWindow.getLatestListPopupWindow().getListView().getChildCount() == 1);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        idle();
    }

    void next() {
        // Every page change in these tests goes through this button, followed by idle() so the
        // next page's work has run.
        w.findViewById(R.id.buttonNext).performClick();
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * This is the latest dialog ever created, and it may already be dismissed. That is why
     * checkAll also tests isShowing.
     */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void ok(AlertDialog dialog) {
        // Pressing the positive button is how every confirmation, comment dialog and numpad is
        // accepted here.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The list of a dialog fragment once its loader has filled it. */
    ListView list(String tag) throws Exception {
        // The fragment is found by its tag, and its dialog must be an AlertDialog for getListView
        // to exist.
        ListView list = ((AlertDialog) ((DialogFragment) w.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()).getListView();
        // The rows come from a loader. The wait needs both a non-empty adapter and laid-out
        // children, because the tests then click or read child views.
        await(() -> list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    static String column(ListView list, int i, String column) {
        // The adapter's items are Cursors already moved to the row. getColumnIndexOrThrow makes a
        // wrong column name fail loudly.
        Cursor row = (Cursor) list.getAdapter().getItem(i);
        return row.getString(row.getColumnIndexOrThrow(column));
    }

    /** Opens the template list from the selector page (long press: all) and picks the row with the title. */
    void choose(int button, boolean longPress, String title) throws Exception {
        // A short press lists the templates for the picked vehicle's type; a long press lists
        // every template, as the listing test shows.
        if (longPress) w.findViewById(button).performLongClick(); else w.findViewById(button).performClick();
        idle();
        ListView list = list("InspectionListDialogFragment");
        // There is no break, so every row whose title matches gets clicked, not just the first.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(column(list, i, "title"))) list.performItemClick(null, i, i);
        }
        idle();
    }

    /** Vehicle (and trailer) picked, template chosen: on the readings page. */
    void upToReadings(boolean trailer, int button, String template) throws Exception {
        start(true);
        pick(R.id.vehicle_trailer_selection__vehicle_autocomplete, "AB");
        // Picking a trailer moves the wizard on by itself, as the single-vehicle test shows; with
        // no trailer, Next has to be pressed.
        if (trailer) pick(R.id.vehicle_trailer_selection__trailer_autocomplete, "TR"); else next();
        choose(button, false, template);
    }

    void readings() {
        ((EditText) w.findViewById(R.id.odo__mileage_edit_text)).setText("12345");
        // The list names every reading bar the wizard may show. A template that leaves one out has
        // no such view, so findViewById returns null and the bar is skipped.
        for (int id : new int[]{R.id.fuel_reading__seekbar, R.id.oil_reading__seekbar, R.id.adblue_reading__seekbar,
                R.id.battery_charge_reading__seekbar, R.id.ev_range_reading__seekbar, R.id.vehicle_height_reading__seekbar,
                R.id.trailer_fuel_reading__seekbar}) {
            SeekBar bar = w.findViewById(id);
            if (bar != null) bar.setProgress(50);
        }
    }

    /** On the checklist page, first-run guidance dismissed. */
    void upToChecklist(boolean trailer) throws Exception {
        upToReadings(trailer, R.id.inspection_selection__walkaround, DAILY);
        readings();
        next();
        // This dismisses the first-run guidance dialog that opens on the checklist page.
        ok(dialog());
    }

    View row(int i) {
        // The recycler only binds rows near the screen. Scrolling and then idling makes sure a
        // holder exists, since findViewHolderForAdapterPosition returns null for an unbound
        // position.
        w.mCheckListRecyclerView.scrollToPosition(i);
        idle();
        return w.mCheckListRecyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Sets pass or fail on each shown asset not yet checked, answering the comment dialogs that open. */
    void checkAll(boolean pass) {
        for (int i = 0; i < w.mCheckListPOJOs.size(); i++) {
            com.welrilor.android.predrive.inspection.checklist.ChecklistItem item = w.mCheckListPOJOs.get(i);
            if (item.isHeader()) continue;
            for (int id : pass ? new int[]{R.id.check_list_item__vehicle_pass, R.id.check_list_item__trailer_pass}
                    : new int[]{R.id.check_list_item__vehicle_fail, R.id.check_list_item__trailer_fail}) {
                View button = row(i).findViewById(id);
                // The button's parent radio group tells whether this button belongs to the vehicle
                // side or the trailer side.
                boolean vehicle = ((View) button.getParent()).getId() == R.id.check_list_item__vehicle_radio_group;
                // A hidden group means the asset is not on this line. A non-zero pass value means
                // it is already set, for example by an earlier fail, and clicking again would
                // overwrite it.
                if (((View) button.getParent()).getVisibility() != View.VISIBLE || (vehicle ? item.getVehiclePass() : item.getTrailerPass()) != 0) continue;
                button.performClick();
                idle();
                // Only a dialog that is still showing belongs to this click; it is a comment
                // request and is answered so the loop can go on.
                if (dialog() != null && dialog().isShowing()) comment(dialog(), "Checked");
            }
        }
    }

    static void comment(AlertDialog dialog, String text) {
        for (int id : new int[]{R.id.vehicle_comment, R.id.trailer_comment}) {
            EditText field = dialog.findViewById(id);
            // Only enabled fields are filled, so a dialog asking about one asset leaves the other
            // asset's comment untouched.
            if (field.isEnabled()) field.setText(text);
        }
        ok(dialog);
    }

    void draw(int id) {
        View pad = w.findViewById(id);
        long t = SystemClock.uptimeMillis();
        // One stroke: all three events share the same down time, and their event times are 10 ms
        // apart.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        idle();
    }

    /** Long-presses a line and runs one of its actions. */
    void action(View line, int itemId) {
        // The long press opens the wizard's action mode, whose menu is then driven by item id
        // rather than by finding views.
        line.performLongClick();
        idle();
        w.mActionMode.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** Runs the photo capture the wizard started (base app URIs, camera, image processing work) and hands its result back. */
    void photo() throws Exception {
        // This is the intent the wizard started for a result. The same intent is used both to
        // build the capture screen and to deliver its result.
        Intent request = shadowOf(w).getNextStartedActivityForResult().intent;
        PhotoCaptureActivity capture = Robolectric.buildActivity(PhotoCaptureActivity.class, request).setup().get();
        idle();
        answer(capture, CameraActivity.class);
        // The capture finishes only after the camera answer and the image work are done. Reading
        // its result earlier would give no result intent.
        await(capture::isFinishing);
        // Hands the capture's result code and intent back to the wizard, as the framework would on
        // its return.
        shadowOf(w).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
    }

    Cursor rows(android.net.Uri uri) {
        // Queries the whole table with no filter. The caller has to close the cursor.
        return w.getContentResolver().query(uri, null, null, null, null);
    }

    @Test
    public void vehicleAndTrailerArePickedFromSuggestions() throws Exception {
        start(true);
        pick(R.id.vehicle_trailer_selection__vehicle_autocomplete, "AB");
        pick(R.id.vehicle_trailer_selection__trailer_autocomplete, "TR");
        // The "AB" suggestion is the seeded vehicle with rtid 101.
        assertEquals(101, w.getVehicle().getRtid());
        assertEquals("TR500", w.getTrailer().getCode());
        assertEquals(AssetsInspected.VEHICLE_AND_TRAILER, w.getViewModel().assetsInspected());
        // describe's text is also the failure message, so a missing string shows what the screen
        // held.
        assertTrue(describe(w), describe(w).contains(w.getString(R.string.defect_inspection)));
    }

    @Test
    public void typedCodesNotOnFileAreRefused() throws Exception {
        start(true);
        ((TextView) w.findViewById(R.id.vehicle_trailer_selection__trailer_autocomplete)).setText("NOPE");
        ((TextView) w.findViewById(R.id.vehicle_trailer_selection__vehicle_autocomplete)).setText("ZZ99ZZZ");
        next();
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Both codes are refused. The vehicle dialog is the second-to-last one shown and the
        // trailer dialog the last.
        assertEquals("Vehicle not found", shadowOf((AlertDialog) shown.get(shown.size() - 2)).getTitle().toString());
        assertEquals(w.getString(R.string.trailer_not_found), shadowOf(dialog()).getTitle().toString());
        // A refused code keeps the flipper on page 0 and empties the vehicle field.
        assertEquals(0, w.mFlipper.getDisplayedChild());
        assertEquals("", ((TextView) w.findViewById(R.id.vehicle_trailer_selection__vehicle_autocomplete)).getText().toString());
    }

    @Test
    public void singleVehicleIsPreselectedAndCompanyAssetRulesApply() throws Exception {
        install();
        // Deleting XY34FGH leaves a single vehicle on file, which is the case where the wizard
        // preselects it.
        PreDriveApp.getInstance().getContentResolver().delete(com.welrilor.android.provider.contract.VehicleContract.CONTENT_URI, "veh_code = ?", new String[]{"XY34FGH"});
        ContentValues flag = new ContentValues();
        flag.put("reg_value", "4"); // a vehicle needs a trailer too
        PreDriveApp.getInstance().getContentResolver().update(com.welrilor.android.provider.contract.CompanyRegistryContract.CONTENT_URI, flag, "reg_key = ?", new String[]{"predrive/inspection/haulage_asset"});
        // The wizard is opened only after the data changes, so it reads the reduced vehicle list
        // and the haulage flag at start.
        open(true);
        assertEquals("AB12CDE", ((TextView) w.findViewById(R.id.vehicle_trailer_selection__vehicle_autocomplete)).getText().toString());
        next();
        // The company flag turns Next into a refusal until a trailer is picked.
        assertEquals("Your company requires a Trailer too", toast());
        pick(R.id.vehicle_trailer_selection__trailer_autocomplete, "TR");
        assertEquals(1, w.mFlipper.getDisplayedChild());
    }

    @Test
    public void checklistsAreListedForTheVehicleTypeAndLongPressListsAll() throws Exception {
        start(true);
        pick(R.id.vehicle_trailer_selection__vehicle_autocomplete, "AB");
        next();
        w.findViewById(R.id.inspection_selection__walkaround).performClick();
        idle();
        ListView list = list("InspectionListDialogFragment");
        // A short press lists just the one template that fits the vehicle's type.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(DAILY, ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        ((DialogFragment) w.getSupportFragmentManager().findFragmentByTag("InspectionListDialogFragment")).dismiss();
        choose(R.id.inspection_selection__walkaround, true, "Van Daily Check");
        assertEquals("Van Daily Check", w.getSupportActionBar().getTitle().toString());
        // Choosing a template moves to page 2. The van template shows no fuel reading and measures
        // its odometer in miles.
        assertEquals(2, w.mFlipper.getDisplayedChild());
        assertFalse(w.getViewModel().isFuelRequired());
        assertEquals("miles", ((TextView) w.findViewById(R.id.odo__odometer_unit_text_view)).getText().toString());
    }

    @Test
    public void readingsAreRequiredAndHeightIsEnteredInCmOrFeet() throws Exception {
        upToReadings(true, R.id.inspection_selection__walkaround, DAILY);
        next();
        // The checks run in a fixed order: odometer first, then height, then fuel. Each Next shows
        // only the first reading that is missing.
        assertEquals(w.getString(R.string.odo_reading_required), toast());
        ((EditText) w.findViewById(R.id.odo__mileage_edit_text)).setText("12345");
        next();
        assertEquals(w.getString(R.string.vehicle_height_required), toast());
        w.findViewById(R.id.vehicle_height_reading__icon).performClick();
        AlertDialog numpad = dialog();
        ((EditText) numpad.findViewById(R.id.pd__vehicle_height_numpad_cm_tv)).setText("399");
        ((EditText) numpad.findViewById(R.id.pd__vehicle_height_numpad_feet_tv)).setText("13");
        ok(numpad);
        // Filling both the centimetre and the feet boxes is refused; only one unit may be used.
        assertEquals(w.getString(R.string.enter_either_metric_or_imperial_height), toast());
        ((EditText) numpad.findViewById(R.id.pd__vehicle_height_numpad_cm_tv)).setText("");
        ((EditText) numpad.findViewById(R.id.pd__vehicle_height_numpad_inches_tv)).setText("1");
        ok(numpad);
        // 13 ft 1 in is 13 × 12 + 1 = 157 inches, which is the bar's value. 157 × 2.54 ≈ 398.8,
        // shown as 3 m 99 cm.
        assertEquals(157, w.mVehicleHeight.getProgress());
        assertEquals("3 m 99 cm", ((TextView) w.findViewById(R.id.vehicle_height_reading__metric_value)).getText().toString());
        next();
        assertEquals(w.getString(R.string.fuel_level_required), toast());
        readings();
        next();
        // Once the readings are accepted, the wizard reaches page 3, locks the odometer, and opens
        // the guidance dialog.
        assertEquals(3, w.mFlipper.getDisplayedChild());
        assertFalse(w.mOdo.isEnabled());
        assertEquals(w.getString(R.string.long_checklist_items_for_options), shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void checklistFailAsksForCommentAndPhotoAndCountsDown() throws Exception {
        upToChecklist(false);
        assertTrue(PreDriveApp.getInstance().getHasNotViewedChecklistItemGuidance() == false);
        TextView progress = w.findViewById(R.id.progressTv);
        // The count starts at 4 for this template without a trailer and drops as each line is
        // checked.
        assertEquals("4 Checks Left", progress.getText().toString());
        row(1).findViewById(R.id.check_list_item__vehicle_fail).performClick();
        idle();
        // Failing a line asks for a comment at once. The count drops only after that comment is
        // given.
        assertEquals(w.getString(R.string.comment_required), shadowOf(dialog()).getTitle().toString());
        comment(dialog(), "Nearside front tyre worn");
        assertEquals("Nearside front tyre worn", w.mCheckListPOJOs.get(1).getComment());
        assertEquals("3 Checks Left", progress.getText().toString());
        checkAll(true);
        assertEquals(w.getString(R.string.checklist_complete), progress.getText().toString());
        next();
        // Next keeps the wizard on page 3 while a photo is still owed.
        assertEquals(3, w.mFlipper.getDisplayedChild());
        assertTrue(describe(w), describe(w).contains(w.getString(R.string.photo_required)));
    }

    @Test
    public void linePhotoIsProcessedStoredReviewedAndDeleted() throws Exception {
        upToChecklist(false);
        // Position 4 is a checklist line, and the action-mode item starts a photo capture for it.
        action(row(4), R.id.take_photo_for_checklist_line);
        photo();
        com.welrilor.android.lib.mediacapture.client.Media media = w.mCheckListPOJOs.get(4).getMedia(0);
        // The photo is tagged as belonging to the driven vehicle.
        assertEquals("entity_type=driven", media.getMetaData());
        try (Cursor c = rows(com.welrilor.android.provider.contract.MediaContract.CONTENT_URI)) {
            assertTrue(c.moveToFirst());
            assertEquals(media.getBaseColumnsId(), c.getLong(c.getColumnIndexOrThrow("_id")));
            assertEquals(640, c.getInt(c.getColumnIndexOrThrow("ds_width")));
            assertEquals("image/jpeg", c.getString(c.getColumnIndexOrThrow("src_mime")));
            // The media id: MD5 of the capture time and the MD5 of the downscaled file's first 100 KiB.
            byte[] head = new byte[100 * 1024];
            try (java.io.InputStream in = w.getContentResolver().openInputStream(android.net.Uri.parse(c.getString(c.getColumnIndexOrThrow("ds_uri"))))) {
                // A single read fills the buffer. The whole 100 KiB buffer is hashed, including
                // trailing zero bytes if the file is shorter.
                in.read(head);
            }
            String seed = c.getLong(c.getColumnIndexOrThrow("time_added")) + md5(head);
            assertEquals(md5(seed.getBytes()), c.getString(c.getColumnIndexOrThrow("media_id")));
            assertTrue(w.getContentResolver().openInputStream(android.net.Uri.parse(c.getString(c.getColumnIndexOrThrow("ui_uri")))).read() >= 0);
        }
        // Tapping the thumbnail opens the photo review fragment under the tag "photo_review".
        row(4).findViewById(R.id.check_list_item__photo_thumb).performClick();
        idle();
        View page = ((DialogFragment) w.getSupportFragmentManager().findFragmentByTag("photo_review")).getDialog().findViewById(R.id.photo_pager_yeah);
        // The pager fills its pages after the dialog shows, so the test waits for a child to
        // appear.
        await(() -> ((android.view.ViewGroup) page).getChildCount() > 0);
        View detail = ((android.view.ViewGroup) page).getChildAt(0);
        assertEquals("Photo 1 of 1", ((TextView) detail.findViewById(R.id.photo_pager_detail__textview)).getText().toString());
        detail.findViewById(R.id.photo_pager_detail__delete_button).performClick();
        idle();
        // Deleting in the review removes the photo both from the line and from the media table.
        assertEquals(0, w.mCheckListPOJOs.get(4).getMediaCount());
        try (Cursor c = rows(com.welrilor.android.provider.contract.MediaContract.CONTENT_URI)) {
            assertEquals(0, c.getCount());
        }
    }

    static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two lowercase hex digits, so an MD5 gives 32 characters.
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    @Test
    public void tagsAreToggledOnALine() throws Exception {
        upToChecklist(false);
        action(row(2), R.id.edit_tags_for_checklist_line);
        ListView tags = list(com.welrilor.android.predrive.inspection.tagging.TaggingFragment.FRAGMENT_NAME);
        assertEquals("Urgent", column(tags, 0, "name"));
        tags.getChildAt(0).findViewById(R.id.tag_row__button).performClick();
        idle();
        assertTrue(w.mCheckListPOJOs.get(2).hasTag(1, "driven"));
        assertEquals("Urgent", w.mCheckListPOJOs.get(2).getTagSummary());
        tags.getChildAt(1).findViewById(R.id.tag_row__button).performClick();
        // Adding the second tag and removing the first leaves "Monitor" as the only tag in the
        // summary.
        tags.getChildAt(0).findViewById(R.id.tag_row__button).performClick();
        idle();
        assertEquals("Monitor", w.mCheckListPOJOs.get(2).getTagSummary());
    }

    /** The one row of a table of the data layer. */
    Cursor only(android.net.Uri uri) {
        Cursor c = rows(uri);
        // Asserts exactly one row and leaves the cursor on it. The caller closes it.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        return c;
    }

    /** Waits for the report's worker: its row stored and the protobuf it worked from deleted. */
    void saved(android.net.Uri reports) throws Exception {
        await(() -> {
            try (Cursor report = rows(reports); Cursor protos = rows(com.welrilor.android.provider.contract.ProtobufContract.CONTENT_URI)) {
                // Submit hands the report to a worker. The work is done once a single report row
                // exists and the protobuf row it came from is gone. Both cursors are closed on
                // each poll.
                return report.getCount() == 1 && protos.getCount() == 0;
            }
        });
    }

    static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    static com.welrilor.android.lib.comms.TTable table(byte[] binary) {
        return com.welrilor.android.lib.comms.TTable.destreamBin(binary, 1, true);
    }

    void longPressDamage(int position) {
        // The damage lines are a ListView on the drawing page.
        ListView lines = w.findViewById(R.id.damage_drawing__listview);
        // idle() runs first so the list has laid out the child that is passed to the listener.
        idle();
        // Calls the long-click listener directly with the child at that position, which opens the
        // damage action mode.
        lines.getOnItemLongClickListener().onItemLongClick(lines, lines.getChildAt(position), position, position);
        idle();
    }

    void markDamage(int saveButton, int typePosition) throws Exception {
        // A stroke must come first; the vehicle save button stays hidden until something is drawn.
        draw(R.id.damage_drawing__scribbleview);
        w.findViewById(saveButton).performClick();
        idle();
        // The item picked at typePosition becomes the new damage line's type.
        list(com.welrilor.android.predrive.inspection.damage.DamageTypesDialogFragment.FRAGMENT_NAME).performItemClick(null, typePosition, typePosition);
        idle();
    }

    @Test
    public void damageIsMarkedOnTheDrawingAndSavedAsADamageReport() throws Exception {
        upToReadings(true, R.id.inspection_selection__damage, "Damage Report");
        readings();
        next();
        assertEquals(View.GONE, w.findViewById(R.id.damage_drawing__for_vehicle_save_button).getVisibility());
        draw(R.id.damage_drawing__scribbleview);
        // After the stroke both save buttons show, so the mark can go to either asset.
        assertEquals(View.VISIBLE, w.findViewById(R.id.damage_drawing__for_trailer_save_button).getVisibility());
        w.findViewById(R.id.damage_drawing__for_vehicle_save_button).performClick();
        idle();
        ListView types = list(com.welrilor.android.predrive.inspection.damage.DamageTypesDialogFragment.FRAGMENT_NAME);
        assertEquals("Broken light", column(types, 0, "descript"));
        // Position 1 is "Dent", and the markDamage call below picks position 2, "Scratch". Lines
        // list in the order they were added.
        types.performItemClick(null, 1, 1);
        idle();
        markDamage(R.id.damage_drawing__for_vehicle_save_button, 2);
        assertEquals("[Dent (VEHICLE), Scratch (VEHICLE)]", w.mDamagePOJOs.toString());
        longPressDamage(0);
        // The third menu item offers to move the line to the other asset. The next call moves
        // "Dent" to the trailer.
        assertEquals("apply to Trailer", w.mActionMode.getMenu().getItem(2).getTitle().toString());
        w.mActionMode.getMenu().performIdentifierAction(R.id.change_entity_type, 0);
        idle();
        longPressDamage(1);
        w.mActionMode.getMenu().performIdentifierAction(R.id.remove_damage_line, 0);
        idle();
        longPressDamage(0);
        w.mActionMode.getMenu().performIdentifierAction(R.id.take_photo, 0);
        photo();
        assertEquals("[Dent (TRAILER)]", w.mDamagePOJOs.toString());
        assertEquals(1, w.mDamagePOJOs.get(0).getDamagePhotoCount());
        assertTrue(describe(w), describe(w).contains("1 photo"));
        // The first Next leads to the location and cause fields, and the next to the declaration.
        next();
        ((EditText) w.findViewById(R.id.editTextDamageLocation)).setText("Depot yard");
        ((EditText) w.findViewById(R.id.editTextDamageCause)).setText("Reversing");
        next();
        assertEquals("I declare the damage marked above.", w.mDeclaration.getText().toString());
        draw(R.id.sign_on_glass__scribble_view);
        next();
        // Submitting finishes the wizard before the worker has stored anything, so saved() waits
        // for it.
        assertTrue(w.isFinishing());
        saved(com.welrilor.android.provider.contract.DamageReportContract.CONTENT_URI);
        try (Cursor report = only(com.welrilor.android.provider.contract.DamageReportContract.CONTENT_URI);
             Cursor media = only(com.welrilor.android.provider.contract.MediaContract.CONTENT_URI)) {
            assertEquals("Depot yard", text(report, "damage_location"));
            assertEquals("Reversing", text(report, "damage_cause"));
            com.welrilor.android.lib.comms.TTable.TRow line = table(report.getBlob(report.getColumnIndexOrThrow("damage_lines"))).getRows().get(0);
            assertEquals("Dent", line.getAt("descript").getString());
            // Inside the stored line, the entity type is lowercase "trailer".
            assertEquals("trailer", line.getAt("entity_type").getString());
            assertEquals("damage_report", text(media, "cmd_cache_table"));
            // The media row points back at its report through both the table name and the report's
            // _id.
            assertEquals(text(report, "_id"), text(media, "cmd_cache_ID"));
        }
    }

    @Test
    public void declarationFollowsTheChecksAndSignaturesAreRequired() throws Exception {
        upToChecklist(false);
        row(5).findViewById(R.id.check_list_item__vehicle_fail).performClick();
        idle();
        comment(dialog(), "Cracked mirror");
        checkAll(true);
        next();
        // Two pages are passed before the inspection comment field appears.
        next();
        ((EditText) w.findViewById(R.id.inspection_comment__edit_text)).setText("Mirror to be replaced");
        next();
        assertEquals("I declare the defects listed above.", ((TextView) w.findViewById(R.id.sign_on_glass__declaration)).getText().toString());
        next();
        // Signing is checked first. Asking for a counter signature then adds its own signature
        // check, and after that a name check.
        assertEquals(w.getString(R.string.signature_required), toast());
        draw(R.id.sign_on_glass__scribble_view);
        w.findViewById(R.id.sign_on_glass__add_counter_signature).performClick();
        idle();
        next();
        assertEquals(w.getString(R.string.counter_signature_is_required), toast());
        draw(R.id.counter_signatories__signature);
        next();
        assertEquals(w.getString(R.string.counter_signatory_name_is_required), toast());
        ((EditText) w.findViewById(R.id.counter_signatories__name)).setText("A Manager");
        next();
        assertTrue(w.isFinishing());
        saved(com.welrilor.android.provider.contract.DefectReportContract.CONTENT_URI);
        try (Cursor report = only(com.welrilor.android.provider.contract.DefectReportContract.CONTENT_URI)) {
            assertEquals("Mirror to be replaced", text(report, "comment"));
            assertEquals("A Manager", table(report.getBlob(report.getColumnIndexOrThrow("counter_signatories"))).getRows().get(0).getAt("signatory_name").getString());
        }
    }

    @Test
    public void submittedChecklistIsStoredWithItsLinesPhotosAndTags() throws Exception {
        // This run includes a trailer, so there are checklist lines for both assets.
        upToChecklist(true);
        action(row(4), R.id.take_photo_for_checklist_line);
        photo();
        row(2).performLongClick();
        idle();
        w.mActionMode.getMenu().performIdentifierAction(R.id.edit_checklist_line, 0); // a line of both assets: its own menu
        idle();
        comment(dialog(), "Lens chipped");
        checkAll(true);
        next();
        next();
        next();
        draw(R.id.sign_on_glass__scribble_view);
        next();
        assertTrue(w.isFinishing());
        assertEquals(com.welrilor.android.predrive.inspection.launcher.InspectionLauncherActivity.class.getName(),
                shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        saved(com.welrilor.android.provider.contract.DefectReportContract.CONTENT_URI);
        try (Cursor report = only(com.welrilor.android.provider.contract.DefectReportContract.CONTENT_URI);
             Cursor media = only(com.welrilor.android.provider.contract.MediaContract.CONTENT_URI);
             Cursor protos = rows(com.welrilor.android.provider.contract.ProtobufContract.CONTENT_URI)) {
            assertEquals("AB12CDE", text(report, "veh_code"));
            // A stored trailer code carries a "t:" prefix.
            assertEquals("t:TR500", text(report, "trailer"));
            assertEquals("12345", text(report, "odo"));
            assertEquals("127", text(report, "vehicle_height_cm")); // the bar's 50 inches
            assertEquals("50", text(report, "trailer_fuel"));
            assertEquals("1", text(report, "next_trailer_safety_inspection_iso_week"));
            assertEquals("I declare the vehicle has no defects.", text(report, "declaration"));
            assertNull(text(report, "latitude")); // no fix here: NaN, which SQLite keeps as NULL
            java.util.List<com.welrilor.android.lib.comms.TTable.TRow> lines = table(report.getBlob(report.getColumnIndexOrThrow("checklist_lines"))).getRows();
            assertEquals(5, lines.size());
            assertEquals("Lens chipped", lines.get(1).getAt("comment").getString());
            assertEquals("Lens chipped", lines.get(1).getAt("trailer_comment").getString());
            com.welrilor.android.lib.comms.TTable photos = table(lines.get(2).getAt("media_ids").getByteArray());
            // Each stored photo is linked by the media row's media_id and keeps its entity-type
            // metadata.
            assertEquals(text(media, "media_id"), photos.getRows().get(0).getAt("media_hash").getString());
            assertEquals("entity_type=driven", photos.getRows().get(0).getAt("extra_detail").getString());
            assertEquals("defect_report", text(media, "cmd_cache_table"));
            assertEquals("checklist_lines", text(media, "cmd_cache_entity_column"));
            // The media row's metadata starts with the template id, type and URL-encoded title,
            // followed by the inspection start.
            assertTrue(text(media, "cmd_cache_metadata"), text(media, "cmd_cache_metadata").startsWith("template_id=10&template_type=0&title=Daily+Walkaround+Check&inspection_start="));
            assertEquals(text(report, "_id"), text(media, "cmd_cache_ID"));
            assertEquals(0, protos.getCount());
            // The home list opens the saved report's review with its row id.
            Intent open = new Intent(PreDriveApp.getInstance(), com.welrilor.android.predrive.inspection.review.ReviewCompletedDefectInspection.class)
                    .putExtra("_id", report.getLong(report.getColumnIndexOrThrow("_id")));
            String review = describe(Robolectric.buildActivity(com.welrilor.android.predrive.inspection.review.ReviewCompletedDefectInspection.class, open).setup().get());
            // The review screen opened with only the row id shows the template title, vehicle code
            // and odometer read back from storage.
            assertTrue(review, review.contains(DAILY) && review.contains("AB12CDE") && review.contains("12345"));
        }
    }

    @Test
    public void companyAutoSignOutSignsOutAfterSubmit() throws Exception {
        install();
        ContentValues flag = new ContentValues();
        flag.put("reg_value", "1");
        // The flag is written before the wizard opens, so the wizard sees auto sign-out turned on
        // at start.
        PreDriveApp.getInstance().getContentResolver().update(com.welrilor.android.provider.contract.CompanyRegistryContract.CONTENT_URI, flag, "reg_key = ?", new String[]{"predrive/event/auto_signout"});
        open(true);
        pick(R.id.vehicle_trailer_selection__vehicle_autocomplete, "AB");
        next();
        choose(R.id.inspection_selection__walkaround, true, "Van Daily Check");
        readings();
        next();
        ok(dialog());
        for (int i = 1; i <= 2; i++) {
            if (w.mCheckListPOJOs.get(i).getItemDataCollectionState(false).isMissingPhoto()) { // the randomly picked line
                action(row(i), R.id.take_photo_for_checklist_line);
                photo();
            }
        }
        checkAll(true);
        next();
        next();
        draw(R.id.sign_on_glass__scribble_view);
        next();
        // With the flag set, submitting signs the member out, returns to the logon screen, and
        // empties the active-user table.
        assertEquals(w.getString(R.string.signed_out_successfully), toast());
        assertEquals(ActivityLogon.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        try (Cursor users = rows(com.welrilor.android.provider.contract.ActiveUserContract.CONTENT_URI)) {
            assertEquals(0, users.getCount());
        }
    }

    @Test
    public void rotationKeepsThePageAndEntriesAndPreviousOrBackGoesBack() throws Exception {
        upToChecklist(false);
        row(5).findViewById(R.id.check_list_item__vehicle_fail).performClick();
        idle();
        comment(dialog(), "Cracked mirror");
        // recreate stands in for rotation. The checks below show that the page, title, failed line
        // and comment all survive.
        controller.recreate();
        w = controller.get();
        idle();
        assertEquals(3, w.mFlipper.getDisplayedChild());
        assertEquals(DAILY, w.getSupportActionBar().getTitle().toString());
        assertEquals("Cracked mirror", w.mCheckListPOJOs.get(5).getComment());
        // A fail is stored as 2 in the vehicle pass value.
        assertEquals(2, w.mCheckListPOJOs.get(5).getVehiclePass());
        w.findViewById(R.id.buttonBack).performClick();
        idle();
        // The in-app Back button goes one page back with the readings intact. System back then
        // steps back a page again rather than finishing.
        assertEquals(2, w.mFlipper.getDisplayedChild());
        assertEquals("12345", w.mOdo.getText().toString());
        w.onBackPressed();
        idle();
        assertEquals(1, w.mFlipper.getDisplayedChild());
        assertFalse(w.isFinishing());
    }

    @Test
    public void locationIsAskedForAndWithoutAFixReadsNaN() throws Exception {
        start(false);
        // Without the permission, the wizard asks for it through the framework's permission
        // request.
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(w).getNextStartedActivityForResult().intent.getAction());
        shadowOf(PreDriveApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Delivers the grant as the framework would, using the request code of the location
        // observer.
        w.onRequestPermissionsResult(com.welrilor.android.lib.fusedlocation.FusedLocationLifecycleObserver.LOCATION_PERMISSION_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        idle();
        // There is no location fix here, so the last location reads NaN for both latitude and
        // longitude.
        assertTrue(Double.isNaN(w.location.getLastLocation().getLatitude()));
        assertTrue(Double.isNaN(w.location.getLastLocation().getLongitude()));
        // An observer made once the screen has started, with the permission held, connects at once.
        assertTrue(Double.isNaN(new com.welrilor.android.lib.fusedlocation.FusedLocationLifecycleObserver(w, null).getLastLocation().getLatitude()));
    }
}
