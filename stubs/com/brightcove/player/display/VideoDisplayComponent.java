// Stand-in for the Brightcove Player SDK's com.brightcove.player.display.VideoDisplayComponent (not served by any
// registry): the part of a video view that renders the current video; it acts on the view's playback events.
package com.brightcove.player.display;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.EventEmitter;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;

public abstract class VideoDisplayComponent extends AbstractComponent {

    /** Receives the ID3 text information frames of the stream being played. */
    public interface TextInformationFrameListener {
        void onTextInformationFrame(TextInformationFrame frame);
    }

    protected TextInformationFrameListener textInformationFrameListener;

    protected VideoDisplayComponent(EventEmitter eventEmitter, Class<?> componentClass) {
        super(eventEmitter, componentClass);
    }

    public void setTextInformationFrameListener(TextInformationFrameListener listener) {
        this.textInformationFrameListener = listener;
    }

    public abstract int getVideoHeight();

    public abstract int getVideoWidth();

    public abstract void release();
}
