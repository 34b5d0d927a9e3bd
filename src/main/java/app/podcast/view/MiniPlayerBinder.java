package app.podcast.view;

import com.sylavel.handset.podcast.ui.view.MiniPlayerView;

import injection.MembersInjector;

public abstract class MiniPlayerBinder implements MembersInjector {
    /**
     * Writes the field directly, replacing any tracker already set.
     */
    public static void bindModel(MiniPlayerView instance, audio.AudioAnalyticsTracker audioAnalyticsTracker) {
        instance.audioAnalyticsTracker = audioAnalyticsTracker;
    }
}
