/*
 * Lists the folders of one group with their topic counts, and routes taps to topic lists. An
 * "unread" folder with no items is made non-clickable and loses its action indicator. Other
 * folders open either the group's unread topics or that folder's topics, unless the activity
 * handles every click itself.
 */
package com.selvivo.android.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.TopicListActivity;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.Group;
import com.selvivo.api.schema.GroupFolder;

import java.util.List;

public class GroupFolderArrayAdapter extends ArrayAdapter<GroupFolder> {

  private final GoodActivity activity;
  /**
   * The group whose folders are shown, passed into each topic-list click listener.
   */
  private final Group group;

  public GroupFolderArrayAdapter(GoodActivity activity, List<GroupFolder> objects, Group group) {
    super(activity, 0, objects);
    this.activity = activity;
    this.group = group;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent) {
    GroupFolder item = getItem(position);
    final ViewGroup rowContent;
    if (row != null) {
      rowContent =
          (ViewGroup) UiUtils.findViewById(row, R.id.list_item_content_container);
    } else {
      LayoutInflater inflater = LayoutInflater.from(activity);
      row = inflater.inflate(R.layout.list_item_content_action, null);
      rowContent = (ViewGroup) UiUtils.findViewById(row, R.id.list_item_content_container);
      inflater.inflate(R.layout.list_item_content_text_simple_minor_three, rowContent);
      // Done once on inflation. The row uses only the title and the third text line, so the second
      // line is hidden and the third is forced visible.
      UiUtils.makeGone(rowContent, R.id.item_text2);
      UiUtils.makeVisible(rowContent, R.id.item_text3_gray_gone);
    }

    Integer position1 = new Integer(position);
    // Lets an activity that handles all row clicks tell which folder was tapped.
    row.setTag(position1);
    if (activity instanceof OnClickListener) {
      row.setOnClickListener((OnClickListener)activity);
    } else if (item.getItemsCount() < 1 && "unread".equals(item.getId())) {
      // nothing clickable
      row.setOnClickListener(null);
      // Without this, the row would keep the clickability it had for a previous item. Later
      // setOnClickListener calls in the other branches make a recycled row clickable again.
      row.setClickable(false);
      UiUtils.makeGone(row, R.id.list_item_action_indicator);
    } else {
      // The "unread" id selects the group-wide unread listener instead of a per-folder one.
      if ("unread".equals(item.getId())) {
        row.setOnClickListener(
            TopicListActivity.createOnClickListenerForGroupUnread(activity, group));
      } else {
        row.setOnClickListener(
            TopicListActivity.createOnClickListenerForGroupFolder(activity, group, item));
      }
      // Restores the indicator, which a recycled row may have had hidden by the empty-unread
      // branch.
      UiUtils.makeVisible(row, R.id.list_item_action_indicator);
    }

    UiUtils.setText(rowContent, R.id.item_title, Html.fromHtml(item.getName()));
    // Grouped count. For example, 2500 is shown as "2,500 topics" in an English locale.
    UiUtils.setText(rowContent, R.id.item_text3_gray_gone, String.format("%,d topics", item.getItemsCount()));

    return row;
  }

}
