/*
 * Snapshots a collection into an array once through toArray, so later changes to the collection
 * are not seen; iterators read that array and never write it.
 */
package collections;

import java.util.Collection;

/** A fixed copy of a collection's elements, in its iteration order. */
public final class ImmutableSequence {
    private final Object[] elements;

    private ImmutableSequence(Object[] elements) {
        this.elements = elements;
    }

    public static ImmutableSequence copyOf(Collection<?> collection) {
        return new ImmutableSequence(collection.toArray());
    }

    public SequenceIterator listIterator(int index) {
        return new SequenceIterator(elements, index);
    }
}
