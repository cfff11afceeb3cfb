/*
 * Shows a static section whose only wired control opens the giveaways page. getView inflates the
 * layout and hooks the click, and the click passes a relative path and a title to the hosting
 * activity's navigation listener.
 */
package com.selvivo.kindle.ui.sections.discover

import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.selvivo.R
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.databinding.KeepExploringSectionBinding

class KeepExploringSection: StaticViewSection() {

    private var binding: KeepExploringSectionBinding? = null

    override fun getView(convertView: View?, parent: ViewGroup): View? {
        // convertView is ignored, so each call inflates a fresh layout and replaces the stored
        // binding.
        val binding = KeepExploringSectionBinding.inflate(layoutInflater, parent, false)
        this.binding = binding
        binding.giveaways.setOnClickListener {
            (activity as? NavigationListener)?.apply {
                navigateToGiveawaysPage(this)
            }
        }
        return binding.root
    }

    @VisibleForTesting
    fun navigateToGiveawaysPage(navigationListener: NavigationListener) {
        navigationListener.navigateToSignedInGoodreadsWebView(
            "/giveaway?ref=app_and_disc", getString(R.string.kid_title_gw_goodreads_page)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
    companion object {
        fun newInstance(): KeepExploringSection {
            return KeepExploringSection()
        }
    }
}
