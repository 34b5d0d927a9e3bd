/*
 * Collects boxed float values under arbitrary keys in insertion order. An equal key replaces the
 * earlier value, and getValues returns the live map itself.
 */
package compose.material3.support;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FloatValueMap {
    private final Map values = new LinkedHashMap();

    public final void putValue(Object key, float value) {
        Float f = value;
        this.values.put(key, f);
    }

    public final Map getValues() {
        return this.values;
    }
}
