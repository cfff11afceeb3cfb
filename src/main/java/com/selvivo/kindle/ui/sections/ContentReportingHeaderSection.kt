/*
 * Builds the header of one reporting step from two arguments set by newInstance: the step number
 * and the display name of the content being reported. getView inflates the binding and fills its
 * four text views from string resources. As a StaticViewSection, it has no load step.
 */
package com.selvivo.kindle.ui.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivo.kindle.R
import com.selvivo.kindle.application.AppConfig
import com.selvivo.kindle.databinding.ContentReportingHeaderSectionBinding
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection
import javax.inject.Inject

/**
 * The head of a step of the content reporting flow: which step it is ("1 of 3"), what is being
 * reported, and the question the step asks.
 */
class ContentReportingHeaderSection : StaticViewSection() {

    @Inject
    lateinit var appConfig: AppConfig

    override fun getView(convertView: View?, parent: ViewGroup): View {
        val binding = ContentReportingHeaderSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val args = requireArguments()
        // A missing step reads as 0, since Bundle.getInt defaults to zero.
        val step = args.getInt(KEY_STEP)
        // A null display name becomes an empty string inside the page title.
        val displayName = args.getString(KEY_DISPLAY_NAME).orEmpty()
        // The total is fixed at TOTAL_STEPS, so step 2 is formatted with the arguments 2 and 3.
        binding.stepNumber.text = getString(R.string.content_reporting_step, step, TOTAL_STEPS)
        binding.reportContent.text = getString(R.string.content_reporting_page_title, displayName)
        binding.whyReporting.text = getString(R.string.content_reporting_why)
        binding.reviewCommGuidelines.text = getString(R.string.reviews_guidelines_helpitem)
        return binding.root
    }

    companion object {
        private const val KEY_STEP = "step"
        private const val KEY_DISPLAY_NAME = "display_name"
        /**
         * The second format argument of every step label, whatever step is passed in.
         */
        private const val TOTAL_STEPS = 3

        @JvmStatic
        fun newInstance(step: Int, displayName: String?): ContentReportingHeaderSection =
            ContentReportingHeaderSection().apply {
                arguments = Bundle().apply {
                    putInt(KEY_STEP, step)
                    putString(KEY_DISPLAY_NAME, displayName)
                }
            }
    }
}
