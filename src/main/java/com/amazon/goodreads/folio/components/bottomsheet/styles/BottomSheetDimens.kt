package com.amazon.goodreads.folio.components.bottomsheet.styles

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.amazon.goodreads.folio.theme.GoodreadsTheme

/**
 * Dimensions and shape tokens for the bottom sheet component.
 */
object BottomSheetDimens {

    // ==================== Sheet Shape ====================

    /**
     * Corner radius for the bottom sheet container.
     * Used for the rounded top corners of the bottom sheet.
     */
    val SheetCornerRadius: Dp = 28.dp

    /**
     * Shape for the bottom sheet container with rounded top corners only.
     */
    val sheetShape: RoundedCornerShape = RoundedCornerShape(
        topStart = SheetCornerRadius,
        topEnd = SheetCornerRadius
    )

    // ==================== Grabber ====================

    /**
     * Height of the drag handle/grabber indicator.
     */
    val GrabberHeight: Dp = 5.dp

    /**
     * Width of the drag handle/grabber indicator.
     */
    val GrabberWidth: Dp = 36.dp

    /**
     * Top padding for the grabber.
     */
    val GrabberTopPad: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceXxs

    // ==================== Header ====================

    /**
     * Top padding for the header content.
     */
    val HeaderTopPad: Dp = 14.dp

    /**
     * End padding for the header title.
     */
    val HeaderTitleEndPad: Dp = 56.dp

    /**
     * Size of the close button icon.
     */
    val HeaderCloseIconSize: Dp
        /**
         * Same iconSizeMd token as the back button and floating close icons, so changing the theme
         * token resizes all three together, while their touch targets stay fixed at 44, 48 and 48
         * dp.
         */
        @Composable
        get() = GoodreadsTheme.sizing.iconSizeMd

    /**
     * Touch target size for the close button.
     */
    val HeaderCloseTouchTarget: Dp = 44.dp

    /**
     * End padding for close button.
     */
    val HeaderCloseEndPad: Dp
        /**
         * Theme-driven, unlike HeaderBackStartPad, which is a fixed 14 dp; the two header edges
         * can therefore drift apart if the sizing tokens change.
         */
        @Composable
        get() = GoodreadsTheme.sizing.iconPaddingDefault

    /**
     * Start padding for the header title.
     */
    val HeaderTitleStartPad: Dp
        /**
         * Title start padding without a back button comes from spaceLg, but with a back button it
         * is the fixed HeaderTitleWithBackStartPad of 56 dp, so only the no-back case follows the
         * theme.
         */
        @Composable
        get() = GoodreadsTheme.sizing.spaceLg

    /**
     * Top offset for the header title.
     */
    val HeaderTitleTopOffset: Dp
        /**
         * Reuses spaceXxs, the same token as GrabberTopPad and the floating close paddings.
         */
        @Composable
        get() = GoodreadsTheme.sizing.spaceXxs

    /**
     * Start padding for back button.
     */
    val HeaderBackStartPad: Dp = 14.dp

    /**
     * Size of the back button icon.
     */
    val HeaderBackIconSize: Dp
        /**
         * Reads iconSizeMd like the close icon, keeping back and close icons the same size under
         * any theme.
         */
        @Composable
        get() = GoodreadsTheme.sizing.iconSizeMd

    /**
     * Touch target size for the back button.
     */
    val HeaderBackTouchTarget: Dp = 48.dp

    /**
     * Title start padding when back button is present.
     */
    val HeaderTitleWithBackStartPad: Dp = 56.dp

    // ==================== Title Font Sizes ====================

    /**
     * Small title font size.
     */
    val fontSizeSmall: TextUnit = 16.sp

    /**
     * Large title font size.
     */
    val fontSizeLarge: TextUnit = 22.sp

    // ==================== Floating Close ====================

    /**
     * Size of the floating close button icon above grabber.
     */
    val FloatingCloseIconSize: Dp
        /**
         * The icon size follows the theme but FloatingCloseTouchTarget is a fixed 48 dp, so a
         * theme with a larger iconSizeMd could make the icon exceed its touch target.
         */
        @Composable
        get() = GoodreadsTheme.sizing.iconSizeMd

    /**
     * Touch target size for the floating close button above grabber.
     */
    val FloatingCloseTouchTarget: Dp = 48.dp

    /**
     * Top padding for the floating close button row above the grabber.
     */
    val FloatingCloseTopPad: Dp
        /**
         * Top and end padding of the floating close row both read spaceXxs, so they always match.
         */
        @Composable
        get() = GoodreadsTheme.sizing.spaceXxs

    /**
     * End padding for the floating close button above grabber.
     */
    val FloatingCloseEndPad: Dp
        /**
         * Equal to FloatingCloseTopPad, since both read the same spaceXxs token.
         */
        @Composable
        get() = GoodreadsTheme.sizing.spaceXxs

    // ==================== Touch Link ====================

    /**
     * Horizontal padding for the touch-link footer row.
     */
    val TouchLinkHorizontalPad: Dp
        /**
         * Shares spaceLg with the header title start padding and the prepub body, so these stay
         * aligned when the token changes.
         */
        @Composable
        get() = GoodreadsTheme.sizing.spaceLg

    /**
     * Minimum height for the touch-link footer row.
     */
    val TouchLinkMinHeight: Dp = 74.dp

    // ==================== Thanks Dialog ====================

    /**
     * Total height of the thanks dialog content.
     */
    val ThanksContentHeight: Dp = 361.dp

    /**
     * Top padding for the thanks title text.
     */
    val ThanksTitleTopPad: Dp = 35.dp

    /**
     * Top padding for the thanks image.
     */
    val ThanksImageTopPad: Dp = 98.dp

    /**
     * Width of the thanks image.
     */
    val ThanksImageWidth: Dp = 204.dp

    /**
     * Height of the thanks image.
     */
    val ThanksImageHeight: Dp = 170.dp

    /**
     * Size of the close icon in the thanks dialog.
     */
    val ThanksCloseIconSize: Dp = 17.dp

    // ==================== Source Picker ====================

    /**
     * Spacing between description text and source rows.
     */
    val SourceDescriptionToRowsSpacing: Dp
        /**
         * Source picker spacings pair up by token: description gap and bottom pad use spaceMd,
         * while radio-to-label gap and row padding use spaceXs.
         */
        @Composable
        get() = GoodreadsTheme.sizing.spaceMd

    /**
     * Spacing between radio button and source label.
     */
    val SourceRadioToLabelSpacing: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceXs

    /**
     * Vertical padding for each source row.
     */
    val SourceRowVerticalPad: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceXs

    /**
     * Padding for the source picker content area.
     */
    val SourcePickerContentPad: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceLg

    /**
     * Bottom padding after the last source row.
     */
    val SourceBottomPad: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceMd

    // ==================== Shelf Picker ====================

    /**
     * Top padding for the shelf description text.
     */
    val ShelfDescriptionTopPad: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceMd

    /**
     * Spacing between description text and shelf buttons.
     */
    val ShelfDescriptionToButtonsSpacing: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceMd

    /**
     * Vertical padding for each shelf button row.
     */
    val ShelfButtonVerticalPad: Dp
        /**
         * Read as vertical padding for each shelf row, so with spaceXxs the space between two
         * adjacent rows is twice spaceXxs.
         */
        @Composable
        get() = GoodreadsTheme.sizing.spaceXxs

    /**
     * Bottom padding after the last shelf button.
     */
    val ShelfBottomPad: Dp
        /**
         * The only token in this object read from space2xl, giving the shelf picker a larger
         * bottom gap than the spaceMd used by the source picker.
         */
        @Composable
        get() = GoodreadsTheme.sizing.space2xl

    // ==================== PrePub Sheet ====================

    /**
     * Horizontal padding for the prepub body column.
     */
    val PrePubBodyHorizontalPad: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceLg

    /**
     * Spacing after the prepub description.
     */
    val PrePubDescriptionSpacing: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceXs

    /**
     * Top padding for the star rating input row.
     */
    val PrePubStarsTopPad: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceMd

    /**
     * Spacing between the star rating row and the caption text.
     */
    val PrePubStarsToCaptionSpacing: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceXs

    /**
     * Top padding for the Submit button when rendered inside the prepub sheet.
     */
    val PrePubSubmitTopPad: Dp
        /**
         * The spaceXl token appears nowhere else in this object.
         */
        @Composable
        get() = GoodreadsTheme.sizing.spaceXl

    /**
     * Spacing between the submit button and the link text.
     */
    val PrePubSubmitToLinkSpacing: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceXs

    /**
     * Horizontal padding for the submit button inside the prepub sheet.
     */
    val PrePubSubmitHorizontalPad: Dp = 23.dp

    /**
     * Bottom padding at the end of the prepub body column.
     */
    val PrePubContentBottomPad: Dp = 27.dp

    /**
     * Top padding for the divider in the prepub sheet.
     */
    val PrePubDividerTopPad: Dp
        @Composable
        get() = GoodreadsTheme.sizing.spaceMd

    /**
     * Per-star size in the read-only prepub variant.
     */
    val PrePubReadOnlyStarSize: Dp
        /**
         * A spacing token is reused as a star size here, so changing spaceLg also resizes
         * read-only stars.
         */
        @Composable
        get() = GoodreadsTheme.sizing.spaceLg

}
