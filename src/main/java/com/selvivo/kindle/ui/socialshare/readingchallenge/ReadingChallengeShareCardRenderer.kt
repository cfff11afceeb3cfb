/*
 * Renders a reading-challenge share card onto a Canvas at fixed coordinates, for either the story
 * or the feed frame. draw picks a Layout for the frame and a variant from the model, then paints
 * back to front: background colour, paper grain, doodle and squiggle artwork, the variant's books,
 * header, content block and an optional tinted seal with tilted text. Text drawing shares
 * newTextPaint, drawLine for vertical centring and fitTextSize for shrink-to-fit. Drawables are
 * mutated before bounds or tint are set. Typefaces load lazily once per renderer and fall back to
 * Typeface.SERIF.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.selvivo.R
import com.selvivo.kindle.ui.socialshare.card.SocialShareCardFrame
import com.selvivo.kindle.ui.socialshare.card.SocialShareCardRenderer

/**
 * Reading challenge social share card.
 *
 * Visual variant is selected by [ReadingChallengeShareData].
 */
class ReadingChallengeShareCardRenderer(
    private val context: Context,
) : SocialShareCardRenderer<ReadingChallengeShareData> {

    /**
     * Exposes the companion constant, so the same slug can be read without an instance through
     * TEMPLATE_SLUG.
     */
    override val templateSlug: String = TEMPLATE_SLUG
    override val maxStagedCards: Int = 4

    /**
     * Each face is loaded on first use and then reused for every card this renderer draws;
     * loadTypeface catches RuntimeException, so a missing font yields Typeface.SERIF rather than a
     * crash.
     */
    private val serifTypeface by lazy { loadTypeface(R.font.galaxiecopernicus_semibold) }
    private val serifItalicTypeface by lazy { loadTypeface(R.font.galaxiecopernicus_semibold_italic) }
    private val sansTypeface by lazy { loadTypeface(R.font.proximanova_semibold) }
    private val badgeYearTypeface by lazy { loadTypeface(R.font.proximanova_bold) }

    /** Per-frame geometry. */
    private enum class Layout(
        val headerTop: Float,
        val contentTop: Float,
        val sealTextCentreY: Float,
        val doodles: ReadingChallengeCardArtwork,
        val squiggle: ReadingChallengeCardArtwork,
    ) {
        /**
         * Story positions sit lower than feed: header 275 vs 110, content 509 vs 336, seal text
         * 1190 vs 1019.4, doodles 386 vs 206 and squiggle 132 vs 16.
         */
        STORY(
            headerTop = 275f,
            contentTop = 509f,
            sealTextCentreY = 1190f,
            doodles = ReadingChallengeCardArtwork(
                drawable = R.drawable.rc_share_card_doodles_story,
                left = 0,
                top = 386,
            ),
            squiggle = ReadingChallengeCardArtwork(
                drawable = R.drawable.rc_share_card_squiggle,
                left = 453,
                top = 132,
            ),
        ),
        FEED(
            headerTop = 110f,
            contentTop = 336f,
            sealTextCentreY = 1019.4f,
            doodles = ReadingChallengeCardArtwork(
                drawable = R.drawable.rc_share_card_doodles_feed,
                left = 0,
                top = 206,
            ),
            squiggle = ReadingChallengeCardArtwork(
                drawable = R.drawable.rc_share_card_squiggle,
                left = 453,
                top = 16,
            ),
        );

        companion object {
            /**
             * The when has no else branch, so adding a frame value stops compilation until it is
             * mapped to a Layout here.
             */
            fun of(frame: SocialShareCardFrame): Layout = when (frame) {
                SocialShareCardFrame.STORY -> STORY
                SocialShareCardFrame.FEED -> FEED
            }
        }
    }

    /**
     * Allocates a frame.width by frame.height ARGB_8888 bitmap that the caller then owns;
     * JvmOverloads gives Java callers a one-argument form that defaults to STORY.
     */
    @VisibleForTesting
    @JvmOverloads
    internal fun render(
        data: ReadingChallengeShareData,
        frame: SocialShareCardFrame = SocialShareCardFrame.STORY,
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(
            frame.width,
            frame.height,
            Bitmap.Config.ARGB_8888,
        )
        draw(Canvas(bitmap), data, frame)
        return bitmap
    }

    override fun draw(
        canvas: Canvas,
        model: ReadingChallengeShareData,
        frame: SocialShareCardFrame,
    ) {
        // Each step paints over the previous ones, so the background must come first and the seal
        // last; a null seal for this variant and frame skips both the seal artwork and its text.
        val layout = Layout.of(frame)
        val variant = model.variant()

        canvas.drawColor(model.colors.background)
        drawPaperGrain(canvas, frame)
        drawArtwork(canvas, layout.doodles)
        drawArtwork(canvas, layout.squiggle)
        drawArtwork(canvas, variant.books(frame))
        drawHeader(canvas, model, layout.headerTop)
        drawContent(canvas, model, layout.contentTop)
        variant.seal(frame)?.let { seal ->
            drawSeal(canvas, seal, model.colors.accent, layout.sealTextCentreY)
        }
    }

    /** Draws artwork at its intrinsic size and position, optionally tinted. */
    private fun drawArtwork(
        canvas: Canvas,
        artwork: ReadingChallengeCardArtwork,
        @ColorInt tint: Int? = null,
    ) {
        // A drawable that cannot be resolved is skipped silently; SRC_IN keeps the artwork's alpha
        // shape and replaces its colours with the tint.
        val drawable = loadMutableDrawable(artwork.drawable) ?: return
        if (tint != null) {
            drawable.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
        }
        // Bounds come from the intrinsic size, so artwork is drawn unscaled with its top-left
        // corner at the given position.
        drawable.setBounds(
            artwork.left,
            artwork.top,
            artwork.left + drawable.intrinsicWidth,
            artwork.top + drawable.intrinsicHeight,
        )
        drawable.draw(canvas)
    }

    /** Accent pill carrying the challenge [ReadingChallengeShareData.year] and a book glyph. */
    private fun drawBadge(
        canvas: Canvas,
        data: ReadingChallengeShareData,
        top: Float,
    ) {
        // The badge spans x 219 to 389.358, which is 170.358 wide, so rect.centerX() places the
        // centred year at 304.179.
        val rect = RectF(
            219f,
            top,
            389.358f,
            top + 172.461f,
        )
        canvas.drawRoundRect(rect, 6.953f, 6.953f, newFillPaint(data.colors.accent))

        val yearPaint = newTextPaint(
            typeface = badgeYearTypeface,
            textSize = 52.19f,
            color = COLOR_WHITE,
            align = Paint.Align.CENTER,
        )
        drawLine(
            canvas = canvas,
            text = data.year.toString(),
            x = rect.centerX(),
            top = top + 21.35f,
            lineHeight = 58.699f,
            paint = yearPaint,
        )

        // The glyph's bounds sit 22.88 to 146.46 from the badge's left edge and 103.74 to 143.27
        // below its top, below the year band, which ends at 80.049.
        drawDrawable(
            canvas = canvas,
            drawableRes = R.drawable.rc_share_badge_book,
            bounds = RectF(
                241.88f,
                top + 103.74f,
                365.46002f,
                top + 143.27f,
            ),
        )
    }

    /** Badge, heading, progress bar and count, stacked on the content area top. */
    private fun drawContent(
        canvas: Canvas,
        data: ReadingChallengeShareData,
        top: Float,
    ) {
        // All offsets are relative to the layout's contentTop: the badge and title share the first
        // row (badge x 219–389, title from x 424.12), the bar starts 249 below, and drawCount adds
        // its own 310 and 477.
        drawBadge(canvas, data, top + 5.2f)
        drawTitle(canvas, top + 0.48f)
        drawProgressBar(canvas, data, top + 249f)
        drawCount(canvas, data, top)
    }

    private fun drawCount(
        canvas: Canvas,
        data: ReadingChallengeShareData,
        top: Float,
    ) {
        val countText = countText(data)
        val countPaint = newTextPaint(
            typeface = serifItalicTypeface,
            textSize = 128f,
            color = COLOR_INK,
            align = Paint.Align.CENTER,
        ).apply {
            // Letter spacing is set before fitting, so the measured widths include it.
            letterSpacing = -0.0078125f
            // measureAt changes textSize while probing, but the fitted result is assigned last;
            // e.g. if the count measures 1000 at 128, sizes 126, 124 and so on are tried until the
            // width is at most 940.
            textSize = fitTextSize(940f, 128f) { measureAt(it, countText) }
        }
        drawLine(
            canvas = canvas,
            text = countText,
            x = 540f,
            top = top + 310f,
            lineHeight = 192f,
            paint = countPaint,
        )

        // The caption is fitted on its own, so it can end up at a different scale from the count
        // above it.
        val captionText = context.getString(R.string.reading_challenge_share_books_read)
        val captionPaint = newTextPaint(
            typeface = serifTypeface,
            textSize = 48f,
            color = COLOR_INK,
            align = Paint.Align.CENTER,
        ).apply {
            letterSpacing = -0.020833334f
            textSize = fitTextSize(940f, 48f) { measureAt(it, captionText) }
        }
        drawLine(
            canvas = canvas,
            text = captionText,
            x = 540f,
            top = top + 477f,
            lineHeight = 72f,
            paint = captionPaint,
        )
    }

    private fun drawDrawable(
        canvas: Canvas,
        @DrawableRes drawableRes: Int,
        bounds: RectF,
    ) {
        val drawable = loadMutableDrawable(drawableRes) ?: return
        // Each float edge is truncated toward zero by toInt, e.g. 365.46002 becomes 365.
        drawable.setBounds(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
        drawable.draw(canvas)
    }

    /** Goodreads wordmark on the left, the days-left count on the right. */
    private fun drawHeader(
        canvas: Canvas,
        data: ReadingChallengeShareData,
        top: Float,
    ) {
        // The wordmark occupies x 53 to 294, which is 241 wide, and runs from 60 to 113 below the
        // header top.
        drawDrawable(
            canvas = canvas,
            drawableRes = R.drawable.rc_share_card_goodreads_logo,
            bounds = RectF(
                53f,
                top + 60f,
                294f,
                top + 60f + 53f,
            ),
        )

        val daysText = daysLeftText(data.daysLeft)
        val paint = newTextPaint(
            typeface = sansTypeface,
            textSize = 40f,
            color = COLOR_INK,
            align = Paint.Align.RIGHT,
        ).apply {
            // The text is right-aligned at x 1042, so it grows leftwards, and it shrinks once it
            // would pass 640 wide.
            textSize = fitTextSize(640f, 40f) { measureAt(it, daysText) }
        }
        drawLine(
            canvas = canvas,
            text = daysText,
            x = 1042f,
            top = top + 53f,
            lineHeight = 60f,
            paint = paint,
        )
    }

    /**
     * Draws one line of text vertically centred in the band starting at [top]
     * with height [lineHeight].
     */
    private fun drawLine(
        canvas: Canvas,
        text: String,
        x: Float,
        top: Float,
        lineHeight: Float,
        paint: Paint,
    ) {
        val fontMetrics = paint.fontMetrics
        // ascent is negative and descent is positive, so their mean is the glyph centre's offset
        // from the baseline; e.g. top 0, lineHeight 60, ascent -30 and descent 10 give baseline 30
        // + 10 = 40.
        val baseline = top + lineHeight / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f
        canvas.drawText(text, x, baseline, paint)
    }

    /**
     * Paper grain overlaid on the whole card; non-story frames use a vertical slice
     * of the story-sized texture.
     */
    private fun drawPaperGrain(
        canvas: Canvas,
        frame: SocialShareCardFrame,
    ) {
        val options = BitmapFactory.Options().apply {
            // RGB_565 uses 2 bytes per pixel instead of 4; the grain's transparency comes from the
            // paint's alpha, not from the bitmap.
            inPreferredConfig = Bitmap.Config.RGB_565
        }
        val grain = BitmapFactory
            .decodeResource(context.resources, R.drawable.rc_share_card_paper_grain, options)
            ?: return
        // The finally block recycles the decoded grain even if drawing throws, since the bitmap is
        // decoded again on every draw.
        try {
            // scale converts card rows into grain rows using the story height; the feed takes the
            // slice that starts 210 card rows down, e.g. at scale 0.5 the source starts at grain
            // row 105. The slice is then stretched over the whole frame.
            val scale = grain.height.toFloat() / SocialShareCardFrame.STORY.height
            val feedOffset = if (frame == SocialShareCardFrame.STORY) 0 else 210
            val source = Rect(
                0,
                (feedOffset * scale).toInt(),
                grain.width,
                ((feedOffset + frame.height) * scale).toInt(),
            )
            val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
                // 51 of 255 is 20% opacity for the overlay blend.
                alpha = 51
                blendMode = BlendMode.OVERLAY
            }
            canvas.drawBitmap(grain, source, Rect(0, 0, frame.width, frame.height), paint)
        } finally {
            grain.recycle()
        }
    }

    private fun drawProgressBar(
        canvas: Canvas,
        data: ReadingChallengeShareData,
        top: Float,
    ) {
        val rect = RectF(
            211f,
            top,
            869f,
            top + 60f,
        )
        // A radius of half the 60 px height gives fully round ends.
        val cornerRadius = rect.height() / 2f
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, newFillPaint(COLOR_WHITE))

        // Insetting by half the 2.301 stroke keeps the whole border inside the white pill.
        val borderRect = RectF(rect).apply { inset(1.1505f, 1.1505f) }
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2.301f
            color = COLOR_BAR_BORDER
        }
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint)

        // Zero or negative progress leaves the bar empty; the fill is 6 in from the left and 7
        // down, so e.g. progress 0.5 gives a 323-wide fill that ends at x 540.
        if (data.progress <= 0f) return
        val fillRect = RectF(
            rect.left + 6f,
            rect.top + 7f,
            rect.left + 6f + data.progress * 646f,
            rect.top + 7f + 47f,
        )
        val fillRadius = fillRect.height() / 2f
        canvas.drawRoundRect(fillRect, fillRadius, fillRadius, newFillPaint(data.colors.accent))
    }

    private fun drawSeal(
        canvas: Canvas,
        seal: ReadingChallengeCardArtwork,
        @ColorInt accent: Int,
        textCentreY: Float,
    ) {
        // The seal is tinted with the accent colour first, so the white text then draws on top of
        // it.
        drawArtwork(canvas, seal, tint = accent)

        val text = context.getString(R.string.reading_challenge_share_complete)
        val paint = newTextPaint(
            typeface = serifItalicTypeface,
            textSize = 61.963f,
            color = COLOR_WHITE,
            align = Paint.Align.CENTER,
        ).apply {
            letterSpacing = -0.025173087f
            textSize = fitTextSize(330f, 61.963f) { measureAt(it, text) }
        }
        // save and restore keep the -0.97 degree rotation about the text centre from affecting
        // anything drawn later.
        canvas.save()
        canvas.rotate(-0.97f, 245.6f, textCentreY)
        // The band top sits half a line height (34.9235) above textCentreY, so drawLine centres
        // the text on it.
        drawLine(
            canvas = canvas,
            text = text,
            x = 245.6f,
            top = textCentreY - 34.9235f,
            lineHeight = 69.847f,
            paint = paint,
        )
        canvas.restore()
    }

    /** Two-line heading, roman then italic, sharing one shrink-to-fit size. */
    private fun drawTitle(
        canvas: Canvas,
        top: Float,
    ) {
        val firstLine = context.getString(R.string.reading_challenge_share_heading_line_1)
        val secondLine = context.getString(R.string.reading_challenge_share_heading_line_2)
        fun makePaint(typeface: Typeface) = newTextPaint(
            typeface = typeface,
            textSize = 85.628f,
            color = COLOR_TITLE,
            align = Paint.Align.LEFT,
        )
        val firstPaint = makePaint(serifTypeface)
        val secondPaint = makePaint(serifItalicTypeface)
        // Fitting uses the wider of the two lines, so both lines get the same size; measureAt
        // leaves each paint at the last size tried, so the result is assigned to both afterwards.
        val fittedSize = fitTextSize(616f, 85.628f) { size ->
            maxOf(firstPaint.measureAt(size, firstLine), secondPaint.measureAt(size, secondLine))
        }
        firstPaint.textSize = fittedSize
        secondPaint.textSize = fittedSize
        drawLine(canvas, firstLine, 424.12f, top, 96.524f, firstPaint)
        // The second line's band starts one line height (96.524) below the first.
        drawLine(canvas, secondLine, 424.12f, top + 96.524f, 96.524f, secondPaint)
    }

    /**
     * mutate() gives this drawable its own state, so setting bounds or a colour filter does not
     * reach other drawables loaded from the same resource.
     */
    private fun loadMutableDrawable(@DrawableRes drawableRes: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return null
        return drawable.mutate()
    }

    private fun loadTypeface(@FontRes fontRes: Int): Typeface = try {
        // A null font result also falls back to the serif face.
        ResourcesCompat.getFont(context, fontRes) ?: Typeface.SERIF
    } catch (_: RuntimeException) {
        // Fall back to the system serif face when the font can't be loaded.
        Typeface.SERIF
    }

    /**
     * Leaves the paint at the given size as a side effect; callers assign the fitted size
     * afterwards.
     */
    private fun Paint.measureAt(size: Float, text: String): Float {
        textSize = size
        return measureText(text)
    }

    /**
     * A fresh Paint for each call means no paint state is shared between drawing steps.
     */
    private fun newFillPaint(@ColorInt color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = color
    }

    /**
     * Subpixel text lets glyphs sit at fractional positions, which suits the fractional
     * coordinates used throughout.
     */
    private fun newTextPaint(typeface: Typeface, textSize: Float, @ColorInt color: Int, align: Paint.Align) = Paint(
        Paint.ANTI_ALIAS_FLAG,
    ).apply {
        this.typeface = typeface
        this.textSize = textSize
        this.color = color
        textAlign = align
        isSubpixelText = true
    }

    /** Formats the challenge's numerator and denominator with the progress string. */
    @VisibleForTesting
    internal fun countText(
        data: ReadingChallengeShareData,
    ): String = context.getString(
        R.string.reading_challenge_nav_progress,
        data.numerator.toString(),
        data.denominator.toString(),
    )

    /**
     * Negative day counts are clamped to 0; count is passed twice, once to choose the plural form
     * and once as the format argument.
     */
    @VisibleForTesting
    internal fun daysLeftText(daysLeft: Int): String {
        val count = maxOf(0, daysLeft)
        return context.resources.getQuantityString(R.plurals.reading_challenge_share_days_left, count, count)
    }

    /**
     * Largest size from [startSize] down by steps of 2px, at least 24, whose
     * measured width fits [maxWidth]; returns [startSize] when [maxWidth] is not positive.
     */
    @VisibleForTesting
    internal fun fitTextSize(
        maxWidth: Float,
        startSize: Float,
        measureAt: (Float) -> Float,
    ): Float {
        // measureAt is never called when maxWidth is zero or negative.
        if (maxWidth <= 0f) return startSize
        var size = startSize
        // The step is 2, so an odd start such as 25 can step to 23; the loop then stops and the
        // result is clamped back up to 24. A start below 24 is raised to 24 without measuring.
        while (size > 24f && measureAt(size) > maxWidth) size -= 2f
        return maxOf(size, 24f)
    }

    companion object {
        /**
         * A compile-time constant, readable as ReadingChallengeShareCardRenderer.TEMPLATE_SLUG.
         */
        const val TEMPLATE_SLUG: String = "reading_challenge"
    }
}

// Layout of the share card.
private const val CENTER_X = 540F
/**
 * Equals the 940 width cap used when fitting the count and the caption.
 */
private const val CONTENT_MAX_WIDTH = 940F
private const val MIN_TEXT_SIZE = 24F
private const val TEXT_FIT_STEP = 2F

/**
 * 51 of 255 is 20% opacity.
 */
private const val GRAIN_ALPHA = 51
private const val GRAIN_FEED_TOP = 210

private const val LOGO_LEFT = 53F
private const val LOGO_TOP = 60F
/**
 * 294 − 53 = 241, the wordmark width used in drawHeader.
 */
private const val LOGO_WIDTH = 241F
private const val LOGO_HEIGHT = 53F

private const val DAYS_LEFT_RIGHT = 1042F
private const val DAYS_LEFT_TOP = 53F
private const val DAYS_LEFT_SIZE = 40F
private const val DAYS_LEFT_LINE_HEIGHT = 60F
private const val DAYS_LEFT_MAX_WIDTH = 640F

private const val TITLE_LEFT = 424.12F
private const val TITLE_TOP = 0.48F
private const val TITLE_SIZE = 85.628F
private const val TITLE_LINE_HEIGHT = 96.524F
private const val TITLE_MAX_WIDTH = 616F

private const val BADGE_LEFT = 219F
private const val BADGE_TOP = 5.2F
/**
 * 389.358 − 219 = 170.358, the badge width used in drawBadge.
 */
private const val BADGE_WIDTH = 170.358F
private const val BADGE_HEIGHT = 172.461F
private const val BADGE_CORNER_RADIUS = 6.953F
private const val BADGE_YEAR_TOP = 21.35F
private const val BADGE_YEAR_SIZE = 52.19F
private const val BADGE_YEAR_LINE_HEIGHT = 58.699F
/**
 * These are offsets from the badge's left edge: 241.88 − 219 = 22.88 and 365.46 − 219 = 146.46.
 */
private const val BADGE_BOOK_LEFT = 22.88F
private const val BADGE_BOOK_TOP = 103.74F
private const val BADGE_BOOK_RIGHT = 146.46F
private const val BADGE_BOOK_BOTTOM = 143.27F

private const val SEAL_TEXT_SIZE = 61.963F
private const val SEAL_TEXT_LINE_HEIGHT = 69.847F
private const val SEAL_TEXT_CENTRE_X = 245.6F
private const val SEAL_TEXT_MAX_WIDTH = 330F
/**
 * In degrees; a negative angle on an Android Canvas turns the text counter-clockwise.
 */
private const val SEAL_TEXT_ROTATION = -0.97F
private const val SEAL_TEXT_LETTER_SPACING = -0.025173087F

private const val BAR_LEFT = 211F
private const val BAR_TOP = 249F
/**
 * 869 − 211 = 658, the width of the bar in drawProgressBar.
 */
private const val BAR_WIDTH = 658F
private const val BAR_HEIGHT = 60F
private const val BAR_BORDER_WIDTH = 2.301F
private const val BAR_FILL_INSET_X = 6F
private const val BAR_FILL_INSET_Y = 7F
/**
 * 658 − 2 × 6 = 646, so a progress of 1 fills the bar with equal 6 px margins; 60 − 7 − 47 leaves
 * 6 below the fill.
 */
private const val BAR_FILL_WIDTH = 646F
private const val BAR_FILL_HEIGHT = 47F

private const val COUNT_TOP = 310F
private const val COUNT_SIZE = 128F
private const val COUNT_LINE_HEIGHT = 192F
/**
 * This is −1/128 em, which is −1 px at the 128 px size.
 */
private const val COUNT_LETTER_SPACING = -0.0078125F

private const val BOOKS_READ_TOP = 477F
private const val BOOKS_READ_SIZE = 48F
private const val BOOKS_READ_LINE_HEIGHT = 72F
/**
 * This is −1/48 em, which is −1 px at the 48 px size.
 */
private const val BOOKS_READ_LETTER_SPACING = -0.020833334F

/**
 * The hex literals have their top byte set and so exceed Int, making them Long; toInt() keeps the
 * ARGB bit pattern as a colour Int.
 */
internal val COLOR_TITLE = 0xFF000000.toInt()
internal val COLOR_INK = 0xFF2E3340.toInt()
internal val COLOR_BAR_BORDER = 0xFFCFCCC9.toInt()
internal val COLOR_WHITE = 0xFFFFFFFF.toInt()
