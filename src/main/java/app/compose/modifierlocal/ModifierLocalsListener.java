/*
 * Modifier element with a callback that receives a reader for modifier local values.
 */
package app.compose.modifierlocal;

import androidx.compose.ui.Modifier;

public interface ModifierLocalsListener extends Modifier.Element {
    void onModifierLocalsUpdated(ModifierLocalReader modifierLocalReader);
}
