/*
 * Shows a YouTube video in a screen, either as a thumbnail that opens the video in another
 * activity or as an embedded player inside the item. The factory builds the frame from its params,
 * and ViewHolderFactory inflates the item view. ViewHolder.bind then picks the path from the
 * inline flag. On the inline path the player listener stores the player when it is ready, cues the
 * video, and autoplays once the cued state arrives, but only if the autoplay flag set at bind time
 * has not been cleared by hiding or fullscreen. Tapping the thumbnail and entering fullscreen both
 * end in startFullScreen, which sends a tap event, logs events and launches the video elsewhere.
 */
package com.sylavel.newskit.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.news.screens.events.FrameEvent;
import com.news.screens.events.FrameTap;
import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.Image;
import com.news.screens.models.base.AccessibilityItem;
import com.news.screens.ui.NCImageView;
import com.news.screens.util.Util;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.YoutubeFrameParams;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class YouTubeFrame extends Frame<YoutubeFrameParams> {
    /**
     * Both getViewType and ViewHolderFactory.getViewTypes return this constant, which keeps this
     * frame and its holder matched.
     */
    private static final String VIEW_TYPE_YOUTUBE = "YouTubeFrame.VIEW_TYPE_YOUTUBE";

    public YouTubeFrame(@NonNull Context context, @NonNull YoutubeFrameParams params) {
        super(context, params);
    }

    @Override
    public String getViewType() {
        return VIEW_TYPE_YOUTUBE;
    }

    @Override
    public void setFrameTextStyle() {
        // There's no text
    }

    /**
     * The holder is reused across binds, so the player, its listener and the autoplay flag outlive
     * any one frame.
     */
    public static class ViewHolder extends FrameViewHolderRegistry.FrameViewHolder<YouTubeFrame> {
        private final NCImageView thumbnailView;

        private final TextView errorMessage;
        private final ImageView youtubePlayIcon;
        private final YouTubePlayerView youTubePlayerView;

        /**
         * This is null until the player listener's onReady runs, and onDestroyView sets it back to
         * null, so every use checks it first.
         */
        private YouTubePlayer youTubePlayer;

        /**
         * A non-null value means the listeners are already attached to the player view. A rebind
         * then reuses them instead of adding a second set.
         */
        private YouTubeFramePlayerListener playerListener;

        /**
         * This is set from the params on each inline bind and cleared when the frame is hidden or
         * enters fullscreen. Becoming visible again does not set it back; only a new bind does.
         */
        boolean autoPlayDerivedFromVisibility = false;

        @Override
        public Map<String, Function1<AccessibilityItem, Unit>> getViewToAccessibilityMap() {
            // The player itself is excluded from accessibility before the base mapping is built.
            youTubePlayerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            return super.getViewToAccessibilityMap();
        }

        /**
         * The youtube_frame layout must contain all four ids, because the fields are final and
         * used without null checks.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            Timber.d("createViewHolder()");
            this.thumbnailView = itemView.findViewById(R.id.thumbnail_image_view);
            this.errorMessage = itemView.findViewById(R.id.error_text);
            this.youtubePlayIcon = itemView.findViewById(R.id.youtube_icon_view);
            this.youTubePlayerView = itemView.findViewById(R.id.youtubePlayer);
        }

        @Override
        public void bind(@NonNull final YouTubeFrame yt) {
            super.bind(yt);

            // Only the inline path creates an embedded player; the other path hides the player
            // view and shows a thumbnail.
            if (yt.getParams().isInline()) {
                displayInlineVideoView(yt);
            } else {
                displayNotInlineVideo(yt);
            }
        }

        private void displayNotInlineVideo(YouTubeFrame yt) {
            thumbnailView.setVisibility(View.VISIBLE);
            youtubePlayIcon.setVisibility(View.VISIBLE);
            youTubePlayerView.setVisibility(View.GONE);

            Image image = new Image();
            // The thumbnail URL comes from a string resource used as a format pattern, with the
            // video id as its only argument.
            String youtubeThumbnailFormat = itemView.getContext().getString(R.string.youtube_thumbnail_url);
            image.setUrl(String.format(youtubeThumbnailFormat, yt.getParams().getVideoId()));

            // On success the error text is hidden and a tap opens the video. On failure the error
            // shows and the click listener is removed, so a recycled holder keeps no listener from
            // an earlier load.
            addImageRequest(yt.getImageLoader().loadInto(image, thumbnailView, () -> {
                showErrorMessage(false);
                thumbnailView.setOnClickListener(new DebouncedOnClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        startFullScreen();
                    }
                });
                return null;
            }, e -> {
                showErrorMessage(true);
                thumbnailView.setOnClickListener(null);
                return null;
            }));
        }

        /**
         * The flag is refreshed before the early return so a rebind picks up the new frame's
         * autoplay setting.
         */
        private void displayInlineVideoView(YouTubeFrame yt) {
            autoPlayDerivedFromVisibility = yt.getParams().isAutoplay();
            // On a rebind with a ready player, calling onReady again cues the newly bound frame's
            // video on the same player. If the player is not ready yet, the pending onReady will
            // read the new frame itself.
            if (playerListener != null) {
                if (youTubePlayer != null) {
                    playerListener.onReady(youTubePlayer);
                }
                return;
            }
            playerListener = new YouTubeFramePlayerListener();
            youTubePlayerView.addYouTubePlayerListener(playerListener);
            // The library's own fullscreen is not used. Entering it pauses playback, clears the
            // autoplay flag so a later cue does not restart it, and opens the video through
            // startFullScreen. exitFullscreen is never called.
            youTubePlayerView.addFullscreenListener(new FullscreenListener() {
                @Override
                public void onEnterFullscreen(@NonNull View fullscreenView, @NonNull kotlin.jvm.functions.Function0<Unit> exitFullscreen) {
                    if (youTubePlayer != null) {
                        youTubePlayer.pause();
                        autoPlayDerivedFromVisibility = false;
                    }
                    startFullScreen();
                }

                @Override
                public void onExitFullscreen() {
                    // Unused but must override
                }
            });
        }

        @Override
        public void onAppear() {
            Timber.d("onAppear()");
            // The player hook runs before the visibility bookkeeping, and onDisappear keeps the
            // same order.
            onYoutubeFrameVisibilityChanged(true);
            onVisibilityChange(true);
        }

        @Override
        public void onDisappear() {
            Timber.d("onDisappear()");
            onYoutubeFrameVisibilityChanged(false);
            onVisibilityChange(false);
        }

        @Override
        public void onVisibilityChange(boolean visible) {
            super.onVisibilityChange(visible);
            Timber.d("onVisibilityChange() visible [ %s ]", visible);
            // For example, with autoplay in the params: bind sets the flag to true, scrolling away
            // clears it and pauses, and scrolling back leaves it false, so nothing replays until
            // the next bind.
            if (!visible) {
                autoPlayDerivedFromVisibility = false;
            }

            if (!visible && youTubePlayer != null) {
                youTubePlayer.pause();
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            Timber.d("onDestroyView()");
            // After release the reference is dropped so the null checks elsewhere stop using the
            // released player.
            youTubePlayerView.release();
            youTubePlayer = null;
        }

        @Override
        public void unbind() {
            super.unbind();
            Timber.d("unbind()");
        }

        /**
         * This returns true only when a player exists and verifyAutoPlay passes; the caller uses
         * it only to start playback.
         */
        protected boolean attemptAutoPlay(YoutubeFrameParams params) {
            if(youTubePlayer == null) {
                Timber.w("Could not attempt auto play. YouTubePlayer is null");
                return false;
            }

            boolean autoPlay = verifyAutoPlay(params);
            if(autoPlay) {
                youTubePlayer.play();
            }

            return autoPlay;
        }

        protected boolean verifyAutoPlay(YoutubeFrameParams params) {
            // Both conditions are needed: the params ask for autoplay, and the frame has not been
            // hidden or sent to fullscreen since it was bound.
            return params.isAutoplay() && autoPlayDerivedFromVisibility;
        }

        /**
         * The steps run in this order. First the tap event is sent, which needs both type and id.
         * Then the click is logged, which needs the id. Next the intent is chosen, then the view
         * is logged. The activity starts last, and only if the intent can be handled.
         */
        private void startFullScreen() {
            YouTubeFrame frame = getFrame();
            if (frame == null) {
                Timber.w("startFullScreen called with a null frame, skipping.");
                return;
            }

            YoutubeFrameParams params = frame.getParams();
            @Nullable String videoId = params.getVideoId();
            @Nullable String eventTypeString = params.getType();

            if (eventTypeString == null || videoId == null) {
                Timber.w("type: %s, and/or videoId: %s, is null, skipping event broadcast.", eventTypeString, videoId);
            } else {
                frame.getEventBus().send(new FrameTap(eventTypeString, videoId));
            }

            if (videoId == null) {
                Timber.w("videoId is null, skipping logEvent.");
            } else {
                frame.logEvent(new FrameEvent("Click on video", "Click on video", videoId));
            }

            // This fade-in and fade-out transition bundle is passed to startActivity below.
            Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(thumbnailView.getContext(), R.anim.fade_in, R.anim.fade_out).toBundle();

            Intent intent;
            NKAppConfig appConfig = (NKAppConfig) frame.getAppConfig();
            String youtubeDeveloperKey = appConfig.getYoutubeDeveloperKey();
            // The standalone player is used only when the YouTube app is installed and can play
            // the intent, and both the developer key and the video id are present. In any other
            // case the video URL from a format resource is opened with ACTION_VIEW.
            if (YouTubeIntents.isYouTubeInstalled(thumbnailView.getContext()) &&
                    YouTubeIntents.canResolvePlayVideoIntent(thumbnailView.getContext()) &&
                    youtubeDeveloperKey != null &&
                    videoId!=null) {
                Timber.d("YouTube app is installed, using standalone player");
                // The arguments give a start time of 0 ms, autoplay on and lightbox mode on. The
                // cast requires thumbnailView's context to be an Activity, or it throws
                // ClassCastException.
                intent = YouTubeStandalonePlayer.createVideoIntent((Activity) thumbnailView.getContext(), youtubeDeveloperKey, videoId, 0, true, true);
            } else {
                String youtubeFormat = itemView.getContext().getString(R.string.youtube_video_url);
                Uri uri = Uri.parse(String.format(youtubeFormat, videoId));
                Timber.d("YouTube isn't installed, creating ACTION_VIEW intent for %s", uri.toString());
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }

            if (videoId == null) {
                Timber.w("videoId is null, skipping logEvent.");
            } else {
                frame.logEvent(new FrameEvent("Video View", "Video View", videoId));
            }

            // If no activity accepts the intent, the error is logged and the tap does nothing
            // visible.
            if (Util.isIntentSafe(intent, thumbnailView.getContext())) {
                thumbnailView.getContext().startActivity(intent, bundle);
            } else {
                Timber.e("No activity available to handle this intent");
            }
        }

        private void showErrorMessage(final boolean showErrorMessage) {
            if (showErrorMessage) {
                errorMessage.setVisibility(View.VISIBLE); // Display error message
                // GONE lets the thumbnail take no space so the error text can fill the item. The
                // icon uses INVISIBLE, which keeps its layout space.
                thumbnailView.setVisibility(View.GONE); // Hide image view
                youtubePlayIcon.setVisibility(View.INVISIBLE); // Hide play icon
            } else {
                errorMessage.setVisibility(View.INVISIBLE);
                thumbnailView.setVisibility(View.VISIBLE);
                youtubePlayIcon.setVisibility(View.VISIBLE);
            }
        }

        protected void onYoutubeFrameVisibilityChanged(boolean isVisible) {
            // Before onReady there is no player to toggle. The served player (12.x) draws its
            // controls inside its web view and shows or hides them itself.
            if(youTubePlayer == null) {
                Timber.d("Player not instantiated yet. Returning...");
                return;
            }
            Timber.d("Player UI follows the frame's visibility: %s", isVisible);
        }

        /**
         * This is the only place that gives youTubePlayer a non-null value. onReady calls it first
         * so the steps after it and the autoplay check can see the player.
         */
        protected void onPlayerInitialized(YouTubePlayer youTubePlayer) {
            this.youTubePlayer = youTubePlayer;
        }

        @Override
        public boolean needsLifeCycle() {
            return true;
        }

        @Override
        public boolean needsVisibleObserver() {
            return true;
        }

        /**
         * Readiness cues the video, and cueing produces the VIDEO_CUED state, which is where
         * autoplay is tried. onReady is also called directly from displayInlineVideoView on
         * rebinds.
         */
        protected class YouTubeFramePlayerListener extends AbstractYouTubePlayerListener {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                onPlayerInitialized(youTubePlayer);

                // Without a frame or a video id, the player is stored but nothing is shown or
                // cued.
                if(getFrame() != null && getFrame().getParams().getVideoId() != null) {
                    YoutubeFrameParams params = getFrame().getParams();
                    youtubePlayIcon.setVisibility(View.VISIBLE);
                    youTubePlayerView.setVisibility(View.VISIBLE);
                    // cueVideo loads the video at second 0 without playing it. Playback starts
                    // from the icon tap or from autoplay.
                    youTubePlayer.cueVideo(params.getVideoId(), 0);
                    youtubePlayIcon.setOnClickListener(new DebouncedOnClickListener() {
                        @Override
                        public void onDebouncedClick(View view) {
                            // The icon hides itself first so it does not cover the player once
                            // playback starts.
                            youtubePlayIcon.setVisibility(View.GONE);
                            youTubePlayer.play();
                        }
                    });
                }
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                super.onStateChange(youTubePlayer, state);
                Timber.d("onStateChange() called with: youTubePlayer = [" + youTubePlayer + "], state = [" + state + "]");
                // The autoplay flag in the params only makes this call happen. attemptAutoPlay
                // still checks the visibility-derived flag and the player before playing.
                if(state == PlayerConstants.PlayerState.VIDEO_CUED
                        && getFrame().getParams() != null
                        && getFrame().getParams().isAutoplay()) {
                    attemptAutoPlay(getFrame().getParams());
                }
            }

            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
                // Errors are only logged. The holder's views stay as they were.
                Timber.e("Youtube player failed: %s", error.toString());
            }
        }
    }

    public static class ViewHolderFactory implements FrameViewHolderFactory<ViewHolder> {
        @Override
        public ViewHolder makeViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @NonNull String type) {
            // The view is inflated against the parent for layout params but not attached, because
            // the list attaches holder views itself.
            return new ViewHolder(inflater.inflate(R.layout.youtube_frame, parent, false));
        }

        @Override
        public String[] getViewTypes() {
            return new String[] { VIEW_TYPE_YOUTUBE };
        }
    }

    public static class Factory implements FrameFactory<YoutubeFrameParams> {
        @Override
        public Frame<YoutubeFrameParams> make(@NonNull Context context, @NonNull YoutubeFrameParams params) {
            return new YouTubeFrame(context, params);
        }

        @NonNull
        @Override
        public Class<YoutubeFrameParams> paramClass() {
            return YoutubeFrameParams.class;
        }

        @NonNull
        @Override
        public String typeKey() {
            // Params whose type key is "youtube" are built through this factory into a
            // YouTubeFrame, using the class from paramClass.
            return "youtube";
        }
    }
}
