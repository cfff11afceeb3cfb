/*
 * Declares one check of whether something applies, given a Context and the current profile
 * provider.
 */
package app.common2;

import android.content.Context;

import com.selvivo.kindle.application.CurrentProfileProvider;

public interface ShelvingPredicate {
    boolean isApplicable(Context context, CurrentProfileProvider currentProfileProvider);
}
