/*
 * Adds load, which takes a continuation, and getState to the PagingEventListener callbacks.
 */
package paging.core;

public interface PagingMediator extends PagingEventListener {

    Object load(ya0.d_2 continuation);

    ie0.o0_2 getState();

}
