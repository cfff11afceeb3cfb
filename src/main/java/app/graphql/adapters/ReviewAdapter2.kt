/*
 * Converts a single review node, WorkSocialReviewsQuery.SocialReviewsNode, in both directions.
 * Reading fills ten local variables from a loop whose branch numbers match positions in
 * RESPONSE_NAMES and then builds the node. Writing emits the same ten keys in the same order. The
 * creator and comments values are delegated to OwnerAdapter and CommentPermissionAdapter.
 */
package app.graphql.adapters

import graphql.*

object ReviewAdapter2 : E.b_2<WorkSocialReviewsQuery.SocialReviewsNode> {

    override fun a(reader: I.f, customScalarAdapters: E.q_2): WorkSocialReviewsQuery.SocialReviewsNode {
        // Each local starts null, so a field the loop never reaches stays unset; only id and
        // creator are checked when the node is built.
        var likeCount: Int? = null
        var lastRevisionAt: Double? = null
        var rating: Int? = null
        var text: String? = null
        var spoilerStatus: Boolean? = null
        var id: String? = null
        var viewerHasLiked: Boolean? = null
        var commentCount: Int? = null
        var creator: WorkSocialReviewsQuery.Owner? = null
        var comments: WorkSocialReviewsQuery.CommentPermission? = null
        while (true) {
            // For example, a u1 result of 5 lands in the id branch because "id" sits at index 5 of
            // RESPONSE_NAMES; inserting a name into the list without renumbering would shift every
            // later field.
            when (reader.u1(RESPONSE_NAMES)) {
                0 -> likeCount = E.d_2.k.a(reader, customScalarAdapters)
                1 -> lastRevisionAt = E.d_2.j.a(reader, customScalarAdapters)
                2 -> rating = E.d_2.k.a(reader, customScalarAdapters)
                3 -> text = E.d_2.i.a(reader, customScalarAdapters)
                4 -> spoilerStatus = E.d_2.l.a(reader, customScalarAdapters)
                5 -> id = E.d_2.a.a(reader, customScalarAdapters)
                6 -> viewerHasLiked = E.d_2.l.a(reader, customScalarAdapters)
                7 -> commentCount = E.d_2.k.a(reader, customScalarAdapters)
                8 -> creator = E.d_2.d(OwnerAdapter, false).a(reader, customScalarAdapters)
                9 -> comments = E.d_2.b(E.d_2.d(CommentPermissionAdapter,
                    false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and creator use !!, so a missing or null value for either throws
        // NullPointerException; the other eight values pass through as null.
        return WorkSocialReviewsQuery.SocialReviewsNode(likeCount, lastRevisionAt, rating, text, spoilerStatus,
                id = id!!,
                viewerHasLiked, commentCount,
                creator = creator!!,
                comments)
    }

    // Every key is written even when its value is null; the nullable values are handed to their
    // adapters unchanged.
    override fun b(writer: I.g_2, customScalarAdapters: E.q_2, `value`: WorkSocialReviewsQuery.SocialReviewsNode) {
        writer.w("likeCount")
        E.d_2.k.b(writer, customScalarAdapters, value.likeCount)
        writer.w("lastRevisionAt")
        E.d_2.j.b(writer, customScalarAdapters, value.lastRevisionAt)
        writer.w("rating")
        E.d_2.k.b(writer, customScalarAdapters, value.rating)
        writer.w("text")
        E.d_2.i.b(writer, customScalarAdapters, value.text)
        writer.w("spoilerStatus")
        E.d_2.l.b(writer, customScalarAdapters, value.spoilerStatus)
        writer.w("id")
        E.d_2.a.b(writer, customScalarAdapters, value.id)
        writer.w("viewerHasLiked")
        E.d_2.l.b(writer, customScalarAdapters, value.viewerHasLiked)
        writer.w("commentCount")
        E.d_2.k.b(writer, customScalarAdapters, value.commentCount)
        writer.w("creator")
        E.d_2.d(OwnerAdapter, false).b(writer, customScalarAdapters, value.creator)
        writer.w("comments")
        E.d_2.b(E.d_2.d(CommentPermissionAdapter,
                false)).b(writer, customScalarAdapters,
                value.comments)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "likeCount",
      "lastRevisionAt",
      "rating",
      "text",
      "spoilerStatus",
      "id",
      "viewerHasLiked",
      "commentCount",
      "creator",
      "comments",
    )
}
