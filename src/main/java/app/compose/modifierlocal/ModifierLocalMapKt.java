/*
 * Builds modifier local maps: either the shared empty map, or a state-backed map for one pair
 * whose first item is the key and whose second item is the stored value.
 */
package app.compose.modifierlocal;

import util.Resource;

public abstract class ModifierLocalMapKt {
    public static final ModifierLocalMap emptyModifierLocalMap() {
        return EmptyModifierLocalMap.EMPTY;
    }

    public static final ModifierLocalMap modifierLocalMapOf(Resource resource) {
        // The same first item serves as the map's only key and as the key written below; any other
        // key would fail the map's check.
        ModifierLocalStateMap modifierLocalStateMap = new ModifierLocalStateMap((ModifierLocal) resource.getFirst());
        modifierLocalStateMap.setValueFor((ModifierLocal) resource.getFirst(), resource.getSecond());
        return modifierLocalStateMap;
    }
}
