/*
 * Describes a POST request that adds a book to named shelves and removes it from others. It does
 * this by handing GetWebViewRequest a relative path whose query string holds the book id, an
 * explicit flag and comma lists of shelves. A static helper builds that path before the superclass
 * constructor runs, so bad input makes construction fail. The user, client id and client version
 * are only stored for the getters.
 */
package com.amazon.kindle.restricted.webservices.grok;

public class UpdateShelvesForBookRequestLegacy extends GetWebViewRequest implements Dependency.LegacyLibraryRelated
{
    private String bookId;
    private String clientId;
    private String clientVersion;
    private String userId;
    
    public UpdateShelvesForBookRequestLegacy(final String bookId, final String userId, final String[] shelvesToAdd, final String[] shelvesToRemove, final String clientId, final String clientVersion) {
        // Defaults explicit to false.
        this(bookId, userId, false, shelvesToAdd, shelvesToRemove, clientId, clientVersion);
    }
    
    public UpdateShelvesForBookRequestLegacy(final String bookId, final String userId, final boolean explicit, final String[] shelvesToAdd, final String[] shelvesToRemove, final String clientId, final String clientVersion) {
        super(buildShelfUpdatePath(bookId, explicit, shelvesToAdd, shelvesToRemove));
        this.bookId = bookId;
        this.userId = userId;
        this.clientId = clientId;
        this.clientVersion = clientVersion;
    }
    
    private static String buildShelfUpdatePath(final String bookId, final boolean explicit, final String[] shelvesToAdd, final String[] shelvesToRemove) {
        // A null or empty book id throws IllegalArgumentException; shelf names are not checked.
        if (bookId == null || bookId.isEmpty()) {
            throw new IllegalArgumentException("Book ID cannot be null or empty");
        }
        final StringBuilder sb = new StringBuilder("shelf/update_shelves_for_book.xml?book_id=");
        sb.append(bookId);
        sb.append("&explicit=");
        sb.append(explicit);
        // A null or empty array leaves its parameter out altogether, and each name is followed by
        // a comma, so book 7 with explicit true and add [a, b] gives
        // shelf/update_shelves_for_book.xml?book_id=7&explicit=true&shelves_add=a,b,
        if (shelvesToAdd != null && shelvesToAdd.length > 0) {
            sb.append("&shelves_add=");
            for (final String shelf : shelvesToAdd) {
                sb.append(shelf);
                sb.append(",");
            }
        }
        if (shelvesToRemove != null && shelvesToRemove.length > 0) {
            sb.append("&shelves_remove=");
            for (int length = shelvesToRemove.length, j = 0; j < length; ++j) {
                sb.append(shelvesToRemove[j]);
                sb.append(",");
            }
        }
        return sb.toString();
    }
    
    @Override
    public String getUserId() {
        return this.userId;
    }
    
    @Override
    public String getClientId() {
        return this.clientId;
    }
    
    @Override
    public String getTargetLibraryId() {
        return this.bookId;
    }
    
    @Override
    public String getClientVersion() {
        return this.clientVersion;
    }
    
    @Override
    public String getHttpRequestMethod() {
        return "POST";
    }
    
    @Override
    public RequestMetric getMetric() {
        return RequestMetric.UPDATE_SHELVES_FOR_BOOK;
    }
}
