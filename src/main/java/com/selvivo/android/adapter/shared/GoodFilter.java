package com.selvivo.android.adapter.shared;

import android.widget.BaseAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A generic class to perform on-the-fly caching in a Filter in order to support performance for the bookshelf view filtering.
 *
 * @param <T> Data type for the filtered list - T
 */
public class GoodFilter<T> extends Filter {
	/**
	 * This list is the one the adapter displays; publishResults replaces its contents in place, so
	 * the adapter must read from this same instance.
	 */
	private final List<T> adapterBackingList;
    private final BaseAdapter adapter;
    private final ArrayList<T> originalList;
    private final FilterFieldAdapter<T> filterFieldAdapter;
    
    /** The current index to filter on. Will be built on demand. */
    private ArrayList<FilterIndex> index;
    
    /** The previous index, that was the result of the last filter. Will be built on demand. */
    private ArrayList<FilterIndex> previousIndex;
    
    /** The previous search. Will start as an empty string. */
    private String previousSearch = "";
    
    public GoodFilter(List<T> shelvedBooks, BaseAdapter adapter, FilterFieldAdapter<T> filterFieldAdapter) {
        this.adapterBackingList = shelvedBooks;
        this.adapter = adapter;
        this.filterFieldAdapter = filterFieldAdapter;
        // The copy holds the full unfiltered set and never changes; positions stored in the index
        // point into it, so later edits to the backing list do not move them.
        originalList = new ArrayList<T>(shelvedBooks);
    }

    /**
     * We cache the previous search and the search index to quickly modify the list relative to the changes the users made, instead of going through the entire set
     * of objects repeatedly.
     * 
     * The original list copy saved to this Filter is used anytime a search is cleared - this handles the deletion case.
     * 
     * The caching case is relevant when the user performs a search for term, and then inputs additional keyboard input, like L -> LJ, we do not need to iterate through the entire
     * list again to match on LJ compared to LJD, because we know that the next search must contain the previous search list to be valid, so we just iterate through the previous
     * search.
     */
    @Override
    protected synchronized FilterResults performFiltering(CharSequence csSearch) {
        // The index is built once on first use and kept afterwards, so items added later are never
        // searchable.
        if (index == null) {
            // add every book object to the index
            index = new ArrayList<FilterIndex>(originalList.size());
            int i = 0;
            for (T o : originalList) {
            	// We lower the value in the list so we are always testing against lowercase letters.
            	index.add(new FilterIndex(filterFieldAdapter.getFilterFieldLowered(o), i++));
			}
        }
        
        // Leading and trailing spaces are ignored, so "lj " counts as the same search as "lj".
        String search = csSearch.toString().trim();
        
        FilterResults results = null;
        // Null results tell publishResults to leave the list unchanged.
        if (search.equals(previousSearch)) {  // same search as previous, so no change
            results = null;
        } else if (search.length() == 0) {  // empty search, so return the original list
            previousSearch = "";
            previousIndex = index;
            results = new FilterResults(originalList, originalList.size());
        } else {

			ArrayList<FilterIndex> indexToUse;
			// The previous matches can be narrowed only when the new search contains the old one,
			// for example "lj" to "ljd"; a shorter or different search starts again from the full
			// index.
			if (previousSearch.length() == 0 || !search.contains(previousSearch)) {
				indexToUse = index;
			} else {
				indexToUse = previousIndex;
			}

			// Setup keywords
			List<String> keywords = new LinkedList<String>();
			// Repeated spaces produce empty pieces, which are skipped below.
			String[] splitSearch = search.split(" ");
			for (String split : splitSearch) {
				if (split.trim().length() == 0)
					continue;

				// Keywords are lowered so they match the lowered filter fields, giving a
				// case-insensitive search.
				keywords.add(split.toLowerCase());
			}

			ArrayList<FilterIndex> newIndex = new ArrayList<FilterIndex>(indexToUse.size());
			ArrayList<T> good = new ArrayList<T>(indexToUse.size());

			// An item matches only when its field contains every keyword, in any order.
			if (keywords.size() == 1) {
				String keyword = keywords.get(0);
				for (FilterIndex i : indexToUse) {
					if (i.filterField.contains(keyword)) {
						// add the index item to better use the cache next time
						newIndex.add(i);
						// add the object to the response
						good.add(originalList.get(i.position));
					}
				}
			} else {
				// For all the books in the index
				for (FilterIndex i : indexToUse) {
					// For all the keywords specified
					boolean looks_good = true;
					for (String keyword : keywords) {
						// We must match a keyword
						if (!i.filterField.contains(keyword)) {
							looks_good = false;
							break;
						}
					}
					// If we have matched all the keywords, we are a good book
					if (looks_good) {
						// add the index item to better use the cache next time
						newIndex.add(i);
						// add the object to the response.
						good.add(originalList.get(i.position));
					}
				}
			}

            // The new matches are kept as the narrower starting point for the next search that
            // extends this one.
            previousSearch = search;
            previousIndex = newIndex;
            results = new FilterResults(good, good.size());
        }
        
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        if (results != null) {
            // clear the array, then add new items
        	adapterBackingList.clear();
        	adapterBackingList.addAll((ArrayList<T>)results.values);
            
            // An empty result invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                // If we have some items, notify the adapter of the update
                adapter.notifyDataSetChanged();
            } else {
                // If we have no items, invalidate the display
                adapter.notifyDataSetInvalidated();
            }
        }
    }
    
    /**
     * Represents an item in the index: the lowered filter field of an object and its position in the original list.
     */
    private static class FilterIndex {
        /**
         * The filter field is expected to be lowercase already, as the FilterFieldAdapter returns
         * it.
         */
        private String filterField;
        private int position;
        
        private FilterIndex(String filterField, int position) {
            this.filterField = filterField;
            this.position = position;
        }
    }
    
    /**
     * Stores the results of a search.
     */
    protected static class FilterResults extends Filter.FilterResults {

        public FilterResults(Object o, int i) {
            values = o;
            count = i;
        }
        
    }
    
    /*
     * An interface for getting the filter field from a class.
     */
    public interface FilterFieldAdapter<T> {
    	/**
    	 * Implementations must return lowercase text, because keywords are lowered and compared by
    	 * substring.
    	 */
    	String getFilterFieldLowered(T source);
    }
}
