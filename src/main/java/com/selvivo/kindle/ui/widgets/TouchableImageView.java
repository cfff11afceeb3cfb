/*
 * An ImageView that tracks its own pressed state and lightens itself with a translucent white
 * filter while it is touched. It claims a touch only when it or an enclosing ProgressImageView has
 * a click listener. Moving beyond the touch slop cancels the press, and lifting while still
 * pressed fires a click. Without a listener of its own, the click is forwarded to the nearest
 * ProgressImageView ancestor.
 */
package com.selvivo.kindle.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

public class TouchableImageView extends ImageView {
    /**
     * -1 in either coordinate means not pressed, and isPressed reads these fields. A real touch
     * inside the view has coordinates of 0 or more.
     */
    private float pressedX = -1.0f;
    private float pressedY = -1.0f;
    private int touchSlop;
    private boolean mParentHasClickListener = false;
    private boolean mHasClickListener;

    public TouchableImageView(Context context) {
        super(context);
        init();
    }

    public TouchableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouchableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public TouchableImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
    }

    /**
     * The slop is in pixels. With a slop of 16, moving from (10,10) to (30,12) gives xdif 20,
     * which exceeds 16, so this counts as moving.
     */
    private boolean isMoving(float x, float y) {
        float xdif = Math.abs(pressedX - x);
        float ydif = Math.abs(pressedY - y);
        return xdif > touchSlop || ydif > touchSlop;
    }

    private void setDefaultState() {
        pressedX = -1.0f;
        pressedY = -1.0f;
        clearColorFilter();
    }

    private void setPressedState(float x, float y) {
        pressedX = x;
        pressedY = y;
        setColorFilter(Color.argb(128, 255, 255, 255));
    }

    /**
     * Reports this view's own touch tracking rather than the framework's pressed flag.
     */
    @Override
    public boolean isPressed() {
        return pressedX > -1.0f && pressedY > -1.0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Consuming DOWN makes the later MOVE and UP events come here. Without a listener, the
            // default handling decides.
            case MotionEvent.ACTION_DOWN:
                if (mParentHasClickListener || mHasClickListener) {
                    setPressedState(ev.getX(), ev.getY());
                    return true;
                } else {
                    return super.onTouchEvent(ev);
                }

            // performClick runs only if the press was not cancelled by movement. The filter is
            // cleared whether or not a click happened.
            case MotionEvent.ACTION_UP:
                boolean clicked = isPressed() && performClick();
                setDefaultState();
                return clicked;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                setDefaultState();
                return super.onTouchEvent(ev);

            // Once the finger strays past the slop, the press is dropped, so the following UP
            // produces no click.
            case MotionEvent.ACTION_MOVE:
                if (isPressed() && isMoving(ev.getX(), ev.getY())) {
                    setDefaultState();
                }
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /* Allow ImageView to respond to parent's onClick event if it doesn't have its own handler */
    @SuppressLint("MissingSuperCall")
    @Override
    public boolean performClick() {
        // An own listener wins. Failing that, when the parent flag is set, this walks up the
        // ancestors to the first ProgressImageView and returns its click result. It returns false
        // if the top is reached without finding one.
        boolean clicked = super.performClick();
        if (clicked) {
            return true;
        } else if (mParentHasClickListener) {
            ViewParent parent = this.getParent();
            while (!(parent instanceof ProgressImageView)) {
                parent = parent.getParent();
                if (parent == null) {
                    return false;
                }
            }

            ProgressImageView imageView = (ProgressImageView) parent;
            return imageView.performClick();
        }
        return false;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Passing null clears the flag, so DOWN stops claiming the gesture unless the parent flag
        // is set.
        mHasClickListener = l != null;
    }

    /**
     * Set this to true when an enclosing ProgressImageView handles clicks, so touches on this view
     * are claimed and forwarded to it.
     */
    public void setParentHasClickListener(boolean hasClickListener) {
        mParentHasClickListener = hasClickListener;
    }
}
