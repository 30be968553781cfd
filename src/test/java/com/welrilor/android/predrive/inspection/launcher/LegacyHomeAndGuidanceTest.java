/*
 * Drives the home launcher, the getting-started and change-log screens and exception logging under
 * Robolectric, checking both rendered text and the intents each screen starts. Tests that need a
 * signed-in member call signIn first; the later assertions on member code D1001 depend on that
 * sign-in. Reports and log entries are written and read through the app's content provider, so
 * each test sees only the rows it inserted after the harness install.
 */
package com.welrilor.android.predrive.inspection.launcher;

import static com.welrilor.android.predrive.AppHarness.describe;
import static com.welrilor.android.predrive.AppHarness.idle;
import static com.welrilor.android.predrive.AppHarness.installBaseApp;
import static com.welrilor.android.predrive.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrilor.android.base.stub.SignInActivity;
import com.welrilor.android.lib.mediacapture.PhoCap;
import com.welrilor.android.predrive.ActivityLogon;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.guidance.ChangeLogActivity;
import com.welrilor.android.predrive.guidance.GettingStartedActivity;
import com.welrilor.android.predrive.inspection.review.ReviewCompletedDefectInspection;
import com.welrilor.android.provider.contract.DefectReportContract;
import com.welrilor.android.provider.contract.ExceptionLogContract;
import com.welrilor.android.util.date.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LegacyHomeAndGuidanceTest {
    /**
     * The Robolectric application cast to the app class; if the test manifest named another
     * application class this cast would throw when the test class is constructed.
     */
    private final PreDriveApp app = (PreDriveApp) RuntimeEnvironment.getApplication();

    /**
     * Order matters: the harness install runs first so both screens find it, then SignInActivity
     * and ActivityLogon are only created and set up, never clicked.
     */
    private void signIn() throws Exception {
        installBaseApp(175);
        Robolectric.buildActivity(SignInActivity.class).setup();
        Robolectric.buildActivity(ActivityLogon.class).setup();
    }

    @Test
    public void legacyHomeListsReportsAndOffersIntegrationOptions() throws Exception {
        signIn();
        // One completed defect report inserted straight into the provider, with start and end both
        // set to now in the UTC format and an empty trailer.
        ContentValues row = new ContentValues();
        row.put("mem_code", "D1001");
        row.put("veh_code", "AB12CDE");
        row.put("trailer", "");
        row.put("title", "Daily Walkaround Check");
        row.put("inspection_start", DateUtils.getSimpleDateFormat_UTC().format(new Date()));
        row.put("inspection_end", DateUtils.getSimpleDateFormat_UTC().format(new Date()));
        app.getContentResolver().insert(DefectReportContract.CONTENT_URI, row);

        // waitFor returns the screen text once it shows the vehicle code, and that same text must
        // also carry the member's display name.
        InspectionLauncher home = Robolectric.buildActivity(InspectionLauncher.class).setup().get();
        assertTrue(waitFor(home, "AB12CDE").contains("Jo Driver"));
        ListView list = home.findViewById(R.id.inspection_launcher__reviewable_history);
        // Tapping the first history row must start the defect review with the row id as "_id"; the
        // test expects id 1 for the row inserted above.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent review = shadowOf(home).getNextStartedActivity();
        assertEquals(ReviewCompletedDefectInspection.class.getName(), review.getComponent().getClassName());
        assertEquals(1L, review.getLongExtra("_id", -1));

        // The floating button opens the integration sheet; idle lets the fragment transaction
        // commit before the text is read.
        home.findViewById(R.id.fab).performClick();
        idle();
        String sheet = describe(home);
        assertTrue(sheet, sheet.contains("PreDrive Check") && sheet.contains("View Tacho"));
        // The activity's first fragment is taken to be the sheet, and its first option row is
        // tapped.
        RecyclerView options = home.getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(com.welrilor.android.lib.integration.R.id.integration_lib__items_recyclerView);
        options.getChildAt(0).performClick();
        Intent option = shadowOf(home).getNextStartedActivity();
        // The first option fires the INSPECTION action, and the package manager must resolve that
        // action to ActivityLogon.
        assertEquals("com.welrilor.android.predrive.INSPECTION", option.getAction());
        assertEquals(ActivityLogon.class.getName(), app.getPackageManager().resolveActivity(option, 0).activityInfo.name);
    }

    @Test
    public void gettingStartedLinksFallBackToTheBrowserAndShowTheYear() {
        GettingStartedActivity screen = Robolectric.buildActivity(GettingStartedActivity.class).setup().get();
        String footer = ((TextView) screen.findViewById(R.id.getting_started__footer)).getText().toString();
        // The footer must show the current year and no leftover "?" placeholder.
        assertTrue(footer, footer.contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))) && !footer.contains("?"));
        // Each pair is a view id and the string resource holding the URL that its click must open
        // with ACTION_VIEW.
        int[][] links = {{R.id.getting_started__knowledge_base, R.string.step_by_step_guide_url},
                {R.id.getting_started__register_for_trial, R.string.trial_url},
                {R.id.getting_started__watch_video, R.string.inspection_demo_video_url}};
        for (int[] link : links) {
            screen.findViewById(link[0]).performClick();
            Intent browser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(screen.getString(link[1]), browser.getDataString());
        }
        screen.findViewById(R.id.getting_started__back_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changeLogShowsAndExits() {
        ChangeLogActivity screen = Robolectric.buildActivity(ChangeLogActivity.class).setup().get();
        // describe must yield more than the bracketed screen name, so some change-log content was
        // rendered.
        assertTrue(describe(screen).length() > "[ChangeLogActivity]".length());
        screen.findViewById(R.id.change_log__exit_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exceptionsAreLogged() throws Exception {
        signIn();
        // Two write paths are checked: the app's static one and the capture library's, which takes
        // the context.
        PreDriveApp.persistException(new IllegalStateException("app failure"));
        PhoCap.persistException(new IllegalArgumentException("capture failure"), app);
        // Sorting by _id returns the rows in insert order, so the app failure comes first and
        // carries the signed-in member's code.
        try (Cursor log = app.getContentResolver().query(ExceptionLogContract.CONTENT_URI, null, null, null, "_id")) {
            assertEquals(2, log.getCount());
            log.moveToFirst();
            assertEquals("app failure", log.getString(log.getColumnIndexOrThrow("message")));
            assertEquals("D1001", log.getString(log.getColumnIndexOrThrow("mem_code")));
            log.moveToNext();
            assertEquals("capture failure", log.getString(log.getColumnIndexOrThrow("message")));
        }
    }
}
