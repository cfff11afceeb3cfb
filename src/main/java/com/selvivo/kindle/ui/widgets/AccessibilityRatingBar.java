package com.selvivo.kindle.ui.widgets;

import ratings.RatingChangeConfirmer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.RatingAdapter;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.AndroidUtils;
import ads.ViewFinder;

/**
 * Rating bar that lets accessibility users pick a rating from a pop-up list.
 */
public class AccessibilityRatingBar extends AppCompatRatingBar {

  /** Tracking if the event began with ACTION_DOWN. */
  private boolean downTouch = false;

  /**
   * Every constructor calls AndroidUtils.useSoftwareLayer on this bar, so one added later should
   * make the same call.
   */
  public AccessibilityRatingBar(Context context) {
    super(context);
    AndroidUtils.useSoftwareLayer(this);
  }

  /**
   * Constructor for inflated layouts.
   *
   * @param context The current context.
   * @param attrs A set of attributes.
   */
  public AccessibilityRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    AndroidUtils.useSoftwareLayer(this);
  }

  public AccessibilityRatingBar(Context context, AttributeSet attrs, int defStyleRes) {
    super(context, attrs, defStyleRes);

    AndroidUtils.useSoftwareLayer(this);
  }

  /**
   * Show the rating bar accessibility window.
   */
  private void showRatingBarAccessibilityPopup() {
    // The popup width comes from a dimension resource, and its height wraps the rating list.
    int popupWidth = getResources().getDimensionPixelSize(R.dimen.popup_width);

    final DismissablePopupWindow popup =
            new DismissablePopupWindow(this, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

    ListView list = new ListView(getContext(), null,
        R.style.PopupMenu_ListView);
    RatingAdapter adapter = new RatingAdapter();
    list.setDivider(getResources().getDrawable(R.drawable.list_divider_darkish_transparent));
    list.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.divider_1dip_thick));
    list.setContentDescription(getResources().getString(R.string.rating_message));

    list.setFooterDividersEnabled(false);
    list.setAdapter(adapter);

    // Listens to adapter click events and takes action depending on what was clicked
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View v, int number, long id) {
        // The adapter's item at a position is read as the rating itself, so RatingAdapter items
        // must be Integers. The value goes through setRating, so a non-zero pick may ask for
        // confirmation first.
        int clicked = (int) adapterView.getItemAtPosition(number);
        setRating(clicked);
        popup.dismiss();
      }
    });

    popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.body_background_dialog_dark));
    popup.setFocusable(true);
    popup.setContentView(list);

    // The popup is positioned before it is shown, using the same left offset that showAsDropDown
    // gets.
    ViewFinder.positionPopup(getLeft(), 0, this, list, popup);
    popup.showAsDropDown(this, getLeft(), 0);
    // Focus moves into the list so the rating choices are reached next.
    list.requestFocus();
  }

  /**
   * Enable tap-to-undo behavior.
   */
  @SuppressLint("ClickableViewAccessibility")
  public void enableTapToUndo() {
    // If the event is an "up" touch event and the user didn't "hold" while
    // moving their finger, then that means the user tapped the given star.
    // This tapping behavior should put the rating bar back to 0.
    final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    // The DOWN position and rating are kept in the listener and compared on the matching UP.
    setOnTouchListener(new View.OnTouchListener() {
      private float originalX;
      private int originalRating;

      @Override
      public boolean onTouch(View v, MotionEvent ev) {
        // Don't perform the "tap-to-undo" behavior if accessibility is
        // enabled. Instead allow the user to refine their rating.
        if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
          // With accessibility on, the event goes to this class's onTouchEvent, where a tap opens
          // the rating popup.
          return v.onTouchEvent(ev);
        }

        AppCompatRatingBar rb = (AppCompatRatingBar) v;

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
          originalX = ev.getX();
          originalRating = (int) rb.getRating();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
          // else, we have an up event or drag event. We only care if it's
          // an up event where the touch didn't move very far.
          float x = ev.getX();
          float diff = Math.abs(x - originalX);

          if (diff < touchSlop) {
            // they were tapping, not dragging, so let's do the
            // tap-to-undo.
            int clickedRating = (int) (x / rb.getWidth() *
                rb.getNumStars()) + 1;
            // Worked example: width 500, 5 stars, tap at x=230 gives (int)(2.3)+1 = 3. A tap at
            // x=500 gives 6, which is clamped to 5. A far negative x such as -200 gives -1, which
            // is clamped to 0.
            int newRating = Math.min(clickedRating, rb.getNumStars());
            newRating = Math.max(newRating, 0);
            // If they're currently showing 1 star and they tap
            // the first star, it should change it to 0 too.
            if (newRating == originalRating) {
              // Tapping the star equal to the rating at DOWN clears it to 0.
              newRating = 0;
            }

            rb.setRating(newRating);
          }
        }
        // Consume every event so that the following UP event is delivered too.
        return true;
      }
    });
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Without accessibility the bar keeps the default drag-to-rate handling.
    if (!AccessibilityUtils.isAccessibilityEnabled(getContext())) {
      return super.onTouchEvent(ev);
    }

    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Returning true on DOWN makes the UP arrive here. An UP with no DOWN before it is
        // ignored.
        downTouch = true;
        return true;
      case MotionEvent.ACTION_UP:
        if (!downTouch) {
          return false;
        }

        downTouch = false;
        // The flag is cleared before performClick, which opens the popup.
        return performClick();
      default:
        return false;
    }
  }

  @Override
  public boolean performAccessibilityAction(int action, Bundle arguments) {
    if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
        || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      // Scroll actions open the popup instead of stepping the rating, and the action is reported
      // as not handled.
      showRatingBarAccessibilityPopup();
      return false;
    }

    return super.performAccessibilityAction(action, arguments);
  }

  @Override
  public boolean performClick() {
    // A click always opens the popup and reports itself as handled.
    showRatingBarAccessibilityPopup();
    return true;
  }

  @Override
  public void setRating(final float rating) {
    RatingChangeConfirmer confirmer = new RatingChangeConfirmer(getContext());

    // Clearing to 0 never asks for confirmation. Otherwise, when confirmation is needed, the
    // rating changes only in the dialog callback, so getRating returns the old value until then.
    // Tap-to-undo also goes through this path.
    if ((rating == 0) || !confirmer.needsConfirmation(getContext())) {
      super.setRating(rating);
    } else {

      confirmer.confirm(getContext(), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // This calls super directly so the confirmed rating does not pass through this override
          // and ask again.
          AccessibilityRatingBar.super.setRating(rating);
        }
      });
    }
  }
}
