/*
 * Binds a list of Actor friends to recycled shelver rows, each showing an async-loaded picture and
 * name. Each row opens that friend's profile when tapped.
 */
package com.selvivo.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.UserShowActivity;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.GoodTextView;

import java.util.List;

public class FriendShelversArrayAdapter extends ArrayAdapter<Actor> {
	
	private GoodActivity mActivity;
	
	public FriendShelversArrayAdapter(GoodActivity activity, List<Actor> actorList) {
		super(activity, 0, actorList);
		mActivity = activity;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		Actor friend = getItem(position);
		
		if (row == null) {
		    LayoutInflater inflater = LayoutInflater.from(mActivity);
		    row = inflater.inflate(R.layout.shelver_item, null);
		}
		
		// Set on every call, not only on inflation, so a recycled row opens the friend now shown
		// instead of the one it was first built for.
		row.setOnClickListener(UserShowActivity.createOnClickListenerForUser(mActivity, friend));

		AsyncImageWidget image = (AsyncImageWidget) UiUtils.findViewById(row, R.id.shelver_image);
		// The widgets receive the activity before update or setText are called on them.
		image.setGoodActivity(mActivity);
		image.update(friend);
		
		GoodTextView name = (GoodTextView) UiUtils.findViewById(row, R.id.shelver_name);
		name.setGoodActivity(mActivity);
		name.setText(friend.get_Name());
		
		return row;
	}

}
