/*
 * Displays discussion topics, one item_topic row per TopicRowStateContainer held by
 * ListAdapterBase. Each bind shows the title, the starter's name or an "unknown" fallback, a
 * plural reply count and the relative last-post time. It also styles the row by read status:
 * unread topics get a visible indicator and the unread date appearance. Tapping the title's parent
 * view asks the hosting context, as a NavigationListener, to open a TopicPostsFragment with the
 * source id and name given to the constructor. The constructor asks the application component to
 * inject analyticsReporter.
 */
package com.selvivo.kindle.adapters;

import app.adapters.ListAdapterBase;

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

import ads.DateTextBinder;
import ads.ViewFinder;
import resources.ResourceStrings;

public class TopicAdapter extends ListAdapterBase<TopicRowStateContainer, TopicAdapter.TopicViewHolder> {
    /**
     * Package-private so TopicAdapterAnalyticsInjector, in the same package, can assign it.
     */
    AnalyticsReporter analyticsReporter;
    /**
     * Id of the group or activity the topics belong to, forwarded to TopicPostsFragment on click.
     */
    private final String sourceId;
    private final String sourceName;

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_topic, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        bindTopicViewHolder(holder, position);
    }

    public void bindTopicViewHolder(TopicViewHolder holder, int position) {
        // The topic and its starter come from the same row container.
        final Topic topic = (get(position)).getTopic();
        final Profile topicStarter = (get(position)).getTopicStarter();
        TopicViewHolder.getTitleView(holder).setText(topic.getTitle());

        // A null starter shows the "unknown" string instead of a "posted by" line.
        if (topicStarter != null) {
            TopicViewHolder.getStarterView(holder).setText(
                ResourceStrings.getFormattedString(R.string.posted_by_f, topicStarter.getDisplayName().getDisplay()));
        } else {
            TopicViewHolder.getStarterView(holder).setText(
                ResourceStrings.getString(R.string.unknown));
        }

        // The reply count is cast to int for both plural choice and display; in English, 1 picks
        // the singular form and 0 or 2 the plural one.
        int replyCount = (int) topic.getReplyCount();
        TopicViewHolder.getRepliesView(holder).setText(
            ResourceStrings.getQuantityString(R.plurals.replies_amount, replyCount, replyCount));
        DateTextBinder.bindRelativeTime(TopicViewHolder.getDateView(holder), topic.getLastPostTime());

        // INVISIBLE keeps the indicator's space for read topics, so the row layout does not shift.
        TopicViewHolder.getUnreadIndicator(holder).setVisibility(
            topic.getReadStatus() == ReadStatus.READ ? View.INVISIBLE : View.VISIBLE);
        // Any status other than READ counts as unread, both for the indicator and for the date
        // style.
        int textAppearance = topic.getReadStatus() == ReadStatus.READ ? R.style.GoodreadsReadTopicDateTextAppearance : R.style.GoodreadsUnreadTopicDateTextAppearance;
        TopicViewHolder.getDateView(holder).setTextAppearance(holder.itemView.getContext(), textAppearance);

        ((View) TopicViewHolder.getTitleView(holder).getParent()).setOnClickListener(
            new View.OnClickListener() {
                // The source id and name come from the adapter; the topic id and title come from
                // the final topic captured at this bind.
                public void onClick(View v) {
                    ((NavigationListener) v.getContext()).navigateTo(
                        TopicPostsFragment.newInstance(sourceId, topic.getTopicId(), topic.getTitle(),
                                sourceName));
                }
            });
    }

    public TopicAdapter(List<TopicRowStateContainer> list, String groupOrActivityId, String topicSourceName) {
        super(list);
        // Injection runs after super(list) and before the final fields are assigned.
        // MyApplication's instance and component must already exist.
        MyApplication.getInstance().getComponent().inject(this);
        sourceId = groupOrActivityId;
        sourceName = topicSourceName;
    }

    /**
     * Static nested holder that caches the five row views found once at creation. The adapter
     * reads them through the static getters.
     */
    static class TopicViewHolder extends RecyclerView.ViewHolder {
        private ImageView unreadIndicator;
        private TextView repliesView;
        private TextView starterView;
        private TextView titleView;
        private TextView dateView;

        private TopicViewHolder(View itemView) {
            super(itemView);
            titleView = ViewFinder.findView(itemView, R.id.topic_title_view);
            starterView = ViewFinder.findView(itemView, R.id.starter_view);
            repliesView = ViewFinder.findView(itemView, R.id.replies_view);
            dateView = ViewFinder.findView(itemView, R.id.topic_date_view);
            unreadIndicator = ViewFinder.findView(itemView, R.id.unread_indicator_view);
        }

        static TextView getRepliesView(TopicViewHolder viewHolder) {
            return viewHolder.repliesView;
        }

        static TextView getTitleView(TopicViewHolder viewHolder) {
            return viewHolder.titleView;
        }

        static TextView getStarterView(TopicViewHolder viewHolder) {
            return viewHolder.starterView;
        }

        static TextView getDateView(TopicViewHolder viewHolder) {
            return viewHolder.dateView;
        }

        static ImageView getUnreadIndicator(TopicViewHolder viewHolder) {
            return viewHolder.unreadIndicator;
        }
    }
}
