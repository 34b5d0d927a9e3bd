// Stand-in for the Brightcove SSAI plugin's com.brightcove.ssai.ui.AdOverlayConfig (not served by any registry):
// what an ad overlay shows for the latest stream tag.
package com.brightcove.ssai.ui;

public final class AdOverlayConfig {
    private final String text;
    private final long position;

    public AdOverlayConfig(String text, long position) {
        this.text = text;
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public long getPosition() {
        return position;
    }
}
