/*
 * Stand-in for the PDF SDK's logger (com.soldebex.pdf.utils.Logger; the SDK is not served by any registry).
 */
package com.soldebex.pdf.utils;

import android.util.Log;

public class Logger {

    public static final Logger INSTANCE = new Logger();

    public void LogD(String tag, String message) {
        Log.d(tag, message);
    }
}
