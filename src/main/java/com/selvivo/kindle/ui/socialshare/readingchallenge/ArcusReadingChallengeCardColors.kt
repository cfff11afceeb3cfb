package com.selvivo.kindle.ui.socialshare.readingchallenge

import remoteconfig.ColorConfig

import android.graphics.Color

import org.json.JSONObject

/**
 * Reads the card's background and accent colours for a challenge year from
 * `annualReadingChallengeShareCardConfig.colorsByYear`.
 *
 * Each year maps to a pair of hex color strings that [Color.parseColor] understands. The entry for
 * the year is used when it has both colours; otherwise the `fallback` entry is used. Returns null
 * when [ColorConfig] has no colours map, or when neither entry has two valid colours.
 */
class ArcusReadingChallengeCardColors(
    private val config: ColorConfig,
) : ReadingChallengeCardColorsProvider {

    override fun colorsFor(year: Long): ReadingChallengeCardColors? {
        val colorsByYear =
            config.jsonObject(COLORS_BY_YEAR) ?: return null
        // The year key is its decimal string, e.g. 2024 → "2024". An entry missing either colour
        // gives null and falls through to the fallback entry.
        val override = colorsByYear.optJSONObject(year.toString()).toColors()
        return override ?: colorsByYear.optJSONObject(FALLBACK).toColors()
    }

    private fun JSONObject?.toColors(): ReadingChallengeCardColors? {
        if (this == null) return null
        // Both colours are required, so one bad colour discards the whole entry rather than mixing
        // in fallback colours.
        val background = colorAt(BACKGROUND_HEX) ?: return null
        val accent = colorAt(ACCENT_HEX) ?: return null
        return ReadingChallengeCardColors(background = background, accent = accent)
    }

    private fun JSONObject.colorAt(key: String): Int? {
        val hex = optString(key)
        // A missing key, an empty value, or a value parseColor rejects all count as absent.
        return if (hex.isEmpty()) null else runCatching { Color.parseColor(hex) }.getOrNull()
    }

    private companion object {
        const val COLORS_BY_YEAR = "annualReadingChallengeShareCardConfig.colorsByYear"
        const val FALLBACK = "fallback"
        const val BACKGROUND_HEX = "backgroundHex"
        const val ACCENT_HEX = "accentHex"
    }
}
