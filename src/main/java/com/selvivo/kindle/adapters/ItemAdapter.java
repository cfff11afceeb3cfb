package com.selvivo.kindle.adapters;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A list-backed BaseAdapter for the list fragments: the fragments add, insert, remove and clear
 * items through the List methods, and subclasses supply the rows in getView.
 */
public abstract class ItemAdapter<T> extends NoContextArrayAdapter<T> {

    public ItemAdapter() {
        super();
    }

    /**
     * Uses the given list directly as the backing list.
     */
    public ItemAdapter(@NonNull List<T> list) {
        super(list);
    }
}
