/*
 * Shows friend candidates as rows with a name, an avatar and a checkbox, keeping each selection on
 * its FacebookAddUser item rather than in the view. Rows are inflated once and reused, and every
 * getView rebinds all views so a recycled row carries nothing over from its earlier item. The
 * book-count line is always hidden and emptied.
 */
package com.selvivo.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.FacebookAddUser;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.GoodTextView;

import java.util.List;

public class FacebookAddFriendArrayAdapter extends ArrayAdapter<FacebookAddUser> {

  private GoodActivity mActivity;

  public FacebookAddFriendArrayAdapter(GoodActivity context, List<FacebookAddUser> objects) {
    super(context, 0, objects);
    mActivity = context;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent) {
    final FacebookAddUser user = getItem(position);
    if (row == null) {
      LayoutInflater factory = LayoutInflater.from(getContext());
      row = factory.inflate(R.layout.facebook_add_friend_list_item, null);
    }

    GoodTextView nameView = ((GoodTextView) row.findViewById(R.id.facebook_add_friends_list_item_name));
    nameView.setGoodActivity(mActivity);
    // Both the name and the avatar come from this actor nested inside the item.
    Actor actor = user.getUser().getGoodreadsUser();
    nameView.setHtmlText(actor.get_Name());

    GoodTextView numBooksView = ((GoodTextView) row.findViewById(R.id.facebook_add_friends_list_item_num_books));
    numBooksView.setGoodActivity(mActivity);
    // Hidden and cleared on every bind so a reused row never shows leftover text.
    numBooksView.setVisibility(View.GONE);
    numBooksView.setHtmlText("");

    CheckBox checkbox = ((CheckBox) row.findViewById(R.id.fb_add_friend_checkbox));
    // The saved selection is restored before the listener is set; setChecked does not fire an
    // OnClickListener, and replacing the listener on each bind makes a recycled checkbox write
    // only to its current item.
    checkbox.setChecked(user.isSelected());
    checkbox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // By the time onClick runs the checkbox has already toggled, so isChecked gives the new
        // state to store.
        user.setSelected(((CheckBox)v).isChecked());
      }
    });
    AsyncImageWidget iconView = (AsyncImageWidget) UiUtils.findViewById(row, R.id.fb_add_friend_icon);
    iconView.setGoodActivity(mActivity);
    iconView.update(actor);

    return row;
  }
}
