package util

import android.content.Context
import com.selvivo.R
import grok.tasks.ResponseException
import org.json.JSONObject

/**
 * The message shown when posting a comment fails: for a refused request (HTTP 4xx) the reason the
 * service names in its answer's "errorType" (rate limit, frozen account, too long, ...), else the
 * general comment error naming the post's creator; for any other failure the sync failure text.
 */
object CommentRequestHelper {

    @JvmStatic
    fun getErrorMessage(exception: Exception?, context: Context, postCreatorName: String): CharSequence {
        if (exception !is ResponseException || exception.httpStatusCode !in 400..499) {
            return context.getString(R.string.sync_failure)
        }
        val body = exception.response?.body
        val errorType = if (body != null && body.contains("errorType")) {
            try {
                JSONObject(body).optString("errorType", "")
            } catch (e: org.json.JSONException) {
                ""
            }
        } else ""
        return messageFor(errorType, context, postCreatorName)
    }

    /**
     * Formats the "errorType" a GraphQL comment mutation answers with (rate_limit, frozen, ...) the
     * same way as a refused REST request's.
     */
    @JvmField
    val errorFormatter = ErrorFormatter()

    class ErrorFormatter {
        fun format(prettyErrorMessage: String, context: Context, contentCreatorName: String): String =
            messageFor(prettyErrorMessage, context, contentCreatorName).toString()
    }

    private fun messageFor(errorType: String, context: Context, postCreatorName: String): CharSequence {
        return when (errorType) {
            "rate_limit" -> context.getString(R.string.rate_limit_content_error)
            "frozen" -> context.getString(R.string.frozen_account_error, context.getString(R.string.support_email))
            "too_long" -> context.getString(R.string.comment_error_too_long)
            "verify_email" -> context.getString(R.string.verify_email_error)
            "content_block" -> context.getString(R.string.content_block_error)
            "user_disallowed" -> context.getString(R.string.restricted_user_error)
            "topic_closed" -> context.getString(R.string.comment_error_topic_closed)
            else -> context.getString(R.string.comment_error_general, postCreatorName)
        }
    }
}
