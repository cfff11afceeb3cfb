/*
 * Turns inline author and book tags in a SpannableStringBuilder into clickable names and turns
 * clicks into navigation. A click queues an AuthorSearchCallback or a TitleSearchCallback on the
 * TaskService, and their search results come back to openAuthorMatch or openTitleMatch. A title
 * match navigates straight to the book's route. An author match first queues a CreditSearchRequest
 * for the book and navigates only if that finds the author among the credits.
 */
package app.common2

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import com.amazon.kindle.grok.BookSearchMatch
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.ui.KcaUrlRoute
import com.selvivo.kindle.ui.listeners.NavigationListener
import java.util.regex.Pattern

object SearchNavigator {
    /**
     * Navigates for the first match whose title equals the searched title, then stops. A null list
     * or no match does nothing.
     */
    internal fun openTitleMatch(
        matchListener: List<BookSearchMatch>?,
        title: String,
        navigationListener: NavigationListener
    ) {
        if (matchListener == null) return
        for (match in matchListener) {
            if (match.getTitle().stringEquals(title)) {
                val route = KcaUrlRoute.makeRouteForUri(match.getBookUri(), null)
                navigationListener.navigateTo(route.first, route.second)
                break
            }
        }
    }

    /**
     * Queues at most one CreditSearchRequest, for the first match that lists the author; later
     * matches are never examined.
     */
    internal fun openAuthorMatch(
        matchListener: List<BookSearchMatch>?,
        authorName: String,
        navigationListener: NavigationListener,
        taskService: TaskService
    ) {
        if (matchListener == null) return
        for (match in matchListener) {
            for (credit in match.authors) {
                if (credit.stringEquals(authorName)) {
                    val getBookRequest = GetBookRequest(GrokResourceUtils.getIdFromUri(match.getBookUri()))
                    taskService.execute(
                        CreditSearchRequest(
                            getBookRequest,
                            authorName,
                            navigationListener
                        )
                    )
                    return  // We've hit an author
                }
            }
        }
    }

    /**
     * Each author tag is replaced by its third |-separated field, and a span is set over exactly
     * the inserted text. Example: "[a:p|12|Name|q]" splits into [a:p, 12, Name, q], so Name
     * replaces the 15-character tag.
     */
    @JvmStatic
    fun linkAuthorTags(
        builder: SpannableStringBuilder,
        taskService: TaskService,
        navigationListener: NavigationListener
    ) {
        val pattern = Pattern.compile("\\[a:(.*?)\\|(\\d+)\\|(.*?)\\|(.*?)\\]")
        var matcher = pattern.matcher(builder)
        while (matcher.find()) {
            val author = matcher.group()
                .split("|")[2] // get the author name
            val start = matcher.start()
            // Replacing changes the text's length, so offsets held by the matcher go stale. After
            // setting the span, the loop rebuilds the matcher and rescans from the start.
            builder.replace(start, matcher.end(), author)
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        taskService.execute(
                            AuthorSearchCallback(
                                author,
                                navigationListener,
                                taskService,
                                javaClass.simpleName
                            )
                        )
                    }
                }, start, start + author.length, 0
            )

            // reset matcher for the new spannable
            matcher = pattern.matcher(builder)
        }
    }

    /**
     * Book tags carry six |-separated fields, the last one digits, and the third becomes the
     * clickable title. An empty title returns from the whole method, so that tag and any tags
     * after it stay as raw text.
     */
    @JvmStatic
    fun linkBookTags(
        builder: SpannableStringBuilder,
        taskService: TaskService,
        navigationListener: NavigationListener
    ) {
        val pattern = Pattern.compile("\\[b:(.*?)\\|(\\d+)\\|(.*?)\\|(.*?)\\|(.*?)\\|\\d+\\]")
        var matcher = pattern.matcher(builder)
        while (matcher.find()) {
            val title = matcher.group()
                .split("|")[2] // get the title name
            if (title.isEmpty()) {
                return
            }
            val start = matcher.start()
            builder.replace(start, matcher.end(), title)
            builder.setSpan(
                object : ClickableSpan() {
                    // The click only queues a title search. Navigation happens later in
                    // openTitleMatch, and only if a result's title matches.
                    override fun onClick(widget: View) {
                        taskService.execute(
                            TitleSearchCallback(
                                title,
                                navigationListener,
                                javaClass.simpleName
                            )
                        )
                    }
                },
                start,
                start + title.length,
                0
            )

            // reset matcher for the new spannable
            matcher = pattern.matcher(builder)
        }
    }
}
