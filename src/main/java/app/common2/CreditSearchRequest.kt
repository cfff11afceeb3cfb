/*
 * Fetches one book and navigates to the first credit whose name matches the search term, using the
 * route KcaUrlRoute builds from that credit's URI.
 */
package app.common2

import com.amazon.kindle.restricted.grok.BookImpl
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest
import com.selvivo.kindle.ui.KcaUrlRoute
import com.selvivo.kindle.ui.listeners.NavigationListener
import grok.tasks.CancelableTask
import grok.tasks.GrokResponse
import grok.tasks.RequestTask

internal class CreditSearchRequest(
    getBookRequest: GetBookRequest,
    private val searchTerm: String,
    private val listener: NavigationListener
) : RequestTask(getBookRequest) {
    /**
     * A null response or no matching credit leaves navigation untouched, and every path returns
     * null. The resource must be a BookImpl, or the cast throws.
     */
    public override fun onSuccess(grokResponse: GrokResponse?): CancelableTask.TaskResult? {
        if (grokResponse != null) {
            val credits = (grokResponse.getResource() as BookImpl).credits
            for (credit in credits) {
                if (credit.getName().stringEquals(searchTerm)) {
                    val route = KcaUrlRoute.makeRouteForUri(credit.getUri(), null)
                    listener.navigateTo(route.first, route.second)
                    return null
                }
            }
        }

        return null
    }
}
