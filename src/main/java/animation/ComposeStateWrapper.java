/*
 * Keeps the constructor argument in a q1_2 made by q3_2.j and, as a d4_2, returns state.getValue()
 * cast to T from getValue.
 */
package animation;

import androidx.compose.runtime.d4_2;
import androidx.compose.runtime.q1_2;
import androidx.compose.runtime.q3_2;

public final class ComposeStateWrapper<T> implements d4_2 {
    private final q1_2 state;

    @Override
    public T getValue() {
        return (T) this.state.getValue();
    }

    public ComposeStateWrapper(T t) {
        this.state = q3_2.j(t, null, 2, null);
    }
}
