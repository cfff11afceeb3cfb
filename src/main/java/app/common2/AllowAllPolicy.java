/*
 * Shelving predicate that applies in every context and for every profile.
 */
package app.common2;

import android.content.Context;

import com.selvivo.kindle.application.CurrentProfileProvider;

public class AllowAllPolicy implements ShelvingPredicate {
	@Override
	public boolean isApplicable(Context context, CurrentProfileProvider profileProvider) {
		return true;
	}
}
