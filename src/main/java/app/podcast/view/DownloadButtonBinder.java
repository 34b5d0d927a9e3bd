/*
 * Writes the given AudioAnalyticsTracker straight into DownloadButton's audioAnalyticsTracker
 * field, which keeps its previous value until this runs.
 */
package app.podcast.view;

import com.sylavel.handset.podcast.ui.view.DownloadButton;

import injection.Injector;

public abstract class DownloadButtonBinder implements Injector {
    public static void bindModel(DownloadButton instance, audiotracking.AudioAnalyticsTracker audioAnalyticsTracker) {
        instance.audioAnalyticsTracker = audioAnalyticsTracker;
    }
}
