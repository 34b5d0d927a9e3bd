/*
 * Lets a modifier node see Android key events through two hooks, a pre-event one and a main one,
 * each returning a boolean.
 */
package compose.input.key;

import layout.observer.ModifierNode;

public interface PreKeyEventHandler extends ModifierNode {
    boolean onKeyEvent_ZmokQxo(android.view.KeyEvent keyEvent);

    boolean onPreKeyEvent_ZmokQxo(android.view.KeyEvent keyEvent);
}
