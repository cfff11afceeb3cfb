package designsystem

import androidx.compose.ui.text.font.FontFamily
import tokens.FolioFonts

/**
 * The app's text font for Compose screens: the Folio body family.
 */
object AppFonts {
    val fontFamily: FontFamily = FolioFonts.bodyFamily
}
