// Stand-in for the Brightcove Cast plugin's com.brightcove.cast.GoogleCastComponent (not served by any registry):
// casting is a device service and is not rebuilt; the component keeps its options, and the media route menu
// item is set up through the served Cast framework (CastButtonFactory).
package com.brightcove.cast;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.mediarouter.app.MediaRouteActionProvider;

import com.brightcove.cast.model.BrightcoveCastCustomData;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.EventEmitter;
import com.google.android.gms.cast.framework.CastButtonFactory;

public class GoogleCastComponent extends AbstractComponent {
    private final Context context;
    private final boolean autoPlay;

    private GoogleCastComponent(Builder builder) {
        super(builder.eventEmitter, GoogleCastComponent.class);
        this.context = builder.context;
        this.autoPlay = builder.autoPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /** Sets up each menu item whose action provider is a media route provider; returns whether one was found. */
    public static boolean setUpMediaRouteButton(Context context, Menu menu) {
        boolean found = false;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (androidx.core.view.MenuItemCompat.getActionProvider(item) instanceof MediaRouteActionProvider) {
                CastButtonFactory.setUpMediaRouteButton(context.getApplicationContext(), menu, item.getItemId());
                found = true;
            }
        }
        return found;
    }

    /** Keeps the cast data and options it is given; casting is not rebuilt. */
    public static class Builder {
        private final EventEmitter eventEmitter;
        private final Context context;
        private boolean autoPlay;
        private BrightcoveCastCustomData customData;
        private final java.util.Map<String, Boolean> options = new java.util.HashMap<>();

        public Builder(EventEmitter eventEmitter, Context context) {
            this.eventEmitter = eventEmitter;
            this.context = context;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder l(boolean value) {
            options.put("l", value);
            return this;
        }

        public Builder setCustomData(BrightcoveCastCustomData customData) {
            this.customData = customData;
            return this;
        }

        public Builder m(boolean value) {
            options.put("m", value);
            return this;
        }

        public Builder i(boolean value) {
            options.put("i", value);
            return this;
        }

        public GoogleCastComponent build() {
            return new GoogleCastComponent(this);
        }
    }
}
