/*
 * Generic adapter that delegates the content of each row to a ViewBuilder. The adapter only
 * supplies a reusable container, a background color, a pre-measure against the parent's inner
 * width, and a position tag.
 */
package com.selvivo.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.view.ViewBuilder;

import java.util.List;

public class GrandArrayAdapter<OBJECT> extends ArrayAdapter<OBJECT> {
    
    private GoodActivity mActivity;
    /**
     * Supplies both the row background color and the per-item content.
     */
    private ViewBuilder mViewBuilder;

    public GrandArrayAdapter(GoodActivity activity, int resource, List<OBJECT> objects,
            ViewBuilder viewBuilder) {
        super(activity, resource, objects);
        mActivity = activity;
        mViewBuilder = viewBuilder;
    }
    
    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ViewGroup container;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            container = (ViewGroup) inflater.inflate(R.layout.list_item_container, parent, false);
            // The background is applied only when a container is created; recycled containers keep
            // the color they already have.
            container.setBackgroundColor(mViewBuilder.getBackgroundColor(getContext()));
        } else {
            container = (ViewGroup) row;
        }
        mViewBuilder.update(mActivity, container, getItem(position));
        
        // Uses the parent's inner width. For example, a 720 px parent with 16 px padding on each
        // side gives 688.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Width is limited to at most the inner width. A height spec of 0 is UNSPECIFIED, letting
        // the row take whatever height its content needs.
        container.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), 0);
        // Stores the position under its own key, so it does not clash with the plain tag that
        // other code may use.
        container.setTag(R.id.grand_array_adapter_position_tag, position);
        return container;
    }

}
