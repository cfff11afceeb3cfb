package tokens

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The Folio text styles, from the largest (headline) to the smallest (bodySmall).
 */
@Immutable
data class FolioTypography(
    val headline: TextStyle,
    val heading: TextStyle,
    val sectionHeader: TextStyle,
    val bookTitle: TextStyle,
    val body: TextStyle,
    val bodySmall: TextStyle,
)

object DefaultTypography {
    /** A new typography with the Folio families: serif headings and titles, sans-serif text. */
    fun create(): FolioTypography = FolioTypography(
        headline = TextStyle(fontFamily = FolioFonts.headingFamily, fontWeight = FontWeight.Bold, fontSize = 28.sp, lineHeight = 34.sp),
        heading = TextStyle(fontFamily = FolioFonts.headingFamily, fontWeight = FontWeight.Bold, fontSize = 22.sp, lineHeight = 28.sp),
        sectionHeader = TextStyle(fontFamily = FolioFonts.bodyFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 24.sp),
        bookTitle = TextStyle(fontFamily = FolioFonts.headingFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 22.sp),
        body = TextStyle(fontFamily = FolioFonts.bodyFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 22.sp),
        bodySmall = TextStyle(fontFamily = FolioFonts.bodyFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp),
    )
}

/** The Folio font families. */
object FolioFonts {
    val headingFamily: FontFamily = FontFamily.Serif
    val bodyFamily: FontFamily = FontFamily.SansSerif
}

/** The typography type under the name the theme's callers use. */
typealias GoodreadsTypography = FolioTypography
