/*
 * Suspending handler that turns BaseVideoParams into a VideoSource through a Continuation.
 */
package video;

import kotlin.coroutines.Continuation;

import video.player.models.BaseVideoParams;
import video.player.models.VideoSource;

public interface VideoLoadHandler {
    Object handle(BaseVideoParams params, Continuation<? super VideoSource> continuation);
}
