/*
 * Suspending action whose execute call produces a Flow of ViewState values.
 */
package video;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import video.player.models.ViewState;

public interface VideoAction {
    Object execute(Continuation<? super Flow<ViewState>> continuation);
}
