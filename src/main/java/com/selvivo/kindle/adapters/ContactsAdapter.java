/*
 * Shows contacts, each with an avatar, a name and a compact friend button, and lets the user
 * narrow the list by typing a prefix. It also lets the user send friend requests to every shown
 * contact in one batch. The full list stays in contacts, while the filter swaps visibleContacts,
 * which every bind and the batch start read. A batch runs as onStartBatchFriendRequest, which
 * flags profiles and disables the buttons, then onCompleteBatchFriendRequest, which drops the
 * flags and enables the buttons again. The constructor injects profileProvider and
 * analyticsReporter, which each bind hands to the social buttons.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.MutableProfile;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.ui.listeners.BatchFriendRequestListener;
import com.selvivo.kindle.ui.listeners.ContactsStateListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;
import com.selvivo.kindle.ui.widgets.SocialState;

import com.selvivo.kindle.application.CurrentProfileProvider;
import ads.ContactAvatars;
import ads.ViewFinder;
import com.selvivo.android.contacts.Contact;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> implements
  Filterable, BatchFriendRequestListener {
  /**
   * Full, unfiltered list; the filter and hasRequestableContacts read it, binds never do.
   */
  private List<Contact> contacts;
  /**
   * Rows actually shown; starts as the same list object as contacts and is replaced by each filter
   * result.
   */
  private List<Contact> visibleContacts;
  /**
   * True between the start and the completion of a batch request; every bind disables the social
   * buttons while it is set.
   */
  private boolean requestPending = false;
  private ImageDownloader imageLoader;
  private ActionService actionService;
  private ContactsStateListener contactsListener;
  /**
   * Profiles flagged by the last batch start, keyed by profile URI, so that completion can find
   * them and remove the pending flag.
   */
  private final Map<String, Profile> sentRequestProfiles = new HashMap<>();

  /**
   * Package-visible so the member injector can assign it; the inject call in the constructor fills
   * it.
   */
  CurrentProfileProvider profileProvider;

  AnalyticsReporter analyticsReporter;

  public ContactsAdapter(List<Contact> contacts,
                         ImageDownloader imageLoader,
                         ActionService actionService,
                         ContactsStateListener contactsListener) {
    // Runs before any field is set, so the injected fields are ready for the first bind.
    MyApplication.getInstance().getComponent().inject(this);
    this.contacts = contacts;
    this.visibleContacts = contacts;
    this.imageLoader = imageLoader;
    this.actionService = actionService;
    this.contactsListener = contactsListener;
  }

  /**
   * Binds the contact at this position in visibleContacts, not in the full list, so positions
   * follow the current filter.
   */
  public void bindContact(ContactViewHolder holder, int position) {
    final Contact entry = visibleContacts.get(position);
    final Profile profile = entry.getProfile();
    // Shared by the name and the avatar; the view's context must implement
    // ResourceUriOnClickListener, or the cast throws when the view is tapped.
    final OnClickListener onClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        ((ResourceUriOnClickListener)v.getContext()).onResourceUriClicked(Uri.parse(profile.getUri()));
      }
    };

    holder.nameView.setText(entry.getName());
    holder.nameView.setOnClickListener(onClickListener);

    // A photo from the device contact wins; the profile image is downloaded only when there is
    // none.
    final Bitmap contactImage = ContactAvatars.getContactPhoto(holder.context, entry);
    if (contactImage != null) {
      holder.progressView.setImageBitmap(contactImage);
    } else {
      holder.progressView.loadImage(holder.itemView.getContext(),
        profile.getImageUrl(),
        imageLoader,
        ImageConfigFactory.PROFILE.imageConfig);
    }
    holder.progressView.setOnClickListener(onClickListener);

    holder.subtitleView.setText(holder.context.getString(R.string.suggest_follower_summary, profile.getDisplayName()));
    holder.socialButtons.compactFriendButton();
    holder.socialButtons.setVisibility(View.VISIBLE);
    holder.socialButtons.setCurrentProfileUri(profileProvider.getCurrentProfileUri());
    holder.socialButtons.setActionService(actionService);
    holder.socialButtons.setAnalyticsReporter(analyticsReporter);

    // Built with false as the second argument; the widget is then limited to the friend action by
    // disallowing following and messaging.
    final SocialState relationshipState =
      SocialState.fromRelationshipValues(profile.getRelationshipValues(), false);
    holder.socialButtons.setFollowingAllowed(false);
    holder.socialButtons.setMessagingAllowed(false);
    holder.socialButtons.setSocialStateContainer(new SocialStateContainer(profile, null, relationshipState));
    // Re-evaluated on each bind, so the notifyDataSetChanged after a batch start or completion is
    // what greys out or restores every row.
    holder.socialButtons.setEnabled(!requestPending);
    holder.socialButtons.setProgressCallback(new ProgressViewStateManager.ProgressCallback() {
      @Override
      public void onLoading() { }

      // Writes the widget's new state back into the profile's relationship values, so later binds
      // and hasRequestableContacts see it, then tells the listener which profile changed; loading,
      // error and cancel do nothing.
      @Override
      public void onSuccess() {
        SocialState state = holder.socialButtons.getSocialState();
        ((MutableProfile)profile.toMutable())
          .setRelationshipValues(SocialState.toRelationshipValues(state));
        if (contactsListener != null)
          contactsListener.onStateUpdated(profile.getUri());
      }

      @Override
      public void onError() { }

      @Override
      public void onCancel() { }
    });
  }

  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence filterString) {
        // A null constraint becomes empty, and every string starts with the empty string, so all
        // contacts match.
        filterString = (filterString != null) ? filterString : "";
        List<Contact> newList = new ArrayList<Contact>();
        for (Contact contact : contacts) {
          // Case-insensitive prefix test on the display name; for "jo", a contact named "John"
          // matches here and its emails are not checked.
          if (contact.getProfile().getDisplayName().toLowerCase().startsWith(filterString.toString().toLowerCase())) {
            newList.add(contact);
          } else {
            // Otherwise any email beginning with the prefix adds the contact; the break keeps a
            // contact with several matching emails from being added twice.
            String[] emails = contact.getEmails();
            for (String email : (emails != null) ? emails : new String[0]) {
              if (email.toLowerCase().startsWith(filterString.toString().toLowerCase())) {
                newList.add(contact);
                break;
              }
            }
          }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = newList;
        filterResults.count = newList.size();
        return filterResults;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // Swaps in the new list and redraws every row; the full list is left untouched.
        visibleContacts = (List<Contact>)results.values;
        notifyDataSetChanged();
      }
    };
  }

  @Override
  public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.contacts_list_item, parent, false);
    return new ContactViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ContactViewHolder holder, int position) {
    bindContact(holder, position);
  }

  @Override
  public int getItemCount() {
    return visibleContacts.size();
  }

  /**
   * Checks the full list, so contacts hidden by the filter still count; returns true as soon as
   * one profile is neither a friend nor has a pending request.
   */
  public boolean hasRequestableContacts() {
    for (Contact entry : contacts) {
      Profile profile = entry.getProfile();
      if (!profile.isFriend() && !profile.isFriendRequestPending()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onCompleteBatchFriendRequest(List<String> contactUris) {
    requestPending = false;
    clearPendingRequests(contactUris);
    notifyDataSetChanged();
  }

  /**
   * Null or empty input changes nothing; URIs not flagged by the last batch start are skipped.
   */
  private void clearPendingRequests(List<String> contactUris) {
    if (contactUris == null || contactUris.isEmpty()) {
      return;
    }

    for (String contactUri : contactUris) {
      Profile profile = sentRequestProfiles.get(contactUri);
      if (profile != null) {
        // Edits the relationship set of the stored profile in place.
        profile.getRelationshipValues().remove("sentPendingRequest");
      }
    }
  }

  @Override
  public List<String> onStartBatchFriendRequest() {
    requestPending = true;
    // Drops profiles from any earlier batch so that completion only touches this one.
    sentRequestProfiles.clear();
    List<String> contactUris = new ArrayList<>();
    for (Contact entry : visibleContacts) {
      Profile profile = entry.getProfile();
      if (!profile.isFriend() && !profile.isFriendRequestPending()) {
        Set<String> flags = profile.getRelationshipValues();
        // Adds the pending flag to the profile's relationship set and stores the set back through
        // the mutable view.
        flags.add("sentPendingRequest");
        ((MutableProfile)profile.toMutable()).setRelationshipValues(flags);
        contactUris.add(profile.getUri());
        sentRequestProfiles.put(profile.getUri(), profile);
      }
    }
    // Redraws the rows so the new flags and the disabled buttons show at once.
    notifyDataSetChanged();
    return contactUris;
  }

  /**
   * Inner holder that looks up the four row views once per inflated row and keeps the row context
   * for the avatar and the subtitle string.
   */
  class ContactViewHolder extends RecyclerView.ViewHolder {
    private TextView nameView;
    private TextView subtitleView;
    private CircularProfileProgressView progressView;
    private SocialButtonsWidget socialButtons;
    private final Context context;

    ContactViewHolder(View v) {
      super(v);
      context = v.getContext();
      progressView = (CircularProfileProgressView) ViewFinder.find(v, R.id.contacts_thumbnail_view);
      nameView = (TextView) ViewFinder.find(v, R.id.contacts_list_title);
      subtitleView = (TextView) ViewFinder.find(v, R.id.contacts_list_subtitle);
      socialButtons = (SocialButtonsWidget) ViewFinder.find(v, R.id.suggested_connections_social_buttons);
    }
  }
}
