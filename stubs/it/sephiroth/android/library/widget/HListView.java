// Stand-in for HListView (it.sephiroth horizontal list widget, not served), with the obfuscated method names the app calls: T0 = addFooterView, O1 = setSelectionFromLeft, K0 = smoothScrollBy.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HListView extends AbsHListView {
    public HListView(Context context) {
        super(context);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addFooterView(View v) {
        if (!footers.contains(v)) {
            footers.add(v);
            setAdapter(getAdapter());
        }
    }

    public void T0(View v) {
        addFooterView(v);
    }

    public void O1(int position, int left) {
        setSelectionFromLeft(position, left);
    }

    public void K0(int distance, int duration) {
        smoothScrollBy(distance, duration);
    }
}
