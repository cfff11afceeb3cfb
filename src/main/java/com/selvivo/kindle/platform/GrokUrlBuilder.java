/*
 * Builds request URLs from three sources: scheme and host from the app config, a path looked up by
 * the request's URL key in a properties resource read once at construction, and the request's
 * non-null URL parameters as query parameters. The request then fills its URL variables into the
 * result. The two public builders differ only in which scheme and host they use and in whether a
 * KCA base path segment comes before the mapped path.
 */
package com.selvivo.kindle.platform;

import android.content.Context;
import android.net.Uri;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import com.selvivo.kindle.application.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Helper to build grok urls from the app config and a raw properties resource mapping requests
 * to paths.
 */
public class GrokUrlBuilder {

  private final AppConfig endpoints;
  private final Map pathMap;

  /**
   * baseUri is the raw resource id of a properties file; any read failure is rethrown unchecked,
   * so construction fails instead of leaving an empty path map.
   */
  public GrokUrlBuilder(final Context context, final AppConfig endpoints, final int baseUri) {
    this.endpoints = endpoints;

    final Properties props;
    try (final InputStream baseUris = context.getResources().openRawResource(baseUri);
         final InputStreamReader streamReader = new InputStreamReader(baseUris)) {
      props = new Properties();
      props.load(streamReader);
    } catch (final IOException e) {
      throw new RuntimeException(e);
    }
    // The map is filled once here and only read afterwards.
    pathMap = new HashMap(props);
  }

  private URL toUrl(final Uri.Builder builder , final GrokServiceRequest request) {
    Uri uri = builder.build();
    try {
      // The URL returned by setUrlVariables, not the one built here, is what callers receive.
      return request.setUrlVariables(new URL(uri.toString()));
    } catch (MalformedURLException e) {
      throw new RuntimeException(e);
    }
  }

  public URL buildUrl(final GrokServiceRequest request) {
    final Uri.Builder builder = new Uri.Builder();
    builder.scheme(endpoints.getLegacyApiScheme());
    builder.encodedAuthority(endpoints.getLegacyApiHost());
    // The mapped path is appended already encoded, so it is used exactly as written in the
    // properties file, while query names and values are encoded by appendQueryParameter.
    builder.appendEncodedPath((String) pathMap.get(request.getURLKey()));
    final Map params = request.getUrlParameters();
    for (Object key : params.keySet()) {
      // Parameters whose value is null are left out of the query entirely.
      if(params.get(key) != null) {
        builder.appendQueryParameter((String)key, (String)params.get(key));
      }
    }
    return toUrl(builder, request);
  }

  public URL buildUrlWithPath(final GrokServiceRequest request) {
    final Uri.Builder builder = new Uri.Builder();
    builder.scheme(endpoints.getKcaScheme());
    builder.encodedAuthority(endpoints.getKcaHost());
    // The base path is added as one encoded segment before the mapped path.
    builder.appendPath(endpoints.getKcaBasePath());
    builder.appendEncodedPath((String) pathMap.get(request.getURLKey()));
    final Map params = request.getUrlParameters();
    for (Object key : params.keySet()) {
      if(params.get(key) != null) {
        builder.appendQueryParameter((String)key, (String)params.get(key));
      }
    }
    return toUrl(builder, request);
  }

}
