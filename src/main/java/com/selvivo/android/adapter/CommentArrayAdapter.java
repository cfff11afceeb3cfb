/*
 * Renders comments as rows that cannot be selected, each with the commenter's avatar, a relative
 * timestamp, an optional new-comment marker and an HTML body built from a string template. A fresh
 * row is inflated in two steps, the item layout and then the entry layout into its comment
 * container, while a recycled row only looks the container up again. The marker is driven by
 * readCommentsCount: positions at or beyond it count as unread.
 */
package com.selvivo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.schema.Comment;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.util.DateUtils;
import com.selvivo.util.StringUtils;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

public class CommentArrayAdapter extends ArrayAdapter<Comment> {
  private final GoodActivity activity;
  /**
   * Count of leading comments already read; the two-argument constructor uses Integer.MAX_VALUE so
   * no position reaches it and no marker ever shows.
   */
  private final int readCommentsCount;

  public CommentArrayAdapter(GoodActivity context, List<Comment> comments) {
    // Resource id 0 is fine because getView always inflates its own layouts rather than using
    // ArrayAdapter's default view.
    super(context, 0, comments);
    this.activity = context;
    this.readCommentsCount = Integer.MAX_VALUE;
  }

  public CommentArrayAdapter(GoodActivity context, List<Comment> comments, int readCommentsCount) {
    super(context, 0, comments);
    this.activity = context;
    this.readCommentsCount = readCommentsCount;
  }

  @Override
  public boolean isEnabled(int position) {
    // Disables every row, so the list treats none as selectable or clickable.
    return false;
  }

  @Override
  public View getView(final int position, View row, ViewGroup parent) {
    final Comment item = getItem(position);
    final Context context = getContext();
    final ViewGroup contentContainer;

    if (row == null) {
      LayoutInflater viewFactory = LayoutInflater.from(context);
      row = viewFactory.inflate(R.layout.comment_list_item, null);

      // the entry layout is inflated into the item's comment container
      contentContainer = (ViewGroup) UiUtils.findViewById(row, R.id.comment_container);
      viewFactory.inflate(R.layout.comment_list_entry, contentContainer);
    } else {
      contentContainer = (ViewGroup) UiUtils.findViewById(row, R.id.comment_container);
    }
    // The tag is rewritten on every bind so a recycled row reports its current position.
    row.setTag(new Integer(position));

    final User commenter = item.get_User();

    // set the image
    AsyncImageWidget imageWidget = (AsyncImageWidget) UiUtils.findViewById(row, R.id.comment_widget_image);
    imageWidget.setGoodActivity(activity);
    imageWidget.update(commenter);

    String commentAtString;
    // The update time wins over the creation time; a blank update time falls back to creation.
    if (!StringUtils.isBlank(item.get_UpdatedAt())) {
      commentAtString = item.get_UpdatedAt();
    } else {
      commentAtString = item.get_CreatedAt();
    }
    if (commentAtString != null) {
      // If parsing yields null, the raw timestamp string is shown unchanged instead of a relative
      // time.
      final Date commentAt = DateUtils.parseDate(commentAtString);
      if (commentAt != null) {
        commentAtString = GR.prettyTimeNowish(commentAt);
      }
    }

    UiUtils.setText(contentContainer, R.id.time, commentAtString);

    // With readCommentsCount 3, positions 0 to 2 hide the marker and 3 onward show it; both
    // branches are needed because a recycled row keeps its previous visibility.
    if (position >= readCommentsCount) {
      UiUtils.makeVisible(contentContainer, R.id.new_indicator);
    } else {
      UiUtils.makeGone(contentContainer, R.id.new_indicator);
    }

    final GoodTextView userView = (GoodTextView) UiUtils.findViewById(row, R.id.comment_body);
    userView.setGoodActivity(activity);
    String commentTemplate = context.getString(R.string.comment_body_template);
    // The template receives the commenter's id, name and comment body as placeholders {0}, {1} and
    // {2}, and the result is rendered as HTML.
    userView.setHtmlText(MessageFormat.format(commentTemplate, commenter.get_Id(), commenter.get_Name(), item.get_Body()));

    return row;
  }
}
