package com.selvivo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;

import com.selvivo.R;
import com.selvivo.android.schema.Update;
import com.selvivo.android.util.FeedItemViewBuilder;

import java.util.List;

/**
 * This array adapter adjusts the height of elements to match
 * the recorded height of their content.
 */
public class UpdateArrayAdapter extends ArrayAdapter<Update> {

	public UpdateArrayAdapter(Context context, int textViewResourceId, List<Update> objects) {
		super(context, textViewResourceId, objects);
	}

	/*(non-Javadoc)
	 * @see android.widget.BaseAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Get the Update at this position in the adapter
		Update item = getItem(position);

		// Recycle existing view if passed as parameter
		ViewGroup group;
		// A recycled view still has the height recorded for whatever update it last showed, so it
		// is set to this update's recorded height (or wrap content if none) before rebinding.
		if (convertView != null) {
			group = (ViewGroup)convertView;
			adjustHeight(group, item.get_ViewHeight());
		}
		else {
			group = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.feed_item_container, null);
			final ViewGroup layoutGroup = group;

			// Add a listener to set the height of feed item views
			group.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				// Runs after every layout pass of this container for as long as it lives, not just
				// the first, so the recorded height follows later content changes.
				@Override
				public void onGlobalLayout() {
					// Set the height back to wrap content
					ViewGroup.LayoutParams params = layoutGroup.getLayoutParams();
					if (params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
						adjustHeight(layoutGroup, 0);
					}

					// Record new height so that next time this update is bound to a view, the height will
					// be set to the new height
					Update update = (Update)layoutGroup.getTag();
					// The tag is whatever update is bound to this container at layout time, which
					// can differ from the update it was first inflated for.
					if (update != null) {
						update.set_ViewHeight(layoutGroup.getHeight());
					}
				}

			});
		}

		// Update the view container with the values from this Update
		group.setTag(item);
		FeedItemViewBuilder.update(group, item);

		return group;
	}

	/**
	 * Adjust the height of a given ViewGroup; a height of zero or less means wrap content.
	 */
	private void adjustHeight(ViewGroup group, int height) {
		// Set the height of the view
		ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
		// A freshly inflated view has no layout params until it is attached to a parent, so
		// nothing is adjusted then.
		if (layoutParams != null) {
			// Zero is the value used when no height has been recorded, so zero or negative falls
			// back to wrap content.
			if (height <= 0) {
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			else {
				layoutParams.height = height;
			}
			group.setLayoutParams(layoutParams);
		}
	}

}
