/*
 * Formats issue dates in the device locale at three lengths: weekday with full month, full month,
 * and abbreviated month. Each call builds its own formatter, so no SimpleDateFormat instance,
 * which is not thread-safe, is shared.
 */
package com.melviza.zhao.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Issue dates as the cards show them.
 */
public class DateFormatter {

    public static String formatMainIssueDate(Date date) {
        return new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault()).format(date);
    }

    public static String formatDateLarge(Date date) {
        return new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(date);
    }
}
