/*
 * Checks the membership gate that decides whether data capture is allowed for the PREDRIVE
 * service. Each case replaces the membership table with one row of status, demo expiry and on-stop
 * flag, then asks the checker; a missing row is refused but asks for a sync, while malformed rows
 * throw instead of being refused.
 */
package com.welrilor.android.util.membership;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.welrilor.android.predrive.AppHarness;
import com.welrilor.android.provider.contract.MembershipContract;
import com.welrilor.android.util.date.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The trial and expiry gate refuses every membership that the base app may hold without a live subscription. */
@RunWith(RobolectricTestRunner.class)
public class MembershipCheckerTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private final MembershipChecker checker = new MembershipChecker(resolver, false);

    @Before
    public void baseApp() throws Exception {
        AppHarness.installBaseApp(175);
    }

    /**
     * Clears the table first so the checker only ever sees this one PREDRIVE row.
     */
    private void membership(String status, String demoExpiry, int onStop) {
        resolver.delete(MembershipContract.CONTENT_URI, null, null);
        ContentValues row = new ContentValues();
        row.put("service", MembershipContract.Service.PREDRIVE.getDatabaseValue());
        row.put("membership_status", status);
        row.put("demo_expiry", demoExpiry);
        row.put("on_stop", onStop);
        resolver.insert(MembershipContract.CONTENT_URI, row);
    }

    @Test
    public void refusedMemberships() throws Exception {
        // A demo expiring today is refused just as one expiring in the past.
        String today = DateUtils.getSimpleDateFormat_DayPrecision_UTC().format(new Date());
        String[][] refused = {{"demo", "2020-01-31", "0"}, {"demo", today, "0"}, {"cancelled", "", "0"},
                {"invalid", "", "0"}, {"live", "", "1"}};
        for (String[] row : refused) {
            membership(row[0], row[1], Integer.parseInt(row[2]));
            assertFalse(String.join(",", row), checker.isDataCapturePermitted(MembershipContract.Service.PREDRIVE));
        }
        // The loop's last row, live and on stop, is still stored, so the membership reads as
        // stopped and no sync is needed.
        assertTrue(checker.isMembershipStopped(MembershipContract.Service.PREDRIVE));
        assertFalse(checker.getShouldSyncMembership());

        // An empty status, or a demo with no expiry date, makes the checker throw rather than
        // refuse.
        membership("", "", 0);
        assertThrows(IllegalArgumentException.class, () -> checker.isDataCapturePermitted(MembershipContract.Service.PREDRIVE));
        membership("demo", "", 0);
        assertThrows(IllegalArgumentException.class, () -> checker.isDataCapturePermitted(MembershipContract.Service.PREDRIVE));
    }

    @Test
    public void missingMembershipIsRefusedAndSynced() throws Exception {
        // With no row at all, capture is refused, the membership is not stopped and a sync is
        // requested.
        resolver.delete(MembershipContract.CONTENT_URI, null, null);
        assertFalse(checker.isDataCapturePermitted(MembershipContract.Service.PREDRIVE));
        assertFalse(checker.isMembershipStopped(MembershipContract.Service.PREDRIVE));
        assertTrue(checker.getShouldSyncMembership());
    }
}
