/*
 * Renders the header row of the user's own review: profile picture, a title line and the review
 * timestamp. The title shows the rating with the profile when the rating is positive, or a review
 * prompt otherwise. newInstance stores the rating and timestamp as longs, and onCreate injects the
 * profile provider and reads them back. getView inflates the row once and runs the three setup
 * steps, each reading those fields or the current profile.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import android.content.Context
import android.os.Bundle
import android.text.style.CharacterStyle
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvivo.kindle.feed.ActivityType
import com.selvivo.kindle.utils.AccessibilityUtils
import ads.RatingSpans
import com.selvivo.kindle.utils.GoodDateFormat as TimestampFormatter
import ads.ViewFinder
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.Profile
import com.selvivo.kindle.R
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.TypefaceManager
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView
import com.selvivo.kindle.ui.widgets.CustomTextAppearanceSpan
import com.selvivo.kindle.ui.widgets.TouchFeedbackTextView
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageConfigType
import java.util.Date
import javax.inject.Inject
import com.selvivo.kindle.application.CurrentProfileProvider

class SelfReviewDetailUserRatingSection : StaticViewSection() {
    private lateinit var userProfileProgressView: CircularProfileProgressView
    private lateinit var titleTextView: TouchFeedbackTextView;
    private lateinit var timestampTextView: TextView;

    /**
     * Null only when the section has no arguments bundle.
     */
    private var rating: Long? = null
    private var timestamp: Long? = null
    @Inject lateinit var currentProfileProvider: CurrentProfileProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().component.inject(this)
        // Bundle.getLong returns 0 for a missing key, so a bundle without these keys gives a
        // rating of 0, which takes the no-rating title, and a timestamp of 0.
        rating = arguments?.getLong(KEY_RATING)
        timestamp = arguments?.getLong(KEY_TIMESTAMP)
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        if (convertView != null) return convertView

        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.nyr_goal_progress_item, parent, false
        )

        userProfileProgressView = view.findViewById(R.id.book_progress_widget)
        titleTextView = view.findViewById(R.id.progress_text)
        timestampTextView = view.findViewById(R.id.time_text)
        // The layout's value text is not used by this row and is hidden.
        view.findViewById<TextView>(R.id.progress_value).visibility = View.GONE

        setupProfileImage()
        setupTitle()
        setupTimeStamp()

        return view
    }

    private fun setupProfileImage() {
        val currentProfile = currentProfileProvider.currentProfile
        // With no current profile, a null image URL is passed to loadImage.
        val userProfilePic = currentProfile?.imageUrl
        userProfileProgressView.loadImage(
                context,
                userProfilePic,
                imageDownloader,
                ImageConfigType.ACTORTHUMBNAIL.imageConfig
        )
    }

    private fun setupTitle() {
        // A null rating leaves both the title text and its accessible text unset.
        val intRating = rating?.toInt() ?: return

        val currentProfile = currentProfileProvider.currentProfile
        // The Long is truncated by toInt. For example, a rating of 4 builds the
        // rating-with-profile title, while 0 or any negative value builds the review prompt title
        // instead.
        val formattedTitle = if (intRating > 0) {
            RatingSpans.buildRatingWithProfile(
                context,
                currentProfile,
                intRating,
                null
            )
        } else {
            // The no-rating path requires a current profile; if there is none, !! throws a
            // NullPointerException.
            buildTitleForNoRating(context, currentProfile!!)
        }

        titleTextView.text = formattedTitle

        // For positive ratings, screen readers get a stars phrase built from the display name and
        // rating instead of the styled title; otherwise they read the title as shown.
        val accessibilityTitle = if (intRating > 0) {
            RatingSpans.buildStarsText(context, LString.getSafeDisplay(currentProfile?.displayName), intRating)
        } else {
            titleTextView.text
        }
        AccessibilityUtils.setAccessibleText(titleTextView, accessibilityTitle)
    }

    private fun setupTimeStamp() {
        // The local copy lets the nullable field be used as a plain Long.
        val timestamp = timestamp ?: return

        // Date treats the value as milliseconds since the epoch.
        val formattedTimestamp = TimestampFormatter.format(context, Date(timestamp))
        timestampTextView.text = formattedTimestamp.date
        // Screen readers get the formatter's accessibility wording instead of the displayed date.
        timestampTextView.contentDescription = formattedTimestamp.dateForAccessibility
    }

    private fun buildTitleForNoRating(context: Context?, currentProfile: Profile): CharSequence? {
        // With a null context, the title template is null and the prompt falls back to "".
        val title: String? = context?.getString(ActivityType.GOODREADS_REVIEW.getTitleId())
        val actorName: String = LString.getStrippedSafeDisplay(currentProfile.displayName)
        val updatePrompt: String = context?.getString(R.string.nyr_what_did_you_think) ?: ""
        // Each placeholder in the title template gets its text and the spans that style it
        val replacementMap: MutableMap<String, String> = HashMap()
        replacementMap["<actor>"] = actorName
        replacementMap["<update_name>"] = updatePrompt
        val spanMap: MutableMap<String, List<CharacterStyle>> = HashMap()
        // The actor name gets two spans: a link to the profile and the linked-username font.
        val actorSpans: MutableList<CharacterStyle> = ArrayList()
        actorSpans.add(RatingSpans.resourceLink(context, currentProfile))
        actorSpans.add(
                CustomTextAppearanceSpan(
                        context, R.style.ns_activity_update_actor_font,
                        TypefaceManager.getLinkedUsernameFont()
                )
        )
        spanMap["<actor>"] = actorSpans
        spanMap["<update_name>"] = listOf<CharacterStyle>(
                TextAppearanceSpan(
                        context,
                        R.style.ns_activity_item_common_text
                )
        )

        // Keys in both maps must match the placeholders in the title template for the text and
        // styles to be applied.
        return ViewFinder.formatTemplate(title, replacementMap, spanMap)
    }

    companion object {
        private const val KEY_RATING = "rating"
        private const val KEY_TIMESTAMP = "timestamp"

        /**
         * Both values are required, so a built section always carries a rating and a timestamp,
         * even if they are 0.
         */
        fun newInstance(rating: Long, timestamp: Long): SelfReviewDetailUserRatingSection {
            return SelfReviewDetailUserRatingSection().apply {
                arguments = Bundle().apply {
                    putLong(KEY_RATING, rating)
                    putLong(KEY_TIMESTAMP, timestamp)
                }
            }
        }
    }
}
