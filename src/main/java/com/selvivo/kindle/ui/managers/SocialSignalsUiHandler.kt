/*
 * Renders the want-to-read strip. Hiding collapses the strip and its divider. Showing makes both
 * visible, fills one avatar slot per user in order for up to three users, and sets a pluralized
 * count label.
 */
package com.selvivo.kindle.ui.managers

import android.view.View
import com.selvivo.R
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView
import databinding.SocialSignalsBinding
import graphql.SocialSignalsQuery
import com.selvivo.kindle.imagehandler.ImageDownloader
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageSize
import util.formatCount

internal class SocialSignalsUiHandler(
  private val imageDownloader: ImageDownloader
): ISocialSignalsUiHandler {

  override fun hideSocialSignals(binding: SocialSignalsBinding, dividerView: View) {
    dividerView.visibility = View.GONE
    binding.root.visibility = View.GONE
  }

  override fun showSocialSignals(
    users: List<SocialSignalsQuery.User>,
    count: Int,
    binding: SocialSignalsBinding,
    dividerView: View,
  ) {
    dividerView.visibility = View.VISIBLE
    binding.root.visibility = View.VISIBLE

    // Each of the first three users fills its own avatar slot.
    listOf<View>(
      binding.firstAvatar, binding.firstSpacer,
      binding.secondAvatar, binding.secondSpacer,
      binding.thirdAvatar, binding.thirdSpacer,
    ).forEach { it.visibility = View.GONE }
    // All six slot views are hidden first, so slots shown by an earlier call with more users don't
    // linger.
    users.take(3).forEachIndexed { index, user ->
      val (avatarView, spacerView) = when (index) {
        0 -> Pair(binding.firstAvatar, binding.firstSpacer)
        1 -> Pair(binding.secondAvatar, binding.secondSpacer)
        2 -> Pair(binding.thirdAvatar, binding.thirdSpacer)
        else -> return@forEachIndexed
      }
      // Only slots with a user are shown here; slots without a user stay hidden.
      avatarView.visibility = View.VISIBLE
      spacerView.visibility = View.VISIBLE
      // A user without an avatar URL still gets a visible slot, but no image is loaded into it.
      user.avatar.url?.let { avatarUrl ->
        avatarView.loadImage(binding.root.context, avatarUrl, imageDownloader, ImageSize.SMALL.imageConfig)
      }
    }

    // count selects the plural form and formatCount(count) is passed as its format argument, so 1
    // and 12 can read differently.
    binding.countText.text = binding.root.context.resources.getQuantityString(
      R.plurals.social_signals_want_to_read_count,
      count,
      formatCount(count)
    )
  }
}
