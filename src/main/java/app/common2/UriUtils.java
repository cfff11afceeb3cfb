/*
 * Checks whether any installed activity can view a URI, and extracts the last path segment of a
 * URL.
 */
package app.common2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public abstract class UriUtils {
    public static boolean canHandleUri(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the check to activities that accept the default category,
        // which implicit startActivity calls require.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo != null;
    }

    public static String getLastPathSegment(String url) {
        if (!StringUtils2.isBlank(url)) {
            String path = Uri.parse(url).getPath();
            if (path != null) {
                // split drops trailing empty strings, so "/books/42/" gives "", "books", "42" and
                // returns "42"; a path of "/" splits to nothing and returns null.
                String[] pathSegments = path.split("/");
                if (pathSegments.length > 0) {
                    return pathSegments[pathSegments.length - 1];
                }
            }
        }
        return null;
    }
}
