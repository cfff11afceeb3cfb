/*
 * Supplies a plain ListView as the refreshable child of PullToRefreshBase; both constructors defer
 * to the base constructor, which calls createRefreshableView and adds the result filling the
 * layout.
 */
package com.selvivo.android.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A pull-to-refresh list; the list inside has the id android.R.id.list.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Runs from the base constructor, before any subclass field would be initialized, so it
        // may use only its arguments.
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }
}
