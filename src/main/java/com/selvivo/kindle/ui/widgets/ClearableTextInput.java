/*
 * Wraps an EditText in a ConstraintLayout with a clear button and a rotating loading spinner, all
 * configured from XML attributes in init. Watchers added through addTextChangedListener show the
 * clear button while the field holds text, and tapping the button empties the field and stops the
 * spinner. The spinner is driven by a java.util.Timer that fires every 40 ms on its own thread and
 * posts an empty message to a Handler, which rotates and shows the spinner on the thread that
 * built the view. The showSpinner flag is shared by the handler, showSpinner, hideSpinner and
 * onAttachedToWindow: it gates each frame, survives detach, and restarts the timer on reattach.
 */
package com.selvivo.kindle.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.selvivo.R;

import java.util.Timer;
import java.util.TimerTask;

import app.common2.ViewUtils;

public class ClearableTextInput extends ConstraintLayout {
    /**
     * Read as an integer by attribute 0 and passed to ViewUtils.ellipsizeAt.
     */
    private static final int DEF_ELLIPSIZE = 3;
    private static final int DEF_MAX_LENGTH = 20;
    private static final int DEF_MAX_LINES = 1;
    private static final int DEF_MIN_LINES = 1;
    /**
     * 40 ms per frame gives 25 rotation updates per second.
     */
    private static final int FRAME_DURATION_MILLISECONDS = 40;
    /**
     * Scales both the width and the height of the spinner from the clear button, so a 48 px button
     * gives a 36 px spinner.
     */
    private static final float SPINNER_RELATIVE_X_SCALE_FACTOR = .75f;
    /** The number of rotations per second the spinner will complete. */
    private static final float SPINNER_ROTATIONS_PER_SECOND = 1f;
    ImageView mClearButton;
    View mLoadingSpinner;
    EditText mSearchText;

    /**
     * Set once in init and never reset, so each showSpinner continues the rotation phase measured
     * from construction rather than starting again at 0°.
     */
    private long startTime; // Elapsed realtime that defines the beginning of the spinner rotation.
    private Handler spinnerRotationHandler;
    /** Whether a spinner timer is running, so that showSpinner cancels it before starting a new one. */
    private boolean showSpinner;
    /** Timer which triggers a spinner update every {@link #FRAME_DURATION_MILLISECONDS}. */
    private Timer spinnerRotationTimer;

    public ClearableTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setHint(int stringRes) {
        mSearchText.setHint(getResources().getString(stringRes));
    }

    /**
     * Formats the string resource with formatArgs before setting it as the hint.
     */
    public void setHint(int stringRes, Object... formatArgs) {
        mSearchText.setHint(getResources().getString(stringRes, formatArgs));
    }

    public ClearableTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /** Calculates the rotation of the spinner that maintains a consistent angular velocity. */
    private float calculateRotation() {
        // Example: 2500 ms after startTime gives seconds = 2.5, whose fraction 0.5 becomes 180°.
        float seconds = (SystemClock.elapsedRealtime() - startTime) * SPINNER_ROTATIONS_PER_SECOND
                / DateUtils.SECOND_IN_MILLIS;
        // Deduct the number of completed revolutions while the spinner timer is running.
        return (seconds - (int) seconds) * 360f;
    }

    private void init(Context context, AttributeSet attrs) {
        @SuppressLint("Recycle")
        // Recycled below.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ClearableTextInput);
        startTime = SystemClock.elapsedRealtime();
        showSpinner = false;

        // Inflates the layout and attaches it to this view, so the lookups below search the
        // inflated children.
        View v = inflate(context, R.layout.clearable_text_input, this);
        mClearButton = v.findViewById(R.id.clear_button);
        mSearchText = v.findViewById(R.id.input);
        mLoadingSpinner = v.findViewById(R.id.spinner);

        // The Handler(Callback) constructor binds to the looper of the calling thread, normally
        // the UI thread, so the timer thread only sends messages and never touches the views
        // itself.
        spinnerRotationHandler = new Handler(msg -> {
            // A message still queued after hideSpinner is ignored, so the spinner stays hidden.
            if (!showSpinner) {
                return true;
            }
            mLoadingSpinner.setRotation(calculateRotation());
            // The spinner is made visible on each frame while it is shown.
            mLoadingSpinner.setVisibility(VISIBLE);
            return true;
        });

        int spinnerHeight = 0;
        int spinnerWidth = 0;
        // Only attributes actually set in XML are visited, so the DEF_ values are just fallbacks
        // for the getters; anything not set keeps the layout's own setting.
        for (int i = 0, n = typedArray.getIndexCount(); i < n; i++) {
            int attr = typedArray.getIndex(i);
            // Cases are the positions of the attributes in the styleable array.
            switch (attr) {
                case 0:
                    int ellipsize = typedArray.getInt(attr, DEF_ELLIPSIZE);
                    mSearchText.setEllipsize(ViewUtils.ellipsizeAt(ellipsize));
                    break;
                case 1:
                    mSearchText.setBackground(new ColorDrawable(
                                    typedArray.getColor(attr, Color.TRANSPARENT)));
                    break;
                case 2:
                    mSearchText.setHint(typedArray.getString(attr));
                    break;
                case 3:
                    mSearchText.setCursorVisible(typedArray.getBoolean(attr, true));
                    break;
                case 4:
                    mSearchText.setMaxLines(typedArray.getInt(attr, DEF_MAX_LINES));
                    break;
                case 5:
                    mSearchText.setMinLines(typedArray.getInt(attr, DEF_MIN_LINES));
                    break;
                case 6:
                    mSearchText.setSelectAllOnFocus(typedArray.getBoolean(attr, true));
                    break;
                case 7:
                    int maxLength = typedArray.getInt(attr, DEF_MAX_LENGTH);
                    // Replaces any existing input filters with a single length limit; with a limit
                    // of 20, a 21st character is rejected.
                    mSearchText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
                    break;
                case 8:
                    mSearchText.setCompoundDrawablePadding(typedArray.getDimensionPixelSize(attr, -1));
                    break;
                case 9:
                    mSearchText.setInputType(typedArray.getInt(attr, EditorInfo.TYPE_TEXT_FLAG_CAP_WORDS));
                    break;
                case 10:
                    mSearchText.setImeOptions(typedArray.getInt(attr, EditorInfo.IME_ACTION_SEARCH));
                    break;
                case 12:
                    // Puts the drawable on the left of the field only, sized by its own bounds; a
                    // resource id of 0 means no drawable.
                    mSearchText.setCompoundDrawablesWithIntrinsicBounds(typedArray.getResourceId(attr, 0), 0, 0, 0);
                    break;
                case 13:
                    // The two dimension attributes are only stored here because they resize the
                    // clear button after the loop; 0 means not set.
                    spinnerHeight = typedArray.getDimensionPixelSize(attr, 0);
                    break;
                case 14:
                    spinnerWidth = typedArray.getDimensionPixelSize(attr, 0);
                    break;
                default:
                    Log.d("TAG", "Unknown attribute for " + getClass().toString() + ": " + attr);
                    break;
            }
        }
        // Recycled before the layout params are touched, since every value needed is already
        // copied into locals.
        typedArray.recycle();

        ConstraintLayout.LayoutParams clearButtonParams = (ConstraintLayout.LayoutParams) mClearButton.getLayoutParams();
        // Override the clear button's size only where an attribute gave one.
        clearButtonParams.height = (spinnerHeight == 0) ? clearButtonParams.height : spinnerHeight;
        clearButtonParams.width = (spinnerWidth == 0) ? clearButtonParams.width : spinnerWidth;
        mClearButton.setLayoutParams(clearButtonParams);

        // Size the spinner relative to the clear button.
        clearButtonParams = (ConstraintLayout.LayoutParams) mClearButton.getLayoutParams();
        ConstraintLayout.LayoutParams spinnerParams =
                (ConstraintLayout.LayoutParams) mLoadingSpinner.getLayoutParams();
        spinnerParams.width = Math.round(clearButtonParams.width * SPINNER_RELATIVE_X_SCALE_FACTOR);
        spinnerParams.height = Math.round(clearButtonParams.height * SPINNER_RELATIVE_X_SCALE_FACTOR);
        mLoadingSpinner.setLayoutParams(spinnerParams);

        // Emptying the text fires the wrapped watchers, which hide the clear button, and
        // hideSpinner stops any running timer.
        mClearButton.setOnClickListener(view -> {
            mSearchText.setText("");
            hideSpinner();
        });

        mSearchText.setOnKeyListener((v1, keyCode, event) -> {
            // Only the key code is checked, so both the press and the release of DPAD_DOWN are
            // handled here.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                // The target comes from setNextFocusDownId; if none was set the id is View.NO_ID,
                // the lookup returns null and the key falls through to default handling.
                View nextFocusDownView = getRootView().findViewById(mSearchText.getNextFocusDownId());
                if (nextFocusDownView != null) {
                    nextFocusDownView.requestFocus();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Each call registers a new wrapper, so the clear button is shown or hidden only once at least
     * one watcher has been added, and several calls repeat the toggle.
     */
    public void addTextChangedListener(TextWatcher callingWatcher) {
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                callingWatcher.afterTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                callingWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility is updated before the caller's watcher runs, so the caller already
                // sees the button in its new state.
                if (mSearchText.getText().length() > 0) {
                    mClearButton.setVisibility(VISIBLE);
                } else {
                    mClearButton.setVisibility(GONE);
                }
                callingWatcher.onTextChanged(s, start, before, count);
            }
        });
    }

    public String getText() {
        return mSearchText.getText().toString();
    }


    /**
     * Can be called before any showSpinner; the timer stays null until the first one.
     */
    public void hideSpinner() {
        // Clearing the flag first makes the handler drop any frames the timer has already queued.
        showSpinner = false;
        if (spinnerRotationTimer != null) {
            spinnerRotationTimer.cancel();
        }
        // GONE rather than INVISIBLE, so the spinner gives up its layout space.
        mLoadingSpinner.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the timer but leaves showSpinner set, so onAttachedToWindow can restart it.
        if (spinnerRotationTimer != null) {
            spinnerRotationTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a spinner that was showing when the view was detached.
        if (showSpinner) {
            showSpinner();
        }
    }

    public void setCursorVisible(boolean cursorVisible) {
        mSearchText.setCursorVisible(cursorVisible);
    }

    @Override
    public void setNextFocusDownId(int id) {
        super.setNextFocusDownId(id);
        mSearchText.setNextFocusDownId(id);
    }

    @Override
    public void setNextFocusUpId(int id) {
        super.setNextFocusUpId(id);
        mSearchText.setNextFocusUpId(id);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mSearchText.setOnEditorActionListener(listener);
    }

    public void setSelection(int index) {
        mSearchText.setSelection(index);
    }

    public void setText(String text) {
        mSearchText.setText(text);
    }

    public void showKeyboard() {
        ViewUtils.showKeyboard(mSearchText);
    }

    public void showSpinner() {
        // An existing timer is cancelled so only one timer fires frames at a time; after a detach
        // it was already cancelled, and cancelling again has no effect.
        if (showSpinner) {
            spinnerRotationTimer.cancel();
        } else {
            showSpinner = true;
        }
        spinnerRotationTimer = new Timer();
        // A delay of 0 draws the first frame at once, then one every 40 ms with fixed delay.
        spinnerRotationTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the timer's background thread; only the message crosses to the
                        // view's thread.
                        spinnerRotationHandler.sendEmptyMessage(0);
                    }
                },
                0,
                FRAME_DURATION_MILLISECONDS);
    }
}
