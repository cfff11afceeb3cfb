/*
 * Makes a click listener that opens a dialog titled with a user's name, offering to send them a
 * message or open their profile.
 */
package com.selvivo.android.activity.shared;

import android.view.View;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.MessageCreateActivity;
import com.selvivo.android.activity.UserShowActivity;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserUtils {

  public static View.OnClickListener makeUserChoicesOnClick(final GoodActivity context,
      final Actor user) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The list is rebuilt on every tap; each row is a map whose "text1" entry the adapter
        // binds to android.R.id.text1.
        final List<Map<String, Object>> choices = new ArrayList<Map<String, Object>>();
        Map<String, Object> sendMessage = new HashMap<String, Object>(2);
        sendMessage.put("text1", "Send message");
        choices.add(sendMessage);
        Map<String, Object> goToProfile = new HashMap<String, Object>(2);
        goToProfile.put("text1", "Go to profile");
        choices.add(goToProfile);
        final GrandDialog.Builder builder =
            new GrandDialog.Builder(context);
        // The name and id are read from the user at tap time, not when the listener is made.
        builder.setTitle(user.get_Name());
        builder.setNegativeText(R.string.button_cancel);
        builder.setListAdapter(
            new GrandDialog.SimpleAdapter(context, choices, android.R.layout.select_dialog_item,
                new String[] {"text1"}, new int[] {android.R.id.text1}));
        builder.setOnItemClickCallback(new GrandDialog.OnItemClickCallback() {
          @Override
          public void onItemClick(GrandDialog dialog, int itemPosition) {
            // Positions follow the list order, so 0 is the message row and anything else, here
            // only 1, opens the profile.
            if (itemPosition == 0) {
              MessageCreateActivity.launchActivity(context, user.get_Id(), 0, null);
            } else {
              GR.startActivityForUser(context, user.get_Id(), UserShowActivity.class);
            }
          }
        });
        builder.show();
      }
    };
  }

  private UserUtils() {
  }
}
