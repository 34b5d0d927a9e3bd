/*
 * Exposes one process-wide MutatorMutex through a singleton. Every caller of getMutatorMutex gets
 * the same lock, so their mutations exclude one another.
 */
package compose.material3.support;

import androidx.compose.foundation.MutatorMutex;

public final class DefaultMutator {
    public static final DefaultMutator INSTANCE = new DefaultMutator();
    private static final MutatorMutex mutatorMutex = new MutatorMutex();

    private DefaultMutator() {
    }

    public final MutatorMutex getMutatorMutex() {
        return mutatorMutex;
    }
}
