package com.selvivo.kindle.requests;

import com.selvivo.kindle.platform.LoadingTaskService;

/** Resolves a profile web URL to the profile's resource key through the server's URL translation. */
public final class ProfileUrlResolver {

    public interface Callback {
        void onSuccess(String eKey);
    }

    private ProfileUrlResolver() {}

    public static void resolve(LoadingTaskService loadingTaskService, String profileUrl, final Callback callback) {
        TranslatedUrlLoader.translateUrlAsync(loadingTaskService, profileUrl, new TranslatedUrlLoader.UrlTranslateCallback() {
            @Override
            public void onSuccess(String url) {
                if (url != null) {
                    callback.onSuccess(url);
                }
            }
        });
    }
}
