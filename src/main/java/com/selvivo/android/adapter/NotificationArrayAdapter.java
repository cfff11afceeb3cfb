/*
 * Renders Notification rows with the first actor's photo, the HTML body in a GoodTextView, and a
 * relative time marked " new" while unviewed. getView asks makeSpecialOnClickListener for an
 * in-app screen chosen from the resource type and group type. When that yields null, the row opens
 * the notification's URL. A notification with neither gets no listener, a hidden action indicator
 * and an error report. Ratings on a review that have actors open a chooser between the user's own
 * review and each actor's profile.
 */
package com.selvivo.android.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.ReviewShowActivity;
import com.selvivo.android.activity.ShelfShowActivity;
import com.selvivo.android.activity.TopicShowActivity;
import com.selvivo.android.activity.UserShowActivity;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.api.schema.ResourceType;
import com.selvivo.model.Notification;

import java.util.ArrayList;
import java.util.List;

/**
 * Display a list of Notification objects.
 */
public class NotificationArrayAdapter extends ArrayAdapter<Notification>
{
  private GoodActivity mActivity;

  public NotificationArrayAdapter(GoodActivity activity, List<Notification> notifications)
  {
    super(activity, 0, 0, notifications);
    mActivity = activity;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent)
  {
    final Notification item = getItem(position);
    ViewGroup contentView;

    if (row == null)
    {
      LayoutInflater inflater = LayoutInflater.from(mActivity);

      row = inflater.inflate(R.layout.list_item_thumb_content_action, null);

      ViewGroup rowContent =
        (ViewGroup) UiUtils.findViewById(row, R.id.list_item_content_container);

      // Because rowContent is passed as the root, the text layout is attached to it and the
      // container is returned. Recycled rows find the same container by id in the else branch.
      contentView = (ViewGroup) inflater.inflate(
        R.layout.list_item_content_text_simple_minor_three, rowContent);

      // The hidden title and visible third line are set only at inflate time. getView never
      // changes either of them afterwards, so recycled rows keep this state.
      UiUtils.makeGone(contentView, R.id.item_title);
      UiUtils.makeVisible(contentView, R.id.item_text3_gray_gone);
    }
    else
    {
      contentView =
        (ViewGroup) UiUtils.findViewById(row, R.id.list_item_content_container);
    }

    // Show the first actor's photo, or hide the thumbnail when there is no actor.
    ImageView thumbView =
      (ImageView) UiUtils.findViewById(row, R.id.list_item_thumb_image);
    // Visibility is set in both branches because a recycled row may come from a notification with
    // a different number of actors.
    if (item.getActors().isEmpty())
    {
      thumbView.setVisibility(View.GONE);
    }
    else
    {
      thumbView.setVisibility(View.VISIBLE);
      Actor firstActor = item.getActors().get(0);
      GR.asyncLoadPersonProfilePhoto(firstActor, thumbView);
    }
    GoodTextView itemText2 =
      (GoodTextView) UiUtils.findViewById(contentView, R.id.item_text2);
    itemText2.setGoodActivity(mActivity);
    itemText2.setHtmlText(item.getBodyHtml());

    int redColor = mActivity.getResources().getColor(R.color.red);

    if (item.isUnviewed())
    {
      SpannableStringBuilder sb = new SpannableStringBuilder(
        GR.prettyTimeNowish(item.getCreatedAt()));
      UiUtils.appendAsParcelableColor(sb, " new", redColor);
      UiUtils.setTextAndVisible(
        contentView, R.id.item_text3_gray_gone, sb);
    }
    else
    {
      // Unlike the unviewed branch, this one sets only the text. It relies on the third line being
      // made visible when the row was inflated.
      UiUtils.setText(contentView, R.id.item_text3_gray_gone,
        GR.prettyTimeNowish(item.getCreatedAt()));
    }

    // Make a special onclick listener if possible.
    View.OnClickListener specialOnClickListener =
      makeSpecialOnClickListener(item, mActivity);

    // A special listener takes precedence over the URL. The action indicator is shown whenever the
    // row is clickable.
    if (specialOnClickListener != null)
    {
      row.setOnClickListener(specialOnClickListener);
      UiUtils.makeVisible(row, R.id.list_item_action_indicator);
    }
    else
    {
      String url = item.getUrl();
      // Rows without a URL have no click listener.
      if (url == null)
      {
        // The listener is cleared because a recycled row may still hold one from an earlier
        // notification.
        row.setOnClickListener(null);
        UiUtils.makeGone(row, R.id.list_item_action_indicator);

        // A null resource type is reported as "unrecognized", so building the report string never
        // dereferences null.
        String resType = (item.getResourceType() == null)
          ? "unrecognized" : item.getResourceType().getXmlRepresentation();

        // The exception is only reported, never thrown, so the row is still returned and shown.
        ErrorReporter.reportException(
          new IllegalArgumentException("Unsupported Notification without URL"),
          NotificationArrayAdapter.class,
          null, "notification", "url",
          "id=" + item.getId()
            + "; resourceType=" + resType
            + "; groupResourceType=" + item.getGroupResourceType(), 0);
      }
      else
      {
        UiUtils.makeVisible(row, R.id.list_item_action_indicator);
        row.setOnClickListener(GR.makeLaunchUrlOnClick(mActivity, url,
          "notification", "view"));
      }
    }

    return row;
  }

  /**
   * Return a special OnClickListener. Returns null when there is no special
   * onClickListener and a URL intent should be used.
   */
  private static View.OnClickListener makeSpecialOnClickListener(
    final Notification notification, final GoodActivity activity)
  {
    // The result stays null for any type not matched below and for any branch whose id is missing.
    // In that case getView falls back to the URL.
    View.OnClickListener specialOnClickListener = null;
    final ResourceType type = notification.getResourceType();
    String groupType = notification.getGroupResourceType();
    // A FRIEND notification that has a friend story gets no special listener and uses its URL.
    if (type == ResourceType.FRIEND)
    {
      if (notification.getFriendStory() == null)
      {
        String userId = notification.getFriendUserId();
        if (userId == null)
        {
          Tracker.trackDebug("notifications", "null friendId", null);
        }
        else
        {
          specialOnClickListener = UserShowActivity.createOnClickListenerForUser(
            activity, userId);
        }
      }
    }
    else if (type == ResourceType.COMMENT && "Topic".equals(groupType))
    {
      // A missing id is logged as a debug event instead of producing a listener.
      String topicId = notification.getTopicId();
      if (topicId == null)
      {
        Tracker.trackDebug("notifications", "null topicId", null);
      }
      else
      {
        specialOnClickListener = TopicShowActivity.createClickListener(activity,
          topicId);
      }
    }
    else if ("Review".equals(groupType))
    {
      // This branch runs for any non-FRIEND notification in a "Review" group that isn't a Topic
      // comment. For example, a COMMENT on a Review lands here and opens the review by id. Only a
      // RATING with at least one actor gets the chooser; a RATING with no actors also opens the
      // review directly.
      if (type == ResourceType.RATING
        && !notification.getActors().isEmpty())
      {
        specialOnClickListener = makeLikedReviewOnClickListener(notification,
          activity);
      }
      else
      {
        String reviewId = notification.getReviewId();
        if (reviewId == null)
        {
          Tracker.trackDebug("notifications", "null reviewId", null);
        }
        else
        {
          specialOnClickListener = ReviewShowActivity.createOnClickListener(activity,
            reviewId);
        }
      }
    }
    else if (type == ResourceType.USER_FOLLOWING)
    {
      String followerId = notification.getFollowerId();
      if (followerId == null)
      {
        Tracker.trackDebug("notifications", "null followerId", null);
      }
      else
      {
        specialOnClickListener = UserShowActivity.createOnClickListenerForUser(
          activity, followerId);
      }
    }
    else if (type == ResourceType.WISH_LIST_BOOK)
    {
      // Unlike the other branches, the wishlist user id is passed on without a null check.
      specialOnClickListener = ShelfShowActivity.createOnClickListenerForUser(
        activity, notification.getWishListBookUserId(), "Your ", "wishlist");
    }

    return specialOnClickListener;
  }

  /**
   * Return an OnClickListener that asks which one to open (My Review, some user).
   */
  private static View.OnClickListener makeLikedReviewOnClickListener(
    final Notification notification, final GoodActivity activity)
  {
    // The chooser is built on each click, reading the actor list at click time.
    return new View.OnClickListener()
    {
      @Override
      public void onClick(View unused)
      {
        final List<Actor> actors = notification.getActors();

        // Entry 0 is "My Review" and entry i+1 is actor i. For example, with two actors the list
        // is [My Review, first's profile, second's profile], and tapping index 2 opens
        // actors.get(1).
        List<String> stringChoices = new ArrayList<String>(actors.size() + 1);
        stringChoices.add("My Review");
        for (Actor actor : actors)
        {
          stringChoices.add(actor.get_Name() + "'s profile");
        }

        GrandDialog.Builder builder = new GrandDialog.Builder(activity);
        builder.setTitle(R.string.notifications_reviewLiked_chooserTitle);
        builder.setNegativeText(R.string.button_cancel);
        builder.setListAdapter(new ArrayAdapter<String>(activity,
          android.R.layout.simple_list_item_1, stringChoices));
        builder.setOnItemClickCallback(new GrandDialog.OnItemClickCallback()
        {
          @Override
          public void onItemClick(GrandDialog grandDialog, int index)
          {
            if (index == 0) // 0 = My Review.
            {
              Tracker.trackEvent("notification", "liked-review choice", "review");
              String reviewId = notification.getReviewId();
              ReviewShowActivity.startActivityForReview(activity, reviewId);
            }
            else // Actor.
            {
              Actor actor = actors.get(index - 1); // -1 for the "My Review" entry.
              // The tracked value is the actor's index in the list, not the dialog index.
              Tracker.trackEvent("notification", "liked-review choice", "user", index - 1);
              GR.startActivityForUser(activity, actor.get_Id(), UserShowActivity.class);
            }
          }
        });
        builder.show();
      }
    };
  }
}
