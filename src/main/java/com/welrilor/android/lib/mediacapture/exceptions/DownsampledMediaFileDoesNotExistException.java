/*
 * Checked exception with no state of its own; its four constructors hand message and cause
 * straight to Exception.
 */
package com.welrilor.android.lib.mediacapture.exceptions;

public class DownsampledMediaFileDoesNotExistException extends Exception{

	/**
	 * A fixed serial version keeps serialized instances readable across rebuilds of this class.
	 */
	private static final long serialVersionUID = -7976659171212926045L;

	public DownsampledMediaFileDoesNotExistException() {
	}

	public DownsampledMediaFileDoesNotExistException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public DownsampledMediaFileDoesNotExistException(String detailMessage) {
		super(detailMessage);
	}

	public DownsampledMediaFileDoesNotExistException(Throwable throwable) {
		super(throwable);
	}
}
