/*
 * Assigns the currentProfileProvider field of a MyBooksReadingChallengeSection from a Provider.
 * The provider is stored at construction. Every injectMembers call fetches a value with get() and
 * writes it through the static setter, which callers may also use directly.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.selvivo.kindle.application.CurrentProfileProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyBooksReadingChallengeSection_MembersInjector implements MembersInjector<MyBooksReadingChallengeSection> {
    private final Provider<CurrentProfileProvider> currentProfileProvider;

    public MyBooksReadingChallengeSection_MembersInjector(
            Provider<CurrentProfileProvider> currentProfileProvider) {
        this.currentProfileProvider = currentProfileProvider;
    }

    public static MembersInjector<MyBooksReadingChallengeSection> create(
            Provider<CurrentProfileProvider> currentProfileProvider) {
        return new MyBooksReadingChallengeSection_MembersInjector(currentProfileProvider);
    }

    @Override
    public void injectMembers(MyBooksReadingChallengeSection instance) {
        // Only one field is set, and get() runs once per call.
        injectCurrentProfileProvider(instance, currentProfileProvider.get());
    }

    public static void injectCurrentProfileProvider(MyBooksReadingChallengeSection instance,
                                                    CurrentProfileProvider currentProfileProvider) {
        instance.currentProfileProvider = currentProfileProvider;
    }
}
