package com.elrenor.home.tool;

import java.util.Calendar;

/**
 * Date parts for birthday and booking dates.
 */
public class BrithdayTool {

    /**
     * The current year, e.g. 2016.
     */
    public static int getYear() {
        // Read fresh on each call, in the device's default time zone.
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
