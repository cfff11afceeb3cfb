/*
 * Drives the shelving screen. The constructor subscribes the view to the ViewModel's book,
 * shelves, tags and loading status, and the adapter callbacks enable the accept button. Submitting
 * reads the pending exclusive-shelf change and the tag diffs from the ViewModel, reports
 * analytics, then sends one ShelfUtils.updateShelves call. Removing sends a delete request through
 * LoadingTaskService. Each outcome ends the screen through finishWithResult, and the code tells
 * the caller what happened: 0 cancel, 300 removed, 400 failure, 500 new exclusive shelf with its
 * name, 600 unchanged, and RESULT_OK otherwise.
 */
package com.selvivo.kindle.ui.activity.shelver;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.ShelvesLegacy;
import com.amazon.kindle.restricted.webservices.grok.DeleteLibraryBookRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.analytics.AnalyticsComponent;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfPresenter;
import com.selvivo.kindle.utils.BroadcastUtils;
import com.selvivo.kindle.utils.ShelfUtils;
import com.selvivo.kindle.utils.StringUtils;
import com.selvivo.kindle.viewmodel.ShelvingViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Acts as the contract presenter, as the listener for the create-shelf dialog and as the listener
 * for both adapters.
 */
public class ShelverPresenter implements ShelverContract.Presenter, CreateTagOrShelfPresenter.CreateShelfDialogListener, ShelvingAdapterListener {
  /** The view */
  private final ShelverContract.View view;
  /**
   * Both ids are passed into the delete and update requests. libraryId may be null.
   */
  private final String amazonId;
  private final String libraryId;
  private ShelvingViewModel viewModel;

  ShelverPresenter(
      @NonNull ShelverContract.View view,
      @NonNull String amazonId,
      @Nullable String libraryId,
      @NonNull ShelvingViewModel viewModel) {
    this.view = view;
    this.amazonId = amazonId;
    this.libraryId = libraryId;
    this.viewModel = viewModel;
    // The view is the LifecycleOwner, so these observers follow its lifecycle. Null emissions are
    // skipped.
    this.viewModel.getBook().observe(view, book -> {
      if (book == null) {
        return;
      }
      view.showBook(book);
    });
    this.viewModel.getShelves().observe(view, shelves -> {
      if (shelves == null) {
        return;
      }
      view.showShelves(shelves);
    });
    this.viewModel.getTags().observe(view, tags -> {
      if (tags == null) {
        return;
      }
      // Toggles between empty_tags_view and the tag list before the tags are rendered.
      view.showTagsEmptyState(tags.isEmpty());
      view.showTags(tags);
    });
    this.viewModel.getLoadingStatus().observe(view, status -> {
      switch (status) {
        case ERROR: view.showError(); break;
        case LOADING: view.showLoading(); break;
        case READY: view.showLoaded(); break;
        default: break;
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void removeBookFromShelves(String callerPageName, Context context, LoadingTaskService loadingTaskService, AnalyticsReporter analyticsReporter, String pageName) {
    // Built from the legacy book id, the first argument as callerPageName, both ids, the id parsed
    // from the book URI and the shelf the book started on.
    DeleteLibraryBookRequest deleteLibraryBookRequest = new DeleteLibraryBookRequest(
        viewModel.legacyBookId,
        callerPageName,
        amazonId,
        libraryId,
        GrokResourceUtils.parseIdFromURI(viewModel.getBookUri()),
        viewModel.getInitialShelfName()
    );
    loadingTaskService.executeWithComponentName(
        new SingleTask(deleteLibraryBookRequest) {
          @Override
          public BaseTask.TaskChainResult onSuccess(KcaResponse response) {
            // The removal event is named after the shelf the book started on.
            analyticsReporter.reportEvent(
                new PageMetricBuilder(pageName).build(),
                ShelfUtils.getAnalyticsNameFromShelfForRemoveAction(viewModel.getInitialShelfName()),
                viewModel.legacyBookId);
            // send broadcast
            BroadcastUtils.sendBroadcast(
                context.getApplicationContext(),
                "com.selvivo.kindle.update_my_books_and_stats");
            // 300 tells the caller that the book was removed.
            view.finishWithResult(300, null);
            return null;
          }

          @Override
          public boolean handleException(Exception e) {
            // Finishes with 400 first. The return value then comes from the base class's handling.
            view.finishWithResult(400, null);
            return super.handleException(e);
          }
        },
        AnalyticsComponent.SHELVER.getAnalyticsValue()
    );
  }

  /**
   * Returns true when the exclusive shelf changed or when tags were added (first) or removed
   * (second). For example, shelf null with ([], []) gives false, and the screen finishes with 600.
   */
  private boolean shouldUpdateShelves(Pair<String, String> shelf, Pair<List<String>, List<String>> tags) {
    return shelf != null || !tags.first.isEmpty() || !tags.second.isEmpty();
  }

  /** {@inheritDoc} */
  @Override
  public void onSubmitClicked(Context activityContext, LoadingTaskService loadingTaskService, String userId, AnalyticsReporter analyticsReporter, String pageName) {
    // The spinner stays until one of the finishWithResult calls below closes the screen.
    view.showLoading();
    Pair<String, String> shelf = viewModel.getShelvesForRequest();
    Pair<List<String>, List<String>> tags = viewModel.getTagsForRequest();
    // If both tags and shelf aren't modified, we finish the screen with the unchanged result code
    if (!shouldUpdateShelves(shelf, tags)) {
      view.finishWithResult(600, null);
      return;
    }
    // Log the remove/add tags event for analytics
    reportTagEvents(analyticsReporter, pageName, tags.second, tags.first);
    if (shelf != null) {
      // The new exclusive shelf is appended to the add list after the tag events are reported, so
      // one update carries it and it is not counted as a custom tag. A non-blank previous shelf
      // (second) is reported as a removal.
      tags.first.add(shelf.first);
      reportShelfEvent(analyticsReporter, pageName, shelf.first, false);
      if (!StringUtils.isBlank(shelf.second)) {
        reportShelfEvent(analyticsReporter, pageName, shelf.second, true);
      }
    }
    ShelfUtils.updateShelves(viewModel.legacyBookId,
        userId,
        tags.first,
        tags.second,
        new WeakReference<>(activityContext.getApplicationContext()),
        new OnShelvingResult() {
          @Override
          public void onSuccess() {
            // The result code is chosen from the same shelf pair that the request was built from.
            setResultCode(shelf);
          }

          @Override
          public void onFailure() {
            view.finishWithResult(400, null);
          }
        },
        libraryId,
        GrokResourceUtils.parseIdFromURI(viewModel.getBookUri()),
        loadingTaskService
    );
  }

  private static String getNewExclusiveShelfName(Pair<String, String> shelf) {
    return shelf != null ? shelf.first : null;
  }

  /** If a new exclusive shelf was chosen, finish with its name as payload, otherwise finish with RESULT_OK. */
  private void setResultCode(Pair<String, String> shelf) {
    String payload = getNewExclusiveShelfName(shelf);
    if (payload != null) {
      // Example: moving a book to a shelf named "read" finishes with 500 and payload "read".
      view.finishWithResult(500, shelf.first);
    } else {
      view.finishWithResult(Activity.RESULT_OK, null);
    }
  }

  /** {@inheritDoc} */
  @Override
  public void onCancelClicked() {
    // 0 has the same value as Activity.RESULT_CANCELED.
    view.finishWithResult(0, null);
  }

  /** {@inheritDoc} */
  @Override
  public void loadShelves(@Nullable String shelfToSelect) {
    viewModel.loadShelves(shelfToSelect);
  }

  /** {@inheritDoc} */
  @Override
  public void onRetry() {
    viewModel.loadShelvingData();
  }

  /** {@inheritDoc} */
  @Override
  public void onShelfCreated(ShelvesLegacy.ShelfLegacy shelf) {
    // Accept is enabled unconditionally, since a shelf was just created.
    viewModel.addCreatedShelf(shelf);
    view.enableAccept();
  }

  /** {@inheritDoc} */
  @Override
  public void onShelfSelected(String payload) {
    // Accept is enabled only when the selection differs from the initial shelf.
    if (viewModel.shelfIsModified()) {
      view.enableAccept();
    }
  }

  @Override
  public void onTagSelected(String tagName, boolean isSelected) {
    // Any tag toggle enables accept, including one that restores the original state.
    view.enableAccept();
    viewModel.markTagAsSelected(tagName, isSelected);
  }

  /** Report the exclusive shelf event for analytics. */
  private void reportShelfEvent(@NonNull AnalyticsReporter analyticsReporter, @NonNull String pageName, @NonNull String shelfName, boolean removeFromShelf) {
    // ("read", false) reports an add event. ("read", true) reports a removal. A blank name or
    // "unshelved" reports nothing either way.
    if (removeFromShelf || StringUtils.isBlank(shelfName) || "unshelved".equals(shelfName)) {
      if (!StringUtils.isBlank(shelfName) && !"unshelved".equals(shelfName)) {
        analyticsReporter.reportEvent(
            new PageMetricBuilder(pageName).build(),
            ShelfUtils.getAnalyticsNameFromShelfForRemoveAction(shelfName),
            viewModel.legacyBookId);
      }
    } else {
      analyticsReporter.reportEvent(
          new PageMetricBuilder(pageName).build(),
          ShelfUtils.getAnalyticsNameFromShelf(shelfName),
          viewModel.legacyBookId);
    }
  }

  /** Report the add/remove non-exclusive shelf events for analytics.*/
  private void reportTagEvents(@NonNull AnalyticsReporter analyticsReporter, @NonNull String pageName, @NonNull List<String> removedTags, @NonNull List<String> addedTags) {
    // Emits one unnamed removal event per removed tag, then one add event per added tag that
    // carries the tag's name.
    for (int i = 0; i < removedTags.size(); i++) {
      analyticsReporter.reportEvent(new PageMetricBuilder(pageName).build(),
          "remove_from_custom_non_exclusive");
    }
    for (int i = 0; i < addedTags.size(); i++) {
      analyticsReporter.reportEvent(new PageMetricBuilder(pageName).build(),
          "add_to_custom_non_exclusive",
          "add_to_shelf",
          addedTags.get(i),
          0);
    }
  }
}
