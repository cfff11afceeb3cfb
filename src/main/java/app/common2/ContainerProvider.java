/*
 * Dagger factory that builds a FileChooserHelper from two injected providers. Each get() pulls a
 * PreferenceStore and a PermissionsChecker from them and passes both to createPresenter, which
 * constructs a new helper. The static newInstance and createPresenter build the factory or the
 * helper directly without going through get().
 */
package app.common2;

import ads.PermissionsChecker;
import app.bundle.PreferenceStore;

public final class ContainerProvider implements dagger.internal.Factory<FileChooserHelper> {
    private final javax.inject.Provider preferenceStoreProvider;
    private final javax.inject.Provider permissionsCheckerProvider;

    public ContainerProvider(javax.inject.Provider preferenceStoreProvider, javax.inject.Provider permissionsCheckerProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
    }

    public static ContainerProvider newInstance(javax.inject.Provider preferenceStoreProvider, javax.inject.Provider permissionsCheckerProvider) {
        return new ContainerProvider(preferenceStoreProvider, permissionsCheckerProvider);
    }

    public static FileChooserHelper createPresenter(PreferenceStore prefs, PermissionsChecker checker) {
        return new FileChooserHelper(prefs, checker);
    }

    @Override
    public FileChooserHelper get() {
        // The raw providers are cast to the expected types here, so a provider of another type
        // fails with a ClassCastException only when get() runs.
        return createPresenter((PreferenceStore) preferenceStoreProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get());
    }
}
