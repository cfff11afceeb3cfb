/*
 * Models a status entry (page, percent, body, timestamps, review id and book) that can be read
 * through two routes: Simple XML annotations on the fields, or android.sax listeners registered by
 * the static append methods before a parse. The array route reuses one scratch object, adding a
 * copy of it to the list at each user_status end and then clearing it. Listener registration
 * recurses into the nested book, user, comments and previous updates, and a depth check bounds
 * that recursion. Setters are private, so only copy, clear, the listeners and the mapping change
 * an instance.
 */
package com.selvivo.android.schema;

import android.sax.EndElementListener;
import android.sax.EndTextElementListener;

import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class UserStatus {

    public static final String RESOURCE_TYPE = "UserStatus";

    public static final String USER_STATUS_ELEMENT_NAME = "user_status";
    public static final String READ_STATUS_ELEMENT_NAME = "read_status";

    @Element (name = "id", required = false)
    private String id;
    @Element (name = "page", required = false)
    private String page;
    @Element (name = "percent", required = false)
    private String percent;
    @Element (name = "body", required = false)
    private String body;
    @Element (name = "updated_at", required = false)
    private String updatedAt;
    @Element (name = "created_at", required = false)
    private String createdAt;
    @Element (name = "review_id", required = false)
    private String reviewId;
    @Element (name = "book", required = false)
    private Book book;

    @Element (name = "user", required = false)
    private User _User;

    /**
     * Starts as an empty list, and appendCommonListeners replaces it with the list that
     * appendArrayListener fills.
     */
    @ElementList (name = "previous_updates", required = false)
    private List<UserStatus> _PreviousUpdates = new ArrayList<UserStatus>();

    @Element (name = "comments", required = false)
    private Comments _Comments;

    /**
     * Carries only the scalar fields and a book copy. The user, comments and previous updates stay
     * at a new object's defaults: null, null and an empty list.
     */
    public UserStatus copy() {
        UserStatus u = new UserStatus();
        u.setId(getId());
        u.setPage(getPage());
        u.setPercent(getPercent());
        u.setBody(getBody());
        u.setUpdatedAt(getUpdatedAt());
        u.setCreatedAt(getCreatedAt());
        u.reviewId = reviewId;
        u.book = book == null ? null : book.copy();

        return u;
    }

    /**
     * Sets strings to empty rather than null and clears the book in place. The user, comments and
     * previous updates are left unchanged.
     */
    public void clear() {
        setId("");
        setPage("");
        setPercent("");
        setBody("");
        setUpdatedAt("");
        setCreatedAt("");
        setReviewId("");
        if (book != null) {
            book.clear();
        }
    }

    /**
     * Registers listeners on the named child and returns the object they write into as the parse
     * runs.
     */
    public static UserStatus appendSingletonListener(android.sax.Element parent_elem,
            String element_name, int depth) {
        final UserStatus user_status = new UserStatus();
        android.sax.Element user_status_elem = parent_elem.getChild(element_name);

        appendCommonListeners(user_status_elem, user_status, depth);

        return user_status;
    }

    public static List<UserStatus> appendArrayListener(android.sax.Element parent_elem,
            int depth) {
        // One scratch object collects a single element's values at a time. The returned list
        // starts empty and grows during the parse.
        final List<UserStatus> user_statuses = new ArrayList<UserStatus>();
        final UserStatus user_status = new UserStatus();
        android.sax.Element user_status_elem = parent_elem.getChild(USER_STATUS_ELEMENT_NAME);

        // Copying must come before clearing, or the list would receive an emptied object. Each
        // entry therefore holds only what copy keeps.
        user_status_elem.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                user_statuses.add(user_status.copy());
                user_status.clear();
            }
        });

        appendCommonListeners(user_status_elem, user_status, depth);

        return user_statuses;
    }

    private static void appendCommonListeners(android.sax.Element user_status_elem,
            final UserStatus user_status, int depth) {
        user_status_elem.getChild("id").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String id) {
                user_status.setId(id);
            }
        });

        user_status_elem.getChild("page").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String page) {
                user_status.setPage(page);
            }
        });

        user_status_elem.getChild("percent").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String percent) {
                user_status.setPercent(percent);
            }
        });

        user_status_elem.getChild("body").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                user_status.setBody(body);
            }
        });

        user_status_elem.getChild("updated_at").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String updatedAt) {
                user_status.setUpdatedAt(updatedAt);
            }
        });

        user_status_elem.getChild("created_at").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String created_at) {
                user_status.setCreatedAt(created_at);
            }
        });

        user_status_elem.getChild("review_id").setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String reviewId) {
                // review_id alone passes through StringUtils.trimOrNullForBlank, while the other
                // fields store text as received.
                user_status.setReviewId(StringUtils.trimOrNullForBlank(reviewId));
            }
        });
        // Bounds the recursion, because appendArrayListener calls back into this method while
        // registering. A top call at depth 0 registers nested parts at 1, those register theirs at
        // 2, and depth 2 registers none. Without the check, registration would never end.
        if (depth < 2) {
            // The BookParser is stored as the Book, so the book field is the parser object itself.
            user_status.book = new BookParser(user_status_elem, depth + 1);
            user_status._User = User.appendSingletonListener(user_status_elem, depth + 1);
            user_status._Comments = Comments.appendSingletonListener(user_status_elem, depth + 1);
            android.sax.Element user_statuses_elem = user_status_elem.getChild("previous_updates");
            user_status._PreviousUpdates = appendArrayListener(user_statuses_elem, depth + 1);
        }
    }

    public String getId() {
        return id;
    }

    private void setId(String id) {
        this.id = id;
    }

    public String getPage() {
        return page;
    }

    private void setPage(String page) {
        this.page = page;
    }

    public String getPercent() {
        return percent;
    }

    private void setPercent(String percent) {
        this.percent = percent;
    }

    public String getBody() {
        return body;
    }

    private void setBody(String body) {
        this.body = body;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    private void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    private void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getReviewId() {
        return reviewId;
    }

    private void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public Book getBook() {
        return book;
    }

    public User get_User() {
        return _User;
    }

    public List<UserStatus> get_PreviousUpdates() {
        return _PreviousUpdates;
    }

    public Comments get_Comments() {
        return _Comments;
    }

}
