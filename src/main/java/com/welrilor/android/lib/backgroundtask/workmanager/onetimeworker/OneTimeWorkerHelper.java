/*
 * Abstract holder whose only member is a static method that does nothing.
 */
package com.welrilor.android.lib.backgroundtask.workmanager.onetimeworker;

public abstract class OneTimeWorkerHelper {
    public static void doNothing() {
    }
}
