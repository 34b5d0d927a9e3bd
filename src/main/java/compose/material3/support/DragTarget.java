/*
 * Defines a drag target, plus a helper that fills in the default for toY.
 */
package compose.material3.support;

public interface DragTarget {
    void dragTo(float toX, float toY);

    static void dragToDefault(DragTarget instance, float toX, float toY, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dragTo");
        }
        // Bit 2 of mask replaces toY with 0f: mask 2 gives dragTo(toX, 0f), while mask 0 passes
        // toY through. toX is always passed as given.
        instance.dragTo(toX, (mask & 2) != 0 ? 0.0f : toY);
    }
}
