/*
 * Shows an author's books as a list under an AuthorHeader filled from the data source's Author.
 * The header and the activity title are set when the header view is created, and a static flag
 * lets other code ask for the visible rows to be rebound on the next resume.
 */
package com.selvivo.android.fragment;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selvivo.R;
import com.selvivo.android.schema.Author;
import com.selvivo.android.source.AuthorDataSource;
import com.selvivo.android.view.AuthorBookViewBuilder;
import com.selvivo.android.widget.AuthorHeader;
import com.selvivo.model.Book;

public class AuthorListFragment extends GrandListFragment<Book, AuthorDataSource> {

    /**
     * Static, so one flag covers every instance: the first list to resume after
     * invalidateVisibleItems rebinds its rows and clears it, and any others skip the rebind.
     */
    private static boolean mInvalidateVisibleItems;
    
    private AuthorHeader mHeader;
    
    public AuthorListFragment() {
        super(AuthorBookViewBuilder.getInstance());
    }

    @Override
    public String getPageName() {
        return "Author";
    }
    
    @Override
    protected int getBackgroundColorResourceId() {
        return R.color.background_cell;
    }
    
    @Override
    protected String getEmptyMessage() {
        AuthorDataSource dataSource = getDataSource();    
        Author author = null;
        
        if (dataSource != null) {
            author = dataSource.getContainer();
        }
        
        // Returns null while the author is not yet loaded, so no empty text shows before the
        // container exists.
        return (author == null) ? null : getString(R.string.author_empty_message);
    }
    
    private void updateHeader() {
        
        // Initialize the header with the author from the data source
        if (mHeader != null && getActivity() != null) {
            // The data source is not null-checked here, so one must be set before the header is
            // built.
            mHeader.update(getGoodActivity(), getDataSource().getContainer());
        }
    }
    
    @Override
    protected View createHeaderView() {
        // Use the author's name as the title if the author is already loaded
        AuthorDataSource dataSource = getDataSource();
        Author author = (dataSource == null) ? null : dataSource.getContainer();

        if (author != null) {
            getGoodActivity().setTitle(author.get_Name());
        }
        
        mHeader = new AuthorHeader(getActivity());
        updateHeader();
        
        return mHeader;
    }
    
    @Override
    public void onResume() {
        super.onResume();

        if (mInvalidateVisibleItems) {
            updateVisibleItems();
            mInvalidateVisibleItems = false;
        }
    }

    // Marks the visible items to be rebound the next time an author list is resumed.
    public static void invalidateVisibleItems() {
        mInvalidateVisibleItems = true;
    }
    
    private void updateVisibleItems() {
        ListView listView = getListView();
        if (listView != null) {
            int firstVisible = listView.getFirstVisiblePosition();
            int lastVisible = listView.getLastVisiblePosition();
            for (int listViewIndex = firstVisible; listViewIndex <= lastVisible; listViewIndex++) {
                // Children are indexed from the first visible row: with rows 10 to 14 on screen,
                // positions 10 to 14 map to children 0 to 4.
                View view = listView.getChildAt(listViewIndex - firstVisible);
                ListAdapter listAdapter = listView.getAdapter();
                // The existing child is passed as the convert view and the returned view is
                // discarded, so rows change only if the adapter rebinds that view in place.
                listAdapter.getView(listViewIndex, view, listView);
            }
        }
    }
}
