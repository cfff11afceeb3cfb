/*
 * Renders the HTML body of a feed update, optionally truncated, with a full-review link below it
 * that opens the comments screen for that update. update only sets the content. The link's
 * visibility is driven separately by the truncating text view, which reports back through
 * onTruncation whether the body was cut short.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvivo.R;
import com.selvivo.android.activity.CommentsActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.schema.Update;
import com.selvivo.util.UpdateUtils;

public class UpdateBodyWidget extends LinearLayout implements
    GoodTruncationTextView.TruncationListener {
  private GoodActivity mActivity;

  public UpdateBodyWidget(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.update_body_widget, this, true);

    GoodTruncationTextView bodyText = (GoodTruncationTextView) findViewById(R.id.update_body_text);
    // Registers this widget so it learns whether the body text was truncated.
    bodyText.addTruncationListener(this);
  }

  public void setGoodActivity(GoodActivity activity) {
    mActivity = activity;
  }

  private GoodActivity getGoodActivity() {
    return mActivity;
  }

  public void update(final Update update, boolean truncate) {
    String body = (update == null) ? null : UpdateUtils.getBody(update);

    // A null update, a null body or a whitespace-only body hides the whole widget.
    if (body == null || body.trim().length() == 0) {
      setVisibility(View.GONE);
    } else {
      setVisibility(View.VISIBLE);

      GoodTruncationTextView bodyText = (GoodTruncationTextView) findViewById(R.id.update_body_text);

      bodyText.setGoodActivity(getGoodActivity());
      bodyText.setTruncate(truncate);
      bodyText.setHtmlText(body);

      GoodTextView moreText = (GoodTextView) findViewById(R.id.update_body_more);

      moreText.setGoodActivity(getGoodActivity());
      moreText
          .setHtmlText(getContext().getString(R.string.update_body_widget_full_review));

      // The update was captured as final, so each click opens comments for the update passed to
      // the latest call.
      moreText.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
          // Launch the comments activity for the update's body
          CommentsActivity.startActivityForUpdate(getGoodActivity(), update, false);
        }
      });
    }
  }

  public void onTruncation(final boolean truncated) {
    // post queues the visibility change on the view's message queue instead of applying it inside
    // the listener callback; the link shows only when the text was truncated.
    post(new Runnable() {
      public void run() {
        GoodTextView moreText = (GoodTextView) findViewById(R.id.update_body_more);
        moreText.setVisibility(truncated ? View.VISIBLE : View.GONE);
      } 
    });
  }
}
