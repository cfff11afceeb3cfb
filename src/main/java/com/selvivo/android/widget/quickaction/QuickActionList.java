/*
 * Shows a popup of quick actions as a vertical list and places it above or below an anchor
 * rectangle. populateQuickActions installs an adapter that renders each QuickAction as one text
 * row, with its drawable (if any) drawn above the title, and routes row taps to the click listener
 * held by the base class. onMeasureAndLayout measures the content at full screen width, opens
 * upward when it would not fit below the anchor, and passes the resulting arrow Y and direction to
 * setWidgetSpecs.
 */
package com.selvivo.android.widget.quickaction;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.R;

import java.util.List;

public class QuickActionList extends QuickActionWidget {
    private ListView mListView;

    /**
     * Reports the tapped row's position as the quick action index, then closes the popup only when
     * the base class is set to dismiss on click.
     */
    private AdapterView.OnItemClickListener mInternalItemClickListener =
            new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    getOnQuickActionClickListener().onQuickActionClicked(QuickActionList.this, position);
                    if (getDismissOnClick()) {
                        dismiss();
                    }
                }
            };

    /**
     * Constructor for a popup showing its quick actions in a list.
     */
    public QuickActionList(Context context, int arrowPosX, int arrowImageViewWidth) {
        super(context, arrowPosX, arrowImageViewWidth);

        setContentView(R.layout.quick_action_list);
        // The quick_action_list layout must contain a ListView under the quick_action_grid id, or
        // this cast or lookup fails.
        mListView = (ListView) getContentView().findViewById(R.id.quick_action_grid);
    }

    protected void populateQuickActions(final List<QuickAction> quickActions) {
        // The adapter keeps a reference to quickActions and reads its size and items on every call
        // instead of taking a snapshot.
        mListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return quickActions.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                // Row ids are simply positions, matching the position the click listener reports.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) convertView;
                // Recycled rows are reused as they are; only new rows are inflated, with
                // attachToRoot false because the ListView adds them itself.
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    view = (TextView) inflater.inflate(R.layout.quick_action_list_item,
                            mListView, false);
                }

                QuickAction action = quickActions.get(position);
                view.setText(action.mTitle);
                // Both branches set the drawables because a recycled row may still show the
                // previous action's icon.
                if (action.mDrawable != null) {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, action.mDrawable, null,
                            null);
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                return view;
            }
        });

        mListView.setOnItemClickListener(mInternalItemClickListener);
    }

    protected void onMeasureAndLayout(Rect anchorRect, View rootView) {
        // Forces full width and content height so that the measurement below reflects the list's
        // natural height.
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        rootView.setLayoutParams(lp);

        /* Allow the list view to take up as much space as it needs */
        rootView.measure(View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec
                .EXACTLY), View.MeasureSpec.makeMeasureSpec(getScreenHeight(), View.MeasureSpec
                .AT_MOST));

        int rootHeight = rootView.getMeasuredHeight();
        int arrowYOffset = getArrowOffsetY();
        int screenBottomSpace = getScreenHeight() - anchorRect.bottom;
        // Example: screen height 1920 and anchor bottom 1500 leave 420 px below. A 600 px list
        // opens upward with arrow Y = anchor top - 600 + arrow offset. A 300 px list opens
        // downward at anchor bottom - arrow offset.
        boolean shouldOpenTop = rootHeight > screenBottomSpace;
        int arrowDirectionY = shouldOpenTop ? anchorRect.top - rootHeight + arrowYOffset :
                anchorRect.bottom - arrowYOffset;

        setWidgetSpecs(arrowDirectionY, shouldOpenTop);
    }
}
