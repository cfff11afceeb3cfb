package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.ResponseBodyPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * One call to KCA. A request knows its HTTP method, the key of its path in the raw resource
 * grok_urls (placeholders in the path are filled by {@link #setUrlVariables(URL)}), its query
 * parameters, its JSON body, and the type of resource its response is read into.
 */
public abstract class GrokServiceRequest {
    private final Map<String, String> headers = new HashMap<String, String>();
    private final Analytics analytics = new Analytics();
    private ResponseBodyPolicy responseBodyPolicy = ResponseBodyPolicy.READ_BODY;
    private boolean returnHeaders;
    private boolean skipCache;
    private boolean successfulProcessingRequired = true;
    private String jsonRequestBody;
    private String eTag;
    private String lastModified;
    private String sectionName;
    private String requestTag;
    private String callerName;
    private boolean authenticationRequired;
    private boolean userInitiated;

    /** @return the key of this request's path in grok_urls, e.g. "cmd.grok.getBook" */
    public abstract String getURLKey();

    /** @return GET, HEAD, POST, PUT or DELETE */
    public abstract String getHttpRequestMethod();

    /** @return the metric this request is counted under */
    public abstract RequestMetric getMetric();

    /** @return the query parameters; a null value is left out of the URL */
    public Map<String, String> getUrlParameters() {
        return new HashMap<String, String>();
    }

    /**
     * Fills the placeholders ($BOOKID, ...) of the path of the given URL.
     *
     * @return the URL with the placeholders filled; this base has none and returns it unchanged
     */
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return url;
    }

    /** @return the interface of the resource the response body is read into, or null for none */
    public Class<? extends GrokResource> getResourceType() {
        return null;
    }

    /** @return the keys of cached resources that this request changes on the server */
    public String[] getKeysToInvalidate() {
        return new String[0];
    }

    /** @return the name this request is counted under in analytics: its metric */
    public String requestIdentifier() {
        RequestMetric metric = getMetric();
        return metric != null ? metric.name() : getClass().getSimpleName();
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public void setAdditionalHeaderParameters(String name, String value) {
        headers.put(name, value);
    }

    /** Asks KCA and any cache on the way not to answer from a cache. */
    public void setHeaderEvictCache() {
        headers.put("Cache-Control", "no-cache");
        skipCache = true;
    }

    /** A forced refresh bypasses the client cache and asks KCA for a fresh copy. */
    public void setForceRefresh(boolean forceRefresh) {
        if (forceRefresh) {
            setHeaderEvictCache();
        } else {
            headers.remove("Cache-Control");
            skipCache = false;
        }
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public ResponseBodyPolicy getResponseBodyPolicy() {
        return responseBodyPolicy;
    }

    public void setResponseBodyPolicy(ResponseBodyPolicy responseBodyPolicy) {
        this.responseBodyPolicy = responseBodyPolicy;
    }

    public boolean isReturnHeaders() {
        return returnHeaders;
    }

    public void setReturnHeaders(boolean returnHeaders) {
        this.returnHeaders = returnHeaders;
    }

    /** A write (any method but GET) is never answered from the cache: it goes to KCA. */
    public boolean isSkipCache() {
        return skipCache || !"GET".equals(getHttpRequestMethod());
    }

    public void setSkipCache(boolean skipCache) {
        this.skipCache = skipCache;
    }

    public void skipCache(boolean skipCache) {
        this.skipCache = skipCache;
    }

    /** @return true if a batch holding this request fails when its response cannot be processed */
    public boolean isSuccessfulProcessingRequired() {
        return successfulProcessingRequired;
    }

    public void setSuccessfulProcessingRequired(boolean successfulProcessingRequired) {
        this.successfulProcessingRequired = successfulProcessingRequired;
    }

    public String getJsonRequestBody() {
        return jsonRequestBody;
    }

    public void setJsonRequestBody(String jsonRequestBody) {
        this.jsonRequestBody = jsonRequestBody;
    }

    /** @return the ETag of the cached copy, sent as If-None-Match */
    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    /** @return the Last-Modified of the cached copy, sent as If-Modified-Since */
    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    /** @return the app section that sent the request; only such requests are timed */
    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    /** Names the caller in the analytics component header. */
    public void setCallerName(String callerName) {
        this.callerName = callerName;
        analytics.setComponentName(callerName);
    }

    /** Names the caller in the analytics component header. */
    public void setCallerTag(String callerTag) {
        setCallerName(callerTag);
    }

    public String getCallerName() {
        return callerName;
    }

    /** Names the app section that sent the request, as {@link #setSectionName(String)}. */
    public void setRequestSource(String source) {
        setSectionName(source);
    }

    /** Names the app section that sent the request, as {@link #setSectionName(String)}. */
    public void setSourceName(String source) {
        setSectionName(source);
    }

    /** Tags the request, as {@link #setRequestTag(String)}. */
    public void setTag(String tag) {
        setRequestTag(tag);
    }

    /** @return true if the request must only be sent for a signed-in user */
    public boolean isAuthenticationRequired() {
        return authenticationRequired;
    }

    public void setAuthenticationRequired(boolean required) {
        this.authenticationRequired = required;
    }

    public void setAuthRequired(boolean required) {
        setAuthenticationRequired(required);
    }

    public void setAuthenticated(boolean required) {
        setAuthenticationRequired(required);
    }

    /** A request that bypasses the cache is always sent to KCA. */
    public void setBypassCache(boolean bypass) {
        setSkipCache(bypass);
    }

    /** A cacheable request may be answered from the cache. */
    public void setCacheable(boolean cacheable) {
        setSkipCache(!cacheable);
    }

    /** A forced reload bypasses the client cache and asks KCA for a fresh copy. */
    public void setForceReload(boolean forceReload) {
        setForceRefresh(forceReload);
    }

    /** An optional request does not fail the batch it is in when its response cannot be read. */
    public void setOptional(boolean optional) {
        setSuccessfulProcessingRequired(!optional);
    }

    /** Marks a request the user started (not a background refresh), in the x-gr-user-initiated header. */
    public void setUserInitiated(boolean userInitiated) {
        this.userInitiated = userInitiated;
        headers.put("x-gr-user-initiated", String.valueOf(userInitiated));
    }

    public boolean isUserInitiated() {
        return userInitiated;
    }

    /**
     * Replaces each placeholder $NAME in the path of the URL by its URL-encoded value; a null value
     * leaves an empty segment.
     *
     * @param namesAndValues placeholder names (without $) and values, alternating
     */
    protected static URL fillPath(URL url, String... namesAndValues) throws MalformedURLException {
        if (url == null) {
            return null;
        }
        String file = url.getFile();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            String value = namesAndValues[i + 1];
            // Whole names only: $RESOURCE must not eat the start of $RESOURCEID
            file = file.replaceAll("\\$" + namesAndValues[i] + "(?![A-Z0-9_])", java.util.regex.Matcher.quoteReplacement(value != null ? encode(value) : ""));
        }
        return new URL(url.getProtocol(), url.getHost(), url.getPort(), file);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%3A", ":");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param keysAndValues JSON member names and values, alternating; null values are left out
     * @return a JSON object text
     */
    protected static String jsonBody(Object... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                Object value = keysAndValues[i + 1];
                if (value instanceof Collection) {
                    value = new org.json.JSONArray((Collection<?>) value);
                } else if (value instanceof Enum) {
                    value = ((Enum<?>) value).name().toLowerCase();
                } else if (value instanceof com.amazon.ebook.util.text.LString) {
                    com.amazon.ebook.util.text.LString l = (com.amazon.ebook.util.text.LString) value;
                    value = new JSONObject().put("text", l.getDisplay()).put("language", l.getLanguage());
                } else if (value instanceof java.util.Date) {
                    value = ((java.util.Date) value).getTime();
                }
                if (value != null) {
                    body.put((String) keysAndValues[i], value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return body.toString();
    }

    /** @return a map of the given names and values, alternating, without the null values */
    protected static Map<String, String> params(Object... namesAndValues) {
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            if (value instanceof Collection) {
                StringBuilder joined = new StringBuilder();
                for (Object v : (Collection<?>) value) {
                    joined.append(joined.length() > 0 ? "," : "").append(v);
                }
                value = joined.toString();
            }
            if (value != null) {
                params.put((String) namesAndValues[i], value.toString());
            }
        }
        return params;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getHttpRequestMethod() + " " + getURLKey() + " " + getUrlParameters()
                + (jsonRequestBody != null ? " body=" + jsonRequestBody : "") + "}";
    }
}
