package app.player;

import com.sylavel.quasarel.ui.QuasaRelPlayerView;

/**
 * Interface which allows other areas of the app to bind a {@link QuasaRelPlayerView}.
 */
public interface PlayerViewCallback {
    /**
     * Called with the player view that the implementer should bind.
     */
    void bindPlayerView(QuasaRelPlayerView playerView);
}
