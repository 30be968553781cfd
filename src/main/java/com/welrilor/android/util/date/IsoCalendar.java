/*
 * Builds a UTC Calendar set up for ISO 8601 week numbering, field by field through chained
 * setters, then hands it out with build(). Each setter writes straight to the wrapped Calendar,
 * and build() returns that same live instance rather than a new one.
 */
package com.welrilor.android.util.date;

import java.util.Calendar;
import java.util.TimeZone;

public class IsoCalendar {

    private Calendar calendar;

    private int am_pm;

    private int date;

    private int hour;

    private int milli;

    private int minute;

    private int month;

    private int second;

    private int year;

    public IsoCalendar() {
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Four minimum days in week one, together with Monday as the first day, gives ISO week
        // numbering, where week 1 holds the year's first Thursday.
        calendar.setMinimalDaysInFirstWeek(4);

        // The first day of the week always starts on Monday
        // as defined in the specification of the ISO 8601 calendar.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
    }

    public IsoCalendar am_pm(int am_pm) {
        calendar.set(Calendar.AM_PM, am_pm);
        return this;
    }

    public Calendar build() {
        return calendar;
    }

    public IsoCalendar day(int date) {
        calendar.set(Calendar.DATE, date);
        return this;
    }

    public IsoCalendar hour(int hour) {
        // Calendar.HOUR is the 0 to 11 hour of the half day, read together with AM_PM, so 2 pm is
        // hour(2) plus am_pm(Calendar.PM).
        calendar.set(Calendar.HOUR, hour);
        return this;
    }

    public IsoCalendar millisecond(int milli) {
        calendar.set(Calendar.MILLISECOND, milli);
        return this;
    }

    public IsoCalendar minute(int minute) {
        calendar.set(Calendar.MINUTE, minute);
        return this;
    }

    public IsoCalendar month(int month) {
        // Calendar months count from 0, so month(0) is January and month(11) is December.
        calendar.set(Calendar.MONTH, month);
        return this;
    }

    public IsoCalendar second(int second) {
        calendar.set(Calendar.SECOND, second);
        return this;
    }

    public IsoCalendar year(int year) {
        calendar.set(Calendar.YEAR, year);
        return this;
    }
}
