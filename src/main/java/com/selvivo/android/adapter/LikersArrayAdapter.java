/*
 * Binds a list of User likers to rows with an async-loaded picture and name. Each row opens that
 * user's profile when tapped.
 */
package com.selvivo.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.UserShowActivity;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.GoodTextView;

import java.util.List;

public class LikersArrayAdapter extends ArrayAdapter<User> {
    
    private GoodActivity mActivity;
    
    public LikersArrayAdapter(GoodActivity activity, List<User> comments) {
        super(activity, 0, comments);
        mActivity = activity;
    }
    
    /**
     * Every position reports disabled, so the list gives no item selection or item clicks. Opening
     * a profile relies on the click listener each row gets in getView.
     */
    @Override
    public boolean isEnabled(int position) {
          return false;
    }
    
    @Override
    public View getView(int position, View row, ViewGroup parent) {
        User liker = getItem(position);

        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            row = inflater.inflate(R.layout.liker_list_item, null);
        }

        // Rebound on every call, so a recycled row opens the liker now shown.
        row.setOnClickListener(UserShowActivity.createOnClickListenerForUser(mActivity, liker));

        AsyncImageWidget image = (AsyncImageWidget) UiUtils.findViewById(row, R.id.liker_image);
        image.setGoodActivity(mActivity);
        image.update(liker);
        
        GoodTextView name = (GoodTextView) UiUtils.findViewById(row, R.id.liker_name);
        name.setGoodActivity(mActivity);
        name.setText(liker.get_Name());

        return row;
    }

}
