/*
 * Holds one ready newsfeed ad: the service's native ad, the loaded custom-format ad (null on the
 * tracking-disabled path) and the promoted book for book ads.
 */
package com.selvivo.kindle.utils.ad;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.NativeAd;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.concurrent.atomic.AtomicBoolean;

public class NewsfeedAdItem {
    private NativeAd nativeAd;
    /**
     * Atomic flag, so a consumed mark set on one thread is seen by others. It starts false and no
     * method resets it.
     */
    private AtomicBoolean consumed;
    private NativeCustomFormatAd fetchResult;
    private Book book;

    public NewsfeedAdItem(NativeAd nativeAd, NativeCustomFormatAd fetchResult, Book book) {
        this.nativeAd = nativeAd;
        this.fetchResult = fetchResult;
        this.consumed = new AtomicBoolean(false);
        this.book = book;
    }

    public Book getBook() {
        return book;
    }

    public NativeCustomFormatAd getFetchResult() {
        return fetchResult;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public boolean isConsumed() {
        return consumed.get();
    }

    public void markConsumed() {
        consumed.set(true);
    }
}
