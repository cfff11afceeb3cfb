/*
 * Keeps one review draft for a single book and work, stores it in a local database and exchanges
 * it with a remote source through ReviewRepository. Edits come in through onDraftChanged, which
 * changes the in-memory draft and schedules a debounced save. saveDraft inserts the draft the
 * first time and updates it after that, with draftSaved choosing between the two. publishReview
 * reads the database and remote copies and merges them, while loadDraft resets the state and
 * deletes the remote draft that was last found. The draft and its flags are shared mutable state
 * used by coroutines that run on different dispatchers.
 */
package app.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.ReviewRepository
import com.selvivo.kindle.apollo.SiriusApolloClient
import logging.Logger
import resources.ResourceStrings
import com.amazon.kindle.apps.util.DateTimeUtils
import com.selvivo.kindle.R
import com.amazon.kindle.grok.LibraryBook
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.ActionService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class WriteReviewViewModel(
    private val siriusApolloClient: SiriusApolloClient,
    val bookUri: String,
    val workId: String,
    private val analyticsReporter: AnalyticsReporter,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    private val logger = Logger("GR.WriteReviewViewModel")
    val reviewRepository = ReviewRepository(siriusApolloClient, analyticsReporter)
    
    /**
     * loadDraft and publishReview replace this object as a whole, while onDraftChanged and
     * saveDraft change its fields in place.
     */
    private var draft = UserReviewDraft()
    private var saveJob: Job? = null
    /**
     * Chooses update over insert in saveDraft. It becomes true after a successful insert or when
     * publishReview finds a database copy, and loadDraft resets it.
     */
    private var draftSaved = false
    private val _submitting = MutableLiveData(false)

    private fun createDraftUri(): String {
      // The pattern gives the year, month, day and hour digits followed by a dot, so the URI ends
      // with that stamp and then a random UUID.
      val currentDateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHH."))
      val uniqueUri = UUID.randomUUID().toString()
      return "kca://reviews:goodreads/draft/amzn1.gr.review_draft:goodreads.v1.$currentDateTime$uniqueUri"
    }

    // Debounces draft saves: a pending save is cancelled whenever the draft changes again
    private fun scheduleSave(creatorUri: String) {
      // The resource value goes to delay, so it is read as milliseconds.
      val interval = ResourceStrings.getResources()
        .getInteger(R.integer.review_draft_action_debounce_interval)

      // Only the last edit within one interval reaches saveDraft. With a 500 ms interval, edits at
      // 0, 200 and 400 ms lead to a single save at 900 ms.
      saveJob?.cancel()
      saveJob = viewModelScope.launch() {
        delay(interval.toLong())
        saveDraft(creatorUri)
      }
    }

    private fun markSubmitting() {
      if (_submitting.value != true) {
        _submitting.postValue(true)
      }
    }

    private suspend fun saveDraft(creatorUri: String) {
      withContext(ioDispatcher) {
        if (draftSaved) {
          // just update the draft in db
          draft.modifiedTime = DateTimeUtils.getCurrentTimestamp()

          // The repository and status get the cloned value rather than draft itself.
          val updatedDraft = draft.clone()
          reviewRepository.updateReviewDraftInDb(updatedDraft)
          markSubmitting()
          status = updatedDraft.text
        } else {
          // new draft
          if (draft.draftUri == null) {
            // generate new one
            draft.draftUri = createDraftUri()
            draft.createdTime = DateTimeUtils.getCurrentTimestamp()
            draft.modifiedTime = DateTimeUtils.getCurrentTimestamp()
          }
          // The branch above always sets draftUri when it is null, so this early return runs only
          // if it is still null here.
          val draftUri = draft.draftUri
          if (draftUri == null) {
            return@withContext
          }
          val draftSaving = draft.clone()
          val draftRecord = reviewRepository.insertReviewDraftToDb(
            draftSaving, draftUri, bookUri, workId, creatorUri)
          // If the insert fails, draftSaved stays false, so the next save tries another insert
          // with the same draftUri.
          if (draftRecord.isSuccess) {
            draftSaved = true
            markSubmitting()
            status = draftSaving.text
          }
        }
      }
    }

    val submitting: LiveData<Boolean>
      get() = _submitting
    /**
     * Holds the text of the draft that was last saved or loaded.
     */
    var status: String? = ""

    /**
     * Set by publishReview from the remote draft it finds, and passed by loadDraft to
     * deleteReviewDraft.
     */
    private var lastCreatorUri: String? = null

    fun loadDraft(creatorUri: String, actionService: ActionService) {
      draft = UserReviewDraft()
      draftSaved = false

      // The callback clears lastCreatorUri and then deletes the local draft for this book and
      // creatorUri.
      reviewRepository.deleteReviewDraft(lastCreatorUri, actionService) {
        lastCreatorUri = null
        viewModelScope.launch(ioDispatcher) {
          reviewRepository.deleteReviewDraftByBookAndUser(bookUri, creatorUri)
        }
      }
    }

    fun publishReview(
      creatorUri: String?,
      actionService: ActionService,
      onSuccess: (draftText: String?, sensitive: Boolean) -> Unit
    ) {
      viewModelScope.launch(ioDispatcher) {
        val reviewDraft = reviewRepository.getReviewDraftByBookAndUserFromDb(
          creatorUri, bookUri
        )
        // Merge rules: if both copies exist, toReviewDraft combines them and draftSaved becomes
        // true. If only the remote copy exists, both timestamps come from its lastUpdated and
        // draftSaved is left unchanged. If only the database copy exists, it is used and
        // draftSaved becomes true. If neither exists, the draft is not changed.
        reviewRepository.getReviewDraftByBookAndUserFromRas(
          bookUri, creatorUri, actionService
        ) {
          lastCreatorUri = it?.getUri()
          if (reviewDraft != null && it != null) {
            draft = reviewRepository.toReviewDraft(it, reviewDraft)
            draftSaved = true
          } else if (it != null) {
            draft = UserReviewDraft(
              it.getDraftUri(), it.getText()?.toString(), it.getLastUpdated(), it.getLastUpdated(), it.getContainsSpoilers()
            )
          } else if (reviewDraft != null) {
            draft = UserReviewDraft(
              reviewDraft.reviewDraftUri, reviewDraft.reviewDraftText, reviewDraft.createdAt, reviewDraft.updatedAt, reviewDraft.hasSpoiler
            )
            draftSaved = true
          }

          status = draft.text ?: ""
          // onSuccess runs on the main dispatcher whatever thread the repository callback used.
          viewModelScope.launch(Dispatchers.Main) {
            onSuccess(draft.text, draft.sensitive)
          }
        }
      }
    }

    fun postReview(
      bookUri: String,
      reviewWriterUri: String,
      reviewText: String,
      book: LibraryBook?,
      sensitive: Boolean,
      actionService: ActionService,
      analyticsPageName: String,
      onPostReviewSuccess: () -> Unit
    ) {
      // Passes everything straight to the repository. The bookUri parameter hides the property of
      // the same name.
      reviewRepository.postReview(
        bookUri,
        reviewWriterUri,
        reviewText,
        book,
        sensitive,
        actionService,
        analyticsPageName,
        onPostReviewSuccess
      )
    }

    fun sendDraft(creatorUri: String, actionService: ActionService) {
      // Sends the current in-memory draft, and the completion callback does nothing.
      reviewRepository.putReviewDraft(
        bookUri, draft, creatorUri, workId, actionService
      ) {
      }
    }

    fun discardDraft() {
      viewModelScope.launch(ioDispatcher) {
        // Shelves the book only, leaving the draft, draftSaved and any pending saveJob as they
        // are.
        reviewRepository.shelveBook(bookUri, workId)
      }
    }

    fun onDraftChanged(reviewDraftText: String, creatorUri: String, sensitive: Boolean) {
      // An invalid book or creator URI drops the edit completely, so no fields change and no save
      // is scheduled.
      if (!reviewRepository.isValidBookUri(bookUri)) {
        return
      }

      if (!reviewRepository.isValidCreatorUri(creatorUri)) {
        return
      }

      draft.text = reviewDraftText
      draft.sensitive = sensitive

      scheduleSave(creatorUri)
    }

    class WriteReviewViewModelFactory(
      private val siriusApolloClient: SiriusApolloClient,
      private val bookUri: String,
      private val workId: String,
      private val analyticsReporter: AnalyticsReporter,
      private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
      /**
       * Always builds a WriteReviewViewModel, whatever modelClass is asked for.
       */
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return WriteReviewViewModel(
          siriusApolloClient, bookUri, workId, analyticsReporter, ioDispatcher) as T
      }
    }
}
