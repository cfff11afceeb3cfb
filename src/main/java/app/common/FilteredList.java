package app.common;

import java.util.List;

/**
 * A list object that contains a filter string and the list
 * of items for that filter string.
 */
public class FilteredList {
    private final List items;
    private final String filter;

    /**
     * Construct a FilteredList
     * @param items the list of items for the filter
     * @param filter the filter string
     */
    public FilteredList(List items, String filter) {
        // The list is required; an empty list is allowed.
        if (items == null) {
            throw new IllegalArgumentException("list should never be null");
        }

        this.items = items;

        // An empty filter is stored as null, so callers test only for null to mean no filter.
        if (filter == null || filter.isEmpty()) {
            this.filter = null;
        } else {
            this.filter = filter;
        }
    }

    public List getItems() {
        return items;
    }

    public String getFilter() {
        return filter;
    }
}
