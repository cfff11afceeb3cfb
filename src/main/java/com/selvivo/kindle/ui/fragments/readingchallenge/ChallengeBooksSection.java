/*
 * Shows the books a profile read toward one reading challenge as a paged list. newInstance stores
 * the challenge id, profile URI, display name, read count, goal and latest-year flag as arguments,
 * and onCreate injects analyticsReporter and profileProvider. createListAdapter builds a merge
 * adapter of a header, an optional no-progress message and the books adapter. loadPage fetches a
 * page of the challenge's book URIs, counts repeats, sends a batch of book and library requests
 * for the distinct ones, and appends the built items to booksReadAdapter before reporting the next
 * page token.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import resources.ResourceStrings;

import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.android.recyclerview.SingleViewAdapter;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.UserChallenge;
import com.amazon.kindle.restricted.webservices.grok.GetChallengeBooksRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.selvivo.kindle.requests.BookLibraryRequests;
import java.util.Collection;
import com.selvivo.kindle.ui.fragments.GoodFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.fragments.sectionlist.TextAdapter;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Section that displays the books read for a particular challenge.
 */
public class ChallengeBooksSection extends AutoPaginatingSection<MergeAdapter> {
    /**
     * Argument keys written by newInstance; the challenge id, profile URI and latest-year flag use
     * string literals that must match wherever they are read back.
     */
    protected static final String KEY_BOOKS_READ = "key_books_read";
    protected static final String KEY_PROFILE_NAME = "key_profile_name";
    protected static final String KEY_BOOKS_GOAL = "key_books_goal";

    /**
     * Package-visible so the members injector can assign it during onCreate.
     */
    AnalyticsReporter analyticsReporter;

    /**
     * Stays null when createListAdapter returns early for a current challenge with no books read.
     */
    private BooksReadAdapter booksReadAdapter;

    CurrentProfileProvider profileProvider;

    /**
     * Created with the instance, so every createListAdapter call appends to this same adapter.
     */
    private MergeAdapter mergeAdapter = new MergeAdapter(ChallengeBooksSection.class.getSimpleName());

    @Override
    protected MergeAdapter createListAdapter() {
        mergeAdapter.addAdapter(new TextAdapter(2131624385, 2132083003));

        String profileName = getArguments().getString(KEY_PROFILE_NAME);
        int booksRead = getArguments().getInt(KEY_BOOKS_READ);
        // True when the challenge's profile is the current one, which selects first-person wording
        // in the no-progress messages.
        boolean isFirstPerson = profileProvider.isCurrentProfile(
                getArguments().getString("profile_uri"));
        // A current challenge with nothing read shows only its message; a past one with nothing
        // read shows its message and still adds the books adapter below it.
        if (getArguments().getBoolean("is_latest_year")) {
            if (booksRead == 0) {  // 'Current' challenge
                mergeAdapter.addAdapter(new CurrentReadingChallengeNoProgressAdapter(profileName, isFirstPerson));
                return mergeAdapter;
            }
        } else {
            if (booksRead == 0) {  // 'Past' challenge
                mergeAdapter.addAdapter(new PastReadingChallengeNoProgressAdapter(isFirstPerson, profileName));
            }
        }

        booksReadAdapter =
                new BooksReadAdapter(getImageDownloader(), getActionService(), analyticsReporter,
                        profileProvider, getSectionListFragment().getAnalyticsPageName(),
                        getArguments().getString("profile_uri"),
                        getSectionListFragment().getAnalyticsPageName());

        mergeAdapter.addAdapter(booksReadAdapter);
        return mergeAdapter;
    }

    private String getAnalyticsPageName() {
        GoodFragment goodFragment = getSectionListFragment();
        return (goodFragment != null) ? goodFragment.getAnalyticsPageName() :
                ChallengeBooksSection.class.getSimpleName();
    }

    /**
     * Counts how often each item URI appears and keeps first-seen order: URIs [a, b, a] give {a=2,
     * b=1}. The keys become the distinct id list for the batch, and the counts go along to build
     * the book items.
     */
    private static LinkedHashMap<String, Integer> getReadCountsByBook(@NonNull GrokCollection books) {
        LinkedHashMap<String, Integer> readCounts = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < books.getSize(); i++) {
           String book = books.getItemUri(i);
           int readCount = 0;
           if (readCounts.containsKey(book)){
               readCount = readCounts.get(book);
           }
           readCount++;
           readCounts.put(book, readCount);
        }
        return readCounts;
    }

    /**
     * The challenge's numerator is stored as books read and its denominator as the goal.
     */
    public static ChallengeBooksSection newInstance(@NonNull String challengeUrl, @NonNull Profile profile,
                                                    @NonNull UserChallenge challengeStat, boolean isLatestYear) {
        Bundle args = new Bundle();
        args.putString("key_challenge_id", challengeUrl);
        args.putString("profile_uri", profile.getUri());

        args.putString(KEY_PROFILE_NAME, LString.getSafeDisplay(profile.getDisplayName()));
        args.putInt(KEY_BOOKS_READ, challengeStat.getNumerator());
        args.putInt(KEY_BOOKS_GOAL, challengeStat.getDenominator());
        args.putBoolean("is_latest_year", isLatestYear);
        ChallengeBooksSection section = new ChallengeBooksSection();
        section.setArguments(args);

        return section;
    }

    /**
     * Requests one page of the challenge's books, starting after nextPageToken. Items are appended
     * and the page is reported only after the follow-up batch of book and library requests
     * returns.
     */
    @Override
    protected void loadPage(String nextPageToken, final int pageIndex,
                            final LoadingTaskService requestService) {
        final String tag = ChallengeBooksSection.class.getSimpleName();
        final String challengeId = getArguments().getString("key_challenge_id");
        final String profileId = GrokResourceUtils.getIdFromUri(getArguments().getString("profile_uri"));
        GetChallengeBooksRequest grokRequest =
                new GetChallengeBooksRequest(challengeId, "goodreads", profileId);
        grokRequest.setStartAfter(nextPageToken);
        grokRequest.setSectionName(tag);
        grokRequest.setLimit(5000);

        // Computed before the requests run and captured for the batch callback.
        final String analyticsPageName = getAnalyticsPageName();
        requestService.execute(new BookRequestTask(grokRequest) {
            @Override
            public ChainResponse.ChainResult onSuccess(final GrokResponse grokResponse) {
                final GrokCollection books = (GrokCollection) grokResponse.getGrokResource();
                // A null or empty collection ends paging with a null token and still marks the
                // section loaded.
                if (books != null && books.getSize() != 0) {

                    final LinkedHashMap<String, Integer> readCounts = getReadCountsByBook(books);
                    List<String> goodreadsIds = new ArrayList<>(readCounts.keySet());
                    // first holds the requests sent as one batch; second maps each book request to
                    // its library requests and is used again to assemble items from the responses.
                    final Pair<Collection<GrokServiceRequest>, Map<GetBookRequest, List<GetLibraryBookRequest>>> batchRequestPair =
                            BookLibraryRequests.createBookRequestPairs(goodreadsIds, profileProvider.getCurrentProfileId(),
                                    profileId, tag);

                    requestService.execute(new BatchRequest(batchRequestPair.first) {
                        @Override
                        public ChainResponse.ChainResult onResponse(
                                Map<GrokServiceRequest, GrokResponse> map,
                                boolean allResponsesSuccessful) {
                            List items =
                                    BookLibraryRequests.createBookStateContainers(map, batchRequestPair.second,
                                            analyticsPageName, readCounts);
                            booksReadAdapter.addItems(items);
                            // The next token comes from the challenge books collection, not from
                            // the batch responses.
                            onPageLoaded(books.getNextPageToken());
                            onSectionDataLoaded(true);

                            return null;
                        }
                    });
                } else {
                    onPageLoaded(null);
                    onSectionDataLoaded(true);
                }
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies analyticsReporter and profileProvider, which createListAdapter and loadPage
        // both read.
        MyApplication.getInstance().getComponent().inject(this);
    }

    /**
     * Single text view for a current challenge with no books read: a fixed string for the current
     * profile, otherwise a formatted string containing the display name.
     */
    private static class CurrentReadingChallengeNoProgressAdapter extends SingleViewAdapter {
        private final String displayName;
        private final boolean isFirstPerson;


        private CurrentReadingChallengeNoProgressAdapter(String displayName, boolean isFirstPerson) {
            this.displayName = displayName;
            this.isFirstPerson = isFirstPerson;

        }

        @Override
        protected View createView(ViewGroup parent) {
            TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(2131624334, parent, false);
            if (isFirstPerson) {
                textView.setText(ResourceStrings.getString(2132083880));
            } else {
                textView.setText(ResourceStrings.getFormattedString(2132083881,
                        displayName));
            }
            return textView;
        }
    }

    /**
     * Same choice for a past challenge, with its own layout and strings; its constructor takes the
     * flag before the name.
     */
    private static class PastReadingChallengeNoProgressAdapter extends SingleViewAdapter {

        private final String displayName;
        private boolean isFirstPerson;

        private PastReadingChallengeNoProgressAdapter(boolean isFirstPerson, String displayName) {
            this.displayName = displayName;
            this.isFirstPerson = isFirstPerson;
        }

        @Override
        protected View createView(ViewGroup parent) {
            TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(2131624270, parent, false);
            textView.setText(isFirstPerson ? ResourceStrings.getString(2132083753)
                    : ResourceStrings.getFormattedString(2132083754, displayName));
            return textView;
        }
    }
}
