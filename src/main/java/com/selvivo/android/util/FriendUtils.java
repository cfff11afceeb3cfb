/*
 * Offers two ways to find friends, a Facebook import and an address-book import, either as a
 * dialog list or as rows added to a ViewGroup. makeFriendAddChoices returns the row data and an
 * index-based click listener together in one Pair, so both callers bind rows and handler from the
 * same ordering. Row 0 starts the Facebook flow, and any other row starts the contacts flow behind
 * a permission request. The isWelcome flag swaps in the welcome variants of the target activities,
 * and the dialog's positive button opens a disclaimer that reopens the find-friends dialog when
 * dismissed.
 */
package com.selvivo.android.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SimpleAdapter;

import com.selvivo.R;
import com.selvivo.android.activity.FacebookAutoAddFriendsActivity;
import com.selvivo.android.activity.FriendAddContactsActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.WelcomeFacebookAutoAddFriendsActivity;
import com.selvivo.android.activity.WelcomeFriendAddContactsActivity;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendUtils {

    /**
     * Creates a button with the find-friends label whose clicks open the dialog, tracked as
     * 'find_friends_button'.
     */
    public static Button makeFindFriendsButton(final GoodActivity activity) {
        final Button button;

        button = new Button(activity);
        button.setText(R.string.friendAdd_master_button);
        addFindFriendsOnClick(activity, button, ComponentTracker.create("find_friends_button", activity));

        return button;
    }

    /**
     * Replaces the view's click listener; each click builds a fresh dialog and a fresh choice
     * list.
     */
    public static void addFindFriendsOnClick(final GoodActivity activity, final View addOnClickToView,
                                             final SurfaceTracker surfaceTracker) {
        addOnClickToView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showFindFriendsDialog(activity, surfaceTracker);
            }
        });
    }

    public static void showFindFriendsDialog(final GoodActivity activity, final SurfaceTracker surfaceTracker) {
        // isWelcome is fixed to false here, so this dialog always leads to the non-welcome
        // activities.
        final Pair<List<Map<String, Object>>, DialogInterface.OnClickListener>
                pair = makeFriendAddChoices(activity, false, surfaceTracker);
        final GrandDialog.Builder builder;

        builder = new GrandDialog.Builder(activity);
        builder.setTitle(R.string.friendAdd_master_button);
        builder.setPositiveText(R.string.friendAdd_learnMore_button);
        builder.setNegativeText(R.string.button_cancel);
        builder.setButtonCallback(new GrandDialog.ButtonCallback() {
            @Override
            public void onPositive(GrandDialog dialog) {
                // The builder is passed along so the disclaimer can show this same dialog again
                // when it is dismissed.
                doLearnMoreDialog(activity, builder);
            }
        });
        // The from keys and the to ids pair up by position: 'img' goes to the icon view and 'name'
        // goes to text1.
        builder.setListAdapter(new GrandDialog.SimpleAdapter(
                activity,
                pair.first,
                R.layout.simple_list_item_icon_text,
                new String[]{"img", "name"},
                new int[]{android.R.id.icon, android.R.id.text1}
        ));
        builder.setOnItemClickCallback(new GrandDialog.OnItemClickCallback() {
            @Override
            public void onItemClick(GrandDialog dialog, int itemPosition) {
                // itemPosition indexes the choice list, so 0 is the Facebook choice.
                pair.second.onClick(dialog, itemPosition);
            }
        });
        builder.show();
    }

    public static void addFindFriendsOptionsToViewGroup(
            final GoodActivity activity, final ViewGroup viewGroup, final boolean isWelcome,
            final SurfaceTracker surfaceTracker) {
        final Pair<List<Map<String, Object>>, DialogInterface.OnClickListener>
                pair = makeFriendAddChoices(activity, isWelcome, surfaceTracker);

        // Rows are laid out into viewGroup instead of a list view, which is why each row gets its
        // own click listener in getView.
        UiUtils.listAdapterToViewGroup(
                activity,
                viewGroup,
                new SimpleAdapter(activity,
                        pair.first,
                        R.layout.simple_list_item_icon_text,
                        new String[]{"img", "name"},
                        new int[]{android.R.id.icon, android.R.id.text1}) {

                    @Override
                    public View getView(final int position, final View convertView, final ViewGroup parent) {
                        final View row = super.getView(position, convertView, parent);

                        // position is captured per row. The listener gets a null dialog, which the
                        // choice listener never reads.
                        row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                pair.second.onClick(null, position);
                            }
                        });

                        return row;
                    }
                },
                false,
                0
        );
    }

    @SuppressWarnings({"HardcodedStringConst"})
    private static Pair<List<Map<String, Object>>, DialogInterface.OnClickListener>
    makeFriendAddChoices(final GoodActivity activity, final boolean isWelcome,
                         final SurfaceTracker surfaceTracker) {
        // Items are added in the order the listener expects: index 0 is Facebook and index 1 is
        // the address book. Inserting a choice means updating the which checks as well.
        final List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        final DialogInterface.OnClickListener onClickListener;
        Map<String, Object> item;

        item = new HashMap<String, Object>(2);
        item.put("img", R.drawable.friending_facebook_icon);
        item.put("name", "Facebook friends");
        items.add(item);

        item = new HashMap<String, Object>(2);
        item.put("img", R.drawable.friending_addressbook);
        item.put("name", "Address Book");
        items.add(item);

        onClickListener = new DialogInterface.OnClickListener() {
            @SuppressWarnings("HardcodedStringConst")
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Any index other than 0 falls through to the contacts flow.
                if (which == 0) {
                    final Intent intent = new Intent(activity,
                            isWelcome ? WelcomeFacebookAutoAddFriendsActivity.class
                            : FacebookAutoAddFriendsActivity.class);

                    // The activity is not started directly; the intent is handed to
                    // checkPermissionAndGo along with the friend permission set.
                    FacebookUtils.checkPermissionAndGo(activity, FacebookUtils.FB_USER_FRIEND_PERMISSIONS, intent, !isWelcome, surfaceTracker);
                } else {
                    // Deferred, so the contacts activity starts only when
                    // executePermissionedAction runs this runnable; the dialog title and message
                    // come from the contact permission strings.
                    final Runnable permissionGrantedRunnable = new Runnable() {
                        @Override
                        public void run() {
                            GR.startActivity(activity,
                                    new Intent(activity,
                                            isWelcome ? WelcomeFriendAddContactsActivity.class
                                                    : FriendAddContactsActivity.class));
                        }
                    };

                    final PermissionedAction action = new PermissionedAction(
                            1, permissionGrantedRunnable,
                            activity.getString(R.string.contact_permission_dialog_title),
                            activity.getString(R.string.contact_permission_dialog_msg));
                    activity.executePermissionedAction(action);
                }
            }
        };

        return new Pair<List<Map<String, Object>>, DialogInterface.OnClickListener>(items, onClickListener);
    }

    /**
     * Shows the contacts disclaimer with a checkbox bound to the 'find_friends.contacts.no_save'
     * preference. The checkbox starts from the saved value, or false when none is saved, and each
     * toggle is saved immediately.
     */
    public static void doLearnMoreDialog(final Activity activity, final GrandDialog.Builder returnBulder) {
        final GrandDialog.Builder builder;
        final ViewGroup content;
        final CheckBox checkBox;

        builder = new GrandDialog.Builder(activity);
        builder.setTitle(R.string.friendAdd_androidContacts_disclaimer_title);
        builder.setPositiveText(R.string.button_ok);

        content = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.dialog_textblock_checkbox, null);
        UiUtils.setText(content, android.R.id.text1, R.string.friendAdd_androidContacts_disclaimer_body);
        UiUtils.setText(content, android.R.id.text2, R.string.friendAdd_androidContacts_disclaimer_dontSave);

        checkBox = (CheckBox) UiUtils.findViewById(content, android.R.id.checkbox);
        checkBox.setChecked(GR.prefGetBoolean(activity, "find_friends.contacts.no_save", false));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                GR.prefSaveBoolean(activity, "find_friends.contacts.no_save", isChecked);
            }
        });
        builder.setView(content);

        // With a non-null returnBulder, dismissing this dialog reopens that dialog; with null,
        // dismissing simply closes it.
        if (returnBulder != null) {
            builder.setOnDismissListener(new GrandDialog.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface CallbackDialogInterface) {
                    returnBulder.show();
                }
            });
        }

        builder.show();
    }

    private FriendUtils() {
        // no construction
    }

}
