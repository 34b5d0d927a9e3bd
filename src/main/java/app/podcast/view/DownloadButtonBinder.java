package app.podcast.view;

import com.sylavel.handset.podcast.ui.view.DownloadButton;

import injection.MembersInjector;

public abstract class DownloadButtonBinder implements MembersInjector {
    /**
     * Writes the field directly, replacing any tracker already set.
     */
    public static void bindModel(DownloadButton instance, audio.AudioAnalyticsTracker audioAnalyticsTracker) {
        instance.audioAnalyticsTracker = audioAnalyticsTracker;
    }
}
