package com.selvivo.kindle.feed;

import android.content.Context;
import android.view.View;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Note;
import com.amazon.kindle.grok.Progress;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;

import java.util.Iterator;

/**
 * An extension of {@link ActivityViewBuilder} that renders the reading progress of an entry.
 */
public class ReadingProgressActivityViewBuilder extends ActivityViewBuilder {

  public ReadingProgressActivityViewBuilder(Context context, ImageDownloader imageDownloader,
      ActionTaskService actionTaskService, ICurrentProfileProvider profileProvider,
      AnalyticsReporter analyticsReporter, String readingProgressButtonText,
      String cardClickPageUrl) {
    super(context, imageDownloader, actionTaskService, profileProvider, analyticsReporter,
        readingProgressButtonText, cardClickPageUrl);
  }

  /**
   * Prepares the "reading progress" section of the entry. May be overridden in subclasses.
   *
   * Extracts progress type, denominator and numerator, then displays them in the card via a
   * progress bar (and an accompanying span, where applicable).
   */
  @Override
  protected void setReadingProgress() {
    // Stays null unless the entry's own object is a Progress or a Note carries one among its
    // render objects; null hides the whole section.
    Progress progress = null;

    if (sc.getObject() instanceof Progress) {
      progress = (Progress) sc.getObject();
    } else if (sc.getObject() instanceof Note && sc.getRenderObjects() != null) {
      // Takes the first Progress found in the render objects, so which one wins depends on the
      // map's iteration order when a Note carries several.
      for (GrokResource renderObject : sc.getRenderObjects().values()) {
        if (renderObject instanceof Progress) {
          progress = (Progress) renderObject;
          break;
        }
      }
    }

    if (progress != null) {
      int numerator, denominator;

      // Progress percentages need to be rendered differently than progress by page #.
      if (progress.getType().equals("Percent")) {
        // Rewrite Progress so that values can be consistently rendered.
        denominator = 100;
        numerator = progress.getNumerator();
      } else {
        denominator = progress.getDenominator();
        numerator = progress.getNumerator();
      }

      vh.readingProgress.setVisibility(View.VISIBLE);

      // A denominator of zero or below means no known total, so no bar is drawn and only the raw
      // numerator is shown as text.
      if (denominator < 1) {
        vh.readingProgressBookPages.setVisibility(View.GONE);
        vh.readingProgressBar.setVisibility(View.GONE);
        vh.readingProgressWithoutTotalPages.setVisibility(View.VISIBLE);
        String text = progressText(progress.getType(), numerator, denominator);
        vh.readingProgressWithoutTotalPages.setText(text);
      } else {
        // Ensure that we never display reading progress past the total number of pages.
        String text = progressText(progress.getType(),
            Math.min(numerator, denominator), denominator);
        vh.readingProgressBookPages.setText(text);
        vh.readingProgressBookPages.setVisibility(View.VISIBLE);
        vh.readingProgressBar.setVisibility(View.VISIBLE);
        vh.readingProgressWithoutTotalPages.setVisibility(View.GONE);
        vh.readingProgressBar.setMax(denominator);
        vh.readingProgressBar.setProgress(Math.min(numerator, denominator));
        String contentDescription = getString(R.string.reading_progress_label_accessibility,
            text);
        vh.readingProgress.setContentDescription(contentDescription);
      }
    } else {
      vh.readingProgress.setVisibility(View.GONE);
    }
  }

  /**
   * The type string is compared case-sensitively to "Percent"; any other type, including an
   * unknown one, is formatted as pages.
   */
  private String progressText(String type, int numerator, int denominator) {
    if (type.equals("Percent")) {
      return String.format(getString(R.string.reading_progress_book_pages_pct),
          numerator, "%");
    } else {
      // A denominator of zero or below picks the unknown-total text here, matching the no-total
      // branch.
      if (denominator > 0) {
        return String.format(getString(R.string.reading_progress_book_pages_page),
            numerator, denominator);
      } else {
        return String.format(getString(R.string.reading_progress_book_pages_page_unknown_total),
            numerator);
      }
    }
  }
}
