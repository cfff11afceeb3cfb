package app.common2;

import ads.PermissionsChecker;
import app.bundle.PreferenceStore;

/**
 * Factory that builds a FileChooserHelper from two providers; the first must yield a
 * PreferenceStore and the second a PermissionsChecker, or the casts in get fail.
 */
public final class ContainerProvider implements dagger.internal.Factory<FileChooserHelper> {
    private final javax.inject.Provider firstProvider;
    private final javax.inject.Provider secondProvider;

    public ContainerProvider(javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static ContainerProvider newInstance(javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new ContainerProvider(provider, provider2);
    }

    public static FileChooserHelper createPresenter(PreferenceStore prefs, PermissionsChecker checker) {
        return new FileChooserHelper(prefs, checker);
    }

    @Override
    public FileChooserHelper get() {
        // Each call asks both providers afresh and returns a new helper.
        return createPresenter((PreferenceStore) firstProvider.get(), (PermissionsChecker) secondProvider.get());
    }
}
