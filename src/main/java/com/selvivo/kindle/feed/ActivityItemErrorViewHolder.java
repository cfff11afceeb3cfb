package com.selvivo.kindle.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.LoadingState;

/**
 * Holds the views for an activity item that failed to load initially and
 * needs to be retried.
 */
public class ActivityItemErrorViewHolder {

  public View activityView;
  public TextView errorText;
  public ImageView retryIcon;
  public ProgressBar loadingSpinner;

  public ActivityItemErrorViewHolder(View activityView) {
    this.activityView = activityView;
    this.errorText = activityView.findViewById(R.id.error_text);
    this.retryIcon = activityView.findViewById(R.id.retry_icon);
    this.loadingSpinner = activityView.findViewById(R.id.loading_spinner);
  }

  /**
   * Update which retry item element is visible based on the loading state.
   */
  public void setLoadingState(LoadingState loadingState) {
    // Every state other than LOADING shows the error text and the retry icon. A null loadingState
    // throws, because equals is called on it.
    if (loadingState.equals(LoadingState.LOADING)) {
      // GONE can cause the layout to resize while loading.
      errorText.setVisibility(View.INVISIBLE);
      retryIcon.setVisibility(View.INVISIBLE);
      loadingSpinner.setVisibility(View.VISIBLE);
    } else {
      errorText.setVisibility(View.VISIBLE);
      retryIcon.setVisibility(View.VISIBLE);
      // INVISIBLE rather than GONE, for the same layout-size reason as in the loading branch.
      loadingSpinner.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Set the onClick handler for retries.
   */
  public void setRetryOnClick(View.OnClickListener onClickListener) {
    // The text and the icon share one listener, so tapping either one retries.
    errorText.setOnClickListener(onClickListener);
    retryIcon.setOnClickListener(onClickListener);
  }
}
