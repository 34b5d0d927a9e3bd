/*
 * A frame action listener that also accepts an audio frame listener, plus one shared activity
 * request code.
 */
package com.sylavel.newscomau.app.ui.collection;

import com.sylavel.newscomau.app.utils.FrameActionListener;
import com.sylavel.newscomau.app.utils.TausAudioFrameListener;

public interface PodcastCollectionActivity extends FrameActionListener {

    int PODCAST_EPISODE_ACTIVITY_REQUEST_CODE = 1006;

    void setAudioFrameListener(TausAudioFrameListener audioFrameListener);
}
