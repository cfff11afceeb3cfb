/*
 * Assembles the selection tree of the getWorkSocialReviews query, a paged list of reviews for one
 * work. The static block builds it bottom-up, each list becoming the selections of the next:
 * creator and comments fields under the review node, node under edges, and edges, totalCount and
 * pageInfo under the root field. Only the finished tree leaves the class, through getQuery, which
 * returns the same list on every call.
 */
package app.graphql.operations;

import app.schema.BooleanType;
import app.schema.FloatType;
import app.schema.IdType;
import app.schema.IntType;
import app.schema.PageInfoType;
import app.schema.ResourceCommentsConnectionType;
import app.schema.ReviewEdgeType;
import app.schema.ReviewType2;
import app.schema.StringType;
import app.schema.UserType;
import app.schema.WorkSocialReviewsConnectionType;

import java.util.List;

import kotlin.collections.K_2;
import kotlin.collections.p_2;

/**
 * Selection set of the {@code getWorkSocialReviews} query, built once.
 */
public final class SocialReviewsQuery {
    public static final SocialReviewsQuery INSTANCE;

    /**
     * Despite the name, these fields are selected on the review's creator, a non-null User, not on
     * a work.
     */
    private static final List workFields;
    private static final List commentFields;
    private static final List reviewFields;
    private static final List nodeFields;
    private static final List pageInfoFields;
    private static final List connectionFields;
    private static final List query;

    private SocialReviewsQuery() {
    }

    static {
        SocialReviewsQuery socialReviewsQuery = new SocialReviewsQuery();
        INSTANCE = socialReviewsQuery;
        workFields = p_2.n(new Selection.Field.FieldBuilder("name", StringType.Companion.getType()).build(), new Selection.Field.FieldBuilder("webUrl", StringType.Companion.getType()).build(), new Selection.Field.FieldBuilder("imageUrl", StringType.Companion.getType()).build(), new Selection.Field.FieldBuilder("legacyId", Selection.TypeModifiers.nonNull(IntType.Companion.getType())).build());
        commentFields = p_2.n(new Selection.Field.FieldBuilder("viewerCanComment", BooleanType.Companion.getType()).build(), new Selection.Field.FieldBuilder("totalCount", IntType.Companion.getType()).build());
        // The review node selects its scalar fields directly and nests two objects, creator with
        // workFields and comments with commentFields. Both lists must already be assigned at this
        // point, since reading a static final before it is assigned in the static block does not
        // compile.
        reviewFields = p_2.n(new Selection.Field.FieldBuilder("likeCount", IntType.Companion.getType()).build(), new Selection.Field.FieldBuilder("lastRevisionAt", FloatType.Companion.getType()).build(), new Selection.Field.FieldBuilder("rating", IntType.Companion.getType()).build(), new Selection.Field.FieldBuilder("text", StringType.Companion.getType()).build(), new Selection.Field.FieldBuilder("spoilerStatus", BooleanType.Companion.getType()).build(), new Selection.Field.FieldBuilder("id", Selection.TypeModifiers.nonNull(IdType.Companion.getType())).build(), new Selection.Field.FieldBuilder("viewerHasLiked", BooleanType.Companion.getType()).build(), new Selection.Field.FieldBuilder("commentCount", IntType.Companion.getType()).build(), new Selection.Field.FieldBuilder("creator", Selection.TypeModifiers.nonNull(UserType.Companion.getType())).selections(workFields).build(), new Selection.Field.FieldBuilder("comments", ResourceCommentsConnectionType.Companion.getType()).selections(commentFields).build());
        nodeFields = p_2.e(new Selection.Field.FieldBuilder("node", Selection.TypeModifiers.nonNull(ReviewType2.Companion.getType())).selections(reviewFields).build());
        pageInfoFields = p_2.n(new Selection.Field.FieldBuilder("hasNextPage", BooleanType.Companion.getType()).build(), new Selection.Field.FieldBuilder("nextPageToken", StringType.Companion.getType()).build());
        // edges is a list of review edges, each selecting one non-null node; pageInfo is non-null
        // and carries hasNextPage and nextPageToken, the two values needed to decide whether to
        // ask for a further page.
        connectionFields = p_2.n(new Selection.Field.FieldBuilder("edges", Selection.TypeModifiers.list(ReviewEdgeType.Companion.getType())).selections(nodeFields).build(), new Selection.Field.FieldBuilder("totalCount", IntType.Companion.getType()).build(), new Selection.Field.FieldBuilder("pageInfo", Selection.TypeModifiers.nonNull(PageInfoType.Companion.getType())).selections(pageInfoFields).build());
        // The root takes two object arguments: input holding workId, and pagination holding after
        // and limit. The after entry is bound to a variable named pageToken, not after, so the
        // variables sent with the request must use the name pageToken, together with workId and
        // limit.
        query = p_2.e(new Selection.Field.FieldBuilder("getWorkSocialReviews", WorkSocialReviewsConnectionType.Companion.getType()).arguments(p_2.n(new Selection.Argument.ArgumentBuilder("input", K_2.e(util.LabeledSpanFactory.of("workId", new Selection.VariableRef("workId")))).build(), new Selection.Argument.ArgumentBuilder("pagination", K_2.k(util.LabeledSpanFactory.of("after", new Selection.VariableRef("pageToken")), util.LabeledSpanFactory.of("limit", new Selection.VariableRef("limit")))).build())).selections(connectionFields).build());
    }

    public final List getQuery() {
        return query;
    }
}
