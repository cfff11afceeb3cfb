/*
 * Renders a reading-challenge card from a fetch result. renderCardUi switches on the result's
 * type. It either hides the card behind a zero-height empty view, shows a tappable error
 * container, or shows the progress container filled with the profile image and progress text. The
 * private show and hide helpers toggle the card against the empty view, and the error view against
 * the progress view, so the error and success paths leave exactly one of those two containers
 * visible. The plural resource for the books text depends on whether the profile is the current
 * one, whether the year is the latest, and whether the goal is met.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import android.view.View
import androidx.annotation.PluralsRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvivo.kindle.viewmodel.ReadingChallengeFetchError as ReadingChallengeError
import com.selvivo.kindle.viewmodel.ReadingChallengeFetchResult
import com.selvivo.kindle.viewmodel.ReadingChallengeEmpty as ReadingChallengeHidden
import com.selvivo.kindle.viewmodel.ReadingChallengeFetchSuccess as WeblabTreatments
import callback.VoidCallback
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.Profile
import com.selvivo.R
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener
import com.selvivo.kindle.databinding.ReadingChallengeSectionBinding
import com.selvivo.kindle.databinding.ReadingChallengeSectionErrorBinding
import com.selvivo.kindle.databinding.ReadingChallengeSectionProgressBinding
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageConfigType
import com.selvivo.kindle.imagehandler.ImageDownloader
import com.selvivo.kindle.application.CurrentProfileProvider
import com.selvivo.kindle.utils.AccessibilityUtils
import ads.applySelectableBackground

/**
 * The cast requires circularProfileView to sit directly in a ConstraintLayout, or it throws
 * ClassCastException. Assigning layoutParams back, rather than only mutating them, triggers a
 * relayout so the new margin takes effect.
 */
fun addBottomMarginToProfileView(readingChallengeSectionProgressBinding: ReadingChallengeSectionProgressBinding, bottomMargin: Int) {
    readingChallengeSectionProgressBinding.circularProfileView.apply {
        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
            this.bottomMargin =
                bottomMargin
        }
    }
}

@PluralsRes
private fun get1PNumberOfBooks(isLatestYear: Boolean, isChallengeCompleted: Boolean): Int {
    // For past years the same resource is returned whether or not the challenge was completed;
    // only the latest year distinguishes completed from behind.
    return if (isLatestYear) {
        getNumberOfBooksIfChallengeCompleted(
            isChallengeCompleted
        )
    } else {
        R.plurals.reading_challenge_1p_number_of_books
    }
}

@PluralsRes
private fun get3PNumberOfBooks(isLatestYear: Boolean): Int {
    // Unlike the first-person path, completion never affects the choice here.
    return if (isLatestYear) {
        R.plurals.reading_challenge_3p_number_of_books_current_year
    } else {
        R.plurals.reading_challenge_3p_number_of_books
    }
}

@PluralsRes
private fun getNumberOfBooksIfChallengeCompleted(isChallengeCompleted: Boolean) =
    if (isChallengeCompleted) {
        R.plurals.reading_challenge_1p_books
    } else {
        R.plurals.reading_challenge_1p_books_behind
    }

private fun handleReadingChallengeFetchError(
    readingChallengeSectionBinding: ReadingChallengeSectionBinding,
    readingChallengeSectionErrorBinding: ReadingChallengeSectionErrorBinding,
    readingChallengeSectionProgressBinding: ReadingChallengeSectionProgressBinding,
    onReloadClicked: VoidCallback
) {
    // The error path shows the card and swaps the progress container for the error container.
    readingChallengeSectionBinding.showReadingChallengeCard()
    readingChallengeSectionErrorBinding.showErrorView()
    readingChallengeSectionProgressBinding.hideProgressView()
    readingChallengeSectionErrorBinding.errorContainer.apply {
        applySelectableBackground()
        // Tapping switches the spoken description to the reloading text before invoking the
        // callback. Every error render reinstalls this listener and resets the description to the
        // retry text below.
        this.setOnClickListener {
            this.contentDescription = it.context.getString(R.string.reading_challenge_error_reloadingdata)
            onReloadClicked.invoke()
        }
        contentDescription = context.getString(R.string.reading_challenge_error_retryloading)
    }
}

private fun handleReadingChallengeFetchSuccess(
    isLatestYear: Boolean,
    imageDownloader: ImageDownloader,
    currentProfileProvider: CurrentProfileProvider,
    readingChallengeFetchResult: WeblabTreatments,
    readingChallengeSectionBinding: ReadingChallengeSectionBinding,
    readingChallengeSectionErrorBinding: ReadingChallengeSectionErrorBinding,
    readingChallengeSectionProgressBinding: ReadingChallengeSectionProgressBinding
) {
    readingChallengeSectionBinding.showReadingChallengeCard()
    readingChallengeSectionProgressBinding.showProgressView()
    readingChallengeSectionErrorBinding.hideErrorView()
    // The image and the progress values are filled from the same profile. The progress text is
    // first-person only when the provider reports this profile's URI as the current profile.
    populateCardProfileImageView(
        readingChallengeFetchResult.profile,
        imageDownloader,
        readingChallengeSectionProgressBinding
    )
    populateCardProgressValues(
        isFirstPerson = currentProfileProvider.isCurrentProfile(readingChallengeFetchResult.profile.getUri()),
        isLatestYear = isLatestYear,
        readingChallengeFetchSuccess = readingChallengeFetchResult,
        readingChallengeSectionProgressBinding = readingChallengeSectionProgressBinding
    )
}

private fun ReadingChallengeSectionErrorBinding.hideErrorView() {
    errorContainer.visibility = View.GONE
}

private fun ReadingChallengeSectionProgressBinding.hideProgressView() {
    progressContainer.visibility = View.GONE
}

private fun ReadingChallengeSectionBinding.hideReadingChallengeCard() {
    cardView.visibility = View.GONE
    emptyViewNoHeight.visibility = View.VISIBLE
}

fun populateCardProfileImageView(
    profile: Profile,
    imageDownloader: ImageDownloader,
    readingChallengeSectionProgressBinding: ReadingChallengeSectionProgressBinding
) {
    val profileImage = profile.imageUrl
    // Taps forward the profile to the view's context, so that context must implement
    // ResourceOnClickListener or the click throws ClassCastException.
    readingChallengeSectionProgressBinding.circularProfileView.setOnClickListener {
        (it.context as ResourceOnClickListener).onResourceClicked(profile)
    }
    readingChallengeSectionProgressBinding.circularProfileView.loadImage(
        readingChallengeSectionProgressBinding.circularProfileView.context,
        profileImage,
        imageDownloader,
        ImageConfigType.PROFILE.imageConfig
    )
    AccessibilityUtils.setContentDescription(
        readingChallengeSectionProgressBinding.circularProfileView,
        LString.getSafeDisplay(profile.displayName)
    )
}

fun populateCardProgressValues(
    isFirstPerson: Boolean,
    isLatestYear: Boolean,
    readingChallengeFetchSuccess: WeblabTreatments,
    readingChallengeSectionProgressBinding: ReadingChallengeSectionProgressBinding
) {
    val challenge = readingChallengeFetchSuccess.userChallenge
    val currentBooksRead = challenge.numerator
    val targetBooksToRead = challenge.denominator
    val percentCompleted = readingChallengeFetchSuccess.percentProgress
    // Completion is only computed for the first person. For example, 12 read of 10 gives true,
    // while any third-person profile gets false.
    val isReadingChallengeCompleted = isFirstPerson && currentBooksRead >= targetBooksToRead
    val context = readingChallengeSectionProgressBinding.circularProfileView.context

    readingChallengeSectionProgressBinding.progressBar.apply {
        // With max fixed at 100, percentProgress is read directly as a percentage, and ProgressBar
        // keeps it within 0..100.
        max = 100
        progress = percentCompleted
    }

    val progressPercentValue = percentCompleted.toString()
    val currentBooksReadValue = currentBooksRead.toString()

    val books = if (isFirstPerson) {
        val textRes = get1PNumberOfBooks(isLatestYear, isReadingChallengeCompleted)
        // The plural quantity is the target, not the count read. A target of 1 with 0 books read
        // still selects the singular form. The format arguments are books read, then target.
        context.resources.getQuantityString(
            textRes,
            targetBooksToRead,
            currentBooksReadValue,
            targetBooksToRead.toString()
        )
    } else {
        val textRes = get3PNumberOfBooks(isLatestYear)
        // The third-person string takes the profile's display name as its first format argument,
        // ahead of books read and target.
        context.resources.getQuantityString(
            textRes,
            targetBooksToRead,
            LString.getSafeDisplay(readingChallengeFetchSuccess.profile.displayName),
            currentBooksReadValue,
            targetBooksToRead.toString(),
        )
    }

    // The spoken summary combines books read, target and percent. It is attached to a separate
    // accessibility container rather than to the visible text views.
    val accessibilityBooksText = context.resources.getQuantityString(
        R.plurals.reading_challenge_accessibility_books_progress,
        targetBooksToRead,
        currentBooksRead.toString(),
        targetBooksToRead.toString(),
        percentCompleted.toString()
    ).also {
        readingChallengeSectionProgressBinding.progressContainerAccessibility.contentDescription = it
    }

    readingChallengeSectionProgressBinding.progressPercentTextView.text =
        context.getString(R.string.reading_challenge_percentage_challenge_complete, progressPercentValue)
    readingChallengeSectionProgressBinding.numberOfBooksTextView.text = books
}

fun renderCardUi(
    isLatestYear: Boolean,
    imageDownloader: ImageDownloader,
    currentProfileProvider: CurrentProfileProvider,
    readingChallengeFetchResult: ReadingChallengeFetchResult,
    readingChallengeSectionBinding: ReadingChallengeSectionBinding,
    readingChallengeSectionProgressBinding: ReadingChallengeSectionProgressBinding,
    readingChallengeSectionErrorBinding: ReadingChallengeSectionErrorBinding,
    onReloadClicked: VoidCallback
) {
    // The hidden branch touches only the card and empty view; the error and progress containers
    // keep whatever visibility an earlier render left.
    when (readingChallengeFetchResult) {
        is ReadingChallengeHidden -> {
            readingChallengeSectionBinding.hideReadingChallengeCard()
        }

        is ReadingChallengeError -> {
            handleReadingChallengeFetchError(
                readingChallengeSectionBinding,
                readingChallengeSectionErrorBinding,
                readingChallengeSectionProgressBinding,
                onReloadClicked
            )
        }

        is WeblabTreatments -> {
            handleReadingChallengeFetchSuccess(
                isLatestYear,
                imageDownloader,
                currentProfileProvider,
                readingChallengeFetchResult,
                readingChallengeSectionBinding,
                readingChallengeSectionErrorBinding,
                readingChallengeSectionProgressBinding
            )
        }
    }
}

private fun ReadingChallengeSectionErrorBinding.showErrorView() {
    errorContainer.visibility = View.VISIBLE
}

private fun ReadingChallengeSectionProgressBinding.showProgressView() {
    progressContainer.visibility = View.VISIBLE
}

/**
 * The card and the zero-height empty view are always toggled as a pair, so the section never shows
 * both or neither.
 */
private fun ReadingChallengeSectionBinding.showReadingChallengeCard() {
    cardView.visibility = View.VISIBLE
    emptyViewNoHeight.visibility = View.GONE
}
