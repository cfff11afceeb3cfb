/*
 * Derives a screen name from a context. In the main activity the name comes from its current
 * fragment, in the new-user activity from its current step, and otherwise it is the context's
 * class name.
 */
package app.common2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.fragments.GoodFragment;

/**
 * Utility class to fetch the screen name
 */
public abstract class ScreenNameUtils {

	/**
	 * Fetches a screen name based off context state
	 */
	public static String getScreenName(Context context) {
		String screenName;
		if (context instanceof MainActivity) {
			MainActivity activity = (MainActivity)context;
			Fragment currentFragment = activity.getFragmentStrategy().getCurrentFragment();
			if (currentFragment instanceof GoodFragment) {
				screenName = ((GoodFragment)currentFragment).getAnalyticsPageName();
			} else if (currentFragment == null) {
				// With no current fragment the result is the literal string "null". A fragment
				// that is not a GoodFragment gives its fully qualified class name.
				screenName = "null";
			} else {
				screenName = currentFragment.getClass().getName();
			}
		} else if (context instanceof NewUserActivity) {
			screenName = ((NewUserActivity)context).getCurrentNuxStepClassName();
		} else {
			screenName = context.getClass().getName();
		}

		return screenName;
	}
}
