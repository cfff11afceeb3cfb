/*
 * An ActionFilter that accepts every request, ignoring both the context and the current profile
 * provider.
 */
package ads;

import android.content.Context;

import com.selvivo.kindle.application.CurrentProfileProvider;

public class AllowAllPolicy implements ActionFilter {

    @Override
    public boolean accept(final Context context, CurrentProfileProvider currentUserProvider) {
        return true;
    }
}
