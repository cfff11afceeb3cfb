package com.selvivo.android.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.widget.GoodTextView;

import java.util.Iterator;

/**
 * A horizontally scrolling strip which displays one tab view for each tab in a
 * {@link com.selvivo.android.widget.tab.GoodTabGroup}.
 * <p/>
 * The view is designed so that you can customize the appearance and behavior by overriding
 * {@link #createTabView(android.content.Context , GoodTab)}
 * .
 */
public class GoodTabLayout extends HorizontalScrollView {
    /**
     * Measured in dp and converted to pixels in the constructor; at density 2.0 it is 48 px.
     */
    private static final int TITLE_OFFSET_DIPS = 24;

    private final GoodTabStrip mTabStrip;

    private int mTitleOffset;
    private GoodTabGroup mTabGroup;

    public GoodTabLayout(Context context) {
        this(context, null);
    }

    public GoodTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the full width when the tabs fit without scrolling.
        setFillViewport(true);

        mTitleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        mTabStrip = new GoodTabStrip(context);
        // A HorizontalScrollView takes a single child, so every tab view goes into this strip.
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set the custom {@link com.selvivo.android.widget.tab.GoodTabLayout.TabColorizer} to be used.
     * <p/>
     * If you only require simple custmisation then you can use
     * {@link #setSelectedIndicatorColors(int...)} to achieve
     * similar effects.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Sets the colors to be used for indicating the selected tab.
     *
     * @param colors array of colors for each tab if different colors.
     */
    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Set the tabs in tab strip.
     *
     * @param tabGroup The {@link GoodTabGroup}.
     */
    public void setTabs(GoodTabGroup tabGroup) {
        // Clears the old tab views so that a second call replaces the tabs instead of appending to
        // them.
        mTabStrip.removeAllViews();

        mTabGroup = tabGroup;
        // tabGroup must not be null, because populateTabStrip dereferences it.
        populateTabStrip();
    }

    public int getCount() {
        return mTabGroup == null ? 0 : mTabGroup.getCount();
    }

    /**
     * Create the view used for a single tab. Subclasses may override this to customize tabs.
     */
    protected View createTabView(Context context, GoodTab tab) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the strip so the strip's layout params apply, but not attached;
        // populateTabStrip adds the view.
        View tabView = inflater.inflate(R.layout.tab_view, mTabStrip, false);

        GoodTextView title = (GoodTextView) tabView.findViewById(R.id.tab_text);
        title.setText(tab.getDisplay());

        ImageView icon = (ImageView) tabView.findViewById(R.id.tab_icon);
        int drawable = tab.getIcon();
        // An icon id of 0 from getTabIcon means no icon, so the icon view is collapsed.
        if (drawable > 0) {
            icon.setImageResource(drawable);
        } else {
            icon.setVisibility(View.GONE);
        }

        // The dot shows whenever the count is positive; the number itself is never shown. The
        // count is read only here, so the dot changes only when setTabs rebuilds the views.
        tabView.findViewById(R.id.tab_dot).setVisibility(tab.getCount() > 0 ? View.VISIBLE : View.GONE);

        tabView.setOnClickListener(tab.getOnClickListener());

        return tabView;
    }

    private void populateTabStrip() {
        int i = 0;
        for (GoodTab tab : mTabGroup.getTabs()) {
            View tabView = createTabView(getContext(), tab);
            mTabStrip.addView(tabView);
            // Only the view at the group's selected position is marked selected.
            if (i == mTabGroup.getSelectedPosition()) {
                tabView.setSelected(true);
            }
            ++i;
        }
        mTabStrip.setPosition(mTabGroup.getSelectedPosition());
    }


    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(com.selvivo.android.widget.tab.GoodTabLayout.TabColorizer)}.
     */
    public static interface TabColorizer {

        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        public int getIndicatorColor(int position);
    }
}
