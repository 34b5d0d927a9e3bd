// Stand-in for the Ooyala Android SDK's com.ooyala.android.ui.OoyalaPlayerLayoutController (not served by any
// registry): ties a player to its layout, with inline controls (a play/pause toggle over the layout) that can
// be taken away, and the fullscreen switch.
package com.ooyala.android.ui;

import android.view.View;

import com.ooyala.android.OoyalaPlayer;
import com.ooyala.android.OoyalaPlayerLayout;

/**
 * Binds a player to its layout through replaceable inline controls; the default controls only
 * toggle play and pause on a tap of the layout, and their show and hide just flip a flag and draw
 * nothing, unlike the SDK's default controls, which show a control bar.
 */
public class OoyalaPlayerLayoutController {
    private final OoyalaPlayerLayout layout;
    private final OoyalaPlayer player;
    private final OoyalaPlayerControls defaultControls;
    private OoyalaPlayerControls inlineControls;

    public OoyalaPlayerLayoutController(OoyalaPlayerLayout layout, OoyalaPlayer player) {
        this.layout = layout;
        this.player = player;
        this.defaultControls = new TapControls();
        setInlineControls(defaultControls);
    }

    public OoyalaPlayerControls getControls() {
        return inlineControls;
    }

    public void setInlineControls(OoyalaPlayerControls controls) {
        if (inlineControls != null) {
            inlineControls.hide();
        }
        inlineControls = controls;
        if (controls != null) {
            controls.setParentLayout(layout);
            controls.setOoyalaPlayer(player);
        } else {
            layout.setOnClickListener(null);
        }
    }

    public void setFullscreen(boolean fullscreen) {
        player.setFullscreen(fullscreen);
    }

    public boolean isFullscreen() {
        return player.isFullscreen();
    }

    private static final class TapControls implements OoyalaPlayerControls {
        private OoyalaPlayerLayout layout;
        private OoyalaPlayer player;
        private boolean showing;

        @Override
        public void setParentLayout(OoyalaPlayerLayout layout) {
            this.layout = layout;
            layout.setOnClickListener(this::onTap);
        }

        @Override
        public void setOoyalaPlayer(OoyalaPlayer player) {
            this.player = player;
        }

        private void onTap(View view) {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
        }

        @Override
        public void show() {
            showing = true;
        }

        @Override
        public void hide() {
            showing = false;
        }

        @Override
        public boolean isShowing() {
            return showing;
        }
    }
}
