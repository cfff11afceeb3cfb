/*
 * Runs a quick book search for one title and passes successful results to
 * SearchNavigator.openTitleMatch, which navigates to the first exact-title match.
 */
package app.common2

import com.amazon.kindle.grok.BookSearchMatch
import com.selvivo.kindle.requests.QuickBookSearchTask
import com.selvivo.kindle.ui.listeners.NavigationListener

internal class TitleSearchCallback(
    private val title: String, private val listener: NavigationListener,
    name: String
) :
    QuickBookSearchTask(title, 3, 0, name) {

    override fun onChainSuccess(result: List<BookSearchMatch>?) {
        super.onChainSuccess(result)
        SearchNavigator.openTitleMatch(result, title, listener)
    }
}
