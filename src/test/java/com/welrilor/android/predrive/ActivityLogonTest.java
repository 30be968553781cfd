/*
 * Drives ActivityLogon under Robolectric through each of its start-up paths, using the base app's
 * stub screens. installBaseApp sets the base app's version and fills static SignInActivity fields
 * that the sign-in stub reads, so tests that change those fields call it first. Version 175 lets
 * sign-in go ahead, 174 brings up an upgrade dialog, and not calling it at all brings up an
 * install dialog. follow throws unless the given activity was the one started next, so each follow
 * also asserts where the logon went.
 */
package com.welrilor.android.predrive;

import static com.welrilor.android.predrive.AppHarness.answer;
import static com.welrilor.android.predrive.AppHarness.describe;
import static com.welrilor.android.predrive.AppHarness.follow;
import static com.welrilor.android.predrive.AppHarness.installBaseApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.welrilor.android.base.stub.SignInActivity;
import com.welrilor.android.predrive.inspection.launcher.InspectionLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityLogonTest {

    /** The README's start: sign in through the base app's screen and reach home, printing each screen. */
    @Test
    public void signInThroughTheBaseAppReachesHome() throws Exception {
        installBaseApp(175);
        ActivityLogon logon = Robolectric.buildActivity(ActivityLogon.class).setup().get();
        // Runs the sign-in request the logon started and hands its result back. After that the
        // logon should be finishing and should have started the launcher.
        answer(logon, SignInActivity.class);
        assertTrue(logon.isFinishing());
        InspectionLauncherActivity home = follow(logon, InspectionLauncherActivity.class).get();
        String screen = describe(home);
        System.out.println(screen);
        // The screen text is the failure message, so a failing run shows what the launcher did
        // display.
        assertTrue(screen, screen.contains(SignInActivity.firstName + " " + SignInActivity.surname));
    }

    @Test
    public void activeUserGoesStraightHome() throws Exception {
        installBaseApp(175);
        // Sign-in runs once directly, before any logon exists. The logon created next must then
        // start the launcher straight away, with no sign-in request to answer.
        Robolectric.buildActivity(SignInActivity.class).setup();
        ActivityLogon logon = Robolectric.buildActivity(ActivityLogon.class).setup().get();
        follow(logon, InspectionLauncherActivity.class);
    }

    @Test
    public void ssoLinkPassesTheTokenToSignIn() throws Exception {
        installBaseApp(175);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("predrive://logon?token=abc"));
        ActivityLogon logon = Robolectric.buildActivity(ActivityLogon.class, link).setup().get();
        // The sign-in screen is started for a result, so its intent is read from the for-result
        // queue.
        Intent signIn = shadowOf(logon).getNextStartedActivityForResult().intent;
        assertEquals("abc", signIn.getStringExtra("SSO_AUTH_TOKEN_KEY"));
        assertEquals("com.welrilor.android.base.login_screen", signIn.getAction());
    }

    @Test
    public void cancelledSignInCloses() throws Exception {
        installBaseApp(175);
        // Runs the sign-in stub with memberCode cleared. The test expects the logon to finish
        // after that result.
        SignInActivity.memberCode = null;
        ActivityLogon logon = Robolectric.buildActivity(ActivityLogon.class).setup().get();
        answer(logon, SignInActivity.class);
        assertTrue(logon.isFinishing());
    }

    @Test
    public void missingBaseAppAsksForItsInstall() {
        // installBaseApp is not called, so the base app is absent.
        Robolectric.buildActivity(ActivityLogon.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.install_authenticator_dialog__title),
                shadowOf(dialog).getTitle().toString());
    }

    /** After upgrading in the store, coming back runs the checks again and goes on to sign in. */
    @Test
    public void oldBaseAppAsksForItsUpgrade() throws Exception {
        installBaseApp(174);
        ActivityLogon logon = Robolectric.buildActivity(ActivityLogon.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.upgrade_authenticator_dialog__title),
                shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        // Version 175 is installed before the store result comes back, so the checks that run
        // again see the upgraded app.
        installBaseApp(175);
        ShadowActivity.IntentForResult store = shadowOf(logon).getNextStartedActivityForResult();
        // A cancelled result from the store is enough. The logon then starts itself again, and
        // that new instance asks for sign-in.
        shadowOf(logon).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        ActivityLogon again = follow(logon, ActivityLogon.class).get();
        Intent signIn = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals("com.welrilor.android.base.login_screen", signIn.getAction());
    }

    /**
     * Reads the string from the app's resources, so the dialog titles are compared with the text
     * the app would show.
     */
    private static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
