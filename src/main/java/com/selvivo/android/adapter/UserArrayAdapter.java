/*
 * Binds users to rows in one of three modes, chosen by which constructor is used. In multi-pick
 * mode, each row has a checkbox whose state is kept in a caller-supplied map from user id to name,
 * and callbacks fire when the selection goes from empty to non-empty or back. In the two
 * friends-list modes, the rows and action areas open a profile or a choices menu instead. Every
 * mode shows a profile photo, the name, a friend count and, when known, the book the user is
 * reading.
 */
package com.selvivo.android.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.UserShowActivity;
import com.selvivo.android.activity.shared.UserUtils;
import com.selvivo.android.schema.User;
import com.selvivo.android.schema.UserStatus;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * An adapter for lists of users (friends)
 *
 */
public class UserArrayAdapter extends ArrayAdapter<User> {

    public enum Mode {
        MY_FRIENDS(R.layout.list_item_friend),       // user's own friends list; the action area opens the profile, the row offers choices
        OTHER_FRIENDS(R.layout.list_item_friend),    // another user's friends list; clicking on a person opens their profile
        MULTI_PICK(R.layout.list_item_thumb_content_action);               // selecting multiple friends with checkboxes

        /**
         * This layout is the one inflated for a new row in this mode.
         */
        private final int rowLayoutId;

        private Mode(int rowLayoutId) {
            this.rowLayoutId = rowLayoutId;
        }
    }

    private final GoodActivity activity;
    private final Mode mode;
    /**
     * Shared with the caller and changed directly by checkbox clicks. It is null outside
     * MULTI_PICK, which is the only mode that reads it.
     */
    private final Map<String,String> checkedFriends;
    private final Runnable onHasChecked, onNoChecked;

    /**
     * Multi-pick constructor. Ids already present in the map show as checked, and the two
     * runnables are run on selection transitions.
     */
    public UserArrayAdapter(GoodActivity ctx, List<User> items,
                            Map<String,String> checkedFriends,
                            Runnable onHasChecked, Runnable onNoChecked) {
        super(ctx, 0, items);

        activity = ctx;
        this.mode = Mode.MULTI_PICK;
        this.checkedFriends = checkedFriends;
        this.onHasChecked = onHasChecked;
        this.onNoChecked = onNoChecked;
    }

    /**
     * List constructor. isMe picks MY_FRIENDS or OTHER_FRIENDS. The checkbox-related fields stay
     * null because only MULTI_PICK paths use them.
     */
    public UserArrayAdapter(GoodActivity ctx, List<User> items, boolean isMe) {
        super(ctx, 0, items);

        activity = ctx;
        this.mode = isMe ? Mode.MY_FRIENDS: Mode.OTHER_FRIENDS;
        this.checkedFriends = null;
        this.onHasChecked = null;
        this.onNoChecked = null;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        final User user = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup userContent;
        CheckBox cb = null;
        ViewGroup actionContainer;
        if (row == null)
        {
            row = inflater.inflate(mode.rowLayoutId, null);
            ViewGroup rowContent = UiUtils.findViewById(row, R.id.list_item_content_container);
            // The user content layout is attached inside the row's content container. Because a
            // root is given, inflate returns that container rather than the inner layout.
            userContent = (ViewGroup) inflater.inflate(R.layout.user_list_item_content, rowContent);

            // action area: a checkbox when multi-picking, otherwise the disclosure indicator
            actionContainer = UiUtils.findViewById(row, R.id.list_item_action_container);
            if (mode == Mode.MULTI_PICK){
                cb = new CheckBox( activity);
                cb.setId(android.R.id.checkbox); // lets a recycled row find it again
                actionContainer.addView(cb);
            } else {
                UiUtils.makeVisible(actionContainer, R.id.list_item_action_indicator);
            }
        } else {
            userContent = UiUtils.findViewById(row, R.id.user_list_item_content);

            actionContainer = UiUtils.findViewById(row, R.id.list_item_action_container);
            if (mode == Mode.MULTI_PICK){
                cb = (CheckBox) UiUtils.findViewById(actionContainer, android.R.id.checkbox);
                cb.setOnCheckedChangeListener(null); // so resetting the check state doesn't fire the old row's listener
            }
        }

        Integer tag = new Integer(position);
        row.setTag(tag);

        if (mode == Mode.MULTI_PICK) {
            // The saved state is applied before the new listener is attached, so restoring a row's
            // check never changes the map.
            cb.setChecked(checkedFriends.containsKey(user.get_Id()));
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Callbacks fire only on transitions. Starting from an empty map, checking A
                    // runs onHasChecked; checking B runs nothing; unchecking B runs nothing;
                    // unchecking A runs onNoChecked.
                    boolean previouslyEmpty = checkedFriends.isEmpty();
                    if (isChecked) {
                        checkedFriends.put(user.get_Id(), user.get_Name());
                    } else {
                        checkedFriends.remove(user.get_Id());
                    }
                    if (previouslyEmpty != checkedFriends.isEmpty()) {
                        if (checkedFriends.isEmpty()) {
                            onNoChecked.run();
                        } else {
                            onHasChecked.run();
                        }
                    }
                }
            });
        } else {
            if (mode == Mode.MY_FRIENDS) {
                // In MY_FRIENDS the row and action area need separate listeners. In OTHER_FRIENDS
                // the action area keeps none and the whole row opens the profile.
                actionContainer.setOnClickListener(GR.createOnClickListenerForUser(activity, user, UserShowActivity.class));
                row.setOnClickListener(UserUtils.makeUserChoicesOnClick(activity, user));
            } else {
                row.setOnClickListener(GR.createOnClickListenerForUser(activity, user, UserShowActivity.class));
            }
        }

        ImageView imageView = UiUtils.findViewById(row, R.id.list_item_thumb_image);
        GR.lazyImageLoadPersonProfilePhoto(user, imageView);

        UiUtils.setText(userContent, R.id.user_list_item_name, user.get_Name());
        UiUtils.setText(userContent, R.id.user_list_item_num_friends,
                String.format("%,d Friend%s", user.get_FriendsCount(), user.get_FriendsCount()==1 ? "" : "s"));

        // getUserStatus() must return a status here, since getBook() is called on it directly.
        UserStatus userStatus = user.getUserStatus();
        Book book = userStatus.getBook();
        // The status line is hidden when there is no book or its title is blank. Otherwise the
        // title is underlined, and the page is shown only if it is non-blank after trimming. A
        // page of "42" gives "Currently on page 42 of ...", while a blank page gives "Currently
        // reading ...".
        if (book==null || StringUtils.isBlank(book.get_Title()))
        {
            UiUtils.makeGone(userContent, R.id.user_list_item_status);
        } else
        {
            String page = StringUtils.trimOrNullForBlank(userStatus.getPage());
            String statusText = page!=null ?
                "Currently on page " + page + " of <u>" + userStatus.getBook().get_Title() + "</u>" :
                "Currently reading <u>" + userStatus.getBook().get_Title() + "</u>";
            UiUtils.setTextAndVisible(userContent, R.id.user_list_item_status, Html.fromHtml(statusText), TextView.BufferType.SPANNABLE);
        }

        return row;
    }
}
