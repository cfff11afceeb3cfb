package app.common2;

import app.bundle.PreferenceStore;

/**
 * Factory that builds a FileChooserHelper from two providers; the first must yield a
 * PreferenceStore and the second a PermissionsChecker, or the casts in get fail.
 */
public final class ContainerProvider implements injection.InstanceFactory {
    private final dependency.Provider firstProvider;
    private final dependency.Provider secondProvider;

    public ContainerProvider(dependency.Provider provider, dependency.Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static ContainerProvider newInstance(dependency.Provider provider, dependency.Provider provider2) {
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
