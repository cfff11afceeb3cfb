package util

import java.util.Locale

/** The locale the app currently runs in (the process default, which follows the configuration). */
object LocaleProvider {
    @JvmStatic
    fun getCurrentLocale(): Locale = Locale.getDefault()
}
