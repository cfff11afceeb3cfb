/*
 * Pairs a nullable list of comment items with a nullable next-page token.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import com.selvivo.kindle.adapters.CommentListAdapter

class FetchCommentsResult(
    val allComments: List<CommentListAdapter.CommentItem>?,
    val nextPageToken: String?,
)
