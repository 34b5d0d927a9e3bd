/*
 * Stand-in for the PDF SDK's string utilities (com.soldebex.pdf.utils.d1_2; the SDK is not served by any registry).
 */
package com.soldebex.pdf.utils;

public class d1_2 {

    /** Whether text is null or empty. */
    public static boolean I1(String text) {
        return text == null || text.isEmpty();
    }
}
