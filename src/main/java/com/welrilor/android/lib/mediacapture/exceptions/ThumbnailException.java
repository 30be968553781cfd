/*
 * Checked exception that adds no state; each constructor forwards to the matching Exception
 * constructor.
 */
package com.welrilor.android.lib.mediacapture.exceptions;

public class ThumbnailException extends Exception {

	private static final long serialVersionUID = 5378653190036811113L;

	public ThumbnailException() {
		super();
	}

	public ThumbnailException(String message) {
		super(message);
	}

	public ThumbnailException(Throwable cause) {
		super(cause);
	}

	public ThumbnailException(String message, Throwable cause) {
		super(message, cause);
	}
}
