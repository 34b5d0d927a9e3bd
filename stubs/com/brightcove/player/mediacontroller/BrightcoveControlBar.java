// Stand-in for the Brightcove Player SDK's com.brightcove.player.mediacontroller.BrightcoveControlBar (not served by
// any registry): the container of the media controller's inflated controls layout.
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.widget.FrameLayout;

public class BrightcoveControlBar extends FrameLayout {
    public BrightcoveControlBar(Context context) {
        super(context);
    }
}
