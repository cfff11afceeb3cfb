/*
 * A tap-to-dismiss text banner that warns of low light, styled as a centred toast with a fixed
 * message and hidden at first. Dismissing it fades it out, hides it when the fade ends, and sets a
 * cooldown flag that a timer clears after disableDurationMs.
 */
package com.amazon.mShop.vision.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.amazon.mShop.vision.R;

public class LowLightNotification extends TextView {

    /**
     * Holds the current fade so that a new fade can cancel it first.
     */
    private Animation fadeAnimation;

    // Desired durationMs of low light notification display
    private long durationMs = 5000;

    // After a dismissal, the cooldown flag stays set for this duration
    private long disableDurationMs = 10000;
    /**
     * Set by dismiss and cleared only by the cooldown timer.
     */
    private boolean inCooldown = false;

    public LowLightNotification(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LowLightNotification(Context context,
        AttributeSet attrs,
        int defStyle) {
        super(context, attrs, defStyle);

        setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.toast_low_light_bg);
        setTextColor(context.getResources().getColor(android.R.color.black));
        setText(R.string.vision_common_low_light_message);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // Alert is inactive by default
        setVisibility(View.GONE);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Cancelling the earlier animation stops two fades from overlapping; the view becomes GONE
     * only in onAnimationEnd, not when the fade starts.
     */
    private void fadeOut() {
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
        Animation animation =
            AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        fadeAnimation = animation;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
        startAnimation(animation);
    }

    private void startCooldownTimer() {
        // The total and the tick interval are the same, so only onFinish matters; with the default
        // 10000 ms the flag clears about ten seconds after dismissal, and a later
        // setDisableDurationMs affects only timers started after it.
        new CountDownTimer(disableDurationMs, disableDurationMs) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                inCooldown = false;
            }
        }.start();
    }

    public void dismiss() {
        // A banner that is already GONE returns here without setting cooldown or starting a timer;
        // a second dismiss during the fade still gets through, because the view is GONE only once
        // the fade ends.
        if (!isShowing()) {
            return;
        }
        inCooldown = true;
        fadeOut();
        startCooldownTimer();
    }

    public synchronized boolean isShowing() {
        return getVisibility() != View.GONE;
    }

    public void setDisableDurationMs(long disableDurationMs) {
        this.disableDurationMs = disableDurationMs;
    }

    /**
     * Set the desired display duration of the notification.
     * @param durationMs Time in ms
     */
    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

}
