/*
 * Plays one YouTube video full screen in a support player fragment, taking the video id and API
 * key from the Intent. The fragment is initialized in onCreate. On success the video is loaded
 * unless the player was restored. A recoverable failure shows the library's dialog and retries on
 * its result, and any other failure shows a toast.
 */
package com.sylavel.api.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class YoutubeActivity extends AppCompatActivity
        implements YouTubePlayer.OnInitializedListener {
    private String videoId;
    private String apiKey;

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own video and position, so only a fresh one loads videoId.
        if (!wasRestored) {
            player.loadVideo(videoId);
        }
    }

    protected YouTubePlayer.Provider getPlayerFragment() {
        return (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
    }

    @Override public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            // Request code 1 is the one onActivityResult checks to retry initialization.
            errorReason.getErrorDialog(this, 1).show();
        } else {
            String errorMessage =
                    String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Retries with the same key whatever the result code.
        if (requestCode == 1) {
            getPlayerFragment().initialize(apiKey, this);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and setContentView, the point
        // after which it can no longer be changed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_activity);

        videoId = getIntent().getStringExtra("youtube_video");
        apiKey = getIntent().getStringExtra("youtube_api_key");

        YouTubePlayerSupportFragment fragment = (YouTubePlayerSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
        // The layout must hold a YouTubePlayerSupportFragment with id youtube_fragment, or this
        // line fails.
        fragment.initialize(apiKey, this);
    }
}
