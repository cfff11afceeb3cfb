package com.selvivo.kindle.adapters;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list-backed ItemAdapter for ListView rows built in getView. An array given to the constructor
 * is copied, so the list can still change afterwards.
 */
public abstract class ListAdapterBase<T> extends ItemAdapter<T> {

    public ListAdapterBase() {
        super();
    }

    /**
     * Uses the given list directly as the backing list.
     */
    public ListAdapterBase(@NonNull List<T> list) {
        super(list);
    }

    public ListAdapterBase(@NonNull T[] items) {
        super(new ArrayList<>(Arrays.asList(items)));
    }
}
