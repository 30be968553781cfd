/*
 * Checked exception that adds no fields; each constructor forwards its message and/or cause to
 * Exception.
 */
package com.welrilor.android.lib.mediacapture.exceptions;

public class MediaIdGenerationException extends Exception{

	/**
	 * Pinned serial version so serialized forms stay compatible.
	 */
	private static final long serialVersionUID = -6931785009042288914L;

	public MediaIdGenerationException() {
	}

	public MediaIdGenerationException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public MediaIdGenerationException(String detailMessage) {
		super(detailMessage);
	}

	public MediaIdGenerationException(Throwable throwable) {
		super(throwable);
	} 
}
