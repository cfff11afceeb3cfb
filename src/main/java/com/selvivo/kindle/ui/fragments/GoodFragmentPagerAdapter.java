/*
 * Supplies a fixed list of titled pages to a pager, creating each page by reflection from its
 * fragment class and keeping weak references to the pages it has instantiated. getFragment looks
 * first in that position-keyed cache and then scans the fragment manager for an instance of the
 * page's class. After enableSwipeToRefreshUpdates supplies a tab layout and listener, each
 * finishUpdate hands the selected page's scrollable list to that listener, until
 * clearSwipeToRefreshUpdates removes them.
 */
package com.selvivo.kindle.ui.fragments;

import logging.Logger;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.ui.listeners.SwipeRefreshEnabledListener;
import com.selvivo.kindle.ui.listeners.SwipeRefreshListProvider;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public class GoodFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final Logger LOG = new Logger("GR.GoodFragmentPagerAdapter");
    protected final PagerItem[] items;

    /**
     * Keyed by adapter position. Entries are added in instantiateItem and removed in destroyItem,
     * and the weak references let destroyed fragments be collected even while an entry remains.
     */
    private SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    protected TabLayout tabLayout;

    protected SwipeRefreshEnabledListener swipeToRefreshListener;
    private final FragmentManager fragmentManager;

    public GoodFragmentPagerAdapter(FragmentManager fm, PagerItem[] items) {
        super(fm);
        this.fragmentManager = fm;
        this.items = items;
    }

    /**
     * Clears the listeners on fragmentPager.
     */
    public void clearSwipeToRefreshUpdates() {
        tabLayout = null;
        swipeToRefreshListener = null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Once the entry is gone, getFragment for this position falls back to scanning the
        // fragment manager.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Enables the swipeToRefreshListener to be notified of tab changes.
     */
    public void enableSwipeToRefreshUpdates(TabLayout tabLayout, SwipeRefreshEnabledListener swipeToRefreshListener) {
        this.tabLayout = tabLayout;
        this.swipeToRefreshListener = swipeToRefreshListener;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        if (tabLayout != null && swipeToRefreshListener != null) {
            // The selected fragment is cast unchecked; every page must implement
            // SwipeRefreshListProvider. With no selected tab or no fragment found, nothing is updated.
            int position = tabLayout.getSelectedTabPosition();
            // getSelectedTabPosition returns -1 when no tab is selected, which would index outside
            // items in getFragment's fallback, so that case is skipped.
            Fragment parentFragment = position >= 0 ? getFragment(position) : null;
            if (parentFragment != null) {
                SwipeRefreshListProvider fragment = (SwipeRefreshListProvider) parentFragment;
                swipeToRefreshListener.setListToScroll(fragment.getListToScroll(), parentFragment);
            }
        }
    }

    @Override
    public int getCount() {
        return items.length;
    }

    /**
     * Looks the fragment up among the ones instantiated by this adapter, then in the fragment manager.
     * @param index Position of the fragment in the adapter
     * @return the fragment at the given index, or null
     */
    public Fragment getFragment(int index) {
        // A cached reference whose fragment has already been collected yields null here without
        // consulting the fragment manager.
        if (fragments.get(index) != null) {
            return fragments.get(index).get();
        }
        if (fragmentManager.getFragments() != null) {
            for (Fragment f : fragmentManager.getFragments()) {
                // The first managed fragment of the page's class is returned, so two pages sharing
                // one class both resolve to the same fragment.
                if (items[index].getFragmentKlass().isInstance(f)) {
                    return f;
                }
            }
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // A position at or past items.length, or an instantiation failure that is logged
            // below, ends in the IllegalArgumentException.
            if (position < items.length) {
                return getItemAt(position);
            }
        } catch (IllegalAccessException | InstantiationException e) {
            LOG.error(DataClassification.NONE, false, "Error instantiating fragment", e);
        }
        throw new IllegalArgumentException(position + " position given is out of bounds, size: " + items.length);
    }

    protected Fragment getItemAt(int position) throws IllegalAccessException, InstantiationException {
        // Class.newInstance needs an accessible no-argument constructor; without one it throws the
        // InstantiationException or IllegalAccessException that getItem logs.
        return items[position].getFragmentKlass().newInstance();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return items[position].getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment the manager already holds instead of calling
        // getItem; either way the result is cached for this position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    /**
     * Immutable pairing of a tab title with the fragment class instantiated for that page.
     */
    public static final class PagerItem {
        private final String title;
        private final Class<? extends Fragment> fragmentKlass;

        public PagerItem(String title, Class<? extends Fragment> fragmentKlass) {
            this.title = title;
            this.fragmentKlass = fragmentKlass;
        }

        public Class<? extends Fragment> getFragmentKlass() {
            return fragmentKlass;
        }

        public String getTitle() {
            return title;
        }
    }
}
