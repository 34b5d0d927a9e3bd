// Stand-in for the Brightcove Player SDK's com.brightcove.player.captioning.PreviewThumbnailFormat (not served by
// any registry): the size of a video's preview thumbnails.
package com.brightcove.player.captioning;

public class PreviewThumbnailFormat {
    private final int width;
    private final int height;

    public PreviewThumbnailFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
