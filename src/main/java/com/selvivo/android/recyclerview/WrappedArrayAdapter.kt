/*
 * Exposes an ArrayAdapter as a MutableList while also serving as a RecyclerView adapter through
 * WrapperAdapter. List edits go to the ArrayAdapter and reach the RecyclerView through the
 * observer that WrapperAdapter registers. Bulk inserts and index-based removal turn off per-change
 * notification and send a single notifyDataSetChanged at the end.
 */
package com.selvivo.android.recyclerview

import android.widget.ArrayAdapter

/**
 * Special-purpose implementation of the List interface that wraps an existing
 * ArrayAdapter and defers all mutations to it (while still providing a List
 * interface to the data).
 */
class WrappedArrayAdapter<ItemType>(private val arrayAdapter: ArrayAdapter<ItemType>) : WrapperAdapter(arrayAdapter), MutableList<ItemType> {
    override val size: Int
        get() = arrayAdapter.count

    override fun add(index: Int, item: ItemType) {
        // ArrayAdapter.insert takes the item first and the position second, the reverse of
        // List.add.
        arrayAdapter.insert(item, index)
    }

    override fun add(element: ItemType): Boolean {
        arrayAdapter.add(element)
        return true
    }

    override fun addAll(index: Int,
                        elements: Collection<ItemType>): Boolean {
        // An empty collection returns false and sends no notification.
        if (elements.isEmpty()) {
            return false
        }

        arrayAdapter.setNotifyOnChange(false)
        // Each element goes one slot after the one before, so [a, b] added at 2 lands at positions
        // 2 and 3.
        elements.forEachIndexed { elementIndex, element -> add(index + elementIndex, element) }
        arrayAdapter.notifyDataSetChanged()

        return true
    }

    override fun addAll(elements: Collection<ItemType>): Boolean {
        // itemCount is the wrapped adapter's count, so this appends at the end.
        return addAll(itemCount, elements)
    }

    override fun clear() {
        arrayAdapter.clear()
    }

    override fun containsAll(elements: Collection<ItemType>): Boolean {
        // True when no element is missing, so an empty collection always counts as contained.
        return elements.find { !contains(it) } == null
    }

    override fun contains(o: ItemType): Boolean {
        return indexOf(o) >= 0
    }

    override operator fun get(index: Int): ItemType {
        return arrayAdapter.getItem(index)
    }

    override fun indexOf(element: ItemType): Int {
        // Null is never found, so contains, remove and removeAll treat null as absent.
        return if (element == null) -1 else arrayAdapter.getPosition(element)
    }

    override fun isEmpty(): Boolean {
        return arrayAdapter.isEmpty
    }

    override fun iterator(): MutableIterator<ItemType> {
        throw UnsupportedOperationException("not implemented")
    }

    override fun lastIndexOf(element: ItemType): Int {
        throw UnsupportedOperationException()
    }

    override fun listIterator(): MutableListIterator<ItemType> {
        throw UnsupportedOperationException("not implemented")
    }

    override fun listIterator(index: Int): MutableListIterator<ItemType> {
        throw UnsupportedOperationException("not implemented")
    }

    /**
     * ArrayAdapter removes only by value, so the contents are rebuilt without the item at index;
     * this keeps the right item out when equal duplicates exist.
     */
    override fun removeAt(index: Int): ItemType {
        val t = get(index)
        // For [a, b, a] and index 2, remaining is [a, b] and a is returned.
        val remaining = (0 until size).filter { it != index }.map { get(it) }
        arrayAdapter.setNotifyOnChange(false)
        arrayAdapter.clear()
        arrayAdapter.addAll(remaining)
        arrayAdapter.notifyDataSetChanged()
        return t
    }

    override fun retainAll(elements: Collection<ItemType>): Boolean {
        var changed = false

        // Walk backwards so removals don't shift the positions still to be visited
        for (i in size - 1 downTo 0) {
            val t = get(i)
            if (!elements.contains(t)) {
                changed = changed or remove(t)
            }
        }

        return changed
    }

    override fun removeAll(elements: Collection<ItemType>): Boolean {
        var changed = false

        for (t in elements) {
            // Looping until remove returns false removes every occurrence of t, not only the
            // first.
            while (remove(t)) {
                changed = true
            }
        }

        return changed
    }

    override fun remove(o: ItemType): Boolean {
        // The check lets this return false for absent items, because ArrayAdapter.remove gives no
        // result.
        if (!contains(o)) {
            return false
        }

        arrayAdapter.remove(o)
        return true
    }

    override fun set(index: Int, item: ItemType): ItemType {
        // Setting index 1 of [x, y, z] to w removes y, inserts w at 1, gives [x, w, z] and returns
        // y.
        val oldValue = removeAt(index)
        add(index, item)
        return oldValue
    }

    override fun subList(fromIndex: Int,
                         toIndex: Int): MutableList<ItemType> {
        throw UnsupportedOperationException("not implemented")
    }
}
