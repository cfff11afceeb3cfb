/*
 * Converts GetWorkSocialReviewsQuery.Node values in both directions. Method a asks reader.C1 for
 * field indices against RESPONSE_NAMES, keeps each decoded value in a local, and builds the Node
 * once the loop ends. Method b emits the same ten fields in the same order through writer.t and
 * the matching value adapters. Each field uses the same adapter in a and b, so a change on one
 * side must be repeated on the other.
 */
package app.adapters

import app.mutation.GetWorkSocialReviewsQuery

object CommentAdapter2 : E.b_2<GetWorkSocialReviewsQuery.Node> {
    /**
     * A name's position in this list is the branch number it feeds in a. For example, "rating"
     * sits at 2 and feeds branch 2, so reordering or inserting names means renumbering the when
     * branches.
     */
    private val RESPONSE_NAMES = listOf(
        "likeCount",
        "lastRevisionAt",
        "rating",
        "text",
        "spoilerStatus",
        "id",
        "viewerHasLiked",
        "commentCount",
        "creator",
        "comments"
    )

    override fun a(reader: I.f, customScalarAdapters: E.q_2): GetWorkSocialReviewsQuery.Node {
        var likeCount: Int? = null
        var lastRevisionAt: Double? = null
        var rating: Int? = null
        var text: String? = null
        var spoilerStatus: Boolean? = null
        // Stays null until branch 5 runs. If the response never supplies id, the !! at
        // construction throws NullPointerException instead of building a Node, and creator (branch
        // 8) is handled the same way.
        var id: String? = null
        var viewerHasLiked: Boolean? = null
        var commentCount: Int? = null
        var creator: GetWorkSocialReviewsQuery.Creator? = null
        var comments: GetWorkSocialReviewsQuery.ReviewComments? = null

        // Runs until reader.C1 returns an index with no branch. A field that never appears keeps
        // null, and a field that appears twice keeps the later value.
        while (true) {
            when (reader.C1(RESPONSE_NAMES)) {
                0 -> likeCount = E.d_2.k.a(reader, customScalarAdapters)
                1 -> lastRevisionAt = E.d_2.j.a(reader, customScalarAdapters)
                2 -> rating = E.d_2.k.a(reader, customScalarAdapters)
                3 -> text = E.d_2.i.a(reader, customScalarAdapters)
                4 -> spoilerStatus = E.d_2.l.a(reader, customScalarAdapters)
                5 -> id = E.d_2.a.a(reader, customScalarAdapters)
                6 -> viewerHasLiked = E.d_2.l.a(reader, customScalarAdapters)
                7 -> commentCount = E.d_2.k.a(reader, customScalarAdapters)
                8 -> creator = E.d_2.d(UserAdapter2, false).a(reader, customScalarAdapters)
                // Nested objects are delegated to UserAdapter2 for creator and
                // ReviewCommentsMetaAdapter for comments; comments also passes through E.d_2.b,
                // and b repeats both chains exactly.
                9 -> comments = E.d_2.b(E.d_2.d(ReviewCommentsMetaAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and creator are required fields
        return GetWorkSocialReviewsQuery.Node(
            likeCount = likeCount,
            lastRevisionAt = lastRevisionAt,
            rating = rating,
            text = text,
            spoilerStatus = spoilerStatus,
            id = id!!,
            viewerHasLiked = viewerHasLiked,
            commentCount = commentCount,
            creator = creator!!,
            comments = comments
        )
    }

    override fun b(
        writer: I.g_2,
        customScalarAdapters: E.q_2,
        value: GetWorkSocialReviewsQuery.Node
    ) {
        // Writes every field unconditionally in RESPONSE_NAMES order, whether its value is null or
        // not.
        writer.t("likeCount")
        E.d_2.k.b(writer, customScalarAdapters, value.likeCount)
        writer.t("lastRevisionAt")
        E.d_2.j.b(writer, customScalarAdapters, value.lastRevisionAt)
        writer.t("rating")
        E.d_2.k.b(writer, customScalarAdapters, value.rating)
        writer.t("text")
        E.d_2.i.b(writer, customScalarAdapters, value.text)
        writer.t("spoilerStatus")
        E.d_2.l.b(writer, customScalarAdapters, value.spoilerStatus)
        writer.t("id")
        E.d_2.a.b(writer, customScalarAdapters, value.id)
        writer.t("viewerHasLiked")
        E.d_2.l.b(writer, customScalarAdapters, value.viewerHasLiked)
        writer.t("commentCount")
        E.d_2.k.b(writer, customScalarAdapters, value.commentCount)
        writer.t("creator")
        E.d_2.d(UserAdapter2, false).b(writer, customScalarAdapters, value.creator)
        writer.t("comments")
        E.d_2.b(E.d_2.d(ReviewCommentsMetaAdapter, false)).b(writer, customScalarAdapters, value.comments)
    }
}
