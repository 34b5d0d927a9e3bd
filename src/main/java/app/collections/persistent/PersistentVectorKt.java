/*
 * Static helpers for a 32-way trie vector: choosing a slot at one level, the shared empty vector,
 * new 32-slot leaves and the index where the tail starts.
 */
package app.collections.persistent;

import immutable.PersistentList;

public abstract class PersistentVectorKt {
    public static final int indexAtShift(int index, int shift) {
        // Picks five bits of the index for one trie level; index 70 with shift 5 gives (70 >> 5) &
        // 31 = 2.
        return (index >> shift) & 31;
    }

    public static final PersistentList emptyVector() {
        return SmallPersistentVector.Companion.getEmpty();
    }

    public static final Object[] newLeafWith(Object element) {
        Object[] leaf = new Object[32];
        leaf[0] = element;
        return leaf;
    }

    public static final int tailOffset(int size) {
        // Rounds size - 1 down to a multiple of 32; size 70 gives 69 & -32 = 64, so indices 64 to
        // 69 sit in the tail.
        return (size - 1) & (-32);
    }
}
