/*
 * A static section that shows a single link row, which opens the past-challenges year filter
 * screen. onCreate reads the challenge year from the arguments. The click handler reads year when
 * the row is clicked and narrows it from Long to Int for the filter screen. The row is inflated
 * once and reused when a convertView is passed in. The binding is cleared in onDestroyView, so
 * reading binding after that point throws.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import java.util.Calendar
import com.selvivo.kindle.databinding.PastReadingChallengesLinkBinding

class PastReadingChallengesLinkSection: StaticViewSection() {

    private var _binding: PastReadingChallengesLinkBinding? = null
    private val binding: PastReadingChallengesLinkBinding
        get() = _binding!!
    private var year: Long = Calendar.getInstance().get(Calendar.YEAR).toLong()

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A reused view keeps the listener it already has. That listener still sees the current
        // year field, because it reads the field at click time.
        if (convertView != null) {
            return convertView
        }
        _binding = PastReadingChallengesLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.pastChallengesContainer.setOnClickListener {
            (activity as NavigationListener).navigateTo(
                PastChallengesYearFilterFragment.newInstance(year.toInt()))
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle that exists but has no year key gives 0 from getLong. The current-year fallback
        // only applies when there are no arguments at all.
        year = arguments?.getLong(KEY_CHALLENGE_YEAR) ?: Calendar.getInstance().get(Calendar.YEAR).toLong()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val KEY_CHALLENGE_YEAR = "key_challenge_year"

        fun newInstance(year: Long): PastReadingChallengesLinkSection {
            return PastReadingChallengesLinkSection().apply {
                arguments = Bundle().apply {
                    putLong(KEY_CHALLENGE_YEAR, year)
                }
            }
        }
    }
}
