/*
 * Derives Compose-style key data from an Android KeyEvent: the packed key from the key code, a
 * down, up or other type from the action, the Unicode character, and the Alt, Ctrl and Shift
 * flags. Everything except the type mapping is direct delegation to the event.
 */
package compose.input.key;

public abstract class KeyEventUtils {
    public static final long getComposeKey(android.view.KeyEvent keyEvent) {
        return KeyCodeUtils.packKeyCode(keyEvent.getKeyCode());
    }

    public static final int getKeyEventType(android.view.KeyEvent $this$type_u2dZmokQxo) {
        int action = $this$type_u2dZmokQxo.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Anything else, such as ACTION_MULTIPLE (2),
        // falls through to other().
        if (action == 0) {
            return KeyEventType.Companion.keyDown();
        }
        if (action == 1) {
            return KeyEventType.Companion.keyUp();
        }
        return KeyEventType.Companion.other();
    }

    public static final int getUnicodeChar(android.view.KeyEvent $this$utf16CodePoint_u2dZmokQxo) {
        // Uses the event's own meta state, so a shifted key yields its shifted character. Android
        // returns 0 when the key produces no character.
        return $this$utf16CodePoint_u2dZmokQxo.getUnicodeChar();
    }

    public static final boolean isAltPressed(android.view.KeyEvent $this$isAltPressed_u2dZmokQxo) {
        return $this$isAltPressed_u2dZmokQxo.isAltPressed();
    }

    public static final boolean isCtrlPressed(android.view.KeyEvent $this$isCtrlPressed_u2dZmokQxo) {
        return $this$isCtrlPressed_u2dZmokQxo.isCtrlPressed();
    }

    public static final boolean isShiftPressed(android.view.KeyEvent $this$isShiftPressed_u2dZmokQxo) {
        return $this$isShiftPressed_u2dZmokQxo.isShiftPressed();
    }
}
