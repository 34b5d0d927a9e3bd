/*
 * Modifier local whose default factory is the given function, passed on to ModifierLocal.
 */
package app.compose.modifierlocal;

import functions.Function0;

public final class ModifierLocalKey extends ModifierLocal {
    public ModifierLocalKey(Function0 function0) {
        super(function0, null);
    }
}
