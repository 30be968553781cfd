/*
 * Robolectric tests for the inspection launcher home screen. Most tests call home(), which signs a
 * member in through the harness and follows ActivityLogon to InspectionLauncherActivity. Each test
 * then acts through clicks, content provider writes or broadcasts. It checks the next started
 * activity, a toast, the screen text or the sync status. The app field and the controller set by
 * home() are shared by the helpers and by the tests that drive the lifecycle.
 */
package com.welrilor.android.predrive.inspection.launcher;

import static com.welrilor.android.predrive.AppHarness.click;
import static com.welrilor.android.predrive.AppHarness.describe;
import static com.welrilor.android.predrive.AppHarness.follow;
import static com.welrilor.android.predrive.AppHarness.idle;
import static com.welrilor.android.predrive.AppHarness.installBaseApp;
import static com.welrilor.android.predrive.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.welrilor.android.base.request.TimeCheckBroadcastReceiver;
import com.welrilor.android.base.stub.SignInActivity;
import com.welrilor.android.predrive.ActivityLogon;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.guidance.ChangeLogActivity;
import com.welrilor.android.predrive.guidance.GettingStartedActivity;
import com.welrilor.android.predrive.inspection.review.ReviewCompletedDamageInspection;
import com.welrilor.android.predrive.inspection.review.ReviewCompletedDefectInspection;
import com.welrilor.android.predrive.inspection.roadside.review.RoadsideDefectReviewActivity;
import com.welrilor.android.provider.contract.ActiveUserContract;
import com.welrilor.android.provider.contract.CompanyRegistryContract;
import com.welrilor.android.provider.contract.DamageReportContract;
import com.welrilor.android.provider.contract.DefectReportContract;
import com.welrilor.android.provider.contract.MembershipContract;
import com.welrilor.android.util.date.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The application under test; its content resolver is where the helpers insert, update and
     * delete rows that the home screen reads.
     */
    private final PreDriveApp app = (PreDriveApp) RuntimeEnvironment.getApplication();
    /**
     * Set by home() so a test can later pause and resume the same activity;
     * stoppedMembershipClosesHome builds its own and leaves this untouched.
     */
    private ActivityController<InspectionLauncherActivity> controller;

    /** Signs the member in (company as given) and opens home the way ActivityLogon does. */
    private InspectionLauncherActivity home(String company) throws Exception {
        // Order matters: the base app is installed first, then the stub sign-in runs with the
        // static company code, and only then is ActivityLogon built; stoppedMembershipClosesHome
        // repeats the same sequence.
        installBaseApp(175);
        SignInActivity.companyCode = company;
        Robolectric.buildActivity(SignInActivity.class).setup();
        ActivityLogon logon = Robolectric.buildActivity(ActivityLogon.class).setup().get();
        // follow yields a controller for the InspectionLauncherActivity reached from logon;
        // keeping the controller lets later steps pause and resume it.
        controller = follow(logon, InspectionLauncherActivity.class);
        return controller.get();
    }

    /**
     * Idles first so queued work can start its activity; getNextStartedActivity removes the intent
     * it returns, so repeated calls walk through started activities and give null when none was
     * started.
     */
    private Intent next(InspectionLauncherActivity home) {
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Inserts a finished report for member D1001 and vehicle AB12CDE with an empty trailer, and
     * start and end both set to now as UTC text; serverId is what the list shows after '#', e.g.
     * 4711 becomes "#4711".
     */
    private void report(Uri uri, String title, int serverId) {
        ContentValues row = new ContentValues();
        row.put("mem_code", "D1001");
        row.put("veh_code", "AB12CDE");
        row.put("trailer", "");
        row.put("title", title);
        row.put("inspection_start", DateUtils.getSimpleDateFormat_UTC().format(new Date()));
        row.put("inspection_end", DateUtils.getSimpleDateFormat_UTC().format(new Date()));
        row.put("server_report_id", serverId);
        app.getContentResolver().insert(uri, row);
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void completedInspectionsListAndOpenTheirReview() throws Exception {
        InspectionLauncherActivity home = home("DEMOCO");
        report(DefectReportContract.CONTENT_URI, "Daily Walkaround Check", 4711);
        // Waits for the first row before inserting the second, so each insert is seen by the list
        // on its own.
        waitFor(home, "Daily Walkaround Check");
        report(DamageReportContract.CONTENT_URI, "Damage Report", 4712);
        String screen = waitFor(home, "Damage Report");
        assertTrue(screen, screen.contains("Daily Walkaround Check") && screen.contains("#4711") && screen.contains("AB12CDE"));

        click(home, "Daily Walkaround Check");
        Intent review = next(home);
        assertEquals(ReviewCompletedDefectInspection.class.getName(), review.getComponent().getClassName());
        // The defect row is the first one inserted into that table in this test, so its _id is 1.
        assertEquals(1L, review.getLongExtra("_id", -1));
        click(home, "Damage Report");
        assertEquals(ReviewCompletedDamageInspection.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void performInspectionAndRoadsideDefectAreGatedByMembership() throws Exception {
        InspectionLauncherActivity home = home("DEMOCO");
        // Finds the button by its string resource text in the view tree rather than going through
        // the harness click.
        clickButton(home.getWindow().getDecorView(), home.getString(com.welrilor.android.predrive.R.string.perform_an_inspection));
        idle();
        assertTrue(describe(home).contains("membership number is invalid"));
        // A dialog is shown instead of a new activity; "OK" dismisses it before the options menu
        // is opened.
        assertNull(next(home));
        click(home, "OK");
        click(home, "Options");
        click(home, "Create Roadside Defect");
        assertTrue(describe(home).contains("membership number is invalid"));
        assertNull(next(home));
    }

    /**
     * Depth-first search from view; only Button instances are matched, by contentEquals on their
     * CharSequence text. The first match is clicked and true ends the search; false means no
     * button with that text exists under view.
     */
    private static boolean clickButton(android.view.View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (clickButton(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void overflowMenuOpensTheOtherScreens() throws Exception {
        InspectionLauncherActivity home = home("DEMOCO");
        // Pairs of menu label and expected activity class name; Options is clicked again before
        // each choice.
        String[][] items = {{"View Roadside Defects", RoadsideDefectReviewActivity.class.getName()},
                {"Getting Started", GettingStartedActivity.class.getName()},
                {"Changelog", ChangeLogActivity.class.getName()}};
        for (String[] item : items) {
            click(home, "Options");
            click(home, item[0]);
            assertEquals(item[1], next(home).getComponent().getClassName());
        }
        click(home, "Options");
        // The menu is open here, so describe includes its items; a DEMOCO member must not see the
        // fetch entry.
        assertFalse("fetch is for FREIGHAD only", describe(home).contains("Fetch Rules and Vehicles"));
        click(home, "Privacy Policy");
        Intent browser = next(home);
        // Privacy Policy starts a plain VIEW intent whose data is the privacy_policy_url resource.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(home.getString(com.welrilor.android.predrive.R.string.privacy_policy_url), browser.getDataString());
    }

    @Test
    public void privacyPolicyIsBlockedByTheRegistryFlag() throws Exception {
        InspectionLauncherActivity home = home("DEMOCO");
        ContentValues blocked = new ContentValues();
        blocked.put("reg_value", "true");
        // Sets the registry value for key rtservices/mdm/block_browser to "true" by update, so the
        // next Privacy Policy click is refused.
        app.getContentResolver().update(CompanyRegistryContract.CONTENT_URI, blocked, "reg_key = ?",
                new String[]{"rtservices/mdm/block_browser"});
        click(home, "Options");
        click(home, "Privacy Policy");
        assertNull(next(home));
        // No activity is started; the refusal shows only as the mdm_browser_access_denied toast.
        assertEquals(home.getString(com.welrilor.android.predrive.R.string.mdm_browser_access_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freighadFetchesRulesAndVehicles() throws Exception {
        InspectionLauncherActivity home = home("FREIGHAD");
        click(home, "Options");
        click(home, "Fetch Rules and Vehicles");
        // The account name is the member code D1001 used by the harness; exactly one sync request
        // on the base authority proves the fetch ran.
        Account account = new Account("D1001", "com.welrilor.android.account");
        assertEquals(1, ShadowContentResolver.getStatus(account, "com.welrilor.android.base").syncRequests);
    }

    @Test
    public void signOutClearsTheUserAndReturnsToLogon() throws Exception {
        InspectionLauncherActivity home = home("DEMOCO");
        click(home, "Options");
        click(home, "Go Back to Sign In Page");
        assertEquals(ActivityLogon.class.getName(), next(home).getComponent().getClassName());
        // Signing out finishes home, clears the last member code and empties the active user
        // table.
        assertTrue(home.isFinishing());
        assertNull(app.getLastMemberCode());
        try (Cursor users = app.getContentResolver().query(ActiveUserContract.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, users.getCount());
        }
    }

    @Test
    public void baseAppSignOutBroadcastEndsHome() throws Exception {
        InspectionLauncherActivity home = home("DEMOCO");
        // An explicit intent addressed by class name to the base app's sign-out receiver; idling
        // lets it run before the check.
        app.sendBroadcast(new Intent().setClassName(app, "com.welrilor.android.base.signout.SignOutBroadcastReceiver"));
        idle();
        assertEquals(ActivityLogon.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void emptyActiveUserTableOnResumeSignsOut() throws Exception {
        InspectionLauncherActivity home = home("DEMOCO");
        // Removing every active user and then cycling pause and resume makes home check for a user
        // again on resume and return to ActivityLogon.
        app.getContentResolver().delete(ActiveUserContract.CONTENT_URI_DELETE_ALL, null, null);
        controller.pause().resume();
        assertEquals(ActivityLogon.class.getName(), next(home).getComponent().getClassName());
    }

    private void serverTime(long daysAgo) {
        // The broadcast is limited to this app's package and carries a server time daysAgo days
        // before now, e.g. 300 days gives now minus 25,920,000,000 ms.
        app.sendBroadcast(new Intent(TimeCheckBroadcastReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(TimeCheckBroadcastReceiver.SERVER_TIME_EXTRA, new Date().getTime() - TimeUnit.DAYS.toMillis(daysAgo)));
        idle();
    }

    @Test
    public void clockThreeHundredDaysOffIsWarned() throws Exception {
        InspectionLauncherActivity home = home("DEMOCO");
        // Opening home sends a broadcast whose service extra asks for the server time.
        assertTrue("the server time is asked for", shadowOf(app).getBroadcastIntents().stream().anyMatch(
                i -> "com.welrilor.android.base.request.SERVER_TIME".equals(i.getStringExtra("service"))));
        // A 299-day gap gives no warning; 300 days does, so the threshold falls between them.
        serverTime(299);
        assertFalse(describe(home).contains("Please correct device date and time"));
        serverTime(300);
        assertTrue(describe(home).contains("Please correct device date and time"));
    }

    @Test
    public void stoppedMembershipClosesHome() throws Exception {
        installBaseApp(175);
        // No company code is set here; the harness sign-in alone is enough to reach home.
        Robolectric.buildActivity(SignInActivity.class).setup();
        ContentValues stop = new ContentValues();
        stop.put("on_stop", 1);
        // A null selection sets on_stop to 1 on every membership row before logon, so home
        // finishes as soon as it is created.
        app.getContentResolver().update(MembershipContract.CONTENT_URI, stop, null, null);
        ActivityLogon logon = Robolectric.buildActivity(ActivityLogon.class).setup().get();
        InspectionLauncherActivity home = follow(logon, InspectionLauncherActivity.class).get();
        assertTrue(home.isFinishing());
        assertEquals("PreDrive Membership ON STOP", ShadowToast.getTextOfLatestToast());
        assertNull(app.getLastMemberCode());
        Account account = new Account("D1001", "com.welrilor.android.account");
        // The stopped path still asks for one sync on the member account, as the FREIGHAD fetch
        // does.
        assertEquals(1, ShadowContentResolver.getStatus(account, "com.welrilor.android.base").syncRequests);
    }
}
