/*
 * Copies a design-token object onto a player view's public field; a null view throws
 * NullPointerException.
 */
package app.player;

import com.sylavel.quasarel.ui.QuasaRelPlayerView;

import injection.Injector;
import ui.tokens.QuasaRelPriroVan;

public abstract class PlayerViewHelper implements Injector {

    // Set the design token on {@link QuasaRelPlayerView}
    public static void setController(QuasaRelPlayerView playerView, QuasaRelPriroVan quasaRelPriroVan) {
        playerView.quasaRelPriroVan = quasaRelPriroVan;
    }

}
