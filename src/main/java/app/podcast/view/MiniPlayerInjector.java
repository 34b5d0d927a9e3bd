/*
 * Declares a single inject method that takes the MiniPlayerView to populate.
 */
package app.podcast.view;

import com.sylavel.handset.podcast.ui.view.MiniPlayerView;

public interface MiniPlayerInjector {
    void inject(MiniPlayerView target);
}
