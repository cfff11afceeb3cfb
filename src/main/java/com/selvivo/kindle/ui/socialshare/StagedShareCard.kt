package com.selvivo.kindle.ui.socialshare

import android.graphics.Bitmap
import com.selvivo.kindle.ui.socialshare.card.SocialShareCard
import java.io.File

/**
 * A [typed card][card] that has been staged: its cached [file] and an optional in-memory [preview]
 * decoded from it.
 */
data class StagedShareCard(
    val card: SocialShareCard<*>,
    val file: File,
    val preview: Bitmap?,
)
