package com.amazon.kindle.grok;

import com.amazon.kindle.restricted.webservices.grok.GetActivityRequest;
import com.amazon.kindle.restricted.webservices.grok.GetActivityStatsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetAuthorRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetGroupRequest;
import com.amazon.kindle.restricted.webservices.grok.GetMessageRequest;
import com.amazon.kindle.restricted.webservices.grok.GetObjectRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetQuestionRequest;
import com.amazon.kindle.restricted.webservices.grok.GetTopicRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for resource URIs and cache keys.
 *
 * A resource URI is "kca://TYPE[:NAMESPACE]/ID[/SUBTYPE/SUBID]", e.g. kca://book/123,
 * kca://profile:goodreads/42, kca://question/7/answer/9. The id of a URI is its last path segment.
 *
 * The cache key of a request is "kca:" followed by the request's KCA path, with its placeholders
 * filled, and its sorted query parameters: kca:/books/123?viewer=x. Resources read from a response
 * are cached under that key and under their own URI.
 */
public final class GrokResourceUtils {
    public static final String SCHEME = "kca://";
    public static final String GOODREADS = "goodreads";

    public static final String BOOK = "book";
    public static final String WORK = "work";
    public static final String PROFILE = "profile";
    public static final String PROFILE_STATISTICS = "profile_statistics";
    public static final String ACTIVITY = "activity";
    public static final String ACTIVITY_STATS = "activity_stats";
    public static final String AUTHOR = "author";
    public static final String GROUP = "group";
    public static final String TOPIC = "topic";
    public static final String QUESTION = "question";
    public static final String ANSWER = "answer";
    public static final String MESSAGE = "message";
    public static final String LIBRARY = "library";
    public static final String SHELF = "shelf";
    public static final String SHELVING = "shelving";

    /** Cache key of a library book: {0} library (profile) id, {1} book id. */
    public static final MessageFormat LIBRARY_BOOK_KEY_FORMAT = new MessageFormat("kca:/libraries/{0}/books/{1}");
    /** Cache keys of the shelves of a profile: {0} profile type, {1} profile id. */
    public static final MessageFormat SHELF_RESOURCE = new MessageFormat("kca:/profiles/{0}/{1}/shelves");
    /** Cache keys of the books on a profile's shelves: {0} profile type, {1} profile id. */
    public static final MessageFormat SHELVING_RESOURCE = new MessageFormat("kca:/profiles/{0}/{1}/shelf_books");
    /** Cache key of a book series: {0} series id. */
    public static final MessageFormat BOOK_SERIES_KEY_FORMAT = new MessageFormat("kca:/series/{0}");

    private static final Pattern URI_PATTERN = Pattern.compile("^kca://([^/:]+)(?::([^/]*))?/?(.*)$");

    /** KCA paths by URL key, as read from grok_urls; set by KcaUrlService when it loads them. */
    private static volatile Map<String, String> urlPaths = Collections.emptyMap();

    private GrokResourceUtils() {
    }

    /** Registers the KCA paths by URL key so that cache keys carry the same path as the URL. */
    public static void setUrlPaths(Map<String, String> pathsByKey) {
        urlPaths = new HashMap<String, String>(pathsByKey);
    }

    // ---- URIs ------------------------------------------------------------------------------

    /** @return "kca://TYPE[:NAMESPACE]/ID" */
    public static String buildUri(String type, String namespace, String id) {
        return SCHEME + type + (namespace != null ? ":" + namespace : "") + "/" + id;
    }

    /** @return the type of the URI ("book" for kca://book/1), or null if it is not a KCA URI */
    public static String parseTypeFromURI(String uri) {
        Matcher m = uri != null ? URI_PATTERN.matcher(uri) : null;
        return m != null && m.matches() ? m.group(1) : null;
    }

    /** @return the namespace of the URI ("goodreads" for kca://profile:goodreads/1), or null */
    public static String parseNamespaceFromURI(String uri) {
        Matcher m = uri != null ? URI_PATTERN.matcher(uri) : null;
        return m != null && m.matches() ? m.group(2) : null;
    }

    /**
     * @return the id of a resource: the last path segment of its URI, or the argument itself when
     *         it is not a KCA URI (it is an id already)
     */
    public static String parseIdFromURI(String uri) {
        if (uri == null) {
            return null;
        }
        Matcher m = URI_PATTERN.matcher(uri);
        if (!m.matches()) {
            return uri;
        }
        String path = m.group(3);
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String parseIdFromUri(String uri) {
        return parseIdFromURI(uri);
    }

    public static String getIdFromUri(String uri) {
        return parseIdFromURI(uri);
    }

    public static String parseId(String uri) {
        return parseIdFromURI(uri);
    }

    public static String parseResourceId(String uri) {
        return parseIdFromURI(uri);
    }

    public static String parseUri(String uri) {
        return parseIdFromURI(uri);
    }

    public static String parseResourceUri(String uri) {
        return parseIdFromURI(uri);
    }

    public static String normalize(String uri) {
        return parseIdFromURI(uri);
    }

    public static String normalizeUri(String uri) {
        return parseIdFromURI(uri);
    }

    public static String getPrimaryId(String uri) {
        return parseIdFromURI(uri);
    }

    public static String getProfileIdFromUri(String uri) {
        return parseIdFromURI(uri);
    }

    /** @return the URI without query or trailing slash, so equal resources have equal URIs */
    public static String getResourceUri(String uri) {
        if (uri == null) {
            return null;
        }
        String result = uri;
        int q = result.indexOf('?');
        if (q >= 0) {
            result = result.substring(0, q);
        }
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /** @return "TYPE/ID" for a URI "kca://TYPE/ID", the form KCA paths name a resource by */
    public static String getCompoundUri(String uri) {
        String type = parseTypeFromURI(uri);
        return type != null ? type + "/" + parseIdFromURI(uri) : uri;
    }

    /** @return the profile type of kca://profile:TYPE/ID, "goodreads" when it has none */
    public static String parseProfileTypeFromProfileURI(String uri) {
        String namespace = parseNamespaceFromURI(uri);
        return namespace != null && !namespace.isEmpty() ? namespace : GOODREADS;
    }

    /** @return kca://profile:TYPE/ID */
    public static String getProfileURI(String profileType, String profileId) {
        return buildUri(PROFILE, profileType, profileId);
    }

    public static String createUri(String profileType, String profileId) {
        return getProfileURI(profileType, profileId);
    }

    /** @return "TYPE:ID", how a message participant is named */
    public static String buildSourceId(String profileType, String profileId) {
        return profileType + ":" + profileId;
    }

    /** @return the id of the given profile, or null without one */
    public static String toProfileId(Profile profile) {
        return profile != null ? parseIdFromURI(profile.getURI()) : null;
    }

    /** @return the URI of the statistics of the profile with the given URI */
    public static String getStatisticsUri(String profileUri) {
        return buildUri(PROFILE_STATISTICS, parseProfileTypeFromProfileURI(profileUri), parseIdFromURI(profileUri));
    }

    public static String getProfileStatsURIFromProfile(String profileUri) {
        return getStatisticsUri(profileUri);
    }

    /** @return the URI of the like and comment counts of an activity */
    public static String getActivityStatsURI(String activityId) {
        return buildUri(ACTIVITY_STATS, null, parseIdFromURI(activityId));
    }

    public static String getActivityStatsUri(String activityId) {
        return getActivityStatsURI(activityId);
    }

    /** @return kca://work/ID */
    public static String workUriFromId(String workId) {
        return buildUri(WORK, null, workId);
    }

    /** @return the book id of a library item: a book URI or a library book URI ending in the book id */
    public static String getBookId(String libraryItemUri) {
        return parseIdFromURI(libraryItemUri);
    }

    /** @return the KCA path of a product ("book/123"), to which sub-resource paths are appended */
    public static String getProductPath(String productUri) {
        return getCompoundUri(productUri);
    }

    public static boolean isBook(String uri) {
        return BOOK.equals(parseTypeFromURI(uri));
    }

    public static boolean isQuestion(String uri) {
        return QUESTION.equals(parseTypeFromURI(uri)) && parseAnswerURI(uri) == null;
    }

    public static boolean isAnswer(String uri) {
        return parseAnswerURI(uri) != null;
    }

    /** @return true if the resource shows no one: it is missing or a placeholder for one */
    public static boolean isResourceAnonymous(GrokResource resource) {
        return resource == null || resource instanceof NullResource || resource.getURI() == null;
    }

    // ---- stored resources (GrokDatabase rows) ----------------------------------------------

    /**
     * @param key the key the resource is cached under
     * @param row a stored row (columns 1 to 5: path, resource_type, json, etag, last_modified)
     * @return the resource the row holds
     */
    public static GrokResource createResource(String key, java.sql.ResultSet row) throws GrokResourceException {
        try {
            Class<?> type = Class.forName(row.getString(2));
            if (!GrokResource.class.isAssignableFrom(type)) {
                throw new GrokResourceException("Not a resource type: " + type.getName(), 0);
            }
            return (GrokResource) com.amazon.kindle.grok.platform.JsonResourceFactory.create(type,
                    new org.json.JSONObject(row.getString(3)), key, row.getString(4), row.getString(5));
        } catch (java.sql.SQLException | org.json.JSONException | ClassNotFoundException e) {
            throw new GrokResourceException("Failed reading the stored resource " + key, e);
        }
    }

    /** @return the cache key of a stored collection: its path, and the position in it when one is given */
    public static String getCollectionKey(String path, String tableName, String resourceType, Integer collectionPosition) {
        return collectionPosition != null ? path + "#" + collectionPosition : path;
    }

    /** The question and answer ids of an answer URI kca://question/Q/answer/A. */
    public static class QuestionAnswerPair {
        public final String questionId;
        public final String answerId;

        public QuestionAnswerPair(String questionId, String answerId) {
            this.questionId = questionId;
            this.answerId = answerId;
        }
    }

    private static final Pattern ANSWER_URI = Pattern.compile("^kca://question/([^/]+)/answer/([^/?]+).*$");

    /** @return the ids of an answer URI, or null if it is not one */
    public static QuestionAnswerPair parseAnswerURI(String uri) {
        Matcher m = uri != null ? ANSWER_URI.matcher(uri) : null;
        return m != null && m.matches() ? new QuestionAnswerPair(m.group(1), m.group(2)) : null;
    }

    // ---- requests by URI ------------------------------------------------------------------

    /**
     * @param uri the URI of a resource
     * @param viewerUri the profile that asks, or null
     * @return the request that reads the resource with the given URI, or null for an unknown type
     */
    public static GrokServiceRequest getRequest(String uri, String viewerUri) {
        String type = parseTypeFromURI(uri);
        if (type == null) {
            return null;
        }
        String id = parseIdFromURI(uri);
        GrokServiceRequest request;
        if (PROFILE.equals(type)) {
            GetProfileRequest profileRequest = new GetProfileRequest(uri);
            profileRequest.setViewerURI(viewerUri);
            request = profileRequest;
        } else if (PROFILE_STATISTICS.equals(type)) {
            request = new GetProfileStatisticsRequest(parseProfileTypeFromProfileURI(uri), id);
        } else if (BOOK.equals(type)) {
            request = new GetBookRequest(id);
        } else if (AUTHOR.equals(type)) {
            request = new GetAuthorRequest(id);
        } else if (ACTIVITY.equals(type)) {
            request = new GetActivityRequest(id);
        } else if (ACTIVITY_STATS.equals(type)) {
            request = new GetActivityStatsRequest(id);
        } else if (GROUP.equals(type)) {
            request = new GetGroupRequest(id);
        } else if (TOPIC.equals(type)) {
            request = new GetTopicRequest(id);
        } else if (MESSAGE.equals(type)) {
            request = new GetMessageRequest(id);
        } else if (QUESTION.equals(type) && parseAnswerURI(uri) == null) {
            request = new GetQuestionRequest(id);
        } else if ("review".equals(type) || "rating".equals(type)) {
            String namespace = parseNamespaceFromURI(uri);
            request = new GetObjectRequest(namespace != null ? type + ":" + namespace : type, uri);
        } else {
            return null;
        }
        return request;
    }

    public static GrokServiceRequest createRequest(String uri, String viewerUri) {
        return getRequest(uri, viewerUri);
    }

    public static GrokServiceRequest createGetRequest(String uri, String viewerUri) {
        return getRequest(uri, viewerUri);
    }

    public static GrokServiceRequest createRequestFromUri(String uri, String viewerUri) {
        return getRequest(uri, viewerUri);
    }

    public static GrokServiceRequest getProfileRequestFromUri(String uri, String viewerUri) {
        return getRequest(uri, viewerUri);
    }

    // ---- cache keys -------------------------------------------------------------------------

    /**
     * @return the key the resource read by this request is cached under: "kca:" + the request's
     *         KCA path with placeholders filled + its sorted non-null query parameters; none for a
     *         write, which reads no cached resource (a batch must send each write of it)
     */
    public static String getKey(GrokServiceRequest request) {
        return request == null || isWrite(request) ? null : getPathKey(request);
    }

    private static boolean isWrite(GrokServiceRequest request) {
        String method = request.getHttpRequestMethod();
        return "POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method);
    }

    private static String getPathKey(GrokServiceRequest request) {
        String path = urlPaths.get(request.getURLKey());
        if (path == null) {
            path = request.getURLKey();
        }
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        String file;
        try {
            URL url = request.setUrlVariables(new URL("http", "kca", path));
            file = url != null ? url.getFile() : path;
        } catch (MalformedURLException e) {
            file = path;
        }
        StringBuilder key = new StringBuilder("kca:").append(file);
        Map<String, String> params = request.getUrlParameters();
        if (params != null) {
            TreeMap<String, String> sorted = new TreeMap<String, String>();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    sorted.put(e.getKey(), e.getValue());
                }
            }
            char sep = file.indexOf('?') >= 0 ? '&' : '?';
            for (Map.Entry<String, String> e : sorted.entrySet()) {
                key.append(sep).append(e.getKey()).append('=').append(e.getValue());
                sep = '&';
            }
        }
        return key.toString();
    }

    public static String getCacheKey(GrokServiceRequest request) {
        return getKey(request);
    }

    public static String getRequestKey(GrokServiceRequest request) {
        return getKey(request);
    }

    public static String getResourceKey(GrokServiceRequest request) {
        return getKey(request);
    }

    /** @return the key of a cached resource given by its URI: the URI itself */
    public static String getResourceKey(String uri) {
        return getResourceUri(uri);
    }

    /** @return the cache key of the message with the given id */
    public static String getMessageCacheKey(String messageId) {
        return getKey(new GetMessageRequest(messageId));
    }

    /** @return the cache key of the progress updates of a profile for a book */
    public static String buildProgressUpdatesUri(String profileType, String profileId, String bookId,
                                                 String startAfter, int limit) {
        StringBuilder key = new StringBuilder("kca:/profiles/").append(profileType).append('/')
                .append(profileId).append("/books/").append(bookId).append("/progress_updates?limit=").append(limit);
        if (startAfter != null) {
            key.append("&start_after=").append(startAfter);
        }
        return key.toString();
    }

    /**
     * @return the keys of cached resources that become stale when this request succeeds: the
     *         resource at the request's own path, and whatever the request names besides
     */
    public static List<String> getKeysToInvalidate(GrokServiceRequest request) {
        List<String> keys = new ArrayList<String>();
        String own = getPathKey(request);
        if (own != null) {
            int q = own.indexOf('?');
            keys.add(q >= 0 ? own.substring(0, q) : own);
            keys.add(own);
        }
        Collections.addAll(keys, request.getKeysToInvalidate());
        return keys;
    }
}
