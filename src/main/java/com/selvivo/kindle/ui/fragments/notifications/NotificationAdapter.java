/*
 * Binds a shared list of notifications to RecyclerView rows showing avatar, text, relative
 * timestamp and a "new" marker. The list is held by reference, not copied, so whoever owns it
 * (NotificationsSection here) changes its contents and calls notify methods. onCreateViewHolder
 * attaches one click listener per row view; at click time it looks up the row's current position,
 * reports an "open_notifications" analytics event under pageName and opens the URL stored on the
 * holder by onBindViewHolder.
 */
package com.selvivo.kindle.ui.fragments.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.ui.UrlNavigator;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import java.util.List;

import logging.Logger;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import ads.DateTextBinder;
import ads.ViewFinder;

class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private static final Logger LOG = new Logger("GR." + NotificationAdapter.class.getSimpleName());
    private final List<NotificationContainer> data;
    private ImageDownloader imageDownloader;
    private KcaService kcaService;
    private AnalyticsReporter analyticsReporter;
    private String pageName;

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationContainer notificationContainer = data.get(position);
        holder.profileImage.loadImage(holder.itemView.getContext(), notificationContainer.getImageUrl(), imageDownloader, ImageConfigFactory.PROFILE.imageConfig);
        holder.body.setText(notificationContainer.getBody());
        // Stored on the holder so the click listener, created once per view, always opens the URL
        // of whatever item was bound last.
        holder.url = notificationContainer.getUrl();
        DateTextBinder.bind(holder.timestamp, notificationContainer.getCreatedAt());
        // Unread items use TextStyle5 and show the "new" timestamp label; read items use
        // TextStyle1 with that label hidden. Both branches set the style and visibility, so
        // recycled rows never keep a previous item's look.
        holder.body.setTextAppearance(
                holder.itemView.getContext(),
                notificationContainer.isNew() ? R.style.TextStyle5 : R.style.TextStyle1);
        holder.timestampNew.setVisibility(notificationContainer.isNew() ? View.VISIBLE : View.GONE);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_notification_item, parent, false);
        final NotificationViewHolder viewHolder = new NotificationViewHolder(rootView);
        viewHolder.profileImage.applyMsaImageStyle(false);
        viewHolder.notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row is being removed or its data changed before layout, so
                // the tap is dropped rather than indexing the list with -1.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                NotificationContainer container = data.get(adapterPosition);
                // Null resource types are reported as "none", so the event always carries a label.
                String resourceType = container.getResourceType() == null ? "none" : container.getResourceType();
                Integer position = viewHolder.getAdapterPosition();
                analyticsReporter.reportEvent(
                        new PageMetricBuilder(pageName).build(),
                        "open_notifications",
                        resourceType);
                new UrlNavigator(analyticsReporter, v.getContext(), kcaService, viewHolder.url).navigateTo();
            }
        });
        return viewHolder;
    }

    /**
     * Caches the row's subviews once per inflation; url is filled in on each bind.
     */
    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private CircularProfileProgressView profileImage;
        private TextView body;
        private TextView timestamp;
        private TextView timestampNew;
        private View notification;
        private String url;

        private NotificationViewHolder(View itemView) {
            super(itemView);
            profileImage = (CircularProfileProgressView) ViewFinder.find(itemView, R.id.profile_image);
            body = (TextView) ViewFinder.find(itemView, R.id.notification_body);
            timestamp = (TextView) ViewFinder.find(itemView, R.id.notification_timestamp);
            timestampNew = (TextView) ViewFinder.find(itemView, R.id.notification_timestamp_new);
            notification = ViewFinder.find(itemView, R.id.notification);
        }
    }

    NotificationAdapter(List<NotificationContainer> data, ImageDownloader imageDownloader, KcaService kcaService, AnalyticsReporter analyticsReporter, String pageName) {
        this.data = data;
        this.imageDownloader = imageDownloader;
        this.kcaService = kcaService;
        this.analyticsReporter = analyticsReporter;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
