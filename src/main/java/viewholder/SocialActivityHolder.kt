/*
 * Holds direct references to the views of one social activity row, each found by id when the
 * holder is built. The lookups run once, in declaration order, during construction, and every
 * property is read-only, so a holder stays tied to the one layout passed in and binding code
 * reuses these fields without searching the view tree again.
 */
package viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selvivo.kindle.R
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView
import com.selvivo.kindle.ui.widgets.ProgressImageView
import com.selvivo.kindle.ui.widgets.SocialFooterWidget
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget

/**
 * The child views of one social activity (layout_social_activity_component), looked up once so
 * the section binding it reuses them.
 */
class SocialActivityHolder(val layout: View) {
    val actorThumbnail: CircularProfileProgressView = layout.findViewById(R.id.actor_thumbnail)
    val updateTitle: TextView = layout.findViewById(R.id.update_title)
    /**
     * Properties typed as plain View expose only View methods, while those with widget types let
     * binding code call that widget's own API without a cast.
     */
    val updateSubtitle: View = layout.findViewById(R.id.update_subtitle)
    val updateTypeIcon: View = layout.findViewById(R.id.update_type_icon)
    val updateImage: View = layout.findViewById(R.id.update_image)
    val adTitle: TextView = layout.findViewById(R.id.ad_title)
    val timestamp: TextView = layout.findViewById(R.id.timestamp)
    val optionsMenuButton: View = layout.findViewById(R.id.options_menu_button)
    val editReviewButton: View = layout.findViewById(R.id.edit_review_button)
    val contentFlaggingButton: ContentFlaggingMoreButtonWidget = layout.findViewById(R.id.ic_content_flagging_more)
    val notInterestedView: View = layout.findViewById(R.id.not_interested_text)
    val bookAndStatusContainer: View = layout.findViewById(R.id.book_and_status_container)
    val bookThumbnail: ProgressImageView = layout.findViewById(R.id.book_thumbnail)
    val bookTitle: TextView = layout.findViewById(R.id.book_title)
    val bookAuthors: TextView = layout.findViewById(R.id.book_author)
    /**
     * The property name differs from its layout id, read_status_wrapper, so search by the id when
     * tracing it in the layout.
     */
    val wtrAndRatingWidget: WtrAndRatingWidget = layout.findViewById(R.id.read_status_wrapper)
    /**
     * Construction also wires the text's read-more behaviour here, so it is set once per holder
     * rather than on every bind.
     */
    val updateText: ImageSupportingTextView = layout.findViewById<ImageSupportingTextView>(R.id.update_text).apply {
        // Inside apply, a bare layout would resolve to the TextView's own text Layout, so the
        // qualified this names the holder's view; the read-more view must already exist in the
        // layout when the holder is built.
        setReadMoreListener(ExpandingReadMoreListener(this@SocialActivityHolder.layout.findViewById(R.id.update_text_read_more), this))
    }
    val altTextContainer: View = layout.findViewById(R.id.update_quote_container)
    val altText: ImageSupportingTextView = layout.findViewById(R.id.update_quote)
    val spoilerWarning: View = layout.findViewById(R.id.update_spoiler_text)
    val spoilerButton: View = layout.findViewById(R.id.update_spoiler_button)
    val readingProgress: View = layout.findViewById(R.id.reading_progress)
    val socialActionContainer: View = layout.findViewById(R.id.update_social_action_header)
    val socialActionText: View = layout.findViewById(R.id.social_action_text)
    val socialActionButton: View = layout.findViewById(R.id.social_action_button)
    val footerDivider: View = layout.findViewById(R.id.footer_divider)
    val socialFooter: SocialFooterWidget = layout.findViewById(R.id.social_footer)
    val flexAdLayout: View = layout.findViewById(R.id.flex_ad_layout)
    val flexAdContainer: View = layout.findViewById(R.id.flex_ad_container)
    val flexAdImage: ImageView = layout.findViewById(R.id.flex_ad_background)
}
