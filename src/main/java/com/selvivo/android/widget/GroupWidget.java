/*
 * Binds a Group to an inflated row showing its image, a clickable title that opens the group, and
 * a pluralized member count. A null group hides the row. setGoodActivity must be called first,
 * because the image, title and click listener use that activity.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.GroupShowActivity;
import com.selvivo.android.schema.Group;

import java.text.NumberFormat;

public class GroupWidget extends RelativeLayout {
	private GoodActivity mActivity;

	public GroupWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.group_widget, this, true);
	}

	public void setGoodActivity(GoodActivity activity) {
		mActivity = activity;
	}

	private GoodActivity getGoodActivity() {
		return mActivity;
	}

	public void update(Group group) {
		if (group == null) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);

			AsyncImageWidget image = (AsyncImageWidget) findViewById(R.id.group_widget_image);
			image.setGoodActivity(getGoodActivity());
			image.update(group);

			GoodTextView name = (GoodTextView) findViewById(R.id.group_widget_name);
			name.setGoodActivity(getGoodActivity());
			name.setText(group.getTitle());
			// The group id must be a decimal integer string. Otherwise Integer.parseInt throws
			// NumberFormatException and the update fails.
			name.setOnClickListener(GroupShowActivity.createOnClickListenerForGroup(getGoodActivity(),
					Integer.parseInt(group.getId())));

			// The default locale's grouping is used, so 12345 shows as "12,345" in a US locale.
			String formattedCount = NumberFormat.getIntegerInstance().format(group.getUsersCount());
			TextView membership = (TextView) findViewById(R.id.group_widget_membership);
			// The plural form is chosen from the raw count, while the formatted string is what the
			// resource inserts.
			membership.setText(getContext().getResources().getQuantityString(R.plurals.group_widget_membership,
					group.getUsersCount(), formattedCount));
		}
	}
}
