/*
 * Checked exception that carries only a message about a denied app permission.
 */
package com.welrilor.android.predrive.permission;

public class AppPermissionDeniedException extends Exception {
    public AppPermissionDeniedException(String message) {
        super(message);
    }
}
