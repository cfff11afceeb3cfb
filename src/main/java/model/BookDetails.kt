package model

/**
 * The details of one book edition that the Book Details section shows. Every optional field that is
 * null leaves its row out; dates are epoch milliseconds.
 */
object BookDetails {
    data class Details(
        val originalTitle: String? = null,
        val publishDate: Double? = null,
        val publisher: String? = null,
        val edition: String? = null,
        val format: String? = null,
        val pageCount: Int? = null,
        val isbn: String? = null,
        val isbn13: String? = null,
        val series: List<Series> = emptyList(),
        val editionCount: Int? = null,
        val language: String? = null,
        val characters: List<String> = emptyList(),
        val settings: List<String> = emptyList(),
        val awards: List<Award> = emptyList(),
    )

    /** A series the book belongs to; id is the series URI opened on tap. */
    data class Series(
        val id: String,
        val title: String,
    )

    /** A literary award the book won or was nominated for. */
    data class Award(
        val name: String,
        val category: String? = null,
        val isWinner: Boolean = false,
        val awardedAt: Double? = null,
    )
}
