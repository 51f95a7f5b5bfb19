/*
 * Walks a shared array forward from a start index. An index at or past the end makes hasNext false
 * at once; remove is not overridden, so Iterator's default throws UnsupportedOperationException.
 */
package collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator implements Iterator<Object> {
    private final Object[] elements;
    private int index;

    SequenceIterator(Object[] elements, int index) {
        this.elements = elements;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < elements.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elements[index++];
    }
}
