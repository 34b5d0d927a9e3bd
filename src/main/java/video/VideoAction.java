package video;

import kotlin.coroutines.Continuation;

public interface VideoAction {
    /**
     * Takes only a Continuation, so it runs from a coroutine context.
     */
    Object execute(Continuation continuation);
}
