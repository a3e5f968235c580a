// Stand-in for the HijriCalendarDate library (not served): the Hijri day, month and year of a
// Gregorian date, moved by a number of days of adjustment, computed by java.time's HijrahDate.
package com.hijridate;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

public class HijriCalendarDate {

    public static String getSimpleDateDay(Calendar calendar, int adjustDays) {
        return format(calendar, adjustDays, "d");
    }

    public static String getSimpleDateMonth(Calendar calendar, int adjustDays) {
        return format(calendar, adjustDays, "MMMM");
    }

    public static String getSimpleDateYear(Calendar calendar, int adjustDays) {
        return format(calendar, adjustDays, "y");
    }

    private static String format(Calendar calendar, int adjustDays, String pattern) {
        LocalDate date = LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)).plusDays(adjustDays);
        return DateTimeFormatter.ofPattern(pattern).format(HijrahDate.from(date));
    }
}
