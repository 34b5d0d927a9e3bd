/*
 * Writes the given AudioAnalyticsTracker straight into MiniPlayerView's audioAnalyticsTracker
 * field, which keeps its previous value until this runs.
 */
package app.podcast.view;

import com.sylavel.handset.podcast.ui.view.MiniPlayerView;

import injection.Injector;

public abstract class MiniPlayerBinder implements Injector {
    public static void bindModel(MiniPlayerView instance, audiotracking.AudioAnalyticsTracker audioAnalyticsTracker) {
        instance.audioAnalyticsTracker = audioAnalyticsTracker;
    }
}
