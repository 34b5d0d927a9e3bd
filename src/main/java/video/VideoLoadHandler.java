package video;

import kotlin.coroutines.Continuation;

import video.player.models.BaseVideoParams;

public interface VideoLoadHandler {
    /**
     * Continuation-based load taking the base params type rather than BrightcoveVideoParams.
     */
    Object load(BaseVideoParams params, Continuation continuation);
}
