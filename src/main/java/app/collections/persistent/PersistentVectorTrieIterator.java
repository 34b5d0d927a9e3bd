/*
 * Iterates a trie vector in both directions. Elements before the tail offset come from a
 * TrieIterator over the root, and the rest come straight from the tail array. This iterator's own
 * cursor is moved on every call, so both parts share one index.
 */
package app.collections.persistent;

import ranges.Ranges;

public final class PersistentVectorTrieIterator extends PersistentIterator {
    private final Object[] tail;
    private final TrieIterator trie;

    public PersistentVectorTrieIterator(Object[] root, Object[] tail, int index, int size, int height) {
        super(index, size);
        this.tail = tail;
        // Clamps the start to the tail offset, so a cursor that begins inside the tail leaves the
        // trie iterator at its end.
        int trieIndex = Ranges.coerceAtMost(index, PersistentVectorKt.tailOffset(size));
        this.trie = new TrieIterator(root, trieIndex, PersistentVectorKt.tailOffset(size), height);
    }

    @Override
    public Object next() {
        ensureNext();
        if (this.trie.hasNext()) {
            setIndex(getIndex() + 1);
            return this.trie.next();
        }
        Object[] tail = this.tail;
        int index = getIndex();
        setIndex(index + 1);
        // Tail slots are counted from the tail offset; with offset 64, index 66 reads tail[2].
        return tail[index - this.trie.getTailOffset()];
    }

    @Override
    public Object previous() {
        ensurePrevious();
        // Strictly greater because at index == offset the previous element is the last one in the
        // trie, not in the tail.
        if (getIndex() > this.trie.getTailOffset()) {
            Object[] tail = this.tail;
            setIndex(getIndex() - 1);
            return tail[getIndex() - this.trie.getTailOffset()];
        }
        setIndex(getIndex() - 1);
        return this.trie.previous();
    }
}
