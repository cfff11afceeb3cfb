/*
 * Holds the string constants that Book Details composables and their tests share to find nodes by
 * test tag. Each value is its constant's name in lowercase, placed after the prefix.
 */
package com.selvivo.kindle.ui.sections

/**
 * Compose test tags for the Book Details section.
 *
 * Naming: all lowercase snake_case, `book_details_` prefix.
 */
internal object BookDetailsTestTags {
    const val HEADER = "book_details_header"
    const val CONTENT = "book_details_content"

    /**
     * Each detail row has its own tag. ROW_EDITION and ROW_EDITIONS differ only by a trailing s,
     * as do ROW_ISBN and ROW_ISBN13 by a trailing 13, so mixing them up selects a different row
     * without any error.
     */
    const val ROW_FORMAT = "book_details_row_format"
    const val ROW_PUBLISHER = "book_details_row_publisher"
    const val ROW_PUBLISH_DATE = "book_details_row_publish_date"
    const val ROW_PAGES = "book_details_row_pages"
    const val ROW_LANGUAGE = "book_details_row_language"
    const val ROW_ISBN = "book_details_row_isbn"
    const val ROW_ISBN13 = "book_details_row_isbn13"
    const val ROW_SERIES = "book_details_row_series"
    const val ROW_SETTING = "book_details_row_setting"
    const val ROW_CHARACTERS = "book_details_row_characters"
    const val ROW_EDITION = "book_details_row_edition"
    const val ROW_EDITIONS = "book_details_row_editions"
    const val ROW_ORIGINAL_TITLE = "book_details_row_original_title"
    const val ROW_LITERARY_AWARDS = "book_details_row_literary_awards"
}
