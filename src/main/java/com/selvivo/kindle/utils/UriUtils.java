package com.selvivo.kindle.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Utils for dealing with URI's
 *
 */
public class UriUtils {

    public static boolean canResolveViewIntent(Context context, String uri) {
        // Check if there is an app to handle the intent of following this link
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        // MATCH_DEFAULT_ONLY limits the match to activities that accept the default category, as
        // for a plain view intent.
        return context.getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    //Takes a uri and returns the last segment of its path
    public static String tail(String uri){
        // Null or blank input returns null.
        if(!StringUtils.isBlank(uri)) {
            String path = Uri.parse(uri).getPath();
            if (path != null) {
                // A trailing slash is dropped by split, so "/a/b/" gives "b"; the root path "/"
                // yields no tokens and returns null.
                String[] tokens = path.split("/");
                if (tokens.length > 0) {
                    return tokens[tokens.length - 1];
                }
            }
        }
        return null;
    }

    private UriUtils(){}
}
