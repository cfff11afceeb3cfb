/*
 * Hosts three people pages of one profile in a ViewPager with tabs. onCreate reads the starting
 * tab and the profile from the arguments and builds a PeoplePagerAdapter, falling back to the
 * signed-in profile when there are no arguments. onCreateView wires that adapter to the pager and
 * a TabLayout. currentTab tracks the selected page so onRefresh can forward to it, and the Tab
 * ordinals, the TABS array and the pager positions all follow one order.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.amazon.ebook.util.text.LString;
import com.google.android.material.tabs.TabLayout;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

/**
 * A profile's people (drawer "Friends", and the friends, following and followers counts of a
 * profile through SocialClickListener): three tabs, Friends, Following and Followers, of the
 * profile under "profile_uri", opened on the tab under "people_tab".
 */
public class PeopleTabbedFragment extends GoodFragment<Object> {
    /**
     * Package-private keys; the Friends, Following and Followers pages read them back from their
     * arguments.
     */
    static final String KEY_PROFILE_URI = "profile_uri";
    static final String KEY_DISPLAY_NAME = "display_name";
    static final String KEY_TAB = "people_tab";

    /**
     * The tabs, in display order.
     */
    public enum Tab {
        /**
         * The ordinals double as pager positions: FRIENDS is 0, FOLLOWING is 1 and FOLLOWERS is 2,
         * matching TABS and getItemAt.
         */
        FRIENDS, FOLLOWING, FOLLOWERS
    }

    private ViewPager viewPager;
    private GoodFragmentPagerAdapter pagerAdapter;
    /**
     * Index of the selected pager page. It is set in onCreate from the argument tab and updated on
     * every page change.
     */
    private int currentTab;

    public PeopleTabbedFragment() {
        super(false, true);
    }

    /**
     * The arguments of one people page: the profile and the name shown in its empty states.
     */
    public static Bundle getPeoplePageArgs(String profileUri, String displayName) {
        Bundle args = new Bundle();
        args.putString(KEY_PROFILE_URI, profileUri);
        args.putString(KEY_DISPLAY_NAME, displayName);
        return args;
    }

    /**
     * The signed-in reader's own people, on the Friends tab.
     */
    public static Bundle getFriendsPageArgs(ICurrentProfileProvider currentProfileProvider) {
        // A null user profile gives a null display name. Otherwise the profile's display name
        // passes through LString.getSafeDisplay.
        String displayName = currentProfileProvider.getUserProfile() != null
                ? LString.getSafeDisplay(currentProfileProvider.getUserProfile().getDisplayName()) : null;
        return getArgumentBundle(currentProfileProvider.getGoodreadsUserUri(), displayName, Tab.FRIENDS);
    }

    public static Bundle getArgumentBundle(String profileUri, String displayName, Tab tab) {
        Bundle args = getPeoplePageArgs(profileUri, displayName);
        // Tab is an enum and therefore Serializable; onCreate reads it back with getSerializable.
        args.putSerializable(KEY_TAB, tab);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments and a missing tab both open Friends. For example, a Bundle from
        // getPeoplePageArgs alone has no tab, so currentTab becomes 0.
        Tab tab = args != null ? (Tab) args.getSerializable(KEY_TAB) : null;
        currentTab = (tab != null ? tab : Tab.FRIENDS).ordinal();
        // Built once per onCreate, before any view exists, so onCreateView only attaches it.
        // Without arguments, the profile is the signed-in reader's and the display name is null.
        pagerAdapter = new PeoplePagerAdapter(getChildFragmentManager(),
                args != null ? args.getString(KEY_PROFILE_URI) : currentProfileProvider.getGoodreadsUserUri(),
                args != null ? args.getString(KEY_DISPLAY_NAME) : null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        viewPager = UiUtils.findViewById(v, R.id.view_pager);
        TabLayout tabLayout = UiUtils.findViewById(v, R.id.tab_container);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so the page for currentTab exists. On a recreated view, this
        // reopens the last selected page.
        viewPager.setCurrentItem(currentTab);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }
        });
        // Links the tabs and the pager, so selecting either one updates the other.
        tabLayout.setupWithViewPager(viewPager);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching lets the pager drop this view's pages while the fragment keeps the adapter for
        // its next view.
        viewPager.setAdapter(null);
        viewPager = null;
    }

    @Override
    public void onRefresh() {
        // Only a page that is a GoodFragment gets refreshed; any other page, or a null one, is
        // skipped by the instanceof check.
        Fragment page = pagerAdapter.getFragment(currentTab);
        if (page instanceof GoodFragment) {
            ((GoodFragment<?>) page).onRefresh();
        }
    }

    @Override
    protected void doDisplayData(Object data) {
        // The pages load their own data.
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return "People";
    }

    private static class PeoplePagerAdapter extends GoodFragmentPagerAdapter {
        /**
         * Titles and page classes in Tab order. The strings are read once, when this nested class
         * is first initialized.
         */
        private static final PagerItem[] TABS = new PagerItem[] {
                new PagerItem(ResUtils.getStringByResId(R.string.people_tab_friends), FriendsTabFragment.class),
                new PagerItem(ResUtils.getStringByResId(R.string.people_tab_following), FollowingTabFragment.class),
                new PagerItem(ResUtils.getStringByResId(R.string.people_tab_followers), FollowersTabFragment.class),
        };

        private final String profileUri;
        private final String displayName;

        PeoplePagerAdapter(FragmentManager fm, String profileUri, String displayName) {
            super(fm, TABS);
            this.profileUri = profileUri;
            this.displayName = displayName;
        }

        @Override
        protected Fragment getItemAt(int position) {
            // Maps a position back to its Tab. Position 0 reaches Friends through default, and a
            // position past the last tab throws ArrayIndexOutOfBoundsException.
            switch (Tab.values()[position]) {
                case FOLLOWING:
                    return FollowingTabFragment.newInstance(profileUri, displayName);
                case FOLLOWERS:
                    return FollowersTabFragment.newInstance(profileUri, displayName);
                default:
                    return FriendsTabFragment.newInstance(profileUri, displayName);
            }
        }
    }
}
