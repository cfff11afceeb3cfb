/*
 * Classifies one touch gesture at a time as horizontal or vertical. DOWN records the start point,
 * each MOVE compares the offset with the system touch slop, and UP or CANCEL discards the state.
 * Once a direction is chosen it is kept until the gesture ends, and only MOVE events can return
 * true.
 */
package com.selvivo.kindle.ui;

import logging.Logger;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.amazon.security.DataClassification;

public class HorizontalScrollDetector {
    private static final Logger LOG = new Logger("GR.HorizontalScrollDetector");

    private enum ScrollState {
        HORIZONTAL, VERTICAL
    }

    private final Context context;

    /**
     * Null between gestures; a new instance is made for each gesture.
     */
    private MoveState moveState;

    public HorizontalScrollDetector(Context context) {
        this.context = context;
    }

    /**
     * Returns true if horizontal scrolling is currently detected in the stream of event
     */
    public boolean isScrollingHorizontally(MotionEvent event) {
        int eventMasked = event.getAction() & MotionEvent.ACTION_MASK;
        if ((eventMasked == MotionEvent.ACTION_UP) ||
                (eventMasked == MotionEvent.ACTION_CANCEL)) {
            moveState = null;
        }
        else if (eventMasked == MotionEvent.ACTION_DOWN) {
            moveState = new MoveState(event, context);
        } else if (eventMasked == MotionEvent.ACTION_MOVE) {
            if (moveState == null) {
                // This means we got ACTION_MOVE without an ACTION_DOWN.
                LOG.log(DataClassification.PUBLIC, false, "moveState is null for ACTION_MOVE in HorizontalScrollDetector");
                // Starting from this move means the offset is measured from here, so this first
                // move never reports a direction.
                moveState = new MoveState(event, context);
            }
            return MoveState.updateState(moveState, event) == ScrollState.HORIZONTAL;
        }
        return false;
    }

    private class MoveState {
        private final float initialX;
        private final float initialY;
        private final float slop;

        @Nullable
        private ScrollState currentState;

        private MoveState(MotionEvent event, Context ctx) {
            initialX = event.getX();
            initialY = event.getY();
            // Touch slop scaled to screen density, in pixels.
            slop = ViewConfiguration.get(ctx).getScaledTouchSlop();
        }

        static ScrollState updateState(MoveState ms, MotionEvent event) {
            return ms.update(event);
        }

        private ScrollState update(MotionEvent event) {
            // The direction is sticky: after HORIZONTAL is chosen, a later mostly vertical move
            // still returns HORIZONTAL.
            if (currentState != null) {
                return currentState;
            }

            float absY = Math.abs(initialY - event.getY());
            float absX = Math.abs(initialX - event.getX());

            // Example with slop 16: dx 20, dy 10 gives HORIZONTAL, while dx 10, dy 10 gives null
            // and is checked again on the next move. Equal offsets beyond the slop count as
            // VERTICAL.
            if ((absX > absY) && (absX > slop)) {
                return currentState = ScrollState.HORIZONTAL;
            }
            else if ((absY >= absX) && (absY > slop)) {
                return currentState = ScrollState.VERTICAL;
            }

            currentState = null;
            return null;
        }
    }
}
