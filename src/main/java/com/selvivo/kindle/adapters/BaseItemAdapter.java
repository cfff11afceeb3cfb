package com.selvivo.kindle.adapters;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list-backed BaseAdapter whose rows come from getView. Items can be given as a list or one by
 * one; either way the backing list can still grow and shrink.
 */
public abstract class BaseItemAdapter<T> extends ItemAdapter<T> {

    public BaseItemAdapter() {
        super();
    }

    /**
     * Uses the given list directly as the backing list.
     */
    public BaseItemAdapter(@NonNull List<T> list) {
        super(list);
    }

    /**
     * Copies the items into a new list.
     */
    @SafeVarargs
    public BaseItemAdapter(T... items) {
        super(new ArrayList<>(Arrays.asList(items)));
    }
}
