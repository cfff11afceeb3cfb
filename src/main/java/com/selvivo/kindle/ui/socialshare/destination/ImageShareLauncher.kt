package com.selvivo.kindle.ui.socialshare.destination

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import com.amazon.security.DataClassification
import com.selvivo.kindle.ui.socialshare.SocialShareRequest
import java.io.File
import logging.Logger

/**
 * Hands the share card to the chosen app as a `content://` URI and grants that app read access to it.
 */
internal class ImageShareLauncher(
    private val uris: ShareCardUris = FileProviderShareCardUris
) : ShareLauncher {

    override fun launch(
        activity: Activity,
        destination: ShareDestination,
        request: SocialShareRequest,
        card: File
    ): Boolean {
        // Read before the try so every failure branch can log which package was targeted.
        val packageName = destination.component.packageName

        return try {
            // Resolved inside the try so a rejected path ends as a false return rather than a
            // crash.
            val uri = uris.uriFor(activity, card)

            // The explicit component bypasses the system chooser, and the type is always PNG
            // whatever the card file is named.
            val intent = Intent(Intent.ACTION_SEND)
                .setComponent(destination.component)
                .setType(PNG_MIME_TYPE)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, request.text)
                .putExtra(Intent.EXTRA_TITLE, request.subject)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // The URI is also attached as clip data.
            intent.clipData = ClipData.newUri(activity.contentResolver, request.subject, uri)

            // Read access is granted to the destination package directly as well.
            activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // True only means the activity started; whether the destination finishes the post is
            // not observed.
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // The destination vanished between resolving the list and choosing it.
            LOG.warn(DataClassification.NONE, false, e, "Share destination is gone: %s", packageName)
            false
        } catch (e: SecurityException) {
            LOG.warn(DataClassification.NONE, true, e, "Share destination refused the share: %s", packageName)
            false
        } catch (e: IllegalArgumentException) {
            // The provider rejected the path — the card was written somewhere it does not serve.
            LOG.error(DataClassification.NONE, true, e, "Could not expose the share card")
            false
        }
    }

    private companion object {
        val LOG = Logger("GR.ImageShareLauncher")

        const val PNG_MIME_TYPE = "image/png"
    }
}
