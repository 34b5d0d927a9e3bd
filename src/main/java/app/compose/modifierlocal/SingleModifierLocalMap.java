/*
 * Modifier local map backed by one entry. The key and value are read from that entry on every
 * call, so replacing the entry through setProvider changes both at once. Keys match by reference,
 * and get fails a check for any other key.
 */
package app.compose.modifierlocal;

import checks.Preconditions;

public final class SingleModifierLocalMap extends ModifierLocalMap {
    private ModifierLocalEntry provider;

    public SingleModifierLocalMap(ModifierLocalEntry modifierLocalEntry) {
        super(null);
        this.provider = modifierLocalEntry;
    }

    @Override
    public boolean contains(ModifierLocal modifierLocal) {
        return modifierLocal == this.provider.getKey();
    }

    @Override
    public Object get(ModifierLocal modifierLocal) {
        if (!(modifierLocal == this.provider.getKey())) {
            Preconditions.checkFailed("Check failed.");
        }
        return this.provider.getValue();
    }

    public final void setProvider(ModifierLocalEntry modifierLocalEntry) {
        this.provider = modifierLocalEntry;
    }
}
