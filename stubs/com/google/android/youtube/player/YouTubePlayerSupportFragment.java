// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubePlayerSupportFragment (not served by
// any registry): the player lives in the YouTube app's service, which this stand-in cannot bind, so
// initialization reports SERVICE_MISSING when the app is absent and ERROR_CONNECTING_TO_SERVICE otherwise.
package com.google.android.youtube.player;

import android.content.Context;

public class YouTubePlayerSupportFragment extends androidx.fragment.app.Fragment implements YouTubePlayer.Provider {
    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        Context context = getActivity();
        YouTubeInitializationResult result = context != null && YouTubeIntents.isYouTubeInstalled(context)
                ? YouTubeInitializationResult.ERROR_CONNECTING_TO_SERVICE
                : YouTubeInitializationResult.SERVICE_MISSING;
        listener.onInitializationFailure(this, result);
    }
}
