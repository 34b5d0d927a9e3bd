/*
 * Stand-in for the PDF SDK's analytics handler (com.soldebex.pdf.utils.AnalyticsHandlerAdapter; the SDK is not
 * served by any registry): exceptions reported to it go to the log, nothing is sent.
 */
package com.soldebex.pdf.utils;

import android.util.Log;

public class AnalyticsHandlerAdapter {

    private static final AnalyticsHandlerAdapter INSTANCE = new AnalyticsHandlerAdapter();

    public static AnalyticsHandlerAdapter getInstance() {
        return INSTANCE;
    }

    public void sendException(Exception exception) {
        Log.w("PDFAnalytics", exception);
    }
}
