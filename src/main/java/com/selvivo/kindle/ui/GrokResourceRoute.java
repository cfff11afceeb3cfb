package com.selvivo.kindle.ui;

import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Question;
import com.amazon.kindle.grok.Review;
import com.amazon.kindle.grok.SimpleBook;
import com.selvivo.kindle.ui.fragments.ActivityFragment;
import com.selvivo.kindle.ui.fragments.BookSectionListFragment;
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment;
import com.selvivo.kindle.ui.fragments.QuestionFragment;
import com.selvivo.kindle.ui.fragments.ReviewActivitySectionListFragment;

import java.util.HashMap;
import java.util.Map;

import app.common2.StringUtils2;

/**
 * Stores all destinations from a grok resource. Every destination consists of a fragment class to navigate to, and
 * an ArgumentGenerator instance that populates the Bundle with the necessary arguments when navigating
 * to that fragment from the resource.
 */
public enum GrokResourceRoute
{
    BOOK(Book.class, BookSectionListFragment.class, new ArgumentGenerator<Book>() {
        @Override
        public void populateArguments(Book resource, Bundle arguments) {
            arguments.putString("book_uri", resource.getUri());

            String webBookId = StringUtils2.parseBookId(resource.getWebURL());
            arguments.putString("web_book_id", webBookId);
        }
    }),
    RELATED_BOOKS(SimpleBook.class, BookSectionListFragment.class, new ArgumentGenerator<SimpleBook>() {
        @Override
        public void populateArguments(SimpleBook resource, Bundle arguments) {
            arguments.putString("book_uri", resource.getUri());
        }
    }),
    PROFILE(Profile.class, ProfileSectionedFragment.class, new ArgumentGenerator<Profile>() {
        @Override
        public void populateArguments(Profile resource, Bundle arguments) {
            arguments.putString("profile_uri", resource.getUri());
        }
    }),
    REVIEW(Review.class, ReviewActivitySectionListFragment.class, new ArgumentGenerator<Activity>() {
        @Override
        public void populateArguments(Activity resource, Bundle arguments) {
            if (arguments.getString("review_uri") == null) {
                arguments.putString("review_uri", resource.getReviewUri());
            }
        }
    }),
    ACTIVITY(Activity.class, ActivityFragment.class, new ArgumentGenerator<Activity>() {
        @Override
        public void populateArguments(Activity resource, Bundle arguments) {
            arguments.putString("feed_update_activity", resource.getUri());
            arguments.putString("feed_update_activity_actor", resource.getActorUri());
            arguments.putString("feed_update_activity_type", resource.getType());
        }
    }),
    QUESTION(Question.class, QuestionFragment.class, new ArgumentGenerator<Question>() {
        @Override
        public void populateArguments(Question resource, Bundle arguments) {
            arguments.putString("question", resource.getUri());
        }
    });

    /**
     * Interface that defines a method that populates a Bundle with the appropriate arguments for the destination
     * fragment.
     */
    private interface ArgumentGenerator<T extends GrokResource>
    {
        void populateArguments(T resource, Bundle arguments);
    }

    private static final Map<Class<? extends GrokResource>, GrokResourceRoute> RESOURCE_TO_GKT_ROUTE = new HashMap<>();

    static {
        for (GrokResourceRoute route : values()) {
            RESOURCE_TO_GKT_ROUTE.put(route.resourceClass, route);
        }
    }

    private final Class<? extends GrokResource> resourceClass;
    private final Class<? extends Fragment> fragmentClass;
    private final ArgumentGenerator argumentGenerator;

    private GrokResourceRoute(Class<? extends GrokResource> resourceClass, Class<? extends Fragment> fragmentClass,
            ArgumentGenerator argumentGenerator)
    {
        this.resourceClass = resourceClass;
        this.fragmentClass = fragmentClass;
        this.argumentGenerator = argumentGenerator;
    }

    /**
     * Returns the fragment with the appropriate arguments to navigate to, given a grok resource that is opened.
     *
     * @param resource
     *             The grok resource.
     * @return A pair of the fragment class and its arguments, or null if no route matches.
     */
    public static Pair<Class<? extends Fragment>, Bundle> makeRouteForResource(GrokResource resource, Bundle framentArgs) {
        GrokResourceRoute route = null;
        if (resource == null && framentArgs != null && framentArgs.getString("review_uri") != null) {
            // Only a review URI is known; the Review route fetches the resource from it.
            route = RESOURCE_TO_GKT_ROUTE.get(Review.class);
        } else if (resource != null) {
            route = RESOURCE_TO_GKT_ROUTE.get(resource.getClass());
        }

        if (route == null) {
            // Get route for classes that are not in RESOURCE_TO_GKT_ROUTE because they map to
            // the same destination.
            for (GrokResourceRoute r : values()) {
                if (r.resourceClass.isInstance(resource)) {
                    Class<? extends GrokResource> resourceClass = r.resourceClass;
                    if (resourceClass == Activity.class && ((Activity) resource).getType().equals("GoodreadsReview")) {
                        route = RESOURCE_TO_GKT_ROUTE.get(Review.class);
                    }
                    else {
                        route = r;
                    }
                    break;
                }
            }
        }
        if (route == null) {
            return null;
        }
        Bundle arguments = new Bundle();
        if (route == RESOURCE_TO_GKT_ROUTE.get(Review.class)) {
            if (framentArgs != null && framentArgs.getString("review_uri") != null) {
                arguments.putString("review_uri", framentArgs.getString("review_uri"));
            }
        }
        route.argumentGenerator.populateArguments(resource, arguments);
        return new Pair<Class<? extends Fragment>, Bundle>(route.fragmentClass, arguments);
    }
}
