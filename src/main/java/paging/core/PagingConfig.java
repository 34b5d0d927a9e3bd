/*
 * Abstract holder whose only member is the two-constant InitialLoadMode enum.
 */
package paging.core;

public abstract class PagingConfig {

    public enum InitialLoadMode {
        LAUNCH_INITIAL_REFRESH,
        SKIP_INITIAL_REFRESH
    }
}
