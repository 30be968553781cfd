package com.welrilor.android.predrive.inspection.launcher;

/**
 * A basic interface for handling events that indicate time drift between the device and the server.
 */
public interface TimeDriftDetector
{
	/**
	 * An event that indicates some kind of time drift between the device and the server has occurred.
	 *
	 * @param drift the time drift that was detected
	 */
	void onTimeDriftDetected(TimeDrift drift);
}
