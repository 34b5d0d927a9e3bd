/*
 * Provides shared PersistentList behaviour on top of AbstractList. Membership checks go through
 * indexOf, iteration goes through listIterator(0), and bulk additions go through builder(), so
 * subclasses reuse these in terms of their own indexOf, removeAt and builder.
 */
package app.collections.persistent

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

abstract class AbstractPersistentList<E> : AbstractList<E>(), PersistentList<E> {

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        // Both supertypes supply a subList, so the ImmutableList version is selected explicitly.
        return super<ImmutableList>.subList(fromIndex, toIndex)
    }

    override fun addAll(elements: Collection<E>): PersistentList<E> = builder().also { it.addAll(elements) }.build()

    override fun contains(element: E) = indexOf(element) != -1

    override fun containsAll(elements: Collection<E>): Boolean {
        for (element in elements) {
            if (!contains(element)) return false
        }
        return true
    }

    override fun iterator(): Iterator<E> = listIterator()

    override fun listIterator() = listIterator(0)

    override fun remove(element: E): PersistentList<E> {
        val index = indexOf(element)
        // When the element is absent, the same instance is returned unchanged.
        return if (index != -1) removeAt(index) else this
    }

    override fun removeAll(elements: Collection<E>): PersistentList<E> = removeAll { it in elements }
}
