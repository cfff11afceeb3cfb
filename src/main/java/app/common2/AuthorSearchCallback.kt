/*
 * Runs a quick book search for one author name. On success it hands the matches to
 * SearchNavigator.openAuthorMatch, which may queue a follow-up book lookup on the kept
 * taskService.
 */
package app.common2

import com.amazon.kindle.grok.BookSearchMatch
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.requests.QuickBookSearchTask
import com.selvivo.kindle.ui.listeners.NavigationListener

internal class AuthorSearchCallback(
    private val author: String,
    private val listener: NavigationListener,
    private val taskService: TaskService,
    name: String
) :
    QuickBookSearchTask(author, 3, 0, name) {

    override fun onChainSuccess(result: List<BookSearchMatch>?) {
        super.onChainSuccess(result)
        SearchNavigator.openAuthorMatch(result, author, listener, taskService)
    }
}
