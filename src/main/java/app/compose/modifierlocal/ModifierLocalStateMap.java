/*
 * Single-key modifier local map whose value is kept in a Compose MutableState. contains, get and
 * setValueFor all compare against the key given at construction by reference, not with equals. get
 * and setValueFor fail a check for any other local. The state is read or written on each call, so
 * get always sees the latest setValueFor.
 */
package app.compose.modifierlocal;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.q3_2;

import checks.Preconditions;

public final class ModifierLocalStateMap extends ModifierLocalMap {
    private final ModifierLocal key;
    private final MutableState state;

    public ModifierLocalStateMap(ModifierLocal modifierLocal) {
        super(null);
        this.key = modifierLocal;
        this.state = q3_2.j(null, null, 2, null);
    }

    private final Object getStoredValue() {
        return this.state.getValue();
    }

    private final void setStoredValue(Object obj) {
        this.state.setValue(obj);
    }

    @Override
    public boolean contains(ModifierLocal modifierLocal) {
        // Reference comparison: a distinct ModifierLocal instance never matches, even if it was
        // made from the same factory.
        return modifierLocal == this.key;
    }

    @Override
    public Object get(ModifierLocal modifierLocal) {
        if (!(modifierLocal == this.key)) {
            Preconditions.checkFailed("Check failed.");
        }
        Object storedValue = getStoredValue();
        if (storedValue == null) {
            return null;
        }
        return storedValue;
    }

    public void setValueFor(ModifierLocal modifierLocal, Object obj) {
        if (!(modifierLocal == this.key)) {
            Preconditions.checkFailed("Check failed.");
        }
        setStoredValue(obj);
    }
}
