/*
 * Serializes GetReviewSocialStatsQuery variables by writing queryId under the name id with the ID
 * adapter. Decoding is not supported and always throws IllegalStateException.
 */
package app.adapters

import app.mutation.GetReviewSocialStatsQuery

object ReviewInputAdapter : Adapter<GetReviewSocialStatsQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewSocialStatsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewSocialStatsQuery) {
        writer.name("id")
        Adapters.ID.toJson(writer, customScalarAdapters, value.queryId)
    }
}
