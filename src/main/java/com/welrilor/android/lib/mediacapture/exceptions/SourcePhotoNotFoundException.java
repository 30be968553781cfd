/*
 * Plain checked exception whose four constructors only delegate to the matching Exception
 * constructors.
 */
package com.welrilor.android.lib.mediacapture.exceptions;

public class SourcePhotoNotFoundException extends Exception{

	/**
	 * Serial version is pinned so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 2105583264965319621L;

	public SourcePhotoNotFoundException() {
	}

	public SourcePhotoNotFoundException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public SourcePhotoNotFoundException(String detailMessage) {
		super(detailMessage);
	}

	public SourcePhotoNotFoundException(Throwable throwable) {
		super(throwable);
	}
}
