/*
 * Exposes an h1_2 as a java.util.Set by wrapping it in a new ReadOnlyScatterSet.
 */
package app.collection.scatter;

import androidx.collection.h1_2;

import java.util.Set;

public abstract class ScatterSetKt {
    
    public static final Set asSet(h1_2 $this$asSet) {
        return new ReadOnlyScatterSet($this$asSet);
    }
}
