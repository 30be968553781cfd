package com.welrilor.android.lib.fusedlocation;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface OnShowRationale {
    /**
     * Shows the rationale for a permission request.
     *
     * @param onPermissionGranted action to run once the permission is granted
     */
    void showRationale(Runnable onPermissionGranted);
}
