/*
 * Builds and refreshes a swipeable carousel of call-to-action pages for the news feed. A single
 * instance holds the pager, its adapter, the latest NewsfeedMeta and the pages it has added.
 * getCtaView creates the pager and adapter, and every later updateFrom removes the tracked pages
 * and re-adds those that should still show. A page is left out once its key is stored as
 * dismissed, and the three built-in prompts also depend on the feed's Facebook, friend and rating
 * data.
 */
package com.selvivo.android.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.CarouselPagerAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.CallToAction;
import com.selvivo.android.schema.NewsfeedMeta;
import com.selvivo.android.widget.CarouselViewPager;
import com.selvivo.android.widget.CtaWidget;

import java.util.ArrayList;
import java.util.List;

public class CallToActionUtils {
    
    /**
     * Holder class: INSTANCE is created on the first getInstance call, and class initialization
     * ensures that happens once.
     */
    private static final class Instance {
        public static final CallToActionUtils INSTANCE = new CallToActionUtils();
    }
    
    public static CallToActionUtils getInstance() {
        return Instance.INSTANCE;
    }
    
    /**
     * The views this class has put into the adapter, kept so the next rebuild removes exactly
     * those before adding pages again.
     */
    private final List<View> mPages;
    private CarouselViewPager mPager;
    private CarouselPagerAdapter mPagerAdapter;
    private NewsfeedMeta mNewsfeedMeta;
    /**
     * The add-friends prompt shows only while the friend count is below this value, that is, when
     * it is zero.
     */
    private static final int NUM_FRIENDS_BOUNDARY = 1;

    private CallToActionUtils() {
        mPages = new ArrayList<View>();
    }
    
    /**
     * Stores the metadata and rebuilds the pages. Before getCtaView has created the adapter
     * nothing is added, and the metadata is just kept for later.
     */
    public void updateFrom(GoodActivity activity, NewsfeedMeta newsfeedMeta) {
        mNewsfeedMeta = newsfeedMeta;
        updateCtaView(activity, activity.getResources());
    }
    
    /**
     * A stored dismissal hides any CTA first. Missing metadata hides all three built-in prompts;
     * otherwise each needs its own condition, so rate books shows with 3 rated books against a
     * minimum of 20 and hides at 20. Keys that match no built-in key show unless dismissed.
     */
    private boolean shouldShow(Activity activity, String ctaDismissedKey) {
        boolean shouldShow = true;
        if (CarouselUtils.isCtaDismissed(activity, ctaDismissedKey)) {
            shouldShow = false;
        } else if (CarouselUtils.PREF_KEY_CONNECT_FB_CTA_DISMISSED.equals(ctaDismissedKey)) {
            if (mNewsfeedMeta == null || mNewsfeedMeta.getFacebookConnected()) {
                shouldShow = false;
            }
        } else if (CarouselUtils.PREF_KEY_ADD_FRIENDS_CTA_DISMISSED.equals(ctaDismissedKey)) {
            if (mNewsfeedMeta == null || mNewsfeedMeta.getNumFriends() >= NUM_FRIENDS_BOUNDARY) {
                shouldShow = false;
            }
        } else if (CarouselUtils.PREF_KEY_RATE_BOOKS_CTA_DISMISSED.equals(ctaDismissedKey)) {
            if (mNewsfeedMeta == null || mNewsfeedMeta.getNumRatedBooks() >= mNewsfeedMeta.getMinRatingsForRecs()) {
                shouldShow = false;
            }
        }
        return shouldShow;
    }
    
    public View getCtaView(final GoodActivity activity) {
        final Resources resources = activity.getResources();
        final int containerWidth = resources.getDisplayMetrics().widthPixels;
        // The page width as a fraction of the screen width: a 300 px page dimension on a 1080 px
        // wide screen gives about 0.28. getDimension returns pixels.
        final float pageProportionalWidth = resources.getDimension(R.dimen.carousel_page_width) / containerWidth;
        View carousel = activity.getLayoutInflater().inflate(R.layout.carousel, null);
        mPager = (CarouselViewPager) carousel.findViewById(R.id.page_container);
        mPagerAdapter = new CarouselPagerAdapter(pageProportionalWidth);
        mPager.setAdapter(mPagerAdapter);
        // With padding clipping turned off, neighbouring pages can be drawn within the pager's
        // padding.
        mPager.setClipToPadding(false);
        mPager.setPageMargin(resources.getDimensionPixelOffset(R.dimen.cta_page_margin));
        
        updateCtaView(activity, resources);
        
        return carousel;
    }
    
    private void updateCtaView(GoodActivity activity, Resources resources) {
        // Removing before adding keeps a CTA from appearing twice after repeated updates.
        removeCtaViews();
        addCtaViews(activity, resources);
        if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
            // Hides the carousel when nothing is left to show, and shows it again when pages
            // come back later.
            if (mPagerAdapter.getCount() == 0) {
                mPager.setVisibility(View.GONE);
            } else {
                mPager.setVisibility(View.VISIBLE);
            }
        }
    }
    
    private void removeCtaViews() {
        for (View view : mPages) {
            mPagerAdapter.removePage(mPager, view);
        }
        mPages.clear();
    }
    
    private void addCtaViews(final GoodActivity activity, final Resources resources) {
        // Nothing is added for a signed-out user, or before getCtaView has created the adapter.
        if (GoodreadsApi.isAuthenticated() && mPagerAdapter != null) {
            // The built-in pages come first in a fixed order (Facebook, add friends, rate books),
            // followed by the feed's CTAs in list order.
            if (shouldShow(activity, CarouselUtils.PREF_KEY_CONNECT_FB_CTA_DISMISSED)) {
                final View connectFacebookPage = createCtaPage(activity,
                        new CallToAction(CarouselUtils.PREF_KEY_CONNECT_FB_CTA_DISMISSED,
                                activity.getString(R.string.cta_connect_facebook_title),
                                activity.getString(R.string.cta_connect_facebook_text),
                                -1, resources.getColor(R.color.cta_connect_facebook_left),
                                resources.getColor(R.color.cta_connect_facebook_right),
                                R.drawable.icon_cta_facebook, null, "/connect_facebook"), mPager);
                mPages.add(connectFacebookPage);
                mPagerAdapter.addPage(connectFacebookPage);
            }
            if (shouldShow(activity, CarouselUtils.PREF_KEY_ADD_FRIENDS_CTA_DISMISSED)) {
                final View addFriendsPage = createCtaPage(activity, new CallToAction(
                        CarouselUtils.PREF_KEY_ADD_FRIENDS_CTA_DISMISSED,
                        activity.getString(R.string.cta_add_friends_title),
                        activity.getString(R.string.cta_add_friends_text),
                        -1, resources.getColor(R.color.cta_add_friends_left),
                        resources.getColor(R.color.cta_add_friends_right),
                        R.drawable.icon_cta_add_friends, null,
                        "/add_friends"), mPager);
                mPages.add(addFriendsPage);
                mPagerAdapter.addPage(addFriendsPage);
            }
            if (shouldShow(activity, CarouselUtils.PREF_KEY_RATE_BOOKS_CTA_DISMISSED)) {
                final View rateBooksPage = createCtaPage(activity,
                    new CallToAction(CarouselUtils.PREF_KEY_RATE_BOOKS_CTA_DISMISSED,
                            activity.getString(R.string.cta_rate_books_title),
                            activity.getString(R.string.cta_rate_books_text),
                            -1, resources.getColor(R.color.cta_rate_book_left),
                            resources.getColor(R.color.cta_rate_book_right),
                            R.drawable.icon_cta_rate_books, null, "/user/rate_books"), mPager);
                mPages.add(rateBooksPage);
                mPagerAdapter.addPage(rateBooksPage);
            }
            if (mNewsfeedMeta != null) {
                // Each feed CTA goes through the same shouldShow check by its id, so unless that
                // id equals a built-in key, only a stored dismissal hides it.
                for (CallToAction cta : mNewsfeedMeta.getCtaList()) {
                    if (shouldShow(activity, cta.getId())) {
                        final View ctaPage = createCtaPage(activity, cta, mPager);
                        mPages.add(ctaPage);
                        mPagerAdapter.addPage(ctaPage);
                    }
                }
            }
        }
    }
    
    private View createCtaPage(final GoodActivity activity, final CallToAction callToAction,
            final CarouselViewPager viewPager) {
        final View ctaPage = LayoutInflater.from(activity).inflate(R.layout.carousel_page, null);
        final CtaWidget ctaWidget = (CtaWidget) ctaPage.findViewById(R.id.cta_widget);
        // Dismissing stores the CTA's key, so shouldShow rejects it in later rebuilds, and removes
        // this page from the pager at once.
        ctaWidget.setOnDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarouselUtils.dismissCta(activity, callToAction.getId());
                viewPager.removePage(ctaPage);
            }
        });
        ctaWidget.setOnClickSwitchListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After GR.launchUrl is called with the target URL and id, the CTA is dismissed as
                // well, so a prompt the user acted on does not come back.
                GR.launchUrl(activity, callToAction.getTargetUrl(), callToAction.getId(), "launch_url");
                CarouselUtils.dismissCta(activity, callToAction.getId());
                viewPager.removePage(ctaPage);
            }
        });
        ctaWidget.update(callToAction);
        
        return ctaPage;
    }

}
