package com.selvivo.android.util.pagination;

import java.util.List;

/**
 * Represents a single batch of items on a paginated list.
 * 
 * @param <I> the model type that was loaded
 */
public class Paginated<I> {
    /**
     * end is the index just past this page within the whole list; total is the size of the whole
     * list.
     */
    final List<I> itemsOnPage;
    final int end;
    final int total;

    /**
     * Single-page result: end equals total, so hasMore() is false.
     */
    public Paginated(final List<I> itemsOnPage) {
        this(itemsOnPage, itemsOnPage.size(), itemsOnPage.size());
    }

    public Paginated(final List<I> itemsOnPage, final int end, final int total) {
        super();
        this.itemsOnPage = itemsOnPage;
        this.end = end;
        this.total = total;
    }

    public List<I> getItemsOnPage() {
        return itemsOnPage;
    }

    public int getEnd() {
        return end;
    }

    public int getTotal() {
        return total;
    }

    public boolean hasItems() {
        return itemsOnPage != null && !itemsOnPage.isEmpty();
    }

    public boolean hasMore() {
        // Example: end 20 and total 45 means 25 items remain.
        return end < total;
    }
}
