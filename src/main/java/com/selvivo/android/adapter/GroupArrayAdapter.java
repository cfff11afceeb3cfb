/*
 * Renders each Group as a thumbnail row with title, last-activity time and member count. Taps go
 * either to the hosting activity, when it implements OnClickListener, or to a GroupShowActivity
 * listener for that group.
 */
package com.selvivo.android.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.GroupShowActivity;
import com.selvivo.android.util.AsyncImageLoader;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.Group;

import java.util.Date;
import java.util.List;

public class GroupArrayAdapter extends ArrayAdapter<Group> {
    
    private GoodActivity mActivity;

    public GroupArrayAdapter(GoodActivity activity, List<Group> objects) {
        super(activity, 0, objects);
        mActivity = activity;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        Group group = getItem(position);
        ViewGroup contentContainer;
        if (row != null) {
            contentContainer = (ViewGroup) UiUtils.findViewById(row, R.id.list_item_content_container);
        } else {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            row = inflater.inflate(R.layout.list_item_thumb_content, null);
            ViewGroup lc = (ViewGroup) UiUtils.findViewById(row, R.id.list_item_content_container);
            // inflate with a parent returns that parent, so contentContainer is the content
            // container itself; the recycled branch finds the same view by id.
            contentContainer = (ViewGroup) inflater.inflate(
                    R.layout.list_item_content_text_three, lc);
        }

        Integer position1 = new Integer(position);
        // The position tag lets an activity that handles all row clicks tell which group was
        // tapped.
        row.setTag(position1);

        if (mActivity instanceof OnClickListener) {
            row.setOnClickListener((OnClickListener) mActivity);
        } else {
            row.setOnClickListener(GroupShowActivity.createOnClickListenerForGroup(
                    mActivity, group));
        }

        ImageView imageView = (ImageView) UiUtils.findViewById(row, R.id.list_item_thumb_image);
        // Clears a recycled row's previous picture before the async load, so the old group's image
        // is not shown while the new one loads.
        imageView.setImageDrawable(null);
        AsyncImageLoader.asyncImageLoad(group.getImageUrl(), imageView, android.R.id.empty);

        // Html.fromHtml renders markup and entities in the title instead of showing them raw.
        UiUtils.setText(contentContainer, R.id.item_title, Html.fromHtml(group.getTitle()));
        Date lastActivity = group.getLastActivityAt();
        if (lastActivity != null) {
          String lastActivityText = "Last Activity: " + GR.prettyTimeNowish(lastActivity);
          UiUtils.setTextAndVisible(contentContainer, R.id.item_text2, lastActivityText);
        } else {
          // Hides the line for groups with no activity time, including on recycled rows that
          // showed one before.
          UiUtils.makeGone(contentContainer, R.id.item_text2);
        }
        int userCount = group.getUserCount();
        // Formats with locale grouping and a plural suffix. For example, 1 gives "1 member" and
        // 1234 gives "1,234 members" in an English locale.
        UiUtils.setTextAndVisible(contentContainer, R.id.item_text3_gray_gone,
            String.format("%,d member%s", userCount, userCount == 1 ? "" : "s"));
        return row;
    }

}
