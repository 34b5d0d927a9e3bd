/*
 * Single callback that receives each event as a CoroutineScopes value.
 */
package paging.core;

public interface PageEventHandler {
    void onEvent(CoroutineScopes event);
}
