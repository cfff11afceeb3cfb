package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.amazon.goodreads.folio.R

/**
 * Font families the Folio components use by name, built from the fonts in res/font.
 */
object FontFamilies {
    /** The display font of banners: the semibold serif. */
    fun bannerFontFamily(): FontFamily = FontFamily(
        Font(R.font.galaxiecopernicus_semibold, FontWeight.SemiBold),
        Font(R.font.galaxiecopernicus_semibold_italic, FontWeight.SemiBold, androidx.compose.ui.text.font.FontStyle.Italic),
    )
}
