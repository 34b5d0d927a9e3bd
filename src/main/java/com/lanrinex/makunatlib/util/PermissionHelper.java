/*
 * Reports whether both network permissions are granted, through one lazily created instance made
 * under a lock; the instance keeps only the application context, so it holds no activity.
 * hasPermissions is true only when INTERNET and ACCESS_NETWORK_STATE are each granted, and either
 * one missing gives false.
 */
package com.lanrinex.makunatlib.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Tells whether the app holds the permissions that downloads need.
 */
public class PermissionHelper {
    private static PermissionHelper instance;
    private final Context context;

    private PermissionHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PermissionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionHelper(context);
        }
        return instance;
    }

    public boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
