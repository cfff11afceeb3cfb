/*
 * Reaches the activity through a weak reference and asks it, as a NavigationListener, to show a
 * WebViewFragment for the help page, titled with the help menu string.
 */
package util

import android.app.Activity
import com.amazon.kindle.grok.UserChallenge
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.ui.fragments.WebViewFragment
import com.selvivo.kindle.ui.listeners.NavigationListener
import java.lang.ref.WeakReference

/** Reading challenge screens' help action: opens the help center in the app's web view. */
object ReadingChallengeHelper {
    private const val HELP_PAGE = "https://help.selvivo.com/s/"

    @JvmStatic
    fun showHelp(
        userChallenge: UserChallenge?,
        analyticsReporter: AnalyticsReporter?,
        challengeYear: Long,
        isFirstPerson: Boolean,
        activityRef: WeakReference<Activity?>,
        pageName: String?
    ) {
        // A cleared reference means the activity is gone, so the call returns without doing
        // anything.
        val activity = activityRef.get() ?: return
        // An activity that does not implement NavigationListener cannot host the page, so nothing
        // opens.
        val navigationListener = activity as? NavigationListener ?: return
        navigationListener.navigateTo(
            WebViewFragment.newInstance(HELP_PAGE, activity.getString(R.string.menu_item_menu_help), false)
        )
    }
}
