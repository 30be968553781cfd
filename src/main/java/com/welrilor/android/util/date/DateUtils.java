package com.welrilor.android.util.date;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public final class DateUtils {

    private static final String TAG = "DateUtils";
    private static final String UTC_PATTERN = "yyyy-MM-dd HH:mm:ss z'('Z')'";
    private static final String USER_FRIENDLY_DATE_PATTERN = "dd/MM/yy  HH:mm"; // no seconds
    private static final String USER_FRIENDLY_DATE_ONLY_PATTERN = "dd/MM/yy";
    private static final String USER_FRIENDLY_TIME_ONLY_PATTERN = "HH:mm";
    private static final String LOGGING_PATTERN = "dd-MM-yyyy HH:mm:ss Z"; // With seconds and RFC 822 time zone
    private static final String DAY_PRECISION_UTC_PATTERN = "yyyy-MM-dd";
    /**
     * Example output: 20150810150000 for 2015-08-10 15:00:00 UTC.
     */
    private static final String TTABLE_DATE_UTC_PATTERN = "yyyyMMddHHmmss";

    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own instance. A returned
     * formatter must not be handed to another thread.
     */
    private static final ThreadLocal<SimpleDateFormat> FORMATTER_WITH_UTC_PATTERN_AND_TIMEZONE = new
            ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            final SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    /**
     * This formatter presents dates to match the user phone set timezone
     */
    private static final ThreadLocal<SimpleDateFormat> FORMATTER_WITH_FRIENDLY_FORMAT_AND_USERS_TIMEZONE = new
            ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            final SimpleDateFormat format = new SimpleDateFormat(USER_FRIENDLY_DATE_PATTERN);
            // The default zone is read once, when a thread first uses this formatter. A later
            // change of the device time zone is not reflected on that thread.
            format.setTimeZone(TimeZone.getDefault());
            return format;
        }
    };

    /**
     * This formatter presents dates to match the user phone set timezone
     */
    private static final ThreadLocal<SimpleDateFormat> FORMATTER_WITH_DATE_ONLY_FRIENDLY_FORMAT_AND_USERS_IIMEZONE = new
            ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            final SimpleDateFormat format = new SimpleDateFormat(USER_FRIENDLY_DATE_ONLY_PATTERN);
            format.setTimeZone(TimeZone.getDefault());
            return format;
        }
    };

    /**
     * This formatter presents dates to match the user phone set timezone
     */
    private static final ThreadLocal<SimpleDateFormat> FORMATTER_WITH_TIME_ONLY_FRIENDLY_FORMAT_AND_USERS_IIMEZONE = new
            ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            final SimpleDateFormat format = new SimpleDateFormat(USER_FRIENDLY_TIME_ONLY_PATTERN);
            format.setTimeZone(TimeZone.getDefault());
            return format;
        }
    };


    private static final ThreadLocal<SimpleDateFormat> DAY_PRECISION_UTC_FORMATTER = new
            ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            final SimpleDateFormat format = new SimpleDateFormat(DAY_PRECISION_UTC_PATTERN);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    private static final ThreadLocal<SimpleDateFormat> TTABLE_DATE_UTC_FORMATTER = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            final SimpleDateFormat format = new SimpleDateFormat(TTABLE_DATE_UTC_PATTERN);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    /**
     * This formatter presents dates in the friendly format but in the UTC timezone
     */
    private static final ThreadLocal<SimpleDateFormat> FORMATTER_WITH_FRIENDLY_FORMAT_AND_UTC_TIMEZONE = new
            ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            final SimpleDateFormat format = new SimpleDateFormat(USER_FRIENDLY_DATE_PATTERN);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    /**
     * This formatter presents dates to match the user phone set timezone
     */
    private static final ThreadLocal<SimpleDateFormat> FORMATTER_WITH_LOG_FORMAT_AND_USERS_TIMEZONE = new
            ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            final SimpleDateFormat format = new SimpleDateFormat(LOGGING_PATTERN);
            format.setTimeZone(TimeZone.getDefault());
            return format;
        }
    };

    /**
     * Returns the calling thread's shared instance. Changing its pattern or zone affects every
     * later caller on that thread.
     */
    public static SimpleDateFormat getSimpleDateFormat_DayPrecision_UTC() {
        return DAY_PRECISION_UTC_FORMATTER.get();
    }

    /**
     * Returns a UTC formatter in the pattern : yyyyMMddHHmmss
     */
    public static SimpleDateFormat getSimpleDateFormat_TTable_UTC() {
        return TTABLE_DATE_UTC_FORMATTER.get();
    }

    /**
     * Returns a per-thread UTC formatter, e.g. "2015-08-10 15:00:00 UTC(+0000)"
     */
    @Deprecated
    public static SimpleDateFormat getSimpleDateFormat_UTC() {
        return FORMATTER_WITH_UTC_PATTERN_AND_TIMEZONE.get();
    }

    /**
     * The format here has been chosen as more user friendly
     */
    public static SimpleDateFormat getSimpleDateFormat_forDisplay() {
        return FORMATTER_WITH_FRIENDLY_FORMAT_AND_USERS_TIMEZONE.get();
    }

    /**
     * Note, as the name gives away, this formatter will not display the time.
     */
    public static SimpleDateFormat getSimpleDateFormat_forDisplayNoTime() {
        return FORMATTER_WITH_DATE_ONLY_FRIENDLY_FORMAT_AND_USERS_IIMEZONE.get();
    }

    /**
     * Note, as the name gives away, this formatter will not display the date only the time (HH:mm).
     */
    public static SimpleDateFormat getSimpleDateFormat_forDisplay_Time_NoDate() {
        return FORMATTER_WITH_TIME_ONLY_FRIENDLY_FORMAT_AND_USERS_IIMEZONE.get();
    }

    /**
     * This gives a more user friendly style (eg 19/07/13  22:56)
     * But displays the dateTime formatted to UTC
     * Note: this does not reflect this device local time values.
     */
    public static SimpleDateFormat getSimpleDateFormat_forDisplay_UTC() {
        return FORMATTER_WITH_FRIENDLY_FORMAT_AND_UTC_TIMEZONE.get();
    }

    /**
     * The format here gives second place accuracy
     * - for use when logging
     */
    public static SimpleDateFormat getSimpleDateFormat_forLogging() {
        return FORMATTER_WITH_LOG_FORMAT_AND_USERS_TIMEZONE.get();
    }

    /**
     * @return true - means the date is expired (now or in the past), false otherwise
     */
    public static boolean isDateExpired(Date date) {
        // A date equal to now counts as expired. A null date throws NullPointerException from
        // compareTo.
        if (new Date().compareTo(date) >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a UTC midnight as epoch milliseconds, not local midnight.
     */
    public static long MidnightToday() {
        Calendar cal = Calendar.getInstance();
        // The zone is set before the time fields, so the zeroed time is read in UTC.
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        // HOUR is the 12-hour field. Together with AM_PM = AM it gives hour-of-day 0.
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.AM_PM, Calendar.AM);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


}
