/*
 * Builds and shows a dialog whose title carries a tappable link to the review guidelines, and
 * reports whether that dialog is enabled by an experiment. The dialog text comes from one of two
 * string pairs, and the link part of the title is turned into a clickable span. Tapping the link
 * dismisses the dialog, then opens the guidelines page either through the navigation listener or
 * in a standalone web view activity.
 */
package app.common2

import com.selvivo.kindle.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import dialogs.AlertDialogFactory
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity
import com.selvivo.kindle.ui.fragments.WebViewFragment
import com.selvivo.kindle.ui.listeners.NavigationListener
import ui.binding.SummaryBinding
import com.selvivo.kindle.weblab.WeblabManager

object IcingDialogs {

    /**
     * Shows the review guidelines dialog.
     */
    @SuppressLint("StringFormatInvalid")
    @JvmStatic
    fun createReviewGuidelinesDialog(
        context: Context,
        showAlternateCopy: Boolean,
        navigationListener: NavigationListener?
    ): AlertDialog {
        val lay = SummaryBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialogFactory.createBuilder(context).setView(lay.root)
        val alertDialog = builder.create()
        // The alternate flag selects the secondary title and subtitle strings; both paths set the
        // title before it is made into a span below.
        if (showAlternateCopy) {
            lay.subtitleText.text = context.getString(R.string.icing_dialog_subtitle_secondary)
            lay.titleText.text = context.getString(R.string.icing_dialog_title_secondary)
        } else {
            lay.subtitleText.text = context.getString(R.string.icing_dialog_subtitle)
            lay.titleText.text = context.getString(R.string.icing_dialog_title)

        }
        lay.subtitleText.contentDescription = lay.subtitleText.text

        val guidelinesTitle = context.getString(R.string.reviews_guidelines_helpitem)
        val guidelinesLinkName = context.getString(R.string.review_guidelines_webview_link)
        // The span is built from the title as set above, so the title string has to contain the
        // link name text.
        val spannableStringBuilder = SpannableString(lay.titleText.getText())
        val link = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds); ds.isUnderlineText = true
            }

            // The dialog is dismissed before navigating, in either branch.
            override fun onClick(view: View) {
                alertDialog.dismiss()
                if (navigationListener != null) {
                    navigationListener.navigateTo(
                        WebViewFragment.newInstance(
                            "https://www.bookreviews.example/review/guidelines",
                            guidelinesTitle, false
                        )
                    )
                } else {
                    // Without a navigation listener, the activity is started as a new task, since
                    // the context passed in need not be an Activity.
                    ContextCompat.startActivity(
                        context,
                        Intent(context, SignedOutWebviewActivity::class.java).apply {
                            putExtra("webview_url", "https://www.bookreviews.example/review/guidelines")
                            putExtra("toolbar_title", guidelinesTitle)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        },
                        null
                    )
                }
            }
        }
        // The span covers the first occurrence of the link name; for a title "Read our review
        // guidelines" and link name "review guidelines", it spans indexes 9 to 26.
        spannableStringBuilder.setSpan(
            link, lay.titleText.text.indexOf(guidelinesLinkName),
            lay.titleText.text.indexOf(guidelinesLinkName) + guidelinesLinkName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        lay.titleText.text = spannableStringBuilder
        lay.titleText.contentDescription = context.getString(
            R.string.icing_dialog_title_accessibility,
            lay.titleText.text
        )
        // LinkMovementMethod lets the TextView deliver taps to the ClickableSpan; without it the
        // link is not clickable.
        lay.titleText.movementMethod = LinkMovementMethod.getInstance()
        AccessibilitySpanUtils.setDescriptionText(lay.authorText, lay.authorText.text)

        // Tapping the author text only dismisses the dialog.
        lay.authorText.setOnClickListener {
            dismissDialog(alertDialog, it)
        }
        alertDialog.show()
        return alertDialog

    }

    private fun dismissDialog(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }

    /**
     * True only when the experiment lookup returns a treatment result and that result is the T1
     * treatment; a missing experiment or result gives false.
     */
    fun isIcingDialogEnabled(weblabManager: WeblabManager): Boolean {
        return weblabManager.getWeblab("XGR_ANDROID_BOOK_ICING_DIALOG_1109163")?.treatmentAndTriggerResult?.let { weblabManager.isT1Treatment(it, "XGR_ANDROID_BOOK_ICING_DIALOG_1109163") } == true
    }


}
