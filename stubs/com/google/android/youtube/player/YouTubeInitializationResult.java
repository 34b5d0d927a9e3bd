// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served by any registry): why a
// player could not start; a missing or disabled YouTube app can be fixed by the user from the error dialog.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public enum YouTubeInitializationResult {
    SUCCESS, INTERNAL_ERROR, UNKNOWN_ERROR, SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED,
    SERVICE_INVALID, ERROR_CONNECTING_TO_SERVICE, CLIENT_LIBRARY_UPDATE_REQUIRED, NETWORK_ERROR,
    DEVELOPER_KEY_INVALID, INVALID_APPLICATION_SIGNATURE;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING || this == SERVICE_VERSION_UPDATE_REQUIRED || this == SERVICE_DISABLED;
    }

    /** A dialog whose button opens the store page (missing, outdated) or the app settings (disabled). */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        Intent intent = this == SERVICE_DISABLED
                ? new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", YouTubeIntents.YOUTUBE_PACKAGE, null))
                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + YouTubeIntents.YOUTUBE_PACKAGE));
        String action = this == SERVICE_DISABLED ? "Enable YouTube" : this == SERVICE_MISSING ? "Get YouTube"
                : "Update YouTube";
        return new AlertDialog.Builder(activity)
                .setMessage(action + " to play this video.")
                .setPositiveButton(action, (dialog, which) -> activity.startActivityForResult(intent, requestCode))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
