// Stand-in for the Ooyala Android SDK's com.ooyala.android.item.Video (not served by any registry).
package com.ooyala.android.item;

public class Video {
    private final String embedCode;
    private final String title;
    private final int duration;

    public Video(String embedCode, String title, int duration) {
        this.embedCode = embedCode;
        this.title = title;
        this.duration = duration;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }
}
