package com.zalronix.anquan.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The calendar's month arithmetic: blanks before the 1st (weeks start on Sunday), the
 * month's length, and each day's state and place in a run of sign-ins.
 */
public class SignCalendarMonthTest {

    @Test
    public void leapFebruary() {
        Calendar today = Calendar.getInstance();
        today.clear();
        today.set(2024, Calendar.FEBRUARY, 10);
        ArrayList<SignDayItem> items = MySign.buildMonth(2024, 2, Arrays.asList(1, 2, 3, 10), today);

        // 1 Feb 2024 is a Thursday: four blanks, then 29 days.
        assertEquals(4 + 29, items.size());
        assertEquals("0", items.get(3).getDay());
        assertEquals("1", items.get(4).getDay());
        assertEquals("29", items.get(items.size() - 1).getDay());

        assertEquals("1", day(items, 1).getStatus());
        assertEquals("1", day(items, 1).getContinuousType());
        assertEquals("2", day(items, 2).getContinuousType());
        assertEquals("3", day(items, 3).getContinuousType());
        assertEquals("0", day(items, 9).getStatus());
        assertEquals("4", day(items, 10).getStatus());
        assertNull(day(items, 10).getContinuousType());
        assertEquals("2", day(items, 11).getStatus());
    }

    @Test
    public void monthAcrossTheYearAndTodayUnsigned() {
        Calendar today = Calendar.getInstance();
        today.clear();
        today.set(2027, Calendar.JANUARY, 1);
        // December 2026 starts on a Tuesday and is wholly past.
        ArrayList<SignDayItem> december = MySign.buildMonth(2026, 12, new ArrayList<Integer>(), today);
        assertEquals(2 + 31, december.size());
        assertEquals("0", day(december, 31).getStatus());
        // January 2027 starts on a Friday; today, not signed, is ringed.
        ArrayList<SignDayItem> january = MySign.buildMonth(2027, 1, null, today);
        assertEquals(5 + 31, january.size());
        assertEquals("3", day(january, 1).getStatus());
    }

    private static SignDayItem day(ArrayList<SignDayItem> items, int day) {
        for (SignDayItem item : items) {
            if (item.getDay().equals(String.valueOf(day))) {
                return item;
            }
        }
        throw new AssertionError("no day " + day);
    }
}
