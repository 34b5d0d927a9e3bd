// Stand-in for the Brightcove IMA plugin's com.brightcove.ima.GoogleIMAComponent (not served by any registry):
// the ImaComponent stand-in, built with the debug and ad-rules options; it loads no ad (no fill).
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;

public class GoogleIMAComponent extends ImaComponent {
    protected GoogleIMAComponent(BaseVideoView videoView, EventEmitter eventEmitter, boolean debugMode,
                                 boolean useAdRules) {
        super(videoView, eventEmitter, debugMode, useAdRules);
    }

    public static class Builder extends ImaComponent.Builder {
        public Builder(BaseVideoView videoView, EventEmitter eventEmitter) {
            super(videoView, eventEmitter);
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        @Override
        public Builder setUseAdRules(boolean useAdRules) {
            this.useAdRules = useAdRules;
            return this;
        }

        @Override
        public GoogleIMAComponent build() {
            return new GoogleIMAComponent(videoView, eventEmitter, debugMode, useAdRules);
        }
    }
}
