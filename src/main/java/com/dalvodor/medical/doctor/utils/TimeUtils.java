package com.dalvodor.medical.doctor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the income screens send them. */
public class TimeUtils {

    /** The month of a date as "yyyy-MM", e.g. "2026-03". */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }
}
