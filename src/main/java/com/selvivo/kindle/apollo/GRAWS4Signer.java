package com.selvivo.kindle.apollo;

import com.amazonaws.Request;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.util.HttpUtils;

/**
 * Extends {@link com.amazonaws.auth.AWS4Signer} with a canonical request built from the endpoint path
 * and the resource path, and marks the x-amz-access-token and X-APOLLO-OPERATION-ID headers as unsigned.
 */
public class GRAWS4Signer extends AWS4Signer {
  /**
   * The path passed to the canonical form joins the endpoint path and the resource path, so a base
   * path on the endpoint is covered by the signature.
   */
  @Override
  protected String getCanonicalRequest(Request<?> request, String contentSha256)  {
    String path = appendUri(request.getEndpoint().getPath(), request.getResourcePath());
    return request.getHttpMethod().toString() + "\n"
            + getCanonicalizedResourcePath(path, doubleUrlEncode) + "\n"
            + getCanonicalizedQueryString(request) + "\n"
            + getCanonicalizedHeaderString(request) + "\n"
            + getSignedHeadersString(request) + "\n"
            + contentSha256;
  }

  /**
   * Appends the two given paths together.  This method handles if the base or
   * resource paths have leading or trailing slashes, ensuring that the path
   * returned has exactly one slash between the two.
   *
   * @param basePath
   *            The base path, without any of the resource path
   *            information.
   * @param resourcePath
   *            The resource path to append to the baseUri.
   * @return The two specified paths concatenated together, with exactly one
   *         slash between them.
   */
  public static String appendUri(String basePath, String resourcePath) {
    String uri = basePath;

    // A null or empty resource path leaves the base path unchanged, with no slash added.
    if (resourcePath != null && resourcePath.length() > 0) {
      if (resourcePath.startsWith("/")) {
        // Drop the base's trailing slash so "a/" + "/b" yields "a/b" rather than "a//b".
        if (uri.endsWith("/")) {
          uri = uri.substring(0, uri.length() -1);
        }
      } else {
        // Add a slash so "a" + "b" yields "a/b".
        if (!uri.endsWith("/")) {
          uri += "/";
        }
      }

      // Only the resource path is URL-encoded, with slashes kept as path separators; the base path
      // is used as given.
      uri += HttpUtils.urlEncode(resourcePath, true);
    }

    return uri;
  }

  /*
  * The access token and Apollo operation id headers should *not* be signed.
  */
  boolean needsSign(String header) {
      // Header names are matched exactly and case-sensitively.
      return !"x-amz-access-token".equals(header) && !"X-APOLLO-OPERATION-ID".equals(header);
  }

}
