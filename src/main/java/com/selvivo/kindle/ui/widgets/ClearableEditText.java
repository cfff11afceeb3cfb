package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.TypefaceManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * EditText implementation that displays a 'clear' (emulated as the 'x' Symbol) image automatically
 * when the text field is non-empty (hidden when the text field is empty). When the clear
 * symbol/image is touched, the EditText becomes empty.
 */
public class ClearableEditText extends EditText {

    // Default values
    private static final float CLEAR_X_FONT_SIZE_SCALE_FACTOR = 1f;
    /**
     * One full turn per second, redrawn every 40 ms, which is about 25 frames per second.
     */
    private static final float SPINNER_ROTATIONS_PER_SECOND = 1f;
    private static final int FRAME_DURATION_MILLISECONDS = 40;
    // Spinner should be X times the size of the Symbol. Root 2 scaling means the diameter of the
    // spinner is perpendicular to the diameter of the Symbol.
    private static final float SPINNER_RELATIVE_X_SCALE_FACTOR =
            (float) Math.sqrt(2);

    /**
     * -1 means the value was not given in XML; onLayout then derives it.
     */
    private int paddingRight;
    private int clearTextPadding;
    private float clearHitTargetLeftEdge;
    private Paint paint;
    private String clearStringDrawable;
    private Rect textBounds;
    private Rect canvasClipBounds;
    private int drawTextStartingX;
    private int drawTextStartingY;
    private Drawable circularSpinner;
    private int spinnerWidth;
    private int spinnerStartingX;
    private int spinnerStartingY;
    private float canvasPivotX;
    private float canvasPivotY;
    private Handler spinnerRotationHandler;
    private Timer spinnerRotationTimer;
    private boolean showSpinner;
    private long startTime;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        showSpinner = false;
        startTime = SystemClock.elapsedRealtime();
        TypedArray attributesArray = context.obtainStyledAttributes(attrs, new int[] {
                android.R.attr.paddingRight, R.attr.clearTextPadding });
        // If paddingRight isn't defined in the xml layout then defaultPadding is used.
        final int defaultPadding = -1;
        paddingRight = attributesArray.getDimensionPixelOffset(0, defaultPadding);
        // If clearTextPadding isn't defined in the xml layout then defaultPadding is used.
        clearTextPadding = attributesArray.getDimensionPixelOffset(1, defaultPadding);
        attributesArray.recycle();

        canvasClipBounds = new Rect();
        paint = new Paint();
        // The symbol's size is taken once, from the text size at construction time.
        paint.setTextSize(getTextSize() * CLEAR_X_FONT_SIZE_SCALE_FACTOR);
        paint.setColor(Color.GRAY);
        paint.setTypeface(TypefaceManager.get(context, "goodreads_icons.ttf"));

        // Load Symbol string from style, then store in instance variable for quick access
        TypedArray symbolTypedArray = context.obtainStyledAttributes(R.style.x_symbol, new int[]{android.R.attr.text});
        clearStringDrawable = symbolTypedArray.getString(0);
        symbolTypedArray.recycle();

        textBounds = new Rect();
        // Glyph bounds are measured once. Every position computed in onLayout depends on them.
        paint.getTextBounds(clearStringDrawable, 0, clearStringDrawable.length(), textBounds);

        circularSpinner = getResources().getDrawable(R.drawable.circular_spinner);
        // Timer ticks arrive on the Timer thread. Posting through this Handler makes invalidate()
        // run on the constructing thread's looper.
        spinnerRotationHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                invalidate();
            }
        };
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Get the bounds of the canvas for custom drawing
        canvas.getClipBounds(canvasClipBounds);
        // Only show the 'x' when there is input text that can be cleared
        if (length() > 0) {
            // The clip left moves as the text scrolls horizontally. Adding it keeps the X fixed in
            // view coordinates.
            canvas.drawText(
                    clearStringDrawable, drawTextStartingX + canvasClipBounds.left, drawTextStartingY, paint);
        }

        // The Rect that determines where the spinner is drawn.
        // The spinner is only drawn while showSpinner is true.
        if (showSpinner) {
            circularSpinner.setBounds(
                    spinnerStartingX + canvasClipBounds.left,
                    spinnerStartingY,
                    spinnerStartingX + spinnerWidth + canvasClipBounds.left,
                    spinnerWidth + spinnerStartingY);

            // Whenever the text changes the canvas is slightly translated. We have to account for
            // this when rotating the spinner else the rotation will occur at the wrong origin.
            canvas.rotate(
                    calculateRotation(), canvasPivotX + canvasClipBounds.left, canvasPivotY);

            circularSpinner.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Calculate the position of the left edge of the Symbol
        if (changed) {
            // Set the bounds of the spinner and X graphic.
            // If paddingRight isn't defined in the xml layout then
            // height of a character is used to determine padding.
            int paddingRightFinalValue;
            if (paddingRight == -1) {
                // Centers the glyph vertically and uses the same gap on the right. Example: height
                // 48, glyph height 20 gives round(28/2) = 14.
                paddingRightFinalValue =
                        Math.round((bottom - top - textBounds.height()) / 2f);
            } else {
                paddingRightFinalValue = paddingRight;
            }
            // The glyph's right edge sits paddingRightFinalValue from the right edge; subtracting
            // textBounds.left removes its left bearing. Example: width 300, glyph width 20, left
            // 2, padding 14 gives 264.
            drawTextStartingX = (right - left) - textBounds.width()
                    - textBounds.left - paddingRightFinalValue;
            // Baseline for a vertically centered glyph: its top is at (h - gh)/2, and the baseline
            // lies gh - bottom below that. Example: h 48, gh 20, bottom 0 gives 34.
            drawTextStartingY = Math.round(
                    (bottom - top - textBounds.height()) / 2f + textBounds.height() - textBounds.bottom);

            // If the X graphic is drawn centered in the field, then the spinner should be drawn as
            // close as possible to the X while not overlapping it.
            spinnerWidth = Math.round(
                    SPINNER_RELATIVE_X_SCALE_FACTOR * textBounds.height());
            spinnerStartingY =
                    Math.round((bottom - top - spinnerWidth) / 2f);
            // The gap between spinner and X equals the spinner's top margin. Example: spinner
            // round(1.414*20) = 28, startY round((48-28)/2) = 10, startX 264-10-28 = 226.
            spinnerStartingX = drawTextStartingX - spinnerStartingY - spinnerWidth;

            canvasPivotX = spinnerStartingX + (spinnerWidth / 2f);
            canvasPivotY = spinnerStartingY + (spinnerWidth / 2f);

            // Update the padding and the hit target width of the field
            // If clearTextPadding isn't defined in the xml layout
            // then paddingRight is used.
            int clearTextPaddingFinalValue;
            if (clearTextPadding == -1) {
                clearTextPaddingFinalValue =  paddingRightFinalValue;
            } else {
                clearTextPaddingFinalValue = clearTextPadding;
            }
            // The hit area starts halfway into clearTextPadding, left of the glyph. Example:
            // 300-20-14-7 = 259.
            final double hitTargetLeftEdge =
                    (right - left) - textBounds.width() - paddingRightFinalValue
                            - (clearTextPaddingFinalValue / 2.0);
            clearHitTargetLeftEdge = Math.round(hitTargetLeftEdge);
            // The reserved right padding keeps typed text from running under the X.
            setPadding(getPaddingLeft(), getPaddingTop(),
                    paddingRightFinalValue + textBounds.width() + clearTextPaddingFinalValue,
                   getPaddingBottom());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On touch of the clear button, clear the field:
        if (event.getX() >= clearHitTargetLeftEdge && !TextUtils.isEmpty(getText())) {
            this.setText("");
        }
        // Let base class handle other touch events.
        return super.onTouchEvent(event);
    }

    /**
     * Shows the spinner and redraws it every frame until hideSpinner() is called.
     */

    public void showSpinner() {
        // If already showing, cancel the running timer before starting a new one.
        if (showSpinner) {
            // Only one timer may post frames at a time, so the old one is cancelled before it is
            // replaced.
            spinnerRotationTimer.cancel();
        } else {
            showSpinner = true;
        }
        spinnerRotationTimer = new Timer();
        spinnerRotationTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        spinnerRotationHandler.sendEmptyMessage(0);
                    }
                },
                0,
                FRAME_DURATION_MILLISECONDS);
    }

    public void hideSpinner() {
        showSpinner = false;
        // Null when hideSpinner() runs before any showSpinner().
        if (spinnerRotationTimer != null) {
            spinnerRotationTimer.cancel();
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (showSpinner) {
            showSpinner();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (spinnerRotationTimer != null) {
            spinnerRotationTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * The rotation needs to be based from the {@link SystemClock#elapsedRealtime()} time. That way
     * the user doesn't see the spinner change direction as they type.
     *
     * @return Rotation angle of the spinner.
     */
    private float calculateRotation() {
        // Determine the time since start of the spinner for consistent spinner rotation direction.
        final float msSinceStart = (float) (SystemClock.elapsedRealtime() - startTime);
        final int msPerSecond = 1000;
        // Measured from construction, not from showSpinner(). Example: 2500 ms gives 2.5 turns,
        // fraction 0.5, so 180 degrees.
        final float totalRotations = msSinceStart * SPINNER_ROTATIONS_PER_SECOND / (float) msPerSecond;
        final float partialRotation =  totalRotations - (int) totalRotations;
        final int degreesPerTurn = 360;
        return partialRotation * degreesPerTurn;
    }
}
