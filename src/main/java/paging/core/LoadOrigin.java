/*
 * Lists three load origins: INITIAL, RECEIVER and OTHER.
 */
package paging.core;

public enum LoadOrigin {
    INITIAL,
    RECEIVER,
    OTHER
}
