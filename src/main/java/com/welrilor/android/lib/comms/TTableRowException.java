/*
 * Checked exception carrying a message and an optional cause, with nothing added beyond Exception.
 */
package com.welrilor.android.lib.comms;

public class TTableRowException extends Exception {
    private static final long serialVersionUID = 6306510456358284214L;

    public TTableRowException(String msg) {
        super(msg);
    }

    public TTableRowException(String msg, Throwable cause) {
        super(msg, cause);
    }

}
