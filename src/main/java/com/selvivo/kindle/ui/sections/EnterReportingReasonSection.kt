/*
 * Shows a text box in a content-reporting flow where the user types an explanation, keeps a length
 * counter and the parent's next icon in step with that text, and on confirmation submits a report
 * through a shared view model. getView inflates the view once, reads the length limit, wires the
 * focus, text and menu listeners and observes the flagging status. afterTextChanged recomputes the
 * counter, color, warning and next-icon state on each edit. The view model must be set in onAttach
 * before getView reads it, and onResume rebinds the next icon and re-runs the text check.
 */
package com.selvivo.kindle.ui.sections

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.selvivo.kindle.viewmodel.ReportingViewModel
import kotlinx.coroutines.Dispatchers
import ads.ViewFinder
import com.selvivo.kindle.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.contentreporting.ReportingDataType
import com.selvivo.kindle.ui.fragments.contentreporting.ContentReportingBaseFragment
import com.selvivo.kindle.ui.fragments.contentreporting.EnterReportingDetailsFragmentDirections
import com.selvivo.kindle.ui.fragments.contentreporting.FlaggingStatus
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection
import com.selvivo.kindle.ui.widgets.Toast
import dialogs.AlertDialogFactory
import ui.binding.EditTextBinding
import java.util.Locale

open class EnterReportingReasonSection : StaticViewSection() {
    private var _binding: EditTextBinding? = null
    /**
     * Throws if read before getView inflates the view or after onDestroy clears it.
     */
    private val binding: EditTextBinding
        get() = _binding!!

    lateinit var siriusApolloClient: SiriusApolloClient

    lateinit var analyticsReporter: AnalyticsReporter

    lateinit var reportingViewModel: ReportingViewModel

    /**
     * Stays 0 until getView reads the resource, so before that any non-empty text counts as too
     * long.
     */
    private var maxReviewLength: Int = 0

    companion object {
        fun newInstance(bundle: Bundle?): EnterReportingReasonSection {
            val section = EnterReportingReasonSection()
            section.arguments = bundle
            return section
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoped to the activity, so every fragment of that activity that asks for this class gets
        // the same instance.
        reportingViewModel =
            requireActivity().run { ViewModelProvider(this).get(ReportingViewModel::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().component.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Guarded so teardown cannot throw if the view model was never assigned.
        if (::reportingViewModel.isInitialized) {
            teardownViewModel()
        }
    }

    private fun teardownViewModel() {
        // Removes every observer registered with this owner, including the one added in getView.
        reportingViewModel.flaggingStatus
            .removeObservers(this)
    }

    /**
     * Strips leading and trailing characters up to the space code, so "  spam\n" becomes "spam"
     * with length 4.
     */
    private val trimmedText: String
        get() = binding.input.text.toString().trim { it <= ' ' }

    /**
     * Strict comparison: with a limit of 500, 500 characters pass and 501 are too long.
     */
    private fun isTextTooLong(reportingReason: String): Boolean =
        reportingReason.length > maxReviewLength

    /**
     * Type and reason come from the parent's arguments, not this section's; either may be null and
     * is then formatted into the dialog as is.
     */
    private fun nextMenuItemHandler(parent: ContentReportingBaseFragment): Boolean {
        val reportingType =
            parent.arguments?.getParcelable<ReportingDataType>("reporting_type")

        val reportingReason = parent.arguments?.getString("key_reporting_reason")

        val contentType =
            reportingType?.displayName?.lowercase(Locale.getDefault())

        AlertDialogFactory.create(activity)
            .setTitle(
                getString(
                    R.string.report_book_title,
                    reportingType?.displayName
                )
            )
            .setMessage(
                getString(
                    R.string.report_book_message,
                    contentType,
                    reportingReason
                )
            )
            .setPositiveButton(getString(R.string.report)) { _, new ->
                arguments?.putString("key_flagged_explanation", trimmedText)

                // The explanation is stored in this section's arguments first because
                // reportContent reads them; if arguments is null the put is skipped. The result
                // comes back through flaggingStatus.
                reportingViewModel.reportContent(
                    Dispatchers.IO,
                    siriusApolloClient,
                    analyticsReporter,
                    arguments
                )
            }
            .setNegativeButton(resources.getString(R.string.let_go), null)
            .show()

        // Returning true marks the menu click as handled.
        return true
    }

    protected fun afterTextChanged() {
        val reportingReason = trimmedText

        // Counter such as "12/500", based on the trimmed length.
        binding.titleText.text = "${reportingReason.length}/$maxReviewLength"

        val parent = parentFragment as ContentReportingBaseFragment
        // Next is enabled only when the trimmed text is non-empty and within the limit.
        if (reportingReason.isNotEmpty() &&
            !isTextTooLong(reportingReason)
        ) {
            parent.enableNavIconGoNext()
        } else {
            parent.disableNavIconGoNext()
        }

        // Over the limit the counter turns orange and the subtitle warning appears.
        if (isTextTooLong(reportingReason)) {
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    binding.titleText.context,
                    R.color.text_sunsetorange,
                )
            )
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    binding.titleText.context,
                    R.color.text_black
                )
            )
            binding.subtitleText.visibility = View.GONE
        }
    }

    override fun getView(convertView: View?, parentViewGroup: ViewGroup): View {
        // A reused view is returned unchanged, so listeners and the observer are registered only
        // on first inflation.
        if (convertView != null) {
            return convertView
        }

        _binding = EditTextBinding.inflate(layoutInflater, parentViewGroup, false)
        // Read before the counter is first written, so it never shows "0/0".
        maxReviewLength = resources.getInteger(R.integer.max_reporting_explanation_length)
        binding.titleText.text = "0/$maxReviewLength"

        val parent = parentFragment as ContentReportingBaseFragment
        binding.input.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                ViewFinder.hideKeyboard(v)
            }
        }

        val nextMenuItem = parent.getNavIconGoNext()
        // Starts disabled because the input starts empty.
        parent.disableNavIconGoNext()
        nextMenuItem?.setOnMenuItemClickListener { nextMenuItemHandler(parent) }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Calls the outer method explicitly, since this override has the same name.
                this@EnterReportingReasonSection.afterTextChanged()
            }
        })

        val flaggingStatusLiveData = reportingViewModel.flaggingStatus

        // SUCCESS navigates to the success screen, ERROR shows a toast, and any other status is
        // ignored.
        val flaggingStatusObserver = Observer<FlaggingStatus> { status ->
            if (status == FlaggingStatus.SUCCESS) {
                Navigation.findNavController(
                    requireActivity(),
                    R.id.reporting_fragment_nav_host
                )
                    .navigate(EnterReportingDetailsFragmentDirections.actionSuccess())
            } else if (status == FlaggingStatus.ERROR) {
                Toast.show(
                    context,
                    "Error while flagging",
                    1
                )
            }
        }

        // Tied to this section's lifecycle and removed in onDestroyView.
        flaggingStatusLiveData.observe(this, flaggingStatusObserver)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val parent = parentFragment as ContentReportingBaseFragment
        val nextMenuItem = parent.getNavIconGoNext()
        // Disabled first, then afterTextChanged re-enables it if the current text is valid.
        parent.disableNavIconGoNext()
        nextMenuItem?.setOnMenuItemClickListener { nextMenuItemHandler(parent) }
        // Skipped when no view has been inflated yet, because afterTextChanged reads the binding.
        _binding?.let { afterTextChanged() }
    }
}
