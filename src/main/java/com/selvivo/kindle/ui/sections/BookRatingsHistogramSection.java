/*
 * Shows a book's ratings breakdown: an average-rating line, a total-ratings line and one star row
 * per rating level from five down to one. startDataLoad fetches aggregate stats for the work id
 * stored by newInstance, keeps them in a field, and reports the section visible only when both the
 * per-star counts and the total count are positive. getView later reads that field to fill each
 * row's bar and text. So getView relies on the load having stored stats first, while the average
 * and total lines come from the fragment arguments instead.
 */
package com.selvivo.kindle.ui.sections;

import resources.ResourceStrings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.amazon.kindle.grok.AggregateStats;
import com.amazon.kindle.restricted.webservices.grok.GetAggregateStats;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import ads.AndroidUtils;
import ads.ViewFinder;

public class BookRatingsHistogramSection extends SingleViewSection {
  /**
   * Set only by the success callback in startDataLoad; getView and the percentage and visibility
   * helpers all dereference it.
   */
  private AggregateStats aggregateStats;

  /**
   * Converts a per-star count to a whole percent of the total ratings count, truncating toward
   * zero: 3 of 7 gives 0.4285… × 100 = 42.85…, so 42.
   */
  private int getPercentage(long individualRatingsCount) {
    // The float cast forces real division; with two integer operands 3 / 7 would already be 0
    // before scaling.
    float percentageValue = individualRatingsCount / (float) aggregateStats.getRatingsCount();
    return (int) (percentageValue * 100);
  }

  /**
   * The three values go into the fragment arguments bundle under the keys that getView and
   * startDataLoad read back.
   */
  public static BookRatingsHistogramSection newInstance(int totalNumberOfRatings, 
                                                        float averageRatingValue,
                                                        String workId) {
    Bundle arguments = new Bundle();
    arguments.putInt("book_num_ratings", totalNumberOfRatings);
    arguments.putFloat("book_avg_rating", averageRatingValue);
    arguments.putString("work_id", workId);

    BookRatingsHistogramSection book = new BookRatingsHistogramSection();
    book.setArguments(arguments);
    return book;
  }

  /**
   * Fills one star row found by its container id: the rating bar shows the star level, and the
   * same percent drives both the progress bar and the formatted text.
   */
  private void populateRatingStats(View view, int statLayout, float numStars, int progress) {
    View stats = view.findViewById(statLayout);

    AppCompatRatingBar numRatingsStars = ViewFinder.findView(stats,
            R.id.rating_stars);
    AndroidUtils.useSoftwareLayer(numRatingsStars);
    numRatingsStars.setRating(numStars);

    ProgressBar numRatingsProgress = ViewFinder.findView(stats,
            R.id.rating_progress);
    numRatingsProgress.setProgress(progress);

    TextView  numRatingsText = ViewFinder.findView(stats, R.id.rating_text);
    numRatingsText.setText(ResourceStrings.getFormattedString(R.string.ratings_histogram_text, progress));

  }

  /**
   * True when at least one of the five per-star counts is positive; combined with the total-count
   * check it decides visibility.
   */
  private boolean ratingsStatsAreNotBlank() {
    return aggregateStats.getOneStarCount() +
            aggregateStats.getTwoStarCount() +
            aggregateStats.getThreeStarCount() +
            aggregateStats.getFourStarCount() +
            aggregateStats.getFiveStarCount()
            > 0;
  }

  private boolean totalNumberOfRatingsIsNotZero() {
    return aggregateStats.getRatingsCount() > 0;
  }

  @Override
  protected View getView(View convertView, ViewGroup parent) {
    // A fresh layout is inflated on every call, and convertView is not reused.
    View view = LayoutInflater.from(getActivity())
            .inflate(R.layout.book_details_ratings_histogram,
                    parent, false);

    View headerView = ViewFinder.findView(view, R.id.histogram_header_view);
    TextView headerTextView = ViewFinder.findView(headerView, R.id.header_text);
    String ratingsBreakdown = ResourceStrings.getString(R.string.ratings_histogram_title);
    headerTextView.setText(ratingsBreakdown);

    TextView averageRatingText = ViewFinder.findView(view, R.id.star_label);
    // The average shown comes from the arguments given to newInstance, not from the fetched stats.
    String averageRatingMessage = getString(R.string.ratings_histogram_avg, 
            getArguments().getFloat("book_avg_rating"));
    averageRatingText.setText(averageRatingMessage);

    TextView numRatingsText = ViewFinder.findView(view, R.id.total_ratings_text);
    int numRatingsValue = getArguments().getInt("book_num_ratings");
    // The total count serves both as the plural quantity and as the format argument, so 1 and 12
    // pick different plural forms.
    String numRatingsMessage = getResources().getQuantityString(R.plurals.book_stats_info_ratings,  numRatingsValue, numRatingsValue);
    numRatingsText.setText(numRatingsMessage);

    // Rows are filled from five stars down to one, each with its count as a percent of the fetched
    // ratings total.
    populateRatingStats(view, R.id.five_star_stats, 5, getPercentage(aggregateStats.getFiveStarCount()));
    populateRatingStats(view, R.id.four_star_stats, 4, getPercentage(aggregateStats.getFourStarCount()));
    populateRatingStats(view, R.id.three_star_stats, 3, getPercentage(aggregateStats.getThreeStarCount()));
    populateRatingStats(view, R.id.two_star_stats, 2, getPercentage(aggregateStats.getTwoStarCount()));
    populateRatingStats(view, R.id.one_star_stats, 1, getPercentage(aggregateStats.getOneStarCount()));

    return view;
  }

  @Override
  protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
    String workId = getArguments().getString("work_id");
    GetAggregateStats relatedBooksRequest = new GetAggregateStats(workId);
    // Tags the request with the class's simple name.
    relatedBooksRequest.setCallerTag(this.getClass().getSimpleName());
    sectionTaskService.execute(new BookRequestTask(relatedBooksRequest) {
      @Override
      public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
        aggregateStats = (AggregateStats) grokResponse.getResource();
        // A missing resource hides the section, and the visibility checks are skipped so they
        // never read a null field.
        if (aggregateStats == null) {
          onSectionDataLoaded(false);
          return null;
        }

        // Both conditions must hold, so stats whose star counts sum to zero, or whose total is
        // zero, keep the section hidden.
        boolean sectionShouldBeVisible =
                ratingsStatsAreNotBlank() && totalNumberOfRatingsIsNotZero();
        onSectionDataLoaded(sectionShouldBeVisible);
        return null;
      }
    });
  }
}
