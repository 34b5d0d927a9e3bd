/*
 * Stand-in for the PDF SDK's logger (com.soldebex.pdf.utils.d0_2; the SDK is not served by any registry).
 */
package com.soldebex.pdf.utils;

import android.util.Log;

public class d0_2 {

    public static final d0_2 INSTANCE = new d0_2();

    public void LogD(String tag, String message) {
        Log.d(tag, message);
    }
}
