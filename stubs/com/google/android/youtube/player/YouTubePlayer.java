// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubePlayer (not served by any
// registry; the player runs in the YouTube app's service, which this stand-in cannot bind).
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /**
     * Loads the video with this id and plays it.
     */
    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
