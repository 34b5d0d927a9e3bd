// Stand-in for the Brightcove IMA plugin's com.brightcove.ima.ImaComponent (not served by any registry): when a
// video is set it asks the app for its ad requests ("adsRequestForVideo"); it loads no ad and answers each
// request with "didFailToPlayAd" (no fill), so the content plays on.
package com.brightcove.ima;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.view.BaseVideoView;

import java.util.HashMap;
import java.util.Map;

public class ImaComponent extends AbstractComponent {
    public static final String NO_FILL = "No ad fill";

    protected final BaseVideoView videoView;
    protected final boolean debugMode;
    protected final boolean useAdRules;

    protected ImaComponent(BaseVideoView videoView, EventEmitter eventEmitter, boolean debugMode, boolean useAdRules) {
        super(eventEmitter, ImaComponent.class);
        this.videoView = videoView;
        this.debugMode = debugMode;
        this.useAdRules = useAdRules;
        addListener(EventType.DID_SET_VIDEO, this::onDidSetVideo);
    }

    private void onDidSetVideo(Event event) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.VIDEO, event.properties.get(Event.VIDEO));
        eventEmitter.request("adsRequestForVideo", properties, this::onAdsRequests);
    }

    private void onAdsRequests(Event response) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.VIDEO, response.properties.get(Event.VIDEO));
        properties.put("adsRequests", response.properties.get("adsRequests"));
        properties.put(Event.ERROR_MESSAGE, NO_FILL);
        eventEmitter.emit("didFailToPlayAd", properties);
    }

    public static class Builder {
        protected final BaseVideoView videoView;
        protected final EventEmitter eventEmitter;
        protected boolean debugMode;
        protected boolean useAdRules;

        public Builder(BaseVideoView videoView, EventEmitter eventEmitter) {
            this.videoView = videoView;
            this.eventEmitter = eventEmitter;
        }

        /** Whether the ad rules of the ad response are followed. */
        public Builder setUseAdRules(boolean useAdRules) {
            this.useAdRules = useAdRules;
            return this;
        }

        public ImaComponent build() {
            return new ImaComponent(videoView, eventEmitter, debugMode, useAdRules);
        }
    }
}
