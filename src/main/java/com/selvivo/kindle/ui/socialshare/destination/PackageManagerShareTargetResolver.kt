package com.selvivo.kindle.ui.socialshare.destination

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import java.util.concurrent.ConcurrentHashMap

/**
 * Queries the system for image-share targets within the supported [apps].
 *
 * Icons are decoded at [iconSizePx] and cached across resolutions, keyed by package, target and the
 * app's last-update time. Entries for any other update time of the same package are dropped. The
 * application's own icon and label are the fallback for every target it exposes.
 */
internal class PackageManagerShareTargetResolver(
    private val packageManager: PackageManager,
    private val iconSizePx: Int,
    private val apps: @JvmSuppressWildcards() () -> List<SocialShareApp> = { SocialShareApps.inOrder(null) }
) : ShareTargetResolver {

    private val icons = ConcurrentHashMap<IconKey, Bitmap>()

    override fun resolve(): List<InstalledShareApp> {
        // Keeps the order of apps and drops apps left with no targets.
        return apps.invoke().mapNotNull { app -> installed(app) }
    }

    private fun installed(app: SocialShareApp): InstalledShareApp? {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(IMAGE_MIME_TYPE)
            .setPackage(app.packageName)

        // Marker rows are removed before the empty check, so an app exposing only such targets
        // counts as not installed.
        val rows = packageManager.queryIntentActivities(intent, 0)
            .filterNot(::isNotAPostDestination)
        if (rows.isEmpty()) {
            // No targets left, so every cached icon for the package goes, whatever its version.
            forgetIcons(app.packageName, keep = null)
            return null
        }

        // A failed lookup leaves version null, which disables caching for this package this round
        // and leaves its cached entries in place.
        val version = runCatching { packageManager.getPackageInfo(app.packageName, 0).lastUpdateTime }.getOrNull()
        if (version != null) forgetIcons(app.packageName, version)

        // Every row belongs to the same package, so the first row's application stands for all of
        // them.
        val application = rows.first().activityInfo.applicationInfo
        val label = application?.let { info ->
            runCatching { packageManager.getApplicationLabel(info).toString() }.getOrNull()
        }.orEmpty()
        // The package name serves as the app icon's cache id; component ids are flattened names
        // containing '/', so they cannot collide with it.
        val fallbackIcon = icon(app.packageName, app.packageName, version) {
            application?.let { info -> runCatching { packageManager.getApplicationIcon(info) }.getOrNull() }
        }

        return InstalledShareApp(
            app = app,
            label = label.ifEmpty { app.packageName },
            icon = fallbackIcon,
            destinations = rows.map { row -> destination(row, label, fallbackIcon, version) }
        )
    }

    // The label and icon fall back to the application's when loading fails or the label is empty.
    private fun destination(row: ResolveInfo, appLabel: String, appIcon: Bitmap?, version: Long?): ShareDestination {
        val component = ComponentName(row.activityInfo.packageName, row.activityInfo.name)
        return ShareDestination(
            component = component,
            label = runCatching { row.loadLabel(packageManager).toString() }.getOrNull().orEmpty().ifEmpty { appLabel },
            icon = icon(component.packageName, component.flattenToString(), version) { runCatching { row.loadIcon(packageManager) }.getOrNull() } ?: appIcon
        )
    }

    // Loads and sizes an icon, cached per package, target id and version. Nothing is cached without
    // a version to key it to.
    private fun icon(
        packageName: String,
        id: String,
        version: Long?,
        load: () -> Drawable?
    ): Bitmap? {
        if (version == null) return load.invoke().toIcon()

        val key = IconKey(packageName, id, version)
        // Failed loads are never cached, so they are retried on the next resolution.
        return icons[key] ?: load.invoke().toIcon()?.also { icon -> icons[key] = icon }
    }

    // Drops the package's cached icons, except those for the update time to keep.
    private fun forgetIcons(packageName: String, keep: Long?) {
        // A null keep clears the whole package; otherwise only other update times go, e.g. keep
        // 200 removes a key with 100.
        icons.keys.removeAll { key -> key.packageName == packageName && (keep == null || key.lastUpdateTime != keep) }
    }

    // A component whose name contains one of the markers is not a destination for a post.
    private fun isNotAPostDestination(row: ResolveInfo): Boolean =
        NON_POST_ACTIVITY_MARKERS.any { marker -> row.activityInfo.name.contains(marker, ignoreCase = true) }

    private fun Drawable?.toIcon(): Bitmap? =
        this?.let { drawable -> runCatching { drawable.toBitmap(iconSizePx, iconSizePx) }.getOrNull() }

    private data class IconKey(val packageName: String, val id: String, val lastUpdateTime: Long)

    private companion object {
        const val IMAGE_MIME_TYPE = "image/*"

        val NON_POST_ACTIVITY_MARKERS = listOf("ProfilePicture")
    }
}
