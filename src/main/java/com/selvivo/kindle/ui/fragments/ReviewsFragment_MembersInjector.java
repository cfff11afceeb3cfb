/*
 * Dagger MembersInjector for ReviewsFragment, given three providers when it is built.
 * injectMembers takes one value from each provider and assigns it. Two go through
 * SectionListFragment_MembersInjector for the inherited section-list fields, and the weblab
 * manager goes through this class's own static setter.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.kindle.weblab.WeblabManager;

import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import com.selvivo.android.util.BundleSizeReporter;

public final class ReviewsFragment_MembersInjector implements MembersInjector<ReviewsFragment> {
    private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;
    private final Provider<BundleSizeReporter> bundleSizeReporterProvider;
    private final Provider<WeblabManager> weblabManagerProvider;

    public ReviewsFragment_MembersInjector(Provider<UserTargetingFetcher> provider, Provider<BundleSizeReporter> provider2, Provider<WeblabManager> provider3) {
        this.userTargetingFetcherProvider = provider;
        this.bundleSizeReporterProvider = provider2;
        this.weblabManagerProvider = provider3;
    }

    /**
     * Static factory equal to the constructor. The providers keep the same order: user targeting,
     * then bundle size reporter, then weblab manager.
     */
    public static MembersInjector<ReviewsFragment> create(Provider<UserTargetingFetcher> provider, Provider<BundleSizeReporter> provider2, Provider<WeblabManager> provider3) {
        return new ReviewsFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Every injection asks the providers for new values, and it has to run before the fragment
     * reads its weblabManager.
     */
    public void injectMembers(ReviewsFragment reviewsFragment) {
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(reviewsFragment, this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(reviewsFragment, this.bundleSizeReporterProvider.get());
        injectWeblabManager(reviewsFragment, this.weblabManagerProvider.get());
    }

    public static void injectWeblabManager(ReviewsFragment reviewsFragment, WeblabManager weblabManager) {
        reviewsFragment.weblabManager = weblabManager;
    }
}
