package app.podcast.view;

import com.sylavel.handset.podcast.ui.view.DownloadButton;

/**
 * Declares a single inject method that takes the DownloadButton to populate.
 */
public interface DownloadButtonInjector {
    void inject(DownloadButton target);
}
