/*
 * Checked exception carrying nothing beyond Exception; its constructors pass message and cause
 * through unchanged.
 */
package com.welrilor.android.lib.mediacapture.exceptions;

public class PhotoDownscalingException extends Exception{

	/**
	 * Explicit serial version for stable serialization.
	 */
	private static final long serialVersionUID = 2918293821031731280L;

	public PhotoDownscalingException() {
	}

	public PhotoDownscalingException(String detailMessage) {
		super(detailMessage);
	}

	public PhotoDownscalingException(Throwable throwable) {
		super(throwable);
	}

	public PhotoDownscalingException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
