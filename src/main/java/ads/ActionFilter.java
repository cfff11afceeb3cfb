/*
 * Contract for deciding, from a context and a current profile provider, whether something is
 * accepted.
 */
package ads;

import android.content.Context;

import com.selvivo.kindle.application.CurrentProfileProvider;

public interface ActionFilter
{
    boolean accept(Context context, CurrentProfileProvider profileProvider);
}
