/*
 * Describes an HTTP DELETE request that removes a book, passing book, client id and client version
 * to LibraryBookRequest and also holding a resource id, an optional user id and an optional target
 * library id that the two getters report.
 */
package com.amazon.kindle.restricted.webservices.grok;

public class DeleteLibraryBookRequest extends LibraryBookRequest implements Dependency.LegacyLibraryRelated
{
    private final String userId;
    private final String targetLibraryId;

    /**
     * Leaves the target library and the user unset, so both of those getters return null.
     */
    public DeleteLibraryBookRequest(String bookId, String clientId, String clientVersion, String resourceId) {
        this(null, null, bookId, clientId, clientVersion, resourceId);
    }

    public DeleteLibraryBookRequest(String targetLibraryId, String userId, String bookId, String clientId, String clientVersion, String resourceId) {
        super(bookId, clientId, clientVersion);
        this.resourceId = resourceId;
        this.userId = userId;
        this.targetLibraryId = targetLibraryId;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public String getTargetLibraryId() {
        return this.targetLibraryId;
    }

    @Override
    public String getHttpRequestMethod() {
        return "DELETE";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.DELETE_LIBRARY_BOOK;
    }
}
