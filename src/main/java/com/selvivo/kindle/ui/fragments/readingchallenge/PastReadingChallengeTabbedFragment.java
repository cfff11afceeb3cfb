/*
 * Hosts the own and friends views of one past reading challenge as two tabs in a ViewPager linked
 * to a TabLayout. newInstance stores the year, challenge id and user challenge in the arguments.
 * TabPagerAdapter builds each tab's fragment from them on demand, adding the signed-in profile URI
 * for the own tab. The fragment loads no data itself, but it forwards refreshes to the visible
 * tab, titles the toolbar with the year, hides the host's drop shadow while its view exists and
 * opens help from the options menu.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import util.ReadingChallengeHelper;
import resources.ResourceStrings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.amazon.kindle.grok.UserChallenge;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.ui.DropShadowController;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.GoodFragment;
import com.selvivo.kindle.ui.fragments.GoodFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

import ads.ViewFinder;

public class PastReadingChallengeTabbedFragment extends GoodFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter adapter;
    private long year;

    /**
     * Tab titles and page classes in tab order, matching the positions that
     * TabPagerAdapter.getItemAt handles; the titles are looked up once, when the class is
     * initialized.
     */
    private static GoodFragmentPagerAdapter.PagerItem PAGES[] = {
            new GoodFragmentPagerAdapter.PagerItem(
                    ResourceStrings.getString(R.string.my_user_past_challenge_title),
                    MyPastChallengeSectionedFragment.class
            ),
            new GoodFragmentPagerAdapter.PagerItem(
                    ResourceStrings.getString(R.string.friends_user_past_challenge_title),
                    FriendsPastChallengeSectionedFragment.class
            ),
    };

    /**
     * The user challenge is stored serialized and read back only for the help menu; the year and
     * challenge id are passed on to both tabs.
     */
    public static PastReadingChallengeTabbedFragment newInstance(
            final long year,
            final String challengeId,
            final UserChallenge userChallenge) {

        final PastReadingChallengeTabbedFragment fragment
                = new PastReadingChallengeTabbedFragment();
        final Bundle arguments = new Bundle();
        arguments.putLong("key_challenge_year", year);
        arguments.putString("key_challenge_id", challengeId);
        arguments.putSerializable("key_user_challenge", userChallenge);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returns false; the own tab, MyPastChallengeSectionedFragment, records its own page view once
     * loaded.
     */
    @Override protected boolean shouldReportPageView() {
        return false;
    }

    @Override public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.READING_CHALLENGE)
                .setSubPage(AnalyticsSubPage.HOME)
                .build();
    }

    @Override public String getAnalyticsPageName() {
        return AnalyticsPage.READING_CHALLENGE.getPageName();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Clears the menu first so that only the reading challenge items, including help, are shown.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.reading_challenge, menu);
    }

    /**
     * Creates the adapter and sets it on the pager before setupWithViewPager, so the tabs take
     * their titles from it on setup. It also hides the host's drop shadow, which onDestroyView
     * shows again, so the host activity must implement DropShadowController.
     */
    @Nullable @Override public View onCreateView(
            final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        final View root = inflater
                .inflate(R.layout.tabbed_layout, container, false);
        tabLayout = (TabLayout) ViewFinder.findView(root, R.id.tabs);
        viewPager = (ViewPager) ViewFinder.findView(root, 2131428859);

        adapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(final int position,
                                                 final float positionOffset,
                                                 final int positionOffsetPixels) { }

            @Override public void onPageScrollStateChanged(final int state) { }

            @Override public void onPageSelected(final int position) {
                final GoodFragment fragment = (GoodFragment) adapter.getFragment(position);
            }
        });
        ((DropShadowController) getActivity()).hideDropShadow();
        return root;
    }

    /**
     * Undoes what onCreateView and onResume changed on the host, showing the drop shadow and
     * clearing the toolbar title; the activity must implement both controller interfaces.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ((DropShadowController) getActivity()).showDropShadow();
        ((ToolbarController) getActivity()).clearToolbarTitle();
    }

    /**
     * Empty because this fragment shows no loaded data; each tab loads its own.
     */
    @Override protected void doDisplayData(Object result) { }

    /**
     * Help passes the stored user challenge and year, and holds the activity through a
     * WeakReference so the call does not keep it strongly reachable; other items go to the base
     * class.
     */
    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_help:
                ReadingChallengeHelper.showHelp(
                        (UserChallenge) getArguments().getSerializable("key_user_challenge"),
                        analyticsReporter,
                        getArguments().getLong("key_challenge_year"),
                        false,
                        new WeakReference<>(getActivity()),
                        getAnalyticsPageName()
                );
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After the base refresh, refreshes the fragment on the tab currently shown; each tab fragment
     * must be a GoodFragment.
     */
    @Override public void onRefresh() {
        super.onRefresh();
        ((GoodFragment) adapter.getFragment(viewPager.getCurrentItem()))
                .onRefresh();
    }

    /**
     * Requests focus on the root after 300 ms and titles the toolbar with the year from the
     * arguments, formatted into reading_challenge_year_title.
     */
    @Override public void onResume() {
        super.onResume();
        ViewFinder.requestFocusDelayed(getView(), 300L);
        ((ToolbarController) getActivity())
                .setToolbarTitle(ResourceStrings.getFormattedString(R.string.reading_challenge_year_title,
                        getArguments().getLong("key_challenge_year")));
    }

    /**
     * Links swipe-to-refresh updates to the tabs and copies the year into the field that
     * TabPagerAdapter reads when it builds pages. It also turns on the options menu so
     * onCreateOptionsMenu runs.
     */
    @Override
    public void onViewCreated(final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.enableSwipeToRefreshUpdates(tabLayout, swipeToRefreshListener);

        if (getArguments().containsKey("key_challenge_year")) {
            year = getArguments().getLong("key_challenge_year");
        }
        setHasOptionsMenu(true);
    }

    /**
     * An inner class, so it can read the outer year field, the arguments and the current profile
     * provider whenever a page is built.
     */
    private class TabPagerAdapter extends GoodFragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, PAGES);
        }

        /**
         * Position 0 gets the signed-in user's own challenge; every other position gets the
         * friends view.
         */
        @Override protected Fragment getItemAt(final int position) {
            if (position == 0) {
                return MyPastChallengeSectionedFragment.newInstance(
                        year,
                        currentProfileProvider.getCurrentProfileUri(),
                        getArguments().getString("key_challenge_id")
                );
            } else {
                return FriendsPastChallengeSectionedFragment.newInstance(
                        year,
                        getArguments().getString("key_challenge_id")
                );
            }
        }
    }

    /**
     * Starts no load; the tab fragments load their own data.
     */
    @Override protected void startDataLoad(com.selvivo.kindle.platform.LoadingGktService dataRequest) { }
}
