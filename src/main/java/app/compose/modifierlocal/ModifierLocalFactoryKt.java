/*
 * Creates a modifier local key whose default value comes from the given factory.
 */
package app.compose.modifierlocal;

import functions.Function0;

public abstract class ModifierLocalFactoryKt {
    public static final ModifierLocalKey createModifierLocal(Function0 function0) {
        return new ModifierLocalKey(function0);
    }
}
