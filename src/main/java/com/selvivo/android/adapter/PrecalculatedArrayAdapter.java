package com.selvivo.android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Just like {@link android.widget.ArrayAdapter}, only it calls {@link PrecalculatedArrayAdapter#getView(int, android.view.ViewGroup)}
 * instead of {@link android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)} and precalculates the
 * response from that method into an array.
 *
 * NOTE:  Because we bypass the recycling of views from the ListView, it is recommended that you not use this
 * class if you don't have to.  Each row in the ListView will always be created and remain attached to the ListView
 * for the lifetime of the ListView, which can consume significant memory.
 *
 */
public abstract class PrecalculatedArrayAdapter<T> extends ArrayAdapter<T>
{
  private final ArrayList<View> precalculated;
  private final boolean measuring;
  private final int rowPadding;
  private int totalHeight;

  /**
   * This constructor builds all rows but does not measure, so getTotalHeight stays 0.
   */
  public PrecalculatedArrayAdapter(Context context, ViewGroup parent, int viewId, List<T> data)
  {
    super(context, viewId, data);
    this.measuring = false;
    this.rowPadding = 0;
    this.precalculated = new ArrayList<View>(data.size());
    precalculate(parent);
  }

  public PrecalculatedArrayAdapter(Context context, ViewGroup parent, int viewId, List<T> data, int rowPadding)
  {
    super(context, viewId, data);
    this.measuring = true;
    this.rowPadding = rowPadding;
    this.precalculated = new ArrayList<View>(data.size());
    precalculate(parent);
  }

  public PrecalculatedArrayAdapter(Context context, ListView parent, int viewId, List<T> data)
  {
    super(context, viewId, data);
    this.measuring = true;
    // At least 1 pixel of padding is counted between rows even when the divider height is 0.
    this.rowPadding = Math.max(parent.getDividerHeight(), 1);
    this.precalculated = new ArrayList<View>(data.size());
    // Rows are built from the constructor, so subclass getView(int, ViewGroup) runs before
    // subclass fields are assigned.
    precalculate(parent);
    // The list is sized to fit every row and its scrolling bar is turned off, so it relies on an
    // enclosing scroll view.
    parent.getLayoutParams().height = getTotalHeight();
    parent.setVerticalScrollBarEnabled(false);
  }

  private void precalculate(ViewGroup parent)
  {
    for (int i = 0, maxI = getCount(); i < maxI; i++)
    {
      View view = getView(i, parent);
      precalculated.add(view);
      if (measuring)
      {
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        );
        totalHeight += view.getMeasuredHeight();
        // Padding is added after every row and the last one removed below, e.g. rows of 40 and 60
        // with padding 2 give 102.
        totalHeight += rowPadding;
      }
    }
    if (getCount() > 0)
    {
      totalHeight -= rowPadding;
    }
  }

  public int getTotalHeight()
  {
    if (!measuring)
    {
      Log.w("GR", new Exception("Request for total height with measuring off"));
    }
    return totalHeight;
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewGroup)
  {
    // The recycled view is ignored; position i must be within the rows built at construction.
    return precalculated.get(i);
  }

  public abstract View getView(int i, ViewGroup viewGroup);
}
