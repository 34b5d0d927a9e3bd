package com.dorvinor.library;

import android.content.Context;
import android.provider.Settings;

/**
 * Request parameters shared by the library's server calls. serverUrl is a setting: it points at
 * the library's feed server.
 */
public class Params {
    public static String serverUrl = "http://localhost:8080/";
    public static String userEmail = "";
    public static String accountEmail = "";

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
