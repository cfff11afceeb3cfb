package com.selvivo.android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.BookAdapterUtils;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Search;
import com.selvivo.android.schema.Work;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.QuickSearchListViewFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays a list of quick search results
 */
public class SearchAutoCompleteAdapter extends BaseAdapter implements Filterable
{
  private static final String TAG = "GR.QuickSearch";

  // Constant for items added to the adapter from the list view
  private static final int TYPE_LIST_ITEM = 0;
  // Constant for the items added from the list view footer
  private static final int TYPE_LIST_FOOTER = 1;
  // Constant for the number of view types used in the adapter
  private static final int TYPE_MAX_COUNT = TYPE_LIST_FOOTER + 1;

  private GoodActivity mContext;
  // results of a quick search, used to refresh view
  private List<Work> mSearchResults;
  // number of rows: the results, plus one for the footer indicator when more results exist
  private int mSearchResultsCount;
  private String mSearchQuery;

  public SearchAutoCompleteAdapter(Context context)
  {
    super();
    mContext = (GoodActivity)context;
    mSearchResults = new ArrayList<Work>();
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  /**
   * Check if the current position type is the footer or a list item.
   * @param position the current position
   * @return the view type for the current position
   */
  @Override
  public int getItemViewType(int position)
  {
    // The position just past the results is the footer row, which only exists when getCount
    // includes it.
    return (mSearchResults.size() == position) ? TYPE_LIST_FOOTER : TYPE_LIST_ITEM;
  }

  @Override
  public Work getItem(int index)
  {
    // Returns null for the footer position, so callers must not assume a Work.
    return (index == mSearchResults.size()) ? null : mSearchResults.get(index);
  }

  @Override
  public int getCount()
  {
    return mSearchResultsCount;
  }

  @Override
  public int getViewTypeCount()
  {
    return TYPE_MAX_COUNT;
  }

  /**
   * Creates the view based on the current position.
   * If the position value is going past the adapter items, it will create the view for the indicator
   *
   * @return complete view for the results item
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    int type = getItemViewType(position);

    View resultView;

    if (type == TYPE_LIST_ITEM)
    {
      resultView = BookAdapterUtils.makeBaseBookListItem(mContext, position,
        getItem(position), convertView, null, false, true, null);
    }
    else
    {
      // The footer is built anew each time and never reuses convertView.
      QuickSearchListViewFooter footer = new QuickSearchListViewFooter(mContext);

      // The query is null before the first published result, so an empty string is shown then.
      footer.update((mSearchQuery != null) ? mSearchQuery : "");
      resultView = footer;
    }

    // Hide the keyboard when a result is touched; the touch still reaches the result item.
    resultView.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View view, MotionEvent event)
      {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
          UiUtils.hideKeyboard(mContext);
        }
        // don't handle the event here
        return false;
      }
    });

    return resultView;
  }

  @Override
  public Filter getFilter()
  {
    Filter myFilter = new Filter()
    {
      @Override
      protected FilterResults performFiltering(CharSequence constraint)
      {
        FilterResults filterResults = new FilterResults();
        filterResults.values = new ArrayList<Work>();
        filterResults.count = 0;

        try
        {
          if (constraint != null)
          {
            // This runs on the filter's worker thread, so the network call does not block the UI.
            Search search = GoodreadsApi.QuickSearch(constraint.toString(), mContext.getPageTracker());
            if (search != null && search.get_Results() != null)
            {
              List<Work> newResults = search.get_Results();
              int newResultsSize = newResults.size();

              // if the results are empty, no items in the list
              // if the results match the total results, no additional item needed for indicator
              // otherwise, indicator needs to be added
              filterResults.values = newResults;
              // One extra row is counted for the footer when more results exist, e.g. 10 of 57
              // results give a count of 11, and 10 of 10 give 10.
              filterResults.count = (newResults.isEmpty()) ? 0
                : (newResultsSize == search.get_TotalResults() ? newResultsSize : newResultsSize + 1);
            }
          }
        }
        catch (Exception e)
        {
          Log.e(TAG, "Failed to get Quick Search Results", e);
        }
        return filterResults;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results)
      {
        // On no results the old list and count are kept, so getCount still reports the previous
        // rows after the invalidation.
        if (results != null && results.count > 0)
        {
          mSearchResults = (List<Work>)results.values;
          mSearchQuery = constraint.toString();
          mSearchResultsCount = results.count;
          notifyDataSetChanged();
        }
        else
        {
          // if there were no results, the data in the adapter is now invalid
          notifyDataSetInvalidated();
        }
      }
    };
    return myFilter;
  }
}
