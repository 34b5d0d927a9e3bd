/*
 * Names three load kinds: REFRESH, PREPEND and APPEND.
 */
package paging.core;

public enum LoadType {
    REFRESH,
    PREPEND,
    APPEND
}
