/*
 * Renders a section header with a title and an optional divider, set up through the argument
 * bundle that newInstance builds. onCreate turns the stored string resource id into text and reads
 * the divider flag, and getView inflates a binding from those fields on each call.
 */
package com.selvivo.kindle.ui.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection
import com.selvivo.kindle.databinding.HeaderDividerBinding

class HeaderDividerSection : StaticViewSection() {

    var headerTitle = ""
    var hideDivider = false
    /**
     * Only attached when a view is inflated, so setOnHeaderClick must be called before getView for
     * the listener to take effect.
     */
    private var onHeaderClickListener: View.OnClickListener? = null

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so each call builds a new view from the current title, divider
        // flag and listener.
        val binding = HeaderDividerBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.bookpageSectionHeader.headerText.text = headerTitle
        binding.headerViewDivider.visibility = if (hideDivider) View.GONE else View.VISIBLE
        binding.root.setOnClickListener(onHeaderClickListener)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also {
            // The argument holds a string resource id rather than text; without a context the
            // title stays empty.
            headerTitle = context?.getString(it.getInt(HEADER_TITLE)) ?: ""
        }
        // A missing bundle or key leaves the divider shown.
        hideDivider = arguments?.getBoolean(HIDE_DIVIDER) ?: false
    }

    fun setOnHeaderClick(onClickListener: View.OnClickListener) {
        onHeaderClickListener = onClickListener
    }

    companion object {
        private const val HEADER_TITLE = "header_title"
        private const val HIDE_DIVIDER = "hide_divider"

        fun newInstance(
            headerTitle: Int,
            hideDivider: Boolean
        ): HeaderDividerSection {
            val fragment = HeaderDividerSection()
            fragment.arguments = bundleOf(HEADER_TITLE to headerTitle, HIDE_DIVIDER to hideDivider)
            return fragment
        }
    }
}
