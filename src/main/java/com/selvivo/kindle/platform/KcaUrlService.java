/*
 * Turns a GrokServiceRequest into a full URL by joining a configured scheme and host with the path
 * stored for the request's key, plus the request's non-null parameters. The constructor reads a
 * properties resource into the key-to-path table once and hands the same map to GrokResourceUtils.
 * Both build methods finish in getGrokUrlFromBuilder, where the request can adjust the assembled
 * URL.
 */
package com.selvivo.kindle.platform;

import android.content.Context;
import android.net.Uri;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.application.IAppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * This class builds URLs for GrokServiceRequests from endpoint paths looked up by their URL keys
 *
 * @see GrokServiceRequest
 */

public class KcaUrlService {

    private final IAppConfig appConfig;
    /**
     * Key-to-path table loaded once from the resource. The same map instance goes to
     * GrokResourceUtils, so both read one shared table.
     */
    private final Map<String, String> pathsByKey;

    public KcaUrlService(Context context, IAppConfig appConfig, int resourceId) {
        this.appConfig = appConfig;
        Properties props;
        try {
            InputStream is = context.getResources().openRawResource(resourceId);
            InputStreamReader ir = new InputStreamReader(is);
            try {
                props = new Properties();
                props.load(ir);
            } finally {
                // Closing the reader in finally also closes the underlying resource stream, even
                // when load throws.
                ir.close();
            }
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so a missing or unreadable resource makes
            // construction fail rather than leave an empty table.
            throw new RuntimeException(e);
        }
        // Properties.load stores only String keys and values, which is why the raw cast to a
        // String map holds.
        this.pathsByKey = new HashMap<String, String>((Map) props);
        GrokResourceUtils.setUrlPaths(pathsByKey);
    }

    public URL buildUrl(GrokServiceRequest request) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(appConfig.getKcaScheme());
        builder.encodedAuthority(appConfig.getKcaHost());
        // appendPath encodes the base path as a single segment. The key's path below is appended
        // as already encoded, so its slashes stay path separators.
        builder.appendPath(appConfig.getKcaBasePath());
        builder.appendEncodedPath(pathsByKey.get(request.getURLKey()));
        Map<String, String> parameters = request.getUrlParameters();
        for (Object key : parameters.keySet()) {
            // Parameters with a null value are skipped instead of producing an empty query entry.
            if (parameters.get(key) != null) {
                builder.appendQueryParameter((String) key, parameters.get(key));
            }
        }
        return getGrokUrlFromBuilder(builder, request);
    }

    /**
     * Same as buildUrl, but with the legacy scheme and host and no base path segment.
     */
    public URL buildLegacyUrl(GrokServiceRequest request) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(appConfig.getLegacyApiScheme());
        builder.encodedAuthority(appConfig.getLegacyApiHost());
        builder.appendEncodedPath(pathsByKey.get(request.getURLKey()));
        Map<String, String> parameters = request.getUrlParameters();
        for (Object key : parameters.keySet()) {
            if (parameters.get(key) != null) {
                builder.appendQueryParameter((String) key, parameters.get(key));
            }
        }
        return getGrokUrlFromBuilder(builder, request);
    }

    private URL getGrokUrlFromBuilder(Uri.Builder builder, GrokServiceRequest request) {
        Uri uri = builder.build();
        try {
            URL url = new URL(uri.toString());
            // The request's setUrlVariables receives the assembled URL, and its return value, not
            // the built one, is what callers get. A malformed URL is rethrown unchecked.
            return request.setUrlVariables(url);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }
}
