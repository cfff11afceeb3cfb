/*
 * Single-view section that shows aggregate figures for one challenge: total books pledged,
 * participant count and average goal. newInstance stores the challenge id under a literal key.
 * startDataLoad sends a stats request for that id and, on success, keeps the result in stats and
 * marks the section loaded. getView then renders those three values.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.kindle.grok.ChallengeStats;
import com.amazon.kindle.restricted.webservices.grok.GetChallengeStatsRequest;
import com.selvivo.R;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import ads.BundleUtils;
import ads.ViewFinder;

public class ChallengeStatSection extends SingleViewSection {
  /**
   * Null until the stats request succeeds; getView dereferences it, so it relies on being called
   * only after onSectionDataLoaded.
   */
  private ChallengeStats stats;

  public static ChallengeStatSection newInstance(String challengeId) {
    ChallengeStatSection section = new ChallengeStatSection();
    Bundle args = BundleUtils.createBundle("$CHALLENGEID", challengeId);
    section.setArguments(args);
    return section;
  }

  @Override
  protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService requestService) {
    String tag = this.getClass().getSimpleName();
    // The key must match the one newInstance used when building the arguments.
    String challengeId = getArguments().getString("$CHALLENGEID");
    GetChallengeStatsRequest grokRequest = new GetChallengeStatsRequest(challengeId);
    grokRequest.setSectionName(tag);
    requestService.execute(new BookRequestTask (grokRequest) {
      @Override
      public ChainResponse.ChainResult onSuccess(final GrokResponse grokResponse) {
        stats = (ChallengeStats) grokResponse.getGrokResource();
        onSectionDataLoaded(true);
        return null;
      }
    });
  }

  @Override
  protected View getView(View currentView, ViewGroup parent) {
    Context context = parent.getContext();
    View challengeView =
            LayoutInflater.from(context).inflate(2131624012, parent, false);
    // Each figure is written into its text view as String.valueOf of the stats value.
    ViewFinder.setText(challengeView, R.id.books_pledged_value, String.valueOf(stats.getTotalNumBooksPledged()));
    ViewFinder.setText(challengeView, R.id.num_members_value, String.valueOf(stats.getNumParticipants()));
    ViewFinder.setText(challengeView, R.id.books_avg_value, String.valueOf(stats.getAvgGoal()));

    return challengeView;
  }
}
