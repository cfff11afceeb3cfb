/*
 * Fills an update's header row: the actor's avatar, the action text with an optional row of rating
 * stars, and an elapsed-time stamp. A null update hides the whole row. setGoodActivity should come
 * before update, as the activity is passed to the image and text children.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.schema.Update;
import com.selvivo.util.UpdateUtils;

public class UpdateHeaderWidget extends LinearLayout {
  private GoodActivity mActivity;

  private static final int NUM_RATING_STARS = 5;

  public UpdateHeaderWidget(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.update_header_widget, this, true);
  }

  public void setGoodActivity(GoodActivity activity) {
    mActivity = activity;
  }

  private GoodActivity getGoodActivity() {
    return mActivity;
  }

  public void update(Update update) {
    if (update == null) {
      setVisibility(View.GONE);
    } else {
      setVisibility(View.VISIBLE);

      AsyncImageWidget imageWidget = (AsyncImageWidget) findViewById(R.id.update_header_image);
      imageWidget.setGoodActivity(getGoodActivity());
      imageWidget.update(UpdateUtils.getActor(update));

      GoodTextViewWithDrawable text = (GoodTextViewWithDrawable) findViewById(R.id.update_header_text);
      text.setGoodActivity(getGoodActivity());
      // Likes and comments pass 0, which yields no stars; other updates show their rating.
      text.setHtmlText(
          update.get_ActionText(),
          getStarDrawableIds(UpdateUtils.isLikeOrComment(update)
              ? 0
              : UpdateUtils.getRating(update)));

      UpdateTimestampWidget timestamp = (UpdateTimestampWidget) findViewById(R.id.update_header_timestamp);
      timestamp.update(update);

      // The extra padding appears only for like and comment updates.
      findViewById(R.id.update_header_widget_like_comment_padding).setVisibility(
          UpdateUtils.isLikeOrComment(update) ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Builds the drawable ids for the star row. A value of 0 yields an empty array; anything else
   * yields a fixed five entries with the first numStars full. A rating of 3 gives full, full,
   * full, empty, empty. A value above five makes all five full, and a negative one makes all
   * empty.
   */
  private int[] getStarDrawableIds(int numStars) {
    final int fullStarResourceId = R.drawable.update_header_rated_star;
    final int emptyStarResourceId = R.drawable.update_header_empty_star;

    int[] result = null;

    if (numStars == 0) {
      result = new int[0];
    } else {
      result = new int[NUM_RATING_STARS];

      for (int i = 0; i < NUM_RATING_STARS; i++) {
        result[i] = (i < numStars) ? fullStarResourceId : emptyStarResourceId;
      }
    }

    return result;
  }
}
