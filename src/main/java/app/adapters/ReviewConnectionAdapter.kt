/*
 * Decodes and encodes the getWorkSocialReviews connection. It has a nullable list of nullable
 * edges read by ReviewEdgeNodeAdapter, a nullable totalCount, and a required pageInfo read by
 * PageInfoAdapter. WorkSocialReviewsQueryAdapter calls it for its single field, and each edge in
 * turn reaches CommentAdapter2 for its node.
 */
package app.adapters

import app.mutation.GetWorkSocialReviewsQuery

object ReviewConnectionAdapter : Adapter<GetWorkSocialReviewsQuery.GetWorkSocialReviews> {

    private val RESPONSE_NAMES = listOf("edges", "totalCount", "pageInfo")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWorkSocialReviewsQuery.GetWorkSocialReviews {
        var _edges: List<GetWorkSocialReviewsQuery.Edge?>? = null
        var _totalCount: Int? = null
        var _pageInfo: GetWorkSocialReviewsQuery.PageInfo2? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Nullability applies at two levels: the edges list may be null, and so may each
                // element. For example, [edge, null] decodes to a list of size 2 whose second
                // entry is null.
                0 -> _edges = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ReviewEdgeNodeAdapter)))).fromJson(reader, customScalarAdapters)
                1 -> _totalCount = Adapters.nullable(Adapters.int).fromJson(reader, customScalarAdapters)
                // pageInfo is read without a nullable wrapper, unlike the other two fields. If its
                // key never appears, _pageInfo!! below throws NullPointerException.
                2 -> _pageInfo = Adapters.obj(PageInfoAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetWorkSocialReviewsQuery.GetWorkSocialReviews(
            edges = _edges,
            totalCount = _totalCount,
            pageInfo = _pageInfo!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWorkSocialReviewsQuery.GetWorkSocialReviews
    ) {
        writer.name("edges")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ReviewEdgeNodeAdapter)))).toJson(writer, customScalarAdapters, value.edges)
        writer.name("totalCount")
        Adapters.nullable(Adapters.int).toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("pageInfo")
        Adapters.obj(PageInfoAdapter).toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
