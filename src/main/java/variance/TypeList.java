/*
 * An ArrayList of TypeElement whose Object-typed lookups check the argument's type first, then
 * delegate to typed helpers that call the ArrayList implementation directly. Size is routed
 * through getSize.
 */
package variance;

import java.util.ArrayList;

public final class TypeList extends ArrayList<TypeElement> implements TypeCollection {
    /**
     * Calling super.remove reaches ArrayList's removal, not the override below, so the two cannot
     * recurse.
     */
    public boolean removeElement(TypeElement element) {
        return super.remove(element);
    }

    /**
     * Anything that is not a TypeElement, null included, yields false here, -1 from the index
     * lookups and false from remove, without reading the list.
     */
    public final boolean contains(Object o) {
        return !(o instanceof TypeElement) ? false : this.containsElement((TypeElement) o);
    }

    public boolean containsElement(TypeElement element) {
        return super.contains(element);
    }

    /**
     * Uses super.size() because size() itself calls getSize.
     */
    public int getSize() {
        return super.size();
    }

    public int indexOfElement(TypeElement element) {
        return super.indexOf(element);
    }

    public final int indexOf(Object o) {
        return !(o instanceof TypeElement) ? -1 : this.indexOfElement((TypeElement) o);
    }

    public int lastIndexOfElement(TypeElement element) {
        return super.lastIndexOf(element);
    }

    public final int lastIndexOf(Object o) {
        return !(o instanceof TypeElement) ? -1 : this.lastIndexOfElement((TypeElement) o);
    }

    public final boolean remove(Object o) {
        return !(o instanceof TypeElement) ? false : this.removeElement((TypeElement) o);
    }

    public final int size() {
        return this.getSize();
    }

    public TypeList(int initialCapacity) {
        super(initialCapacity);
    }
}
