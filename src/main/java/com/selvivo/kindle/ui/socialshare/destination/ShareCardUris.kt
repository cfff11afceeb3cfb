package com.selvivo.kindle.ui.socialshare.destination

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Turns a file into a URI another app can read.
 */
fun interface ShareCardUris {

    /**
     * ImageShareLauncher treats IllegalArgumentException from this as a failed launch.
     */
    fun uriFor(context: Context, file: File): Uri
}
