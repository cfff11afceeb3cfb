/*
 * Binds each Message to a row: a thumbnail-and-action layout with a three-line text block nested
 * in its content container. getView picks which user the row is about, loads that user's photo,
 * and fills in the subject, a body preview or the other user's name, and a relative time. The time
 * gets a red " new" suffix when the message is unread. Tapping a row opens MessageShowActivity for
 * that message's id.
 */
package com.selvivo.android.adapter;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.MessageShowActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.model.Message;

import java.util.List;

/**
 * Display a list of Message objects.
 */
public class MessageArrayAdapter extends ArrayAdapter<Message>
{

    /**
     * When true, every row shows the sender and a two-line "said:" preview of the body. When
     * false, a row shows the other party's name.
     */
    private final boolean isShow;
    private final GoodActivity activity;

    public MessageArrayAdapter(GoodActivity goodActivity,
            List<Message> messages, boolean isShow)
    {
        // The layout ids passed as 0 are never used, because getView inflates its own layouts.
        super(goodActivity, 0, 0, messages);
        activity = goodActivity;
        this.isShow = isShow;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent)
    {
        final Message message = getItem(position);
        ViewGroup contentView;

        if (row == null)
        {
            LayoutInflater inflater = LayoutInflater.from(activity);

            row = inflater.inflate(R.layout.list_item_thumb_content_action,
                    null);

            ViewGroup rowContent = (ViewGroup) UiUtils.findViewById(row,
                    R.id.list_item_content_container);

            // Inflating with rowContent as the root attaches the text layout to it and returns
            // rowContent itself, so contentView is the container. The else branch relies on this
            // when it looks up the same container id on a recycled row.
            contentView = (ViewGroup) inflater.inflate(
                    R.layout.list_item_content_text_simple_minor_three,
                    rowContent);

            // All message details are shown on the MessageShowActivity.
            UiUtils.makeVisible(row, R.id.list_item_action_indicator);
        }
        else
        {
            contentView = (ViewGroup) UiUtils.findViewById(row,
                    R.id.list_item_content_container);
        }

        Integer itemPosition = new Integer(position);
        // The tag is reset on every bind, since a recycled row moves between positions.
        row.setTag(itemPosition);

        // Determine who sent the message.
        // We know that the message will have a to and from user
        Actor fromUser = message.getFromUser();
        Actor actor;
        // The authenticated user id must be non-null here, because equals is called on it.
        final boolean isSentByMe =
                GoodreadsApi.getAuthenticatedUserId().equals(fromUser.get_Id());
        if (isShow || !isSentByMe)
        {
            // Show the sender.
            actor = fromUser;
        }
        else
        {
            // For a message sent by me in the list, show the other user.
            actor = message.getToUser();
        }

        // Load the Actor's profile photo.
        GR.lazyImageLoadPersonProfilePhoto(
                actor,
                (ImageView) UiUtils.findViewById(row,
                        R.id.list_item_thumb_image));

        // Show who said what, or the other user's name.
        if (isShow)
        {
            // The prefix and body pass through Html.fromHtml, so markup in the body renders as
            // formatting. The preview is capped at two lines ending in an ellipsis.
            TextView text2View = UiUtils.setText(contentView, R.id.item_text2,
                    Html.fromHtml((isSentByMe ? "you said: "
                            : fromUser.get_Name() + " said: ")
                            + message.getBody()));
            text2View.setMaxLines(2);
            text2View.setEllipsize(TextUtils.TruncateAt.END);
        }
        else
        {
            UiUtils.setText(contentView, R.id.item_text2, actor.get_Name());
        }

        UiUtils.setText(contentView, R.id.item_title, message.getSubject());

        int redColor = activity.getResources().getColor(R.color.red);

        // Indicate if the message is unread.
        if (message.getReadAt() == null)
        {
            // A null read time means unread.
            SpannableStringBuilder sb = new SpannableStringBuilder(
                    GR.prettyTimeNowish(message.getCreatedAt()));
            UiUtils.appendAsParcelableColor(sb, " new", redColor);
            UiUtils.setTextAndVisible(contentView, R.id.item_text3_gray_gone,
                    sb);
        }
        else
        {
            // Visibility is set in both branches, so a recycled row always shows the time line.
            UiUtils.setTextAndVisible(contentView, R.id.item_text3_gray_gone,
                    GR.prettyTimeNowish(message.getCreatedAt()));
        }

        // Open the full message.
        row.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View notUsed)
            {
                // The listener captures the final message, so it opens the message bound at this
                // call even if the row is recycled later.
                MessageShowActivity.launchActivity(activity, message.getId());
            }
        });
        return row;
    }
}
