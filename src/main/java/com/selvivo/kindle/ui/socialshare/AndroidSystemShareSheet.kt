package com.selvivo.kindle.ui.socialshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.core.app.ShareCompat
import com.amazon.security.DataClassification
import com.selvivo.kindle.ui.socialshare.destination.FileProviderShareCardUris
import com.selvivo.kindle.ui.socialshare.destination.ShareCardUris
import java.io.File
import logging.Logger

/**
 * Shares through Android's system chooser: [ShareCompat] builds the share intent, with the card
 * attached as a PNG stream whenever it could be exposed through [uris], then the chooser is started
 * with the request's [SocialShareRequest.chooserTitle].
 *
 * When the card cannot be exposed, the text is still shared as `text/plain`.
 *
 * The [IntentSender] passed to the chooser comes from [callback].
 */
class AndroidSystemShareSheet(
  /** Exposes the staged card as a content `Uri` that another app can read. */
  private val uris: ShareCardUris = FileProviderShareCardUris,
  /** Builds the [IntentSender] the chooser notifies when the user picks a target. */
  private val callback: (Context, SocialShareOrigin) -> IntentSender? = ShareChosenReceiver::intentSender,
): SystemShareSheet {
  override fun show(
    activity: Activity,
    request: SocialShareRequest,
    card: File?,
    origin: SocialShareOrigin,
  ) {
    val intentBuilder = ShareCompat.IntentBuilder(activity)
      .setText(request.text)
      .setChooserTitle(request.chooserTitle)

    // A null or blank subject leaves the subject unset rather than sending an empty one.
    request.subject?.takeIf(String::isNotBlank)?.let(intentBuilder::setSubject)

    // Null when there is no card or when uriFor rejects it; both cases fall through to a text-only
    // share. Exceptions other than IllegalArgumentException propagate.
    val stream = card?.let {
      try {
        uris.uriFor(activity, it)
      } catch (e: IllegalArgumentException) {
        // Fall back to a text-only share when the card can't be exposed.
        LOG.d(DataClassification.NONE, true, e, "Could not expose the share card; sharing the message alone")
        null
      }
    }
    // The MIME type must follow the stream: image/png only when a stream is attached, otherwise
    // receivers would expect an image that is absent.
    if (stream != null) {
      intentBuilder.setType(PNG_MIME_TYPE).setStream(stream)
    } else {
      intentBuilder.setType("text/plain")
    }

    // The chooser title is set on both the builder and the chooser.
    val chooser = Intent.createChooser(
      intentBuilder.intent,
      request.chooserTitle,
      callback(activity, origin)
    )

    activity.startActivity(chooser)
  }

  private companion object {
    val LOG = Logger("GR.AndroidSystemShareSheet")
    const val PNG_MIME_TYPE = "image/png"
  }
}
