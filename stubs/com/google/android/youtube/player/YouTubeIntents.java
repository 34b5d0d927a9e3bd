// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubeIntents (not served by any
// registry): asks the package manager about the YouTube app.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class YouTubeIntents {
    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private YouTubeIntents() {
    }

    public static boolean isYouTubeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean canResolvePlayVideoIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=")).setPackage(YOUTUBE_PACKAGE);
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
