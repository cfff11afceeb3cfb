package com.selvivo.android.util.pagination;

/**
 * Represents a method for paginating through a list of your items.
 * 
 * @param <I> the model type that will be loaded
 */
public interface LoadPageInBackground<I> {
    /**
     * Paginated returns a list of items to display, the end index in the overall list set for this
     * page, and the total number of elements in the overall list. Methods in here do not have to do
     * threading on your behalf.
     * 
     * @param page the page number to load
     */
    public Paginated<I> loadPageInBackground(int page) throws Exception;
}
