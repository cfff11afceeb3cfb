/*
 * Shared base for the steps of a multi-step reporting flow, built as a section list with
 * swipe-to-refresh off and width constrained. Each step calls setupToolbar with its step number.
 * The hosting activity, cast to ContentReportingToolbarController, owns the toolbar and menu, and
 * this class rewires the navigation icon and the next/done items for that step. If the activity is
 * null, every helper does nothing.
 */
package com.selvivo.kindle.ui.fragments.contentreporting

import android.view.MenuItem
import com.selvivo.kindle.R
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment

abstract class ContentReportingBaseFragment : SectionListFragment(
    SectionListFragment.Builder()
        .swipeToRefreshEnabled(false)
        .constrainWidth(true)
) {
    abstract fun onNextPressed()
    abstract fun onBackPressed()

    fun setupToolbar(stepNum: Int) {
        (activity as ContentReportingToolbarController?)?.run {
            // The subclass resets its own state first, then the activity runs its normal back
            // handling.
            setNavigationOnClickListener {
                onBackPressed()
                activity?.onBackPressed()
            }

            // Only step 1 gets a back arrow; steps 2 and 3 get a close icon.
            if (isFirstStep(stepNum)) {
                setNavigationIcon(R.drawable.gr_action_bar_btn_back_image)
                setNavigationContentDescription(R.string.back)
            } else {
                setNavigationIcon(R.drawable.gr_action_bar_btn_close_image_24)
                setNavigationContentDescription(R.string.text_report)
            }

            if (isLastStep(stepNum)) {
                getMenuItem(R.id.action_next)?.isVisible = false
                getMenuItem(R.id.action_done)?.isVisible = true
                getMenuItem(R.id.action_done)?.setOnMenuItemClickListener {
                    activity?.finish()
                    // Returning false leaves the click unconsumed, so the menu's usual
                    // item-selected handling still runs after finish.
                    false
                }

            } else {
                getMenuItem(R.id.action_next)?.isVisible = true
                getMenuItem(R.id.action_done)?.isVisible = false
                getMenuItem(R.id.action_next)?.setOnMenuItemClickListener {
                    onNextPressed()
                    false
                }
            }
        }
    }

    private fun isFirstStep(stepNum: Int) = stepNum == FIRST_STEP
    private fun isLastStep(stepNum: Int) = stepNum == LAST_STEP

    /**
     * Both items are toggled together because only one of them is visible for a given step.
     */
    fun disableNavIconGoNext() {
        (activity as ContentReportingToolbarController?)?.run {
            getMenuItem(R.id.action_next)?.isEnabled = false
            getMenuItem(R.id.action_done)?.isEnabled = false
        }
    }

    fun enableNavIconGoNext() {
        (activity as ContentReportingToolbarController?)?.run {
            getMenuItem(R.id.action_next)?.isEnabled = true
            getMenuItem(R.id.action_done)?.isEnabled = true
        }
    }

    /**
     * Checks whether an item is present, not whether it is visible, so when both exist it returns
     * next even on the last step.
     */
    fun getNavIconGoNext(): MenuItem? {
        var menuItem: MenuItem? = null
        (activity as ContentReportingToolbarController?)?.run {
            when {
                getMenuItem(R.id.action_next) != null -> {
                    menuItem = getMenuItem(R.id.action_next)
                }
                getMenuItem(R.id.action_done) != null -> {
                    menuItem = getMenuItem(R.id.action_done)
                }
            }
        }
        return menuItem
    }

    fun hideGoBackIcon() {
        (activity as ContentReportingToolbarController?)?.run {
            hideGoBackNavIcon()
        }
    }

    companion object {
        /**
         * A step matching neither constant, such as 2, gets the close icon plus a visible next
         * item.
         */
        private const val FIRST_STEP = 1
        private const val LAST_STEP = 3
    }
}
