/*
 * Renders Review rows with the reviewer's photo, which opens the reviewer's profile, and a content
 * block built by ReviewUpdateItemViewBuilder. The block holds a title chosen from the rating and
 * body, plus the body text. A row click goes to the activity when it implements OnClickListener,
 * and otherwise opens the review screen. setupReviewListOnItemClickListener separately wires a
 * ListView so an item click opens the review by id.
 */
package com.selvivo.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.ReviewShowActivity;
import com.selvivo.android.activity.UserShowActivity;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.ReviewUpdateItemViewBuilder;
import com.selvivo.android.util.UiUtils;
import com.selvivo.util.StringUtils;

import java.util.List;

/**
 * Display a list of Review objects.
 */
public class ReviewArrayAdapter extends ArrayAdapter<Review>
{
  private GoodActivity mActivity;

  public ReviewArrayAdapter(GoodActivity activity, int resource, List<Review> review)
  {
    super(activity, resource, review);
    mActivity = activity;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent)
  {
    final Review review = getItem(position);

    ViewGroup rowContent;
    if (row == null)
    {
      row =  LayoutInflater.from(mActivity).inflate(R.layout.review_list_item, parent, false);

      UiUtils.makeVisible(row, R.id.list_item_action_indicator);
      rowContent = (ViewGroup) UiUtils.findViewById(row, R.id.list_item_content_container);
    }
    else
    {
      rowContent = (ViewGroup) UiUtils.findViewById(row, R.id.list_item_content_container);
      // Each bind adds a freshly built content view, so a recycled row's old content must be
      // removed first or the views would stack up.
      rowContent.removeAllViews();
    }

    // The tag is reset on every bind because recycled rows change position.
    row.setTag(Integer.valueOf(position));

    // When the activity is itself a listener, every row shares it instead of getting a
    // review-specific listener.
    if (mActivity instanceof View.OnClickListener)
    {
      row.setOnClickListener((View.OnClickListener)mActivity);
    }
    else
    {
      row.setOnClickListener(ReviewShowActivity.createOnClickListenerForReview(mActivity, review));
    }

    User reviewer = review.get_User();
    ImageView thumbView =
        (ImageView) UiUtils.findViewById(row, R.id.list_item_thumb_image);

    GR.asyncLoadPersonProfilePhoto(reviewer, thumbView);
    thumbView.setOnClickListener(UserShowActivity.createOnClickListenerForUser(mActivity, reviewer));

    ReviewUpdateItemViewBuilder builder = new ReviewUpdateItemViewBuilder();

    // A positive rating wins even when there is a body. For example, rating 4 with a body gives
    // "rated it", rating 0 with a non-blank body gives "wrote a review", and rating 0 with a blank
    // body gives "added it".
    if (review.get_Rating() > 0)
    {
      builder.setTitle(reviewer, " rated it: ", review.get_Rating());
    }
    else if (!StringUtils.isBlank(review.get_Body()))
    {
      builder.setTitle(reviewer, " wrote a review");
    }
    else
    {
      builder.setTitle(reviewer, "added it");
    }

    // Blank bodies become null before reaching the builder, along with a limit of 400 and an
    // HTML-underlined "more" suffix.
    String body = StringUtils.trimOrNullForBlank(review.get_Body());
    builder.setReviewBody(body, 400, "...<u>more</u>");
    rowContent.addView(builder.build(mActivity));

    return row;
  }

  public static void setupReviewListOnItemClickListener(final GoodActivity context, ListView listView)
  {
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        // The item comes from whatever adapter backs the list, and a null item is ignored.
        Review review = (Review)parent.getItemAtPosition(position);
        if (review != null)
        {
          ReviewShowActivity.startActivityForReview(context, review.get_Id());
        }
      }
    });
  }
}
