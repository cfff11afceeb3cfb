/*
 * Collects the fields of a topic element into the Topic state this class inherits, and concrete
 * turns them into a separate Topic. The Context chosen at construction picks the element that
 * holds the new-comment count and where the author data sits. FOLDER_LIST reads the author from a
 * nested author_user element, while SHOW reads flat author fields and also wires group, group
 * folder and comment parsing into the same topic element. concrete(true) resets the inherited
 * fields so the parser can be reused for the next sibling topic.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.schema.Comments;
import com.selvivo.android.schema.Topic;

public class TopicParser extends Topic implements ParserCollectible<Topic> {

    /**
     * Each constant names the XML element whose integer goes into newCommentsCount, e.g. SHOW
     * reads new_comments_count and FOLDER_LIST reads unread_count.
     */
    public enum Context {
        SHOW(
                "new_comments_count"
        ),
        FOLDER_LIST(
                "unread_count"
        );

        private final String newCommentsCountFieldName;

        Context(
                String newCommentsCountFieldName
        ) {
            this.newCommentsCountFieldName = newCommentsCountFieldName;
        }
    }

    private final Element topicElement;

    private GroupParser groupParser;
    private GroupFolderParser groupFolderParser;

    public TopicParser(Element parentElement, Context context) {
        topicElement = parentElement.getChild("topic");
        // newCommentsCount and subjectType are optional, so their absence is not reported; a
        // missing value for any of the other fields is.
        ParserUtils.appendParsers(topicElement, this, "topic",
                new ParserUtils.ParseField("id", "id", ParserUtils.DataType.STRING, true),
                new ParserUtils.ParseField("title", "title", ParserUtils.DataType.STRING, true),
                new ParserUtils.ParseField("comments_count", "commentsCount", ParserUtils.DataType.INT, true),
                new ParserUtils.ParseField(context.newCommentsCountFieldName, "newCommentsCount", ParserUtils.DataType.INT, false),
                new ParserUtils.ParseField("comments_per_page", "commentsPerPage", ParserUtils.DataType.INT, true),
                new ParserUtils.ParseField("updated_at", "updatedAt", ParserUtils.DataType.STRING, true),
                new ParserUtils.ParseField("last_comment_at", "lastCommentAt", ParserUtils.DataType.DATE, true),
                new ParserUtils.ParseField("subject_type", "subjectType", ParserUtils.DataType.STRING, false)
        );
        // The author fields need a second appendParsers call because in this context they live on
        // a child element, not on topic itself.
        if (context == Context.FOLDER_LIST) {
            Element authorElement = topicElement.getChild("author_user");
            ParserUtils.appendParsers(authorElement, this, "topic/author_user",
                    new ParserUtils.ParseField("id", "authorUserId", ParserUtils.DataType.STRING, false),
                    new ParserUtils.ParseField("first_name", "authorUserName", ParserUtils.DataType.STRING, false)
            );
        } else {
            ParserUtils.appendParsers(topicElement, this, "topic",
                    new ParserUtils.ParseField("author_user_id", "authorUserId", ParserUtils.DataType.STRING, false),
                    new ParserUtils.ParseField("author_user_name", "authorUserName", ParserUtils.DataType.STRING, false)
            );
            groupParser = new GroupParser(topicElement, GroupParser.Context.TOPIC_SHOW);
            groupFolderParser = new GroupFolderParser(topicElement, GroupFolderParser.Context.TOPIC_SHOW);
            // comments is assigned only outside FOLDER_LIST, which is why concrete checks it for
            // null.
            comments = Comments.appendSingletonListener(topicElement, 1);
        }
    }

    @Override
    public Topic concrete(boolean clear) {
        // When clearing, comments is copied because this same instance is cleared below and
        // refilled by the next topic; without the copy the returned Topic would lose its comments.
        Topic object = new Topic(
                id,
                title,
                subjectType,
                authorUserId,
                authorUserName,
                updatedAt,
                commentsCount,
                newCommentsCount,
                commentsPerPage,
                lastCommentAt,
                clear && comments != null ? comments.copy() : comments,
                groupParser != null ? groupParser.concrete(clear) : null,
                groupFolderParser != null ? groupFolderParser.concrete(clear) : null
        );
        // The nested group and group folder parsers are reset through their own concrete(clear)
        // calls above, not here.
        if (clear) {
            id = null;
            title = null;
            subjectType = null;
            authorUserId = null;
            authorUserName = null;
            updatedAt = null;
            commentsCount = 0;
            newCommentsCount = 0;
            commentsPerPage = 0;
            lastCommentAt = null;
            if (comments != null) {
                comments.clear();
            }
        }
        return object;
    }

    public Element getSingleElement() {
        return topicElement;
    }

}
