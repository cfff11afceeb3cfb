package com.selvivo.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages given as ready views, each taking the same fraction of the pager's width, so several
 * show side by side.
 */
public class CarouselPagerAdapter extends PagerAdapter {

    private final float pageWidth;
    private final List<View> pages = new ArrayList<View>();

    public CarouselPagerAdapter(float pageWidth) {
        this.pageWidth = pageWidth;
    }

    public void addPage(View page) {
        pages.add(page);
        notifyDataSetChanged();
    }

    /**
     * Takes page out of pager and this adapter; returns the position it had, or -1 when it was
     * not here.
     */
    public int removePage(ViewPager pager, View page) {
        int position = pages.indexOf(page);
        if (position < 0) {
            return -1;
        }
        pager.setAdapter(null);
        pages.remove(position);
        pager.setAdapter(this);
        return position;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        int position = pages.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
