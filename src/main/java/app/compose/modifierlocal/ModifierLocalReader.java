/*
 * Reads the current value of a modifier local for the caller.
 */
package app.compose.modifierlocal;

public interface ModifierLocalReader {
    Object read(ModifierLocal modifierLocal);
}
