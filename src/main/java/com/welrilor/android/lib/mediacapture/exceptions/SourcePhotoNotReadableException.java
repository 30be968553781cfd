/*
 * Checked exception with no added state; each constructor passes its message and cause directly to
 * Exception.
 */
package com.welrilor.android.lib.mediacapture.exceptions;

public class SourcePhotoNotReadableException extends Exception{

	/**
	 * A fixed serial version keeps serialized forms compatible.
	 */
	private static final long serialVersionUID = -878501399861805114L;

	public SourcePhotoNotReadableException() {
	}

	public SourcePhotoNotReadableException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public SourcePhotoNotReadableException(String detailMessage) {
		super(detailMessage);
	}

	public SourcePhotoNotReadableException(Throwable throwable) {
		super(throwable);
	}
}
