/*
 * Singleton map that holds no modifier locals. contains is always false and get always throws, so
 * callers such as ModifierLocalProvider.read check contains before calling get.
 */
package app.compose.modifierlocal;

public final class EmptyModifierLocalMap extends ModifierLocalMap {
    public static final EmptyModifierLocalMap EMPTY = new EmptyModifierLocalMap();

    private EmptyModifierLocalMap() {
        super(null);
    }

    @Override
    public boolean contains(ModifierLocal modifierLocal) {
        return false;
    }

    @Override
    public Object get(ModifierLocal modifierLocal) {
        throw new IllegalStateException("".toString());
    }
}
