/*
 * Reads the device contacts that have at least one email or phone number and sends them to
 * friendMatchUsers, which returns one result per contact in the same order. Each result becomes a
 * list item: members come first and can be friended, then non-members that have an email address
 * can be invited. The user themselves and existing friends are left out. The invite handler sends
 * one email invite and asks which address to use when the contact has several.
 * ContactThirdPartyUser loads each contact's photo once and reuses it.
 */
package com.selvivo.android.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.adapter.FriendAddArrayAdapter;
import com.selvivo.android.adapter.FriendAddArrayAdapter.Matched;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.GoodreadsPrivateApi.AddressBookContact;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.Contact;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.model.FriendStatus;
import com.selvivo.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendAddContactsActivity extends FriendAddBaseActivity<FriendAddContactsActivity.ContactThirdPartyUser> {

  public FriendAddContactsActivity() {
    // The page title, the loading text and the tracking label passed to the adapter.
    super("Invite friends", "Looking up contacts...", "contact");
  }

  @Override
  public String getPageName() {
    return "AddContacts";
  }

  @Override
  public Paginated<FriendAddArrayAdapter.Matched<ContactThirdPartyUser>> loadPageInBackground(int page) throws Exception {
    // The page number is ignored and the whole result is built in one call. Contacts come sorted
    // by display name, ignoring case.
    Cursor contactsCursor = queryForContacts();

    List<GoodreadsPrivateApi.AddressBookContact> androidContacts = new ArrayList<GoodreadsPrivateApi.AddressBookContact>();
    int idColumnNo = contactsCursor.getColumnIndex(Contacts._ID);
    int displayNameColumnNo = contactsCursor.getColumnIndex(Contacts.DISPLAY_NAME);
    while (contactsCursor.moveToNext()) {    
      int id = contactsCursor.getInt(idColumnNo);
      String name = contactsCursor.getString(displayNameColumnNo);

      // Each contact costs two more queries, one for its emails and one for its phone numbers.
      Cursor emailsCursor = queryForEmails(id);
      int emailColumnNo = emailsCursor.getColumnIndex(Email.DATA);
      List<String> emails = new ArrayList<String>(4);

      while (emailsCursor.moveToNext()) {
        String email = emailsCursor.getString(emailColumnNo);
        emails.add(email);
      }

      // Each per-contact cursor is closed before the next contact is read.
      emailsCursor.close();

      Cursor phoneNosCursor = queryForPhones(id);
      int phoneNoColumnNo = phoneNosCursor.getColumnIndex(Phone.NUMBER);
      List<String> phoneNos = new ArrayList<String>(4);

      while (phoneNosCursor.moveToNext()) {
        String phoneNo = phoneNosCursor.getString(phoneNoColumnNo);
        phoneNos.add(phoneNo);
      }

      phoneNosCursor.close();

      // Contacts with neither an email nor a phone number are dropped here, so index i later
      // refers to this filtered list.
      if (emails.isEmpty() && phoneNos.isEmpty())
        continue;

      androidContacts.add(new GoodreadsPrivateApi.AddressBookContact(id, name, emails, phoneNos));
    }

    contactsCursor.close();


    final int numContacts = androidContacts.size();
    Log.v("GR", numContacts + " contacts");

    // No contacts gives null, which postInitialLoad treats as an empty result.
    if (androidContacts.isEmpty()) {
      return null;
    }

    // The preference defaults to false and is passed through as noSave.
    boolean noSave = GR.prefGetBoolean(this, "find_friends.contacts.no_save", false);
    List<Contact> goodreadsMatches = GoodreadsPrivateApi.friendMatchUsers(androidContacts, noSave, getPageTracker());
    // matches are expected to line up index by index with the contacts sent
    if (goodreadsMatches.size() != numContacts) {
      // When the counts do not line up, the result is an empty page with a total of 0, which shows
      // the empty-list text.
      return new Paginated<Matched<ContactThirdPartyUser>>(Collections.<FriendAddArrayAdapter.Matched<ContactThirdPartyUser>>emptyList(), 0, 0);
    }

    List<Matched<ContactThirdPartyUser>> friendable = new ArrayList<Matched<ContactThirdPartyUser>>(numContacts);
    List<Matched<ContactThirdPartyUser>> invitable = new ArrayList<Matched<ContactThirdPartyUser>>(numContacts);
    for (int i = 0; i < numContacts; ++i) {
      Contact match = goodreadsMatches.get(i);
      FriendStatus friendStatus = match.getStatus();
      // Results with no status, the user's own entry and existing friends are skipped.
      if (friendStatus == null || friendStatus == FriendStatus.SELF || friendStatus == FriendStatus.FRIEND)
        continue;

      AddressBookContact androidContact = androidContacts.get(i);
      // Members carry the server's matched user and no contact URI, so their photo lookup gets a
      // null URI.
      if (friendStatus.isMember()) {
        friendable.add(new Matched<ContactThirdPartyUser>(friendStatus,
                                                          new ContactThirdPartyUser(androidContact.getName(), androidContact.getEmails()),
                                                          match.getUser()));
      } else {
        // Invites go by email, so a non-member with only phone numbers is skipped. For example, a
        // contact with just a mobile number and non-member status is left out.
        if (androidContact.getEmails() == null || androidContact.getEmails().isEmpty())
          continue;

        Uri contactPhotoUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, androidContact.getId());
        invitable.add(new Matched<ContactThirdPartyUser>(friendStatus,
                                                         new ContactThirdPartyUser(contactPhotoUri, androidContact.getName(), androidContact.getEmails())));
      }
    }

    // Null when every contact was skipped, which again counts as empty.
    if (friendable.isEmpty() && invitable.isEmpty())
      return null;

    // Invitees are appended after members, and each group keeps the contacts' name order. end and
    // total both equal the size, so the result is one complete page.
    friendable.addAll(invitable);
    return new Paginated<Matched<ContactThirdPartyUser>>(friendable, friendable.size(), friendable.size());
  }


  @Override
  FriendAddArrayAdapter.InviteOnClickHandler<ContactThirdPartyUser> getInviteOnClickHandler() {
    return new InviteOnClickHandler();
  }


  private Cursor queryForContacts() {
    return getContentResolver().query(Contacts.CONTENT_URI, new String[] { Contacts._ID, Contacts.DISPLAY_NAME }, null, null, Contacts.DISPLAY_NAME + " COLLATE NOCASE ASC");
  }

  private Cursor queryForEmails(int contactId) {
    // The contact id is bound through the "?" placeholder instead of being pasted into the
    // selection.
    return getContentResolver().query(Email.CONTENT_URI, new String[] { Email.DATA }, Email.CONTACT_ID + "=?", new String[] { Integer.toString(contactId) }, null);
  }

  private Cursor queryForPhones(int contactId) {
    return getContentResolver().query(Phone.CONTENT_URI,
                                      new String[] { Phone.NUMBER },
                                      Phone.CONTACT_ID + "=?",
                                      new String[] { Integer.toString(contactId) },
                                      null);
  }


  /**
   * Returns a click listener that opens this activity through GR.startActivity.
   */
  public static View.OnClickListener createOnClickListener(final GoodActivity context) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        GR.startActivity(context, new Intent(context, FriendAddContactsActivity.class));
      }
    };
  }


  /**
   * An inner class, so loadThumb can use the enclosing activity's content resolver.
   */
  public class ContactThirdPartyUser extends FriendAddArrayAdapter.ThirdPartyUser {
    
    private final Uri contactUri;
    private boolean contactPhotoLoaded;
    private Bitmap contactPhoto;


    private ContactThirdPartyUser(String name, List<String> matchedIdentifiers) {
      super(name, matchedIdentifiers);
      this.contactUri = null;
    }

    private ContactThirdPartyUser(Uri contactUri, String name, List<String> matchedIdentifiers) {
      super(name, matchedIdentifiers);
      this.contactUri = contactUri;
    }

    /**
     * The first call opens, decodes and closes the photo stream, then sets contactPhotoLoaded even
     * when no bitmap resulted. Later calls only use the cached bitmap, and when there is none the
     * ImageView is left unchanged.
     */
    @Override
    protected void loadThumb(ImageView thumbView) {
      if (!contactPhotoLoaded) {
        InputStream photoInputStream = Contacts.openContactPhotoInputStream(FriendAddContactsActivity.this.getContentResolver(), contactUri);
        if (photoInputStream == null) {
          contactPhoto = null;
        }

        contactPhoto = BitmapFactory.decodeStream(photoInputStream);
        if (photoInputStream != null) {
          try {
            photoInputStream.close();
          } catch (IOException e) {
            Log.w("GR", "Could not close contact photo stream", e);
          }
        }
        contactPhotoLoaded = true;
      }

      if (contactPhoto != null) {
        thumbView.setImageBitmap(contactPhoto);
        thumbView.invalidate();
      }
    }
  }

  private class InviteOnClickHandler implements FriendAddArrayAdapter.InviteOnClickHandler<ContactThirdPartyUser> {

    @Override
    public void onClick(final ContactThirdPartyUser thirdPartyUser,
                        final Runnable onInviteSuccessCallback,
                        final SurfaceTracker surfaceTracker) {
      // filled in once the address is known, possibly after asking the user
      final String[] emailAddressContainer = new String[1];

      // The task reads the address when it runs, so it can be built before the user picks an
      // address.
      RetryableAsyncTask<Void> task = new RetryableAsyncTask<Void>() {
        @Override
        public Void doInBackground() throws Exception {
          GoodreadsPrivateApi.friendSendSingleInvite(emailAddressContainer[0], surfaceTracker);
          return null;
        }

        @Override
        public void onSuccess(Void result) {
          onInviteSuccessCallback.run();
        }
      };

      // The executor adds a tracking event and a progress message. executeGoodTask starts it once
      // an address is set.
      final GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(FriendAddContactsActivity.this, task);
      executor.addTrackingEvent("friend", "invite", "contact");
      executor.setProgressDialogString("Inviting...");

      final List<String> emails = thirdPartyUser.getMatchedIdentifiers();
      // A single address is sent at once. With several, a dialog lists them and only a click on an
      // item starts the invite, so cancelling sends nothing.
      if (emails.size() <= 1) {
        emailAddressContainer[0] = emails.get(0);
        executeGoodTask(executor);
      } else {
        GrandDialog.Builder builder = new GrandDialog.Builder(FriendAddContactsActivity.this);
        // When the name is blank, the title leaves out the possessive name.
        if (StringUtils.isBlank(thirdPartyUser.getName())) {
          builder.setTitle("Which email address should we send the invite to?");
        } else {
          builder.setTitle("Which email address should we send " + StringUtils.addPossesive(thirdPartyUser.getName()) + " invite to?");
        }
        builder.setNegativeText(R.string.button_cancel);
        builder.setListAdapter(new GrandDialog.ArrayAdapter<String>(FriendAddContactsActivity.this, android.R.layout.simple_list_item_1, emails));

        builder.setOnItemClickCallback(new GrandDialog.OnItemClickCallback() {
          @Override
          public void onItemClick(GrandDialog dialog, int position) {
            // position indexes the same emails list that the dialog adapter shows.
            emailAddressContainer[0] = emails.get(position);
            executeGoodTask(executor);
          }
        });
        builder.show();
      }
    }
  }
}
