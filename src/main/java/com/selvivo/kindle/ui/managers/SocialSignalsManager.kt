/*
 * Shows or hides a want-to-read strip for a book: who shelved it and how many.
 * setupSocialSignalsForPrePublishedBooks creates the BookViewModel, loads the book and collects
 * its state. Each non-null state runs setupSocialSignals, which requests TO_READ signals and
 * registers a forever observer that passes up to three users and the count to the UI handler. The
 * view model, observer and collection job are shared state that each setup replaces. cleanup must
 * be called to drop them, since the observer is not bound to a lifecycle.
 */
package com.selvivo.kindle.ui.managers

import com.selvivo.kindle.apollo.SiriusApolloClient
import android.view.View
import androidx.lifecycle.Observer
import com.selvivo.kindle.analytics.AnalyticsReporter
import databinding.SocialSignalsBinding
import graphql.SocialSignalsQuery
import com.selvivo.kindle.imagehandler.ImageDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.amazon.goodreads.folio.components.buttons.ShelfStatus
import com.selvivo.kindle.viewmodel.BookViewModel
import java.util.Date

internal class SocialSignalsManager(
  private val siriusApolloClient: SiriusApolloClient,
  private val analyticsReporter: AnalyticsReporter,
  private val imageDownloader: ImageDownloader,
  private val bookViewModelFactory: BookViewModel.Factory = BookViewModel.Factory(siriusApolloClient, analyticsReporter),
  private val uiHandler: ISocialSignalsUiHandler = SocialSignalsUiHandler(imageDownloader)
) {
  private var bookViewModel: BookViewModel? = null
  private var collectionJob: Job? = null
  private var socialSignalsObserver: Observer<SocialSignalsQuery.Data?>? = null

  internal fun setupSocialSignals(
    bookId: String,
    publishTime: Double? = null,
    socialSignalsBinding: SocialSignalsBinding,
    dividerView: View,
  ) {
    // Only a future publish time passes, so a book published yesterday hides the strip, while a
    // null publish time skips this check.
    if (publishTime != null && !shouldShowPreRelease(publishTime)) {
      uiHandler.hideSocialSignals(socialSignalsBinding, dividerView)
      return
    }

    // Drops the previous observer so repeated state emissions don't stack observers on signals.
    socialSignalsObserver?.let { observer ->
      bookViewModel?.signals?.removeObserver(observer)
    }

    // Does nothing until setupSocialSignalsForPrePublishedBooks has created bookViewModel.
    bookViewModel?.loadSignals(bookId, listOf((ShelfStatus.TO_READ)))

    socialSignalsObserver = Observer<SocialSignalsQuery.Data?> { socialSignalsData ->
      val shelf = socialSignalsData?.shelves?.firstOrNull { shelf ->
        shelf?.status == ShelfStatus.TO_READ
      }
      val socialSignalsUsers = shelf?.users?.filterNotNull() ?: emptyList()
      val usersCount = shelf?.count ?: 0

      // Both must hold: count 5 with two non-null users shows two avatars and 5, while count 0
      // hides the strip.
      if (socialSignalsUsers.isNotEmpty() && usersCount > 0) {
        uiHandler.showSocialSignals(socialSignalsUsers.take(3), usersCount, socialSignalsBinding, dividerView)
      } else {
        uiHandler.hideSocialSignals(socialSignalsBinding, dividerView)
      }
    }
    bookViewModel?.signals?.observeForever(socialSignalsObserver!!)
  }

  private fun shouldShowPreRelease(publishTime: Double?): Boolean {
    return if (publishTime == null) {
      false
    } else {
      val date = Date(publishTime.toLong())
      val currentDate = Date()
      val afterUtcTime = date.after(currentDate)
      afterUtcTime
    }
  }


  fun cleanup() {
    socialSignalsObserver?.let { observer ->
      bookViewModel?.signals?.removeObserver(observer)
    }
    socialSignalsObserver = null
    bookViewModel = null

    collectionJob?.cancel()
    collectionJob = null
  }

  /* Loads the book and sets up its social signals whenever the book's state is emitted.
  * */
  fun setupSocialSignalsForPrePublishedBooks(bookUri: String, socialSignalsBinding: SocialSignalsBinding, dividerView: View, lifecycleScope: CoroutineScope ) {
    // Detaches from the old view model before it is replaced, so its signals no longer update
    // these views.
    socialSignalsObserver?.let { observer ->
      bookViewModel?.signals?.removeObserver(observer)
    }
    bookViewModel = bookViewModelFactory.create(BookViewModel::class.java)
    bookViewModel?.load(bookUri)
    collectionJob?.cancel()
    collectionJob = lifecycleScope.launch {
      bookViewModel?.genres?.collect { bookState ->
        if (bookState != null) {
          setupSocialSignals(bookUri, bookState.publishTime, socialSignalsBinding, dividerView)
        }
      }
    }
  }
}
