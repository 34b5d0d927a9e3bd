/*
 * Modifier element that supplies one value for one modifier local key.
 */
package app.compose.modifierlocal;

import androidx.compose.ui.Modifier;

public interface ModifierLocalEntry extends Modifier.Element {
    ModifierLocalKey getKey();

    Object getValue();
}
