/*
 * Shows one line of pacing text built from a books-read count, a goal and a display name passed as
 * arguments. getView hands these to ProgressMessageAdapter together with today's day of the year,
 * so the text is worked out again each time the view is created and changes with the date.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivo.kindle.databinding.EncouragementSectionBinding
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection
import com.selvivo.kindle.utils.AccessibilityUtils
import java.util.Calendar

/**
 * Pacing message under the reader's own challenge card: ahead of the goal, or how many books a
 * day, week or month are still needed (worded by ProgressMessageAdapter for today's day of year).
 */
class EncouragementSection : StaticViewSection() {

    companion object {
        private const val KEY_BOOKS_READ = "key_books_read"
        private const val KEY_BOOKS_GOAL = "key_books_goal"
        private const val KEY_DISPLAY_NAME = "key_display_name"

        /**
         * Values live in the arguments bundle, so they come back if the system recreates the
         * fragment; a null display name is stored as null.
         */
        fun newInstance(booksRead: Int, booksGoal: Int, displayName: String?): EncouragementSection {
            val section = EncouragementSection()
            val args = Bundle()
            args.putInt(KEY_BOOKS_READ, booksRead)
            args.putInt(KEY_BOOKS_GOAL, booksGoal)
            args.putString(KEY_DISPLAY_NAME, displayName)
            section.arguments = args
            return section
        }
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        val binding = EncouragementSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val args = requireArguments()
        val message = ProgressMessageAdapter(args.getInt(KEY_BOOKS_READ), args.getInt(KEY_BOOKS_GOAL), args.getString(KEY_DISPLAY_NAME))
        // The day number comes from the calendar returned by AccessibilityUtils.getCalendar, for
        // example 1 on the first of January; the adapter turns it and the two counts into the
        // text.
        binding.encouragementText.text = message.getProgressText(AccessibilityUtils.getCalendar().get(Calendar.DAY_OF_YEAR))
        return binding.root
    }
}
