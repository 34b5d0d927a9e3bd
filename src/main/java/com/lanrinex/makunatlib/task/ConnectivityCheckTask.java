package com.lanrinex.makunatlib.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

/**
 * Checks in the background whether the device has a connected network and hands the answer, a
 * Boolean, to onPostExecute.
 */
public class ConnectivityCheckTask extends AsyncTask<Boolean, Void, Object> {
    private final Context context;

    public ConnectivityCheckTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Object doInBackground(Boolean... params) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return Boolean.valueOf(info != null && info.isConnected());
    }
}
