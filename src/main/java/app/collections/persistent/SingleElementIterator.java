/*
 * Iterates a one-element sequence. With size fixed at 1, the cursor only moves between 0 and 1,
 * and either direction returns the same element once the base bounds check passes.
 */
package app.collections.persistent;

public final class SingleElementIterator extends PersistentIterator {
    private final Object element;

    public SingleElementIterator(Object element, int index) {
        super(index, 1);
        this.element = element;
    }

    @Override
    public Object next() {
        ensureNext();
        setIndex(getIndex() + 1);
        return this.element;
    }

    @Override
    public Object previous() {
        ensurePrevious();
        setIndex(getIndex() - 1);
        return this.element;
    }
}
