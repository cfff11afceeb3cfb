package com.selvivo.android.adapter.shared;

import android.view.View;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.schema.Actor;

/**
 * Interface that models the UI component displaying lists of users
 * to retrieve the content and click listener for the TextView. Applies
 * to feed stories and ads.
 */
public interface SocialContext {
    /**
     * Both text methods get the click listener so that names inside the returned text can be made
     * clickable.
     */
    CharSequence getSocialContextText(GoodActivity context, View.OnClickListener clickListener);
    CharSequence getShelvingContextText(GoodActivity context, View.OnClickListener clickListener);
    /**
     * Valid indices run from zero up to getFeaturedUserCount minus one.
     */
    Actor getFeaturedUser(int index);
    int getFeaturedUserCount();
    

    public android.view.View.OnClickListener getClickListener(GoodActivity activity);
}
