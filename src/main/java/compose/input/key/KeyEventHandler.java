/*
 * Lets a modifier node react to raw Android key-down and key-up events, each returning a boolean.
 */
package compose.input.key;

import layout.observer.ModifierNode;

public interface KeyEventHandler extends ModifierNode {
    boolean onKeyDown(android.view.KeyEvent keyEvent);

    boolean onKeyUp(android.view.KeyEvent keyEvent);
}
