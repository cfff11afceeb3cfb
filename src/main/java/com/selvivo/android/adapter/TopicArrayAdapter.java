/*
 * Shows discussion topics as rows with a title, an author-and-comment-count line and an optional
 * last-comment time. A new row is built in two steps: the generic content/action row is inflated,
 * then a three-line text layout is inflated into its content container. Row clicks go to the
 * activity when it is itself an OnClickListener; otherwise each row gets a listener from
 * TopicShowActivity that is built from the topic id.
 */
package com.selvivo.android.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.TopicShowActivity;
import com.selvivo.android.schema.Topic;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;

import java.util.List;

public class TopicArrayAdapter extends ArrayAdapter<Topic> {

    private GoodActivity mActivity;

    public TopicArrayAdapter(GoodActivity context, List<Topic> objects) {
        super(context, 0, objects);
        mActivity = context;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent){
        Topic topic = getItem(position);
        ViewGroup contentContainer;
        if (row == null){
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            row = inflater.inflate(R.layout.list_item_content_action, null);
            // The text layout is attached only when the row is new. A recycled row already holds
            // it, so the else branch just looks up the container.
            contentContainer = UiUtils.findViewById(row, R.id.list_item_content_container);
            inflater.inflate(R.layout.list_item_content_text_simple_minor_three,
                    contentContainer);
        }
        else {
            contentContainer = UiUtils.findViewById(row, R.id.list_item_content_container);
        }

        // The position is stored as the row's tag so a single shared listener, which receives only
        // the clicked view, can tell rows apart.
        Integer tag = new Integer(position);
        row.setTag(tag);
        // The listener is reassigned on every bind so a recycled row never keeps the previous
        // topic's listener.
        if (mActivity instanceof View.OnClickListener) {
            row.setOnClickListener((View.OnClickListener) mActivity);
        } else {
            row.setOnClickListener(TopicShowActivity.createClickListener(mActivity, topic.getId()));
        }

        UiUtils.setText(contentContainer, R.id.item_title, topic.getTitle());
        int colorRed = mActivity.getResources().getColor(R.color.red);
        int colorGray = mActivity.getResources().getColor(R.color.light_gray);

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // A topic with no author user name is shown as "by deleted member", with that phrase in
        // light gray.
        if (topic.getAuthorUserName() != null) {
            sb.append("by ")
                            .append(topic.getAuthorUserName())
                            .append("\n");
        } else {
            sb.append("by ");
            UiUtils.appendAsParcelableColor(sb, "deleted member", colorGray);
            sb.append("\n");
        }
        int numComments = topic.getCommentsCount();
        // For example, 1 gives "1 comment", 0 gives "0 comments" and 1500 gives "1,500 comments".
        sb.append(String.format("%,d ", numComments));
        sb.append(numComments == 1 ? "comment" : "comments");

        // The new-comment count is added only when positive; 3 gives " (3 new)" in red.
        if (topic.getNewCommentsCount() > 0) {
            String newString = String.format(" (%,d new)", topic.getNewCommentsCount());
            UiUtils.appendAsParcelableColor(sb, newString, colorRed);
        }

        UiUtils.setText(contentContainer, R.id.item_text2, sb);

        // The last-comment line is hidden explicitly when there is no timestamp, since a recycled
        // row may still show one.
        if (topic.getLastCommentAt()!=null) {
            String formatted = GR.prettyTimeNowish(topic.getLastCommentAt());
            UiUtils.setTextAndVisible(contentContainer, R.id.item_text3_gray_gone, "Last comment: " +formatted);
        } else {
            UiUtils.makeGone(contentContainer, R.id.item_text3_gray_gone);
        }
        return row;
    }
}
