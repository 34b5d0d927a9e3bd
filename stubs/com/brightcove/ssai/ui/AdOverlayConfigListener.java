// Stand-in for the Brightcove SSAI plugin's com.brightcove.ssai.ui.AdOverlayConfigListener (not served by any
// registry).
package com.brightcove.ssai.ui;

public interface AdOverlayConfigListener {
    void onAdOverlayConfigChanged(AdOverlayConfig adOverlayConfig);
}
