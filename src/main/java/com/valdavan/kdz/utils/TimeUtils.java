/*
 * Compares calendar days in the device's default time zone.
 */
package com.valdavan.kdz.utils;

import java.util.Calendar;

public class TimeUtils {

    /**
     * Whether today is another calendar day than the saved time (milliseconds as a string). Nothing
     * saved, or an unreadable value, counts as another day.
     */
    public static boolean isAnotherDay(String savedMillis) {
        long saved;
        try {
            // Long.parseLong also throws NumberFormatException for null, so a missing value counts
            // as another day.
            saved = Long.parseLong(savedMillis);
        } catch (NumberFormatException e) {
            return true;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(saved);
        Calendar now = Calendar.getInstance();
        // Year and day-of-year are both compared: 23:59 and 00:01 on the next day differ, and the
        // same date a year apart differs as well.
        return then.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }
}
