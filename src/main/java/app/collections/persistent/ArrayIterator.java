/*
 * Walks a plain Object array forward and backward. The cursor and its bounds live in the
 * PersistentIterator base. next reads the slot at the cursor and then advances it, while previous
 * steps the cursor back first and then reads that slot.
 */
package app.collections.persistent;

import java.util.NoSuchElementException;

public final class ArrayIterator extends PersistentIterator {
    private final Object[] elements;

    public ArrayIterator(Object[] elements, int index, int size) {
        super(index, size);
        this.elements = elements;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object element = this.elements[getIndex()];
        setIndex(getIndex() + 1);
        return element;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        setIndex(getIndex() - 1);
        return this.elements[getIndex()];
    }
}
