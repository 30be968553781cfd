/*
 * Answers two questions from the membership row stored for a service: is data capture permitted,
 * and is the membership on stop. Both checks query the membership content provider by the
 * service's database value and read only the first row. When no row is found they set
 * shouldSyncMembership, which the caller can read afterwards. A null content resolver makes both
 * return false.
 */
package com.welrilor.android.util.membership

import android.content.ContentResolver

import com.welrilor.android.provider.contract.MembershipContract
import com.welrilor.android.util.date.DateUtils

import java.text.ParseException
import java.util.Date

class MembershipChecker(private val contentResolver: ContentResolver?,
                        private val shouldLog: Boolean = false) {
    private val tag = "MembershipChecker"
    /**
     * Only ever set to true and never reset. It stays true after any check that found no row, or,
     * in isMembershipStopped, had no resolver or cursor.
     */
    var shouldSyncMembership = false

    private fun isPast(date: Date): Boolean {
        // True once the current time equals or passes the date, so a demo whose expiry instant has
        // been reached counts as expired.
        return Date().compareTo(date) >= 0
    }

    /**
     * Besides a ParseException for an unparseable demo expiry, this throws
     * IllegalArgumentException when the status is empty or a DEMO row's expiry is empty.
     */
    @Throws(ParseException::class)
    fun isDataCapturePermitted(service: MembershipContract.Service) :Boolean {

        if (shouldLog) {
            "isDataCapturePermitted: service: $service"
        }

        contentResolver?.let {
            // Returning from inside use still closes the cursor, because use is inline and closes
            // it in a finally block.
            it.query(
                MembershipContract.CONTENT_URI,
                arrayOf( "membership_status",
                "demo_expiry",
                "on_stop"),
                "service = ?",
                arrayOf(service.databaseValue),
                null)?.use { members ->

                    // No membership row: data capture is not permitted
                if (members.moveToFirst()) {
                    // An on_stop value of 1 denies capture whatever the status is.
                    val isOnStop = members.getInt(members.getColumnIndexOrThrow("on_stop")) == 1
                    if (isOnStop) {
                        return false
                    }

                    val membershipStatus = members.getString(members.getColumnIndexOrThrow("membership_status"))
                    val membershipDemoExpiry = members.getString(members.getColumnIndexOrThrow("demo_expiry"))
                    when {

                        membershipStatus.isEmpty() -> {
                            throw IllegalArgumentException(
                                "Membership status was empty")
                        }

                        membershipStatus == MembershipContract.Status.LIVE.databaseValue || membershipStatus ==  MembershipContract.Status.DEMO_RESET_ON_NEXT_LOGIN.databaseValue -> {
                            // Pass permission for data capture
                            return true
            }
                        // Cancelled or invalid memberships fall through to the final false. So
                        // does any status not matched in this when.
                        membershipStatus == MembershipContract.Status.CANCELLED.databaseValue ||
                        membershipStatus ==  MembershipContract.Status.MEMBERSHIP_NOT_VALID.databaseValue -> {
                            // Data Capture Not Permitted
                        }
                        membershipStatus == MembershipContract.Status.DEMO.databaseValue -> {
                            if (membershipDemoExpiry.isEmpty()) {
                                throw IllegalArgumentException(
                                    "Membership demo expiry was empty")
                            }
                            // Permission denied if user's membership is expired (status: DEMO)
                            val endDate =
                                DateUtils.getSimpleDateFormat_DayPrecision_UTC().parse(membershipDemoExpiry)!!

                            // An expiry later than now keeps isPast false, so capture is
                            // permitted. An expiry already reached falls through to the final
                            // false.
                            if (!isPast(endDate))
                                return true
                        }
                    }
                } else {
                // Membership not in our DB: flag a membership sync
                if (shouldLog) {
                    "Membership not found: $service"
                }

                shouldSyncMembership = true

                }
            }?:run {
                // Reached only when query returns null. Otherwise the use block yields Unit, so
                // this run is skipped.
                return false
            }
        }

        return false
    }

    /**
     * Returns true only for an existing row whose on_stop is 1. Every other path returns false,
     * and each path with no row, cursor or resolver sets shouldSyncMembership.
     */
    fun isMembershipStopped(service: MembershipContract.Service) : Boolean {

        contentResolver?.let {
            it.query(
                MembershipContract.CONTENT_URI,
                arrayOf( "on_stop"),
                "service = ?",
                arrayOf(service.databaseValue),
                null)?.use { members ->

                var result = false
                if (members.moveToFirst()) {
                    val isOnStop = members.getInt(members.getColumnIndexOrThrow("on_stop")) == 1
                    if (isOnStop)
                        result = true

                    if (shouldLog) {
                        "isMembershipStopped: isOnStop: $result"
                    }

                } else {
                    // Membership not in our DB: flag a membership sync
                    if (shouldLog) {
                        "Membership not found: $service"
                    }

                    shouldSyncMembership = true
                }

                return result

            }?:run {
                shouldSyncMembership = true
                return false
            }
        }

        shouldSyncMembership = true
        return false
    }

}
