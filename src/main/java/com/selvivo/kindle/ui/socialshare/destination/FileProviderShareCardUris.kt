package com.selvivo.kindle.ui.socialshare.destination

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The [ShareCardUris] backed by `FileProvider`: it resolves a file to a `content://` URI under this
 * app's `"<package name>.provider"` authority.
 */
internal object FileProviderShareCardUris : ShareCardUris {

    private const val AUTHORITY_SUFFIX = ".provider"

    /**
     * The authority must match this app's declared provider; files outside its configured paths
     * throw IllegalArgumentException.
     */
    override fun uriFor(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, file)
}
