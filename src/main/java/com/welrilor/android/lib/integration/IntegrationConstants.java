/*
 * Holds the action strings, package names and version codes that the hub and the spoke apps agree
 * on, plus two helper checks. Request.IsSupported combines IntegrationServiceExists with
 * AndroidVersionFragmentManagerHasIsDestroyed. Request.requestIntegrationOptions then broadcasts
 * ENQUEUE_SERVICE to the same hub package that the existence check queries. The nested classes
 * group values per app: each view or status entry pairs an intent action with a description, a
 * version code and an IS_SINGLE_TASK flag. IntegrationOption.getTextColour switches on the
 * PACKAGE_NAME fields to pick a text colour.
 */
package com.welrilor.android.lib.integration;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Constant values shared between the hub and spoke
 */
public class IntegrationConstants {
    public static final boolean DEBUG = false;

    /**
     * IntegrationService API integration intent action
     */
    public static final String INTEGRATION_SERVICE_INTENT_ACTION = "com.welrilor.android.base.INTEGRATION_SERVICE";

    /**
     * IntegrationService enqueing intent action
     */
    public static final String ENQUEUE_SERVICE = "com.welrilor.android.base.jobintentservice.receiver.ENQUEUE";

    /**
     * Always returns true, so IsSupported reduces to the receiver check. It also makes
     * fragmentManagerIsDestroyed always take its FragmentActivity branch for non-AppCompat
     * contexts, so that method's final return true is reachable only if this changes.
     */
    public static boolean AndroidVersionFragmentManagerHasIsDestroyed() {
        return true;
    }

    /**
     * If the integration IntentService exists
     *
     * @param context - app context
     * @return true if there is an integration service
     */
    public static boolean IntegrationServiceExists(Context context) {
        // Builds the same broadcast that Request.requestIntegrationOptions sends: the
        // ENQUEUE_SERVICE action pinned to the hub package, so the query finds only receivers the
        // hub declares for it.
        Intent intent = new Intent(ENQUEUE_SERVICE);
        intent.setPackage("com.welrilor.android.base");
        List<ResolveInfo> res = context.getPackageManager().queryBroadcastReceivers(intent, 131072);
        // Exactly one matching receiver counts as present; none, or two or more, gives false, so a
        // second receiver for this action in the hub package would make requests unsupported.
        return (res.size() == 1);
    }

    /**
     * Groups values for the Tachomaster worker app: seven view entries that each have their own
     * action and are not single-task, and four status entries that share one action and are
     * single-task.
     */
    public static class TachomasterWorker {
        /**
         * getTextColour compares this as a case-sensitive string, so its mixed case must match the
         * intent package exactly; it must stay a compile-time constant to remain usable as a
         * switch label.
         */
        public static final String PACKAGE_NAME = "com.WelriLor.Tachomaster";

        /**
         * View TACHO status message
         */
        public static class ViewTacho {
            public static final String INTENT_ACTION = "com.welrilor.android.tachomasterworker.VIEW_TACHO";
            public static final int VERSION_CODE = 10800;
            public static final boolean IS_SINGLE_TASK = false;

            public static final String DESCRIPTION = "View Tacho";
        }

        /**
         * View WTD status message
         */
        public static class ViewWtd {
            public static final String INTENT_ACTION = "com.welrilor.android.tachomasterworker.VIEW_WTD";
            public static final int VERSION_CODE = 10800;
            public static final boolean IS_SINGLE_TASK = false;

            public static final String DESCRIPTION = "View WTD";
        }

        /**
         * View CALENDAR status message
         */
        public static class ViewCalendar {
            public static final String INTENT_ACTION = "com.welrilor.android.tachomasterworker.VIEW_CALENDAR";
            public static final int VERSION_CODE = 10800;
            public static final boolean IS_SINGLE_TASK = false;

            public static final String DESCRIPTION = "View Calendar";
        }

        /**
         * View INFRINGEMENTS status message
         */
        public static class ViewInfringements {
            public static final String INTENT_ACTION = "com.welrilor.android.tachomasterworker.VIEW_INFRINGE";
            public static final int VERSION_CODE = 10800;
            public static final boolean IS_SINGLE_TASK = false;

            public static final String DESCRIPTION = "View Infringements";
        }

        /**
         * View FALCON status message
         */
        public static class ViewFalcon {
            public static final String INTENT_ACTION = "com.welrilor.android.tachomasterworker.VIEW_FALCON";
            public static final int VERSION_CODE = 10800;
            public static final boolean IS_SINGLE_TASK = false;

            public static final String DESCRIPTION = "View Falcon";
        }

        /**
         * View HOME status message
         */
        public static class ViewHome {
            public static final String INTENT_ACTION = "com.welrilor.android.tachomasterworker.VIEW_HOME";
            public static final int VERSION_CODE = 10800;
            public static final boolean IS_SINGLE_TASK = false;

            public static final String DESCRIPTION = "Update Working Status";
        }

        /**
         * View SHIFT status message
         */
        public static class ViewShift {
            public static final String INTENT_ACTION = "com.welrilor.android.tachomasterworker.VIEW_SHIFT";
            public static final int VERSION_CODE = 10800;
            public static final boolean IS_SINGLE_TASK = false;

            public static final String DESCRIPTION = "View Shift";
        }

        /**
         * Set working status to work
         */
        public static class StartWork {
            private static final String ID = "1";
            /**
             * Reading the private BASE_STATUS_URI here initialises TachomasterWorker first, so the
             * base is set even though it is declared further down; this URI differs from the other
             * status entries only by ID.
             */
            public static final Uri URI = Uri.withAppendedPath(BASE_STATUS_URI, ID);
            /**
             * The same action as STATUS_UPDATE_INTENT_ACTION and all four status entries; only ID,
             * URI, EVENT_CODE and DESCRIPTION set these entries apart.
             */
            public static final String INTENT_ACTION = "com.welrilor.android.tachomasterworker.STATUS_UPDATE";
            public static final String EVENT_CODE = "sw";
            public static final String DESCRIPTION = "Start Work";
            public static final int VERSION_CODE = 10800;
            public static final boolean IS_SINGLE_TASK = true;
        }

        /**
         * Set working status to rest
         */
        public static class EndWork {
            private static final String ID = "2";
            public static final Uri URI = Uri.withAppendedPath(BASE_STATUS_URI, ID);
            public static final String INTENT_ACTION = "com.welrilor.android.tachomasterworker.STATUS_UPDATE";
            public static final String EVENT_CODE = "ew";
            public static final String DESCRIPTION = "End Work";
            public static final int VERSION_CODE = 10800;
            public static final boolean IS_SINGLE_TASK = true;
        }

        /**
         * Set working status to break
         */
        public static class StartBreak {
            private static final String ID = "3";
            public static final Uri URI = Uri.withAppendedPath(BASE_STATUS_URI, ID);
            public static final String INTENT_ACTION = "com.welrilor.android.tachomasterworker.STATUS_UPDATE";
            public static final String EVENT_CODE = "sb";
            public static final String DESCRIPTION = "Start Break";
            public static final int VERSION_CODE = 10800;
            public static final boolean IS_SINGLE_TASK = true;
        }

        /**
         * Set working status to POA
         */
        public static class StartPOA {
            private static final String ID = "4";
            public static final Uri URI = Uri.withAppendedPath(BASE_STATUS_URI, ID);
            public static final String INTENT_ACTION = "com.welrilor.android.tachomasterworker.STATUS_UPDATE";
            public static final String EVENT_CODE = "sp";
            public static final String DESCRIPTION = "Start POA";
            public static final int VERSION_CODE = 10800;
            public static final boolean IS_SINGLE_TASK = true;
        }

        /**
         * Private to TachomasterWorker but readable by its nested status classes, each of which
         * appends its own ID to it.
         */
        private static final Uri BASE_STATUS_URI = Uri.parse("tm://status/event/id/#");

        /**
         * Broadcast action for status updates from TM
         */
        public static final String STATUS_UPDATE_INTENT_ACTION = "com.welrilor.android.tachomasterworker.STATUS_UPDATE";

        /**
         * Extra for the broadcasted status event of TM in the {@link TachomasterWorker#STATUS_UPDATE_INTENT_ACTION} intent
         */
        public static final String STATUS_CHANGE_EVENT_CODE_EXTRA = "STATUS_EVENT";
    }

    /**
     * Predrive integration parameters
     */
    public static class PreDrive {
        /**
         * PreDrive walk around check
         */
        public static class WalkAroundCheck {
            public static final String INTENT_ACTION = "com.welrilor.android.predrive.INSPECTION";
            public static final String DESCRIPTION = "PreDrive Check";
            public static final boolean IS_SINGLE_TASK = true;
            /**
             * Version codes are per app: 45 here, against 10800 for every Tachomaster entry.
             */
            public static final int VERSION_CODE = 45;
        }

        /**
         * getTextColour matches this to give PreDrive options their colour.
         */
        public static final String PACKAGE_NAME = "com.welrilor.android.predrive";
    }

    public static class RoadrunnerDriver {

        /**
         * The only value kept for this app; getTextColour matches it to pick the Roadrunner driver
         * colour.
         */
        public static final String PACKAGE_NAME = "com.welrilor.android.roadrunner.driver";
    }
}
