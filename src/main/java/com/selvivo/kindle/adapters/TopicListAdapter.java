/*
 * Binds TopicRowStateContainer items into topic rows. Each bind reads the topic and its starter at
 * the position, fills the title, starter, reply count and relative last-activity time, and styles
 * the unread icon and timestamp by read status. The constructor requests injection from the
 * application component, which fills analyticsTracker. It also stores the group name and URL that
 * each row's click passes to TopicPostsFragment, together with the topic's URI and title.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Topic;
import com.amazon.kindle.restricted.grok.ReadStatus;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.TopicPostsFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.TopicRowStateContainer;

import java.util.List;

import com.selvivo.android.recyclerview.RVArrayAdapter;
import app.common.AppResources;
import app.common2.DateFormatUtils;
import app.common2.ViewUtils;

public class TopicListAdapter extends RVArrayAdapter {

    /**
     * Package-private so the injector base's static setter can assign it during inject.
     */
    AnalyticsReporter analyticsTracker;

    public TopicListAdapter(List list, String groupName, String groupUrl) {
        super(list);
        // Injection runs before the group fields are set and needs MyApplication's instance to
        // exist already.
        MyApplication.getInstance().getAppComponent().inject(this);
        this.groupName = groupName;
        this.groupUrl = groupUrl;
    }

    private final String groupName;
    private final String groupUrl;


    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131624153, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bindTopicRow((TopicViewHolder) viewHolder, position);
    }

    public void bindTopicRow(TopicViewHolder topicViewHolder, final int position) {
        // Items must be TopicRowStateContainer, or the cast throws ClassCastException.
        final Topic topic = ((TopicRowStateContainer) get(position)).getTopic();
        Profile topicStarter = ((TopicRowStateContainer) get(position)).getTopicStarter();

        topicViewHolder.getTitleText().setText(topic.getTitle());
        // A null starter falls back to a fixed string in the app locale instead of a display name.
        if(topicStarter != null) {
            topicViewHolder.getStarterText().setText(
                    AppResources.getString2(2132084184, topicStarter.getDisplayName().getDisplay()));
        }else{
            topicViewHolder.getStarterText().setText(AppResources.getStringInAppLocale(2132082904));
        }

        // The count is narrowed to int and passed both to choose the plural form and as the format
        // argument. For example, 1 selects the singular form and 5 the plural.
        int replyCount = (int) topic.getReplyCount();
        topicViewHolder.getReplyCountText().setText(AppResources.getQuantityString2(2131951655, replyCount, replyCount));

        DateFormatUtils.setRelativeDateText(topicViewHolder.getTimestampText(), topic.getLastActivityDate());
        // Any status other than READ shows the icon, so every non-read topic looks unread.
        topicViewHolder.getUnreadIcon().setVisibility(topic.getReadStatus() == ReadStatus.READ ? View.INVISIBLE : View.VISIBLE);

        // Uses the same READ check as the icon, so the timestamp style always agrees with the
        // icon's visibility.
        int lastActivityTextStyle = topic.getReadStatus() == ReadStatus.READ ? 2132149440 : 2132149441;
        topicViewHolder.getTimestampText().setTextAppearance(topicViewHolder.itemView.getContext(), lastActivityTextStyle);

        ((View)topicViewHolder.getTitleText().getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is resolved on click and must implement NavigationListener, or the
                // cast throws.
                NavigationListener listener = (NavigationListener) view.getContext();
                listener.navigateTo(TopicPostsFragment.newInstance(groupName, topic.getUri(), topic.getTitle(), groupUrl));
            }
        });
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        private TextView  replyCountText;
        private TextView  titleText;
        private TextView  starterText;
        private TextView  timestampText;
        private ImageView unreadIcon;

        private TopicViewHolder(View itemView) {
            super(itemView);
            // Row views are found once per holder and reused across binds.
            titleText      = ViewUtils.findView(itemView, R.id.topic_title_text);
            starterText    = ViewUtils.findView(itemView, R.id.topic_starter_text);
            replyCountText = ViewUtils.findView(itemView, R.id.topic_reply_count_text);
            timestampText  = ViewUtils.findView(itemView, R.id.topic_row_timestamp_text);
            unreadIcon     = ViewUtils.findView(itemView, R.id.topic_row_unread_icon);
        }

        private TextView getReplyCountText() {
            return replyCountText;
        }

        private TextView getTitleText() {
            return titleText;
        }

        private TextView getStarterText() {
            return starterText;
        }

        private TextView getTimestampText() {
            return timestampText;
        }

        private ImageView getUnreadIcon() {
            return unreadIcon;
        }
    }

}
