/*
 * Shows who in the user's network is connected to an item: up to three featured-user avatars
 * beside a social-context line or, when that line is empty, a shelving-context line instead. It
 * hides itself when neither applies. The owner must call setGoodActivity before update, because
 * that activity is handed to the SocialContext text builders and to each child view. One click
 * listener from the SocialContext is shared by the avatars and, optionally, the whole widget.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.SocialContext;
import com.selvivo.android.schema.Actor;
import com.selvivo.util.StringUtils;

/**
 * This Widget renders social context information. It works by updating up to
 * three featured user images and a TextView with the social context text, or
 * by showing the shelving context text instead.
 */
public class SocialShelvingContextWidget extends LinearLayout {
  /**
   * Activity passed to the child widgets and to SocialContext; it stays null until setGoodActivity
   * is called.
   */
  private GoodActivity mActivity;

  public SocialShelvingContextWidget(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflates straight into this LinearLayout (attachToRoot true), so findViewById on this view
    // reaches the children.
    inflater.inflate(R.layout.social_shelving_context_widget, this, true);
  }

  public void setGoodActivity(GoodActivity activity) {
    mActivity = activity;
  }

  private GoodActivity getGoodActivity() {
    return mActivity;
  }

  /**
   * Chooses one of three states. With no context or no featured users, the widget is gone. With a
   * non-empty social text, the social row shows and the shelving row hides. Otherwise a non-empty
   * shelving text shows alone, and with both texts empty the widget is gone again.
   */
  public void update(SocialContext socialContext, boolean singleTapTarget) {
    if (socialContext == null || socialContext.getFeaturedUserCount() == 0) {
      setVisibility(View.GONE);
    } else {
      setVisibility(View.VISIBLE);

      OnClickListener clickListener = socialContext
          .getClickListener(getGoodActivity());
      CharSequence socialContextString = socialContext.getSocialContextText(
          getGoodActivity(), clickListener);
      CharSequence shelvingContextString = socialContext
          .getShelvingContextText(getGoodActivity(), clickListener);

      View socialContextView = findViewById(R.id.social_context_view);
      GoodTextView shelvingContextView = (GoodTextView) findViewById(R.id.shelving_context_view);

      // When singleTapTarget is false, the widget's own listener is left as it was; the flag is
      // also passed on to each avatar.
      if (singleTapTarget) {
        setOnClickListener(clickListener);
      }

      int featuredUserCount = socialContext.getFeaturedUserCount();
      if (!StringUtils.isNullOrEmpty(socialContextString)
          && featuredUserCount > 0) {
        setVisibility(View.VISIBLE);
        socialContextView.setVisibility(View.VISIBLE);
        shelvingContextView.setVisibility(View.GONE);

        Actor featuredUser = socialContext.getFeaturedUser(0);
        AsyncImageWidget image = (AsyncImageWidget) findViewById(R.id.social_context_image_1);
        image.setGoodActivity(getGoodActivity());
        image.update(featuredUser, clickListener, singleTapTarget);

        AsyncImageWidget image2 = (AsyncImageWidget) findViewById(R.id.social_context_image_2);
        image2.setGoodActivity(getGoodActivity());
        // Slots past the featured count get null: with two featured users, the third image is
        // updated with null.
        featuredUser = (featuredUserCount > 1) ? socialContext
            .getFeaturedUser(1) : null;
        image2.update(featuredUser, clickListener, singleTapTarget);

        AsyncImageWidget image3 = (AsyncImageWidget) findViewById(R.id.social_context_image_3);
        image3.setGoodActivity(getGoodActivity());
        featuredUser = (featuredUserCount > 2) ? socialContext
            .getFeaturedUser(2) : null;
        image3.update(featuredUser, clickListener, singleTapTarget);

        GoodTextView socialContextText = (GoodTextView) findViewById(R.id.social_context_text);
        socialContextText.setGoodActivity(getGoodActivity());
        socialContextText.setText(socialContextString);
      } else if (!StringUtils.isNullOrEmpty(shelvingContextString)) {
        setVisibility(View.VISIBLE);
        socialContextView.setVisibility(View.GONE);
        shelvingContextView.setVisibility(View.VISIBLE);

        shelvingContextView.setGoodActivity(getGoodActivity());
        shelvingContextView.setText(shelvingContextString);
      } else {
        setVisibility(View.GONE);
      }
    }
  }
}
