/*
 * Stand-in for the PDF SDK's string utilities (com.soldebex.pdf.utils.Utils; the SDK is not served by any registry).
 */
package com.soldebex.pdf.utils;

public class Utils {

    /** Whether text is null or empty. */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
