/*
 * Stand-in for the PDF SDK's analytics handler (com.soldebex.pdf.utils.c_2; the SDK is not served by any
 * registry): exceptions reported to it go to the log, nothing is sent.
 */
package com.soldebex.pdf.utils;

import android.util.Log;

public class c_2 {

    private static final c_2 INSTANCE = new c_2();

    public static c_2 k() {
        return INSTANCE;
    }

    public void F(Exception exception) {
        Log.w("PDFAnalytics", exception);
    }
}
