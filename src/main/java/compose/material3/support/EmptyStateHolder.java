/*
 * Keeps one shared BooleanValue, initialised to false, and hands that same instance to every
 * caller.
 */
package compose.material3.support;

import values.BooleanValue;

public abstract class EmptyStateHolder {
    private static final BooleanValue emptyState = new BooleanValue(false);

    public static final BooleanValue getEmptyState() {
        return emptyState;
    }
}
