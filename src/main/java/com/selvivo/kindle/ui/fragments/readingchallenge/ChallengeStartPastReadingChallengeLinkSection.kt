/*
 * Static list section holding one button that opens the past challenges year filter for a chosen
 * year.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import java.util.Calendar
import ui.binding.ButtonBinding

@StabilityInferred(parameters = 0)
class ChallengeStartPastReadingChallengeLinkSection : StaticViewSection() {

    private var _binding: ButtonBinding? = null
    private val binding: ButtonBinding
        get() = _binding!!

    /**
     * Defaults to the current calendar year; onCreate overwrites it from the arguments.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR).toLong()

    companion object {
        private const val KEY_CHALLENGE_YEAR = "key_challenge_year"

        fun newInstance(year: Long): ChallengeStartPastReadingChallengeLinkSection {
            val section = ChallengeStartPastReadingChallengeLinkSection()
            val args = Bundle()
            args.putLong(KEY_CHALLENGE_YEAR, year)
            section.arguments = args
            return section
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong yields 0 when the arguments exist but lack the key, so the current-year
        // fallback applies only when there are no arguments at all.
        year = arguments?.getLong(KEY_CHALLENGE_YEAR) ?: Calendar.getInstance().get(Calendar.YEAR).toLong()
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A recycled view is returned unchanged; its click listener already reads this section's
        // year field at click time.
        if (convertView != null) {
            return convertView
        }

        _binding = ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.actionButton.setOnClickListener {
            (activity as NavigationListener).navigateTo(PastChallengesYearFilterFragment.newInstance(year.toInt()))
        }
        return binding.root
    }
}
