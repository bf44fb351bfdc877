/*
 * Pins the exact strings and numbers that the Util and TimeUtils helpers give for fixed inputs. It
 * covers countdown and hour-minute texts, money rounding, server date parsing, the day-change
 * check, age in years, bank account grouping and a weighted string length. Each test stands alone
 * and shares no state.
 */
package com.valdavan.kdz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/**
 * The date, time and money formats that the screens show.
 */
public class UtilFormatsTest {

    @Test
    public void countdownShowsHoursMinutesSeconds() {
        assertEquals("00:00:00", Util.getTimeCountdown(0));
        assertEquals("00:00:05", Util.getTimeCountdown(5000));
        assertEquals("00:01:30", Util.getTimeCountdown(90000));
        assertEquals("01:02:03", Util.getTimeCountdown(3723000));
        // 1999 ms shows as one second, so the countdown drops the part of a second rather than
        // rounding it.
        assertEquals("00:00:01", Util.getTimeCountdown(1999));
    }

    @Test
    public void timeLimitShowsHoursAndMinutes() {
        assertEquals("1小时30分钟", Util.getTimeHourMinString(5400));
        assertEquals("2小时0分钟", Util.getTimeHourMinString(7200));
        // Under an hour the hour part is left out, yet at exactly two hours the zero minutes are
        // still shown.
        assertEquals("20分钟", Util.getTimeHourMinString(1200));
    }

    @Test
    public void moneyShowsAtMostTwoDecimals() {
        assertEquals("12", Util.doubleTrans(12.0));
        assertEquals("12.5", Util.doubleTrans(12.50));
        // 0.1 + 0.2 is 0.30000000000000004 as a double, so this shows that the value is rounded
        // and its trailing zeros are dropped.
        assertEquals("0.3", Util.doubleTrans(0.1 + 0.2));
        // 3.456 becomes 3.46, so the value is rounded to two places, not cut off.
        assertEquals("3.46", Util.doubleTrans(3.456));
        assertEquals("0", Util.doubleTrans(0));
    }

    @Test
    public void serverTimesParseToMilliseconds() throws Exception {
        long itime = Util.parseDate("2017-05-06 10:00:00").getTime();
        long systime = Util.parseDate("2017-05-06 10:00:05").getTime();
        // Both strings are parsed in the same time zone, so only their difference of 5000 ms is
        // asserted, and that difference then feeds the countdown.
        assertEquals(5000, systime - itime);
        assertEquals("00:00:05", Util.getTimeCountdown(systime - itime));
    }

    @Test
    public void anotherDayTurnsAtMidnight() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis();
        assertFalse(TimeUtils.isAnotherDay(String.valueOf(today)));
        assertFalse(TimeUtils.isAnotherDay(String.valueOf(System.currentTimeMillis())));
        // Midnight itself counts as today, but one millisecond before it counts as another day, so
        // the check compares against the start of the current day.
        assertTrue(TimeUtils.isAnotherDay(String.valueOf(today - 1)));
        midnight.add(Calendar.YEAR, -1);
        assertTrue(TimeUtils.isAnotherDay(String.valueOf(midnight.getTimeInMillis())));
        // nothing saved yet
        assertTrue(TimeUtils.isAnotherDay(""));
    }

    @Test
    public void ageCountsWholeYears() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -20);
        assertEquals(20, Util.getAge(birth.getTime()));
        // With the birthday moved one day later, the twentieth birthday is tomorrow, so only 19
        // whole years have passed.
        birth.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(19, Util.getAge(birth.getTime()));
    }

    @Test
    public void bankAccountIsGroupedByFour() {
        assertEquals("6222 0212 3456 7890 123", Util.spiltBankAccount("6222021234567890123"));
        // Four digits give no trailing space, because spaces go only between groups.
        assertEquals("6222", Util.spiltBankAccount("6222"));
    }

    @Test
    public void passwordLengthCountsWideCharactersTwice() {
        assertEquals(5, Util.sLength("abcde"));
        // Each of the two CJK characters counts 2, so "abc中文" gives 3 + 4 = 7.
        assertEquals(7, Util.sLength("abc中文"));
    }
}
