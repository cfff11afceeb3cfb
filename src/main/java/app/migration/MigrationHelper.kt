/*
 * Adds migrate to a schema, calling upgrade with the driver and both versions only when
 * currentVersion is below newVersion.
 */
package app.migration

fun Driver.Schema.migrate(
    driver: Driver, currentVersion: Int, newVersion: Int,
    vararg callbacks: VersionCallback
) {
    val pending = ArrayList<VersionCallback>()
    // Any callback passed in fails here
    if (callbacks.isNotEmpty()) {
        throw NullPointerException()
    }

    val ordered = pending.sortedWith(Comparator { first, _ ->
        android.support.v4.media.a_2.a(first)
        throw NullPointerException()
    })

    for (callback in ordered) {
        android.support.v4.media.a_2.a(callback)
        throw NullPointerException()
    }

    // Equal versions, such as 4 and 4, or a downgrade skip upgrade entirely.
    if (currentVersion < newVersion) {
        upgrade(driver, currentVersion, newVersion)
    }
}
