package com.amazon.identity.mobi.common.ui;

import android.app.Activity;
import android.util.Log;

/**
 * Base activity with helpers for looking up resource identifiers by name.
 */
public abstract class MAPUIActivityBase extends Activity
{
    /**
     * Looks the name up in this app's own package, throwing instead of returning 0 so a missing
     * resource fails at the lookup itself.
     */
    private int getResourceIdentifier(String type, String identifierName)
    {
        /*
         * Get the resource's identifier.
         *
         * type: the type of resource, such as "anim", "id" or "layout".
         * identifierName: the name of the resource.
         * Returns the resource's identifier; throws IllegalArgumentException if it is not found.
         */

        final int resourceId = getResources().getIdentifier(identifierName,
                type,
                getPackageName());

        // Resources.getIdentifier returns 0 when nothing matches, and 0 is never a valid resource
        // ID.
        if (resourceId == 0)
        {
            Log.e("MAPActivityBase", String.format("The %s resource %s has not been found", type, identifierName));
            throw new IllegalArgumentException(String.format("%s Resource %s not found", type, identifierName));
        }
        return resourceId;
    }

    /**
     * Gets the resource ID of the animation specified by {@code animName}.
     * 
     * @param animName Name of the animation resource.
     * @return resource ID for the specified animation
     */
    public int getAnimId(final String animName)
    {
        return getResourceIdentifier("anim", animName);
    }

    /**
     * Gets the resource ID of the View specified by {@code viewName}.
     * 
     * @param viewName Name of the view resource.
     * @return resource ID for the specified view
     */
    public int getViewId(final String viewName)
    {
        return getResourceIdentifier("id", viewName);
    }

    /**
     * Gets the resource ID of the layout specified by {@code layoutName}.
     * 
     * @param layoutName Name of the layout resource.
     * @return resource ID for the specified layout
     */
    public int getLayoutId(final String layoutName)
    {
        return getResourceIdentifier("layout", layoutName);
    }
}
