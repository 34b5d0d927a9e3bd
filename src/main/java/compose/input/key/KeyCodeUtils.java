/*
 * Packs an Android key code into the upper 32 bits of a long and reads it back out.
 */
package compose.input.key;

public abstract class KeyCodeUtils {
    public static final long packKeyCode(int keyCode) {
        // The lower half is always zero. For example, key code 29 gives 29 << 32 = 124554051584
        // before it is passed to Key.of.
        return Key.of((((long) keyCode) << 32) | (((long) 0) & 4294967295L));
    }

    public static final int unpackKeyCode(long j) {
        return (int) (j >> 32);
    }
}
