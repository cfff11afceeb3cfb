/*
 * Bundles a newsfeed ad from the grok API with its Google custom-format ad and an optional book,
 * plus a flag telling whether an impression has already been recorded for this placement. The flag
 * starts false and can only move to true.
 */
package com.selvivo.kindle.utils.ad;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.concurrent.atomic.AtomicBoolean;

public class NewsfeedAdPlacement {
    private NativeAd mNewsfeedAd;
    private NativeCustomFormatAd mDfpAd;
    /**
     * Atomic, so that a mark made on one thread is visible to checks on other threads.
     */
    private AtomicBoolean mImpressionRecorded;

    @Nullable
    private Book mBook;

    public NewsfeedAdPlacement(NativeAd newsfeedAd, NativeCustomFormatAd dfpAd, Book book) {
        mNewsfeedAd = newsfeedAd;
        mDfpAd = dfpAd;
        mImpressionRecorded = new AtomicBoolean(false);
        mBook = book;
    }

    public void markImpressionRecorded() {
        // Once set, the flag stays true, because no method clears it.
        mImpressionRecorded.set(true);
    }

    public boolean isImpressionRecorded() {
        return mImpressionRecorded.get();
    }

    @Nullable
    public Book getBook() {
        return mBook;
    }

    public NativeCustomFormatAd getDfpAd() {
        return mDfpAd;
    }

    public NativeAd getNewsfeedAd() {
        return mNewsfeedAd;
    }
}
