/*
 * Shows a RecyclerView list of ProfileContainer items, one row per profile, with an avatar, a name
 * and an optional line of book and friend counts. The analytics, profile-provider and image-loader
 * fields are filled by the application component's inject call during construction. Taps on the
 * avatar or name are forwarded to the hosting context as a ResourceOnClickListener.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ListAdapterBase;

import com.amazon.kindle.grok.ProfileStats;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.ProfileContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import ads.ViewFinder;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.application.CurrentProfileProvider;
import resources.ResourceStrings;

import java.util.List;

public class ProfileListAdapter extends ListAdapterBase<ProfileContainer, ProfileListAdapter.ProfileViewHolder> {

  /**
   * Package-private so the injector setters in this package can assign these three fields.
   */
  AnalyticsReporter analytics;
  CurrentProfileProvider resourceLinker;
  ImageDownloader imageLoader;

  private final String sourceName;

  public ProfileListAdapter(List<ProfileContainer> profileContainers, String sourceName) {
    super(profileContainers);
    // Runs inside the constructor, so the image loader is already set before any row is bound.
    MyApplication.getInstance().getComponent().inject(this);
    this.sourceName = sourceName;
  }

  @Override
  public int getItemViewType(int position) {
    // Returns the layout id as the only view type, so every row shares one recycled pool.
    // onCreateViewHolder ignores the viewType and always inflates that same layout.
    return R.layout.adapter_profile;
  }

  public void bindProfile(ProfileViewHolder holder, int position) {
    final ProfileContainer container = get(position);

    // The click casts the view's context, so that context must implement ResourceOnClickListener
    // or the tap throws ClassCastException.
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((ResourceOnClickListener) v.getContext()).onResourceClicked(container.getProfile());
      }
    };

    holder.avatarView.setOnClickListener(listener);
    holder.avatarView.loadImage(holder.itemView.getContext(), container.getProfile().getImageUrl(),
        imageLoader, ImageConfigFactory.PROFILE.imageConfig);

    // The display name is used both as the avatar's accessibility description and as the visible
    // name text.
    String profilePictureContentDescription = container.getProfile().getDisplayName().toString();
    holder.avatarView.setContentDescription(profilePictureContentDescription);

    holder.nameView.setOnClickListener(listener);
    holder.nameView.setText(profilePictureContentDescription);

    ProfileStats stats = container.getProfileStats();
    // Stats may be null. Because holders are recycled, the else branch hides text left over from
    // an earlier profile. INVISIBLE keeps the row's layout space, unlike GONE.
    if (stats != null) {
      int numBooks = stats.getPublicBookCount();
      int numFriends = stats.getFriendCount();
      // The plural strings get each count twice: once to pick the plural form and once as the
      // format argument. For example, 3 books and 1 friend fill profile_summary with the plural
      // forms for 3 and for 1.
      holder.statsView.setText(ResourceStrings.getString(
          R.string.profile_summary, ResourceStrings.getQuantityString(
              R.plurals.number_of_books, numBooks, numBooks),
          ResourceStrings.getQuantityString(R.plurals.number_of_friends,
              numFriends, numFriends)));
      holder.statsView.setVisibility(View.VISIBLE);
    } else {
      holder.statsView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View profileRowView = LayoutInflater.from(parent.getContext()).
        inflate(R.layout.adapter_profile, parent, false);
    return new ProfileViewHolder(profileRowView);
  }

  @Override
  public void onBindViewHolder(ProfileViewHolder holder, int position) {
    bindProfile(holder, position);
  }

  /**
   * Caches the three child views once per inflated row, so binding does no view lookups.
   */
  static class ProfileViewHolder extends RecyclerView.ViewHolder {
    private final CircularProfileProgressView avatarView;
    private final TextView nameView;
    private final TextView statsView;

    ProfileViewHolder(View itemView) {
      super(itemView);
      avatarView = (CircularProfileProgressView) ViewFinder.findView(itemView, R.id.profile_avatar);
      nameView = (TextView) ViewFinder.findView(itemView, R.id.profile_name);
      statsView = (TextView) ViewFinder.findView(itemView, R.id.profile_stats);
    }
  }
}
