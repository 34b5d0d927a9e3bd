/*
 * Suspending handler that resolves BrightcoveVideoParams into a Brightcove player Video through a
 * Continuation.
 */
package video;

import com.brightcove.player.model.Video;

import kotlin.coroutines.Continuation;

import video.player.models.BrightcoveVideoParams;

public interface VideoRequestHandler {
    Object handle(BrightcoveVideoParams params, Continuation<? super Video> continuation);
}
