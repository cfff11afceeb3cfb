/*
 * Pairs one newsfeed ad with its native template ad so that a list row can render it through the
 * SocialContext interface. The social text, the shelving text and the featured user come from
 * NewsfeedAdUtils using the newsfeed ad, while clicks are reported against the native ad. Two
 * flags start false and can only be set to true. They record, for each placement, that an
 * impression was recorded and that its text was expanded.
 */
package com.selvivo.android.adapter.shared;

import android.view.View;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.schema.NewsfeedAd;
import com.selvivo.android.util.ad.NewsfeedAdMetricsUtils;
import com.selvivo.android.util.ad.NewsfeedAdUtils;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

/**
 * Wraps our newsfeed ad's information for rendering in the
 * list adapter
 *
 */
public class NewsfeedAdPlacement implements SocialContext{

    private NativeCustomTemplateAd mDfpAd;
    private NewsfeedAd mNewsfeedAd;
    private boolean mImpressionRecorded;
    private boolean mTextExpanded;
    
    public NewsfeedAdPlacement(NewsfeedAd newsfeedAd, NativeCustomTemplateAd dfpAd) {
        mNewsfeedAd = newsfeedAd;
        mDfpAd = dfpAd;
        mImpressionRecorded = false;
        mTextExpanded = false;
    }
    
    public NewsfeedAd getNewsfeedAd() {
        return mNewsfeedAd;
    }

    public NativeCustomTemplateAd getDfpAd() {
        return mDfpAd;
    }

    public boolean isImpressionRecorded() {
        return mImpressionRecorded;
    }

    /**
     * There is no reset, so once marked, the placement reports its impression as recorded for as
     * long as it exists.
     */
    public void markImpressionRecorded() {
        mImpressionRecorded = true;
    }

    public boolean isTextExpanded() {
        return mTextExpanded;
    }

    public void markTextExpanded() {
        mTextExpanded = true;
    }

    @Override
    public CharSequence getSocialContextText(GoodActivity context, View.OnClickListener clickListener) {
        return NewsfeedAdUtils.getSocialContextString(context, getNewsfeedAd(), clickListener);
    }

    @Override
    public CharSequence getShelvingContextText(GoodActivity context, View.OnClickListener clickListener) {
        return NewsfeedAdUtils.getShelvingContextString(context, getNewsfeedAd(), clickListener);
    }

    /**
     * The index is ignored: every index yields the same single featured user, which matches the
     * count of one.
     */
    @Override
    public Actor getFeaturedUser(int index) {
        return NewsfeedAdUtils.getFeaturedUser(getNewsfeedAd());
    }

    @Override
    public int getFeaturedUserCount() {
        return 1;
    }
    
    @Override
    public View.OnClickListener getClickListener(GoodActivity context) {
        return new SocialOnClickListener(context);
    }

    /**
     * This is an inner class so that onClick can reach the enclosing placement's native ad. Each
     * click records a SOCIAL-type click and does nothing else.
     */
    private class SocialOnClickListener implements View.OnClickListener {
        private final GoodActivity mContext;

        public SocialOnClickListener(GoodActivity context) {
            mContext = context;
        }

        @Override
        public void onClick(View v) {
            NewsfeedAdMetricsUtils.recordClick(mContext,
                    NewsfeedAdPlacement.this.getDfpAd(),
                    NewsfeedAdMetricsUtils.ClickType.SOCIAL);
        }

    }
}
