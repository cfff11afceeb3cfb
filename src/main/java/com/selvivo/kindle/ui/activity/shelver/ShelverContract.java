package com.selvivo.kindle.ui.activity.shelver;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.amazon.kindle.grok.Book;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel;

import java.util.List;

/**
 * Contract between the view {@link ShelverActivity} and the presenter {@link ShelverPresenter} for
 * the Shelver screen.
 */
public class ShelverContract {
  /** View*/
  public interface View extends LifecycleOwner {
    /** Show the book within the given {@link Book} */
    void showBook(@NonNull Book payload);
    /** Display the shelves and show the one with {@link ShelfModel#isSelected()} checked */
    void showShelves(List<ShelfModel> shelves);
    /** Display the tags as {@link TagChipViewHolder}s */
    void showTags(List<ShelfModel> tags);
    /**
     * The presenter observes LiveData with this view as the LifecycleOwner, so its updates follow
     * the view's lifecycle.
     */
    void setPresenter(Presenter presenter);
    /** Change the state to {@link LoadingStatus#ERROR} */
    void showError();
    /** Change the state to {@link LoadingStatus#LOADING} */
    void showLoading();
    /** Change the state to {@link LoadingStatus#READY} */
    void showLoaded();
    /** Enables the accept button */
    void enableAccept();
    /** Show the dialog for creating a new shelf */
    void showCreateNewShelfDialog();
    /** Show the remove confirmation dialog */
    void showRemoveConfirmationDialog();
    /** Close the screen */
    void finishWithResult(int resultCode, String payload);
    /** Change the user_booktags UI
     * @param show If true, changes UI to the show empty_tags_view, if false, changes UI to show tag view*/
    void showTagsEmptyState(boolean show);
  }

  /** Presenter*/
  public interface Presenter {
    /** Handle the submit click by updating the book's shelves and tags
     * @param activityContext Activity Context
     * @param loadingTaskService loading task service for kca call handling
     * @param userId userId of the logged in user
     * @param analyticsReporter reporter for analytics events
     * @param pageName page name for analytics events
     * */
    void onSubmitClicked(Context activityContext, LoadingTaskService loadingTaskService, String userId, AnalyticsReporter analyticsReporter, String pageName);
    /** Removes the book from its shelves */
    void removeBookFromShelves(String userId, Context activityContext, LoadingTaskService loadingTaskService, AnalyticsReporter analyticsReporter, String pageName);
    /** Handle the cancel click */
    void onCancelClicked();
    /** Load the shelves, selecting the given shelf */
    void loadShelves(String shelfName);
    /** Load shelving data */
    void onRetry();
  }
  /**
   * Action name for exclusive shelf updates. Senders and receivers should use this constant rather
   * than retyping the text, so both sides match.
   */
  public static final String INTENT_ACTION_EXCLUSIVE_SHELF_UPDATE = "exclusive_shelf_update";
}
