/*
 * Fills the injectable fields of a BooksOnShelfSectionListFragment from three providers. The two
 * fields that belong to the SectionListFragment superclass are set through
 * SectionListFragment_MembersInjector's static helpers, and then this class sets its own
 * authenticationType field. Each injectMembers call invokes get() on every provider once, so
 * whether instances are shared depends on how each provider is scoped.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.selvivo.android.util.BundleSizeReporter;

public final class BooksOnShelfSectionListFragment_MembersInjector implements MembersInjector<BooksOnShelfSectionListFragment> {
    private final Provider<AuthenticationType> authenticationTypeProvider;
    private final Provider<BundleSizeReporter> bundleSizeReporterProvider;
    private final Provider<UserTargetingFetcher> userTargetingFetcherProvider;

    public BooksOnShelfSectionListFragment_MembersInjector(Provider<UserTargetingFetcher> userTargetingFetcherProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider, Provider<AuthenticationType> authenticationTypeProvider) {
        this.userTargetingFetcherProvider = userTargetingFetcherProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
        this.authenticationTypeProvider = authenticationTypeProvider;
    }

    /**
     * Static factory that forwards the providers in the same order as the constructor, so it
     * returns an injector identical to calling the constructor directly.
     */
    public static MembersInjector<BooksOnShelfSectionListFragment> create(Provider<UserTargetingFetcher> userTargetingFetcherProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider, Provider<AuthenticationType> authenticationTypeProvider) {
        return new BooksOnShelfSectionListFragment_MembersInjector(userTargetingFetcherProvider, bundleSizeReporterProvider, authenticationTypeProvider);
    }

    /**
     * Static so the field can be written without an injector instance, for example by a subclass
     * injector or a test. The field is written with no null check.
     */
    public static void injectAuthenticationType(BooksOnShelfSectionListFragment booksOnShelfSectionListFragment, AuthenticationType authenticationType) {
        booksOnShelfSectionListFragment.authenticationType = authenticationType;
    }

    public void injectMembers(BooksOnShelfSectionListFragment instance) {
        // The superclass fields are filled first, then this class's own field.
        SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, this.userTargetingFetcherProvider.get());
        SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, this.bundleSizeReporterProvider.get());
        injectAuthenticationType(instance, this.authenticationTypeProvider.get());
    }
}
