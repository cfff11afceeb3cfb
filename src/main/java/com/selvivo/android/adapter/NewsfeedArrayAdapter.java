/*
 * Extends GrandArrayAdapter so the list reports a view type for each item based on its class. This
 * lets Update rows and NewsfeedAdPlacement rows be recycled separately, while the superclass and
 * its ViewBuilder build the views.
 */
package com.selvivo.android.adapter;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.NewsfeedAdPlacement;
import com.selvivo.android.schema.Update;
import com.selvivo.android.view.ViewBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An adapter that knows how to bind objects into Update or NewsfeedAdPlacement views.
 */
public class NewsfeedArrayAdapter<OBJECT> extends GrandArrayAdapter<OBJECT>
{
  /**
   * The map's size doubles as the view type count.
   */
  private static final Map<Class<?>, Integer> VIEW_TYPES = new HashMap<Class<?>, Integer>();

  static
  {
    VIEW_TYPES.put(Update.class, 0);
    VIEW_TYPES.put(NewsfeedAdPlacement.class, 1);
  }

  public NewsfeedArrayAdapter(
      GoodActivity context, int layoutResourceId, List<OBJECT> contents, ViewBuilder mViewBuilder)
  {
    super(context, layoutResourceId, contents, mViewBuilder);
  }

  @Override
  public int getItemViewType(int position)
  {
    // Lookup uses the exact runtime class, so each item must be exactly an Update or a
    // NewsfeedAdPlacement; subclasses do not match.
    return VIEW_TYPES.get(getItem(position).getClass()).intValue();
  }

  @Override
  public int getViewTypeCount()
  {
    return VIEW_TYPES.size();
  }
}
