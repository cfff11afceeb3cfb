/*
 * Lists external contacts, such as address book entries, each paired with a match status and an
 * optional site account, and lets the user send a friend request or an invitation from each row.
 * getView builds or reuses a row, fills its thumbnail and a styled text block, then shows either a
 * status label or an Add or Invite button depending on the row's FriendStatus. Matched holds a
 * mutable status that the button callbacks rewrite, so a later rebind of the same item shows the
 * sent label instead of the button. ThirdPartyUser subclasses supply the thumbnail when no account
 * matched, and appendOnGoodreads adds the clickable account line.
 */
package com.selvivo.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.UserShowActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.AsyncImageLoader;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.PlainClickableSpan;
import com.selvivo.android.util.UiUtils;
import com.selvivo.model.FriendStatus;
import com.selvivo.util.StringUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Adapter for viewing matched friends fetched externally (address book, etc.), and giving the users
 * the option to add or invite them.
 *
 * @param <T> the type of the external friend data
 */
public class FriendAddArrayAdapter<T extends FriendAddArrayAdapter.ThirdPartyUser> extends 
    ArrayAdapter<FriendAddArrayAdapter.Matched<T>> {
  
  /**
   * Receives the clicks for "Invite" button from the specific users.
   * 
   * @param <T> the type of the external friend data
   */
  public interface InviteOnClickHandler<T extends ThirdPartyUser> {
    /**
     * Called when the user clicks "invite" for the specified user.
     * 
     * @param thirdPartUser the user whose "invite" button was clicked
     */
    void onClick(T thirdPartUser, Runnable afterSendInviteCallback, SurfaceTracker tracker);
  }
  
  /**
   * Labels for the action stub. The "now" variants are chosen only when Matched.friendStatusNow
   * was set by a callback in this adapter; the others are for statuses that arrived already set.
   */
  private static final String INVITED_NOW_TEXT = "invite sent";
  private static final String INVITED_TEXT = "already invited";
  private static final String FRIEND_REQUEST_SENT_NOW_TEXT = "friend request sent";
  private static final String FRIEND_REQUEST_SENT_TEXT = "friend request pending";
  private static final String INVITED_BY_OTHER_TEXT = "another friend invited";

  /**
   * Handed to the friend request executor as the error messages it should not report. The match is
   * case-insensitive and covers messages about an already sent request, a reached request limit,
   * or a required challenge.
   */
  public static final Pattern ALREADY_FRIEND_REQUESTED_MESSAGE_PATTERN = 
            Pattern.compile(".*(already.*sent.*request)|"
                        + "(reached.*limit.*requests.*later)|(Requires.*answer.*challenge)"
                        + ".*", Pattern.CASE_INSENSITIVE);
 
  private final GoodActivity activity;
  private final InviteOnClickHandler<T> inviteOnClickHandler;
  /**
   * Optional text shown under the Invite button on NOT_A_MEMBER rows; when it is null, the stub is
   * hidden instead.
   */
  private final String inviteSubtext;
  /**
   * Label attached to the tracking event for each friend request sent from the Add button.
   */
  private final String trackingLabel;
  
  /**
   * Helper class to manage the Goodreads user (if any) associated with an external friend.
   */
  public static class Matched<T extends ThirdPartyUser> {
    /**
     * Not final because the Add and Invite callbacks overwrite it, so a rebound row reflects the
     * new status.
     */
    private FriendStatus friendStatus;
    private final T thirdPartyUser; 
    private final Actor goodreadsUser;
    /**
     * Set only after a request or invite is sent from this adapter; it selects the "sent" wording
     * over "pending" or "already invited".
     */
    private boolean friendStatusNow = false;
    private final String stringForSearch;
    
    public Matched(FriendStatus status, T thirdPartyUser, Actor goodreadsUser) {
      this.friendStatus = status;
      this.thirdPartyUser = thirdPartyUser;
      this.goodreadsUser = goodreadsUser;
      StringBuilder sb = new StringBuilder();
      if (thirdPartyUser.name != null) {
        sb.append(thirdPartyUser.name.toLowerCase()).append(" ");
      }
      if (thirdPartyUser.matchedIdentifiers != null) {
        for (String id : thirdPartyUser.matchedIdentifiers) {
          sb.append(id.toLowerCase()).append(" ");
        }
      }
      if (goodreadsUser != null && goodreadsUser.get_Name() != null) {
        sb.append(goodreadsUser.get_Name().toLowerCase());
      }
      stringForSearch = sb.toString();
    }

    public Matched(FriendStatus friendStatus, T thirdPartyUser) {
      this(friendStatus, thirdPartyUser, null);
    }
    
    /**
     * Plain substring test against lower-cased text, so the caller must pass the query already
     * lower-cased.
     */
    public boolean contains(String lower) {
      return stringForSearch.contains(lower);
    }

    /**
     * True only if every term occurs somewhere; an empty collection returns true. Because all
     * fields share one string, a term can match across a field boundary.
     */
    public boolean contains(Collection<String> lowers) {
      for (String lower : lowers) {
        if (!stringForSearch.contains(lower)) {
          return false;
        }
      }
      return true;
    }
  }
  
  /**
   * The external friend data.  Matched with a Goodreads user (if any).
   */
  public abstract static class ThirdPartyUser {
    final String name;
    /**
     * the list of identifiers used to match the Goodreads user
     */
    final List<String> matchedIdentifiers;
    
    public ThirdPartyUser(String name, List<String> matchedIdentifiers) {
      this.name = name;
      // An empty list is stored as null, so getView and other readers test for null rather than
      // emptiness.
      this.matchedIdentifiers =
          (matchedIdentifiers == null || matchedIdentifiers.isEmpty()) 
          ? null : matchedIdentifiers;
    }
    
    public ThirdPartyUser(String name, String matchedIdentifier) {
        // A null identifier yields a null list rather than a list holding null.
        this(name, (matchedIdentifier == null) ? null : 
                    Collections.singletonList(matchedIdentifier));
    }
    
    public String getName() {
      return name;
    }
    
    public List<String> getMatchedIdentifiers() {
      return matchedIdentifiers;
    }
    
    /**
     * getView calls this only for rows whose status is not a member, to fill the thumbnail.
     */
    protected abstract void loadThumb(ImageView imageView);
  }
  
  public static class ImageUrlThirdPartyUser extends ThirdPartyUser {
    private final String imageUrl;
    
    public ImageUrlThirdPartyUser(String name, String matchedIdentifier, String imageUrl) {
      super(name, matchedIdentifier);
      this.imageUrl = imageUrl;
    }
    
    public String getImageUrl() {
      return imageUrl;
    }
    
    @Override
    public void loadThumb(ImageView imageView) {
      if (getImageUrl() != null) {
        // Cleared first so a recycled row does not show the previous contact's image while the
        // asynchronous load runs.
        imageView.setImageDrawable(null);
        AsyncImageLoader.asyncImageLoad(getImageUrl(), imageView, 
            android.R.id.empty);
      } else {
        imageView.setImageDrawable(null);
      }
    }
  }
  
  public FriendAddArrayAdapter(GoodActivity activity, 
      List<Matched<T>> thirdPartyMatches, 
      InviteOnClickHandler<T> inviteOnClickHandler, 
      String inviteSubtext,
      String trackingLabel) {
    // Resource id 0 because getView inflates and assembles each row itself instead of using
    // ArrayAdapter's default view.
    super(activity, 0, thirdPartyMatches);
    this.activity = activity;
    this.inviteOnClickHandler = inviteOnClickHandler;
    this.inviteSubtext = inviteSubtext;
    this.trackingLabel = trackingLabel;
  }
  
  @Override
  public View getView(int position, View view, ViewGroup parent) {
    final Context context = getContext();
    final Matched<T> matched = getItem(position);
    final T thirdPartyUser = matched.thirdPartyUser;
    final Actor goodreadsUser = matched.goodreadsUser;
    final FriendStatus matchedStatus = matched.friendStatus; 
    final List<String> identifiers = thirdPartyUser.getMatchedIdentifiers();
    final Button button;
    final TextView textStub;
    // A recycled row already has the button and stub created by the else branch on its first
    // inflate, so both are looked up by id.
    if (view != null) {
      button = (Button) UiUtils.findViewById(view, R.id.button1);
      textStub =
          (TextView) UiUtils.findViewById(view,
              R.id.list_item_action_stub_text);
    } else {
      view = View.inflate(context, R.layout.list_item_thumb_content_action, null);
      // Converts 80dp to pixels using the system display density; for example, a density of 2.0
      // gives 160px.
      float scale = Resources.getSystem().getDisplayMetrics().density;
      button = new Button(context);
      button.setId(R.id.button1);
      button.setLayoutParams(new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      button.setMinWidth((int) (80 * scale));
      button.setSingleLine(true);
      // Hidden until the status branch at the end of getView decides whether this row shows it.
      button.setVisibility(View.GONE);

      ViewGroup container =
          (ViewGroup) view
              .findViewById(R.id.list_item_action_container);
      // Index 0 puts the button ahead of the container's other children.
      container.addView(button, 0);

      textStub =
          (TextView) UiUtils.findViewById(view, R.id.list_item_action_stub_text);
      // Given the same 80dp width as the button's minimum, so the label and the button take up
      // matching space.
      textStub.setWidth((int) (80 * scale));
      textStub.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    Integer positionTag = new Integer(position);
    // The tag records which position this row view is currently bound to.
    view.setTag(positionTag);
   
    ImageView thumbImageView =
        (ImageView) UiUtils.findViewById(view,
            R.id.list_item_thumb_image);

    OnClickListener userShowOnClick = null;
    // Member statuses need a non-null goodreadsUser, because its id and photo are read here; a
    // Matched built with the two-argument constructor must not carry a member status.
    if (matchedStatus.isMember()) {
      GR.lazyImageLoadPersonProfilePhoto(goodreadsUser, thumbImageView);
      userShowOnClick = 
          UserShowActivity.createOnClickListenerForUser(activity, goodreadsUser.get_Id());
      thumbImageView.setOnClickListener(userShowOnClick);
    } else {
      thumbImageView.setImageDrawable(null);
      thirdPartyUser.loadThumb(thumbImageView);
      // Clearing the listener and clickable flag undoes what an earlier member row may have set on
      // a recycled view.
      thumbImageView.setOnClickListener(null);
      thumbImageView.setClickable(false);
    }

    final Resources resources = activity.getResources();
    final int linkColor = resources.getColor(R.color.link);
    final int grayColor = resources.getColor(R.color.gray);
    
    SpannableStringBuilder sb = new SpannableStringBuilder();
    String thirdPartyName = thirdPartyUser.getName();
    // With a name, the text is a bold name and a newline, then the account line, which ends with
    // its own newline, then gray identifiers with newlines between them but none after the last.
    if (!StringUtils.isBlank(thirdPartyName)) {
      // Display name known
      UiUtils.appendAsParcelable(sb, thirdPartyName, new StyleSpan(Typeface.BOLD));
      sb.append('\n');
          
      if (matchedStatus.isMember()) {
        appendOnGoodreads(sb, goodreadsUser, thirdPartyName, linkColor, userShowOnClick);
      }
      
      if (identifiers != null) {
        int identifiersSize = identifiers.size();
        for (int i=0; i<identifiersSize; ++i) {
          // Matched Identifier; likely email address or phone number 
          // (line break between identifiers, none after the last)
          String id = identifiers.get(i);
          UiUtils.appendAsParcelableColor(sb, id, grayColor);
          if (i != (identifiersSize - 1)) {
            sb.append('\n');
          }
        }
      }
    } else {
      // No Display name.  Display matching identifiers in bold, followed by
      // the 'On Goodreads' section if there is one
      int identifiersSize = (identifiers == null) ? 0 : identifiers.size();
      for (int i=0; i<identifiersSize; ++i) {
        // Matched Identifier; likely email address or phone number 
        // (line break between identifiers, none after the last)
        String id = identifiers.get(i);
        UiUtils.appendAsParcelable(sb, id, new ForegroundColorSpan(grayColor), new StyleSpan(Typeface.BOLD));
        if (i != (identifiersSize - 1)) {
          sb.append('\n');
        }
      }
      // The extra newline is needed because the last identifier has none. Passing a null name
      // forces the account name to be shown.
      if (matchedStatus.isMember()) {
        sb.append('\n');
        appendOnGoodreads(sb, goodreadsUser, null, linkColor, userShowOnClick);
      }
    }
    
    
    final ViewGroup contentContainer =
        (ViewGroup) UiUtils.findViewById(view,
            R.id.list_item_content_container);

    TextView contentTextView;
    // The content TextView is created once per row view and found again as child 0 when the row is
    // recycled.
    if (contentContainer.getChildCount() == 0) {
      contentTextView = new TextView(context);
      contentTextView.setTextSize(16);
      contentContainer.addView(contentTextView);
    } else {
      contentTextView =
          (TextView) contentContainer.getChildAt(0);
    }

    contentTextView.setText(sb);
    // Without LinkMovementMethod, the ClickableSpan added by appendOnGoodreads would not receive
    // taps.
    contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

    // Statuses that were already acted on show only a label and no button.
    if ((matchedStatus == FriendStatus.NOT_A_MEMBER_INVITED) ||
        matchedStatus == FriendStatus.NOT_A_MEMBER_INVITED_BY_OTHER ||
        matchedStatus == FriendStatus.FRIEND_REQUEST_PENDING) {
      String statusText;
      switch (matchedStatus) {
      case FRIEND_REQUEST_PENDING:
        statusText = 
            (matched.friendStatusNow) ? FRIEND_REQUEST_SENT_NOW_TEXT : FRIEND_REQUEST_SENT_TEXT;
        break;
      case NOT_A_MEMBER_INVITED:
        statusText = (matched.friendStatusNow) ? INVITED_NOW_TEXT : INVITED_TEXT;
        break;
      case NOT_A_MEMBER_INVITED_BY_OTHER:
        statusText = INVITED_BY_OTHER_TEXT;
        break;
      default:
        statusText = INVITED_TEXT;
        Log.w("GR", "Bad programmer!", new Exception());
        break;
      }
      textStub.setText(statusText);
      textStub.setVisibility(View.VISIBLE);
      button.setVisibility(View.GONE);
    } else if (matchedStatus == FriendStatus.MEMBER_NOT_FRIEND) {
      button.setText("Add");
      button.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {

          // doInBackground sends the request off the main thread. onSuccess then updates the
          // button and stub captured from this binding, along with the Matched item.
          RetryableAsyncTask<Void> addFriend = new RetryableAsyncTask<Void>() {
  
            @Override
            public Void doInBackground()
                throws Exception {
                GoodreadsApi.SendFriendRequest(goodreadsUser.get_Id(), 
                     ComponentTracker.create("add_button", activity));
                return null;
            }
  
            @Override
            public void onSuccess(Void value) {
              button.setVisibility(View.GONE);
              button.setOnClickListener(null);
              // Updating Matched means a later getView for this item shows "friend request sent"
              // instead of Add.
              matched.friendStatus = FriendStatus.FRIEND_REQUEST_PENDING;
              matched.friendStatusNow = true;
              textStub.setText(FRIEND_REQUEST_SENT_NOW_TEXT);
              textStub.setVisibility(View.VISIBLE);
            }
            
          };

          GoodRetryableAsyncTaskExecutor<Void> executor = 
                  new GoodRetryableAsyncTaskExecutor<Void>(activity, addFriend);
          executor.setProgressDialogString("Sending friend request...");
          // Errors whose message matches the pattern are registered as not to be reported.
          executor.setErrorMessageNoReportPatterns(ALREADY_FRIEND_REQUESTED_MESSAGE_PATTERN);
          executor.addTrackingEvent("friend", "request", trackingLabel);
          executor.execute();
        }
      });
      button.setVisibility(View.VISIBLE);
      textStub.setVisibility(View.GONE);
    } else if (matchedStatus == FriendStatus.NOT_A_MEMBER) {
      button.setText("Invite");
      button.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The handler must run the Runnable once the invite is sent; only then does the row
          // switch to "invite sent" and the item's status change.
          inviteOnClickHandler.onClick(thirdPartyUser, new Runnable() {
            
            @Override
            public void run() {
              button.setVisibility(View.GONE);
              button.setOnClickListener(null);
              matched.friendStatus = FriendStatus.NOT_A_MEMBER_INVITED;
              matched.friendStatusNow = true;
              textStub.setText(INVITED_NOW_TEXT);
              textStub.setVisibility(View.VISIBLE);
            }
          }, ComponentTracker.create("invite_button", activity));
        }
      });
      button.setVisibility(View.VISIBLE);
      if (inviteSubtext == null) {
        textStub.setVisibility(View.GONE);
      } else {
        textStub.setText(inviteSubtext);
        textStub.setVisibility(View.VISIBLE);
      }
    } else {
      // Any other status logs a warning, and a null view is returned.
      Log.w("GR", "Unsupported status: " + matchedStatus);
      view = null;
    }
    return view;
  }
  
  /**
   * Appends the account line and makes it tap through to the same listener used by the thumbnail.
   * With a null displayName the account name is always shown. Otherwise it is shown only if some
   * token of the account name is not a substring of the display name. For example, display "Ann
   * Marie Lee" with account "Ann Lee" shows only the short phrase, while account "Annie Lee" shows
   * the full name, because "annie" is not found.
   */
  private void appendOnGoodreads(SpannableStringBuilder sb, final Actor goodreadsUser, String displayName, 
      int linkColor, final OnClickListener handler) {
    final boolean showGoodreadsName;
    if (displayName == null) {
      showGoodreadsName = true;
    } else {
      boolean tmpNeedToShowName = false;
      final String tpnLower = displayName.toLowerCase();
      
      String[] goodreadsNameToken = goodreadsUser.get_Name().split(" ");
      for (String gnt : goodreadsNameToken) {
        // Trimming to null skips the empty tokens that split produces from repeated spaces.
        gnt = StringUtils.trimOrNullForBlank(gnt);
        if (gnt != null && !tpnLower.contains(gnt.toLowerCase())) {
          tmpNeedToShowName = true;
          break;
        }
      }
      showGoodreadsName = tmpNeedToShowName;
    } 
    // Recorded before appending so the clickable span covers only the link text and not the
    // trailing newline.
    int startIndexGoodreads = sb.length();
    if (showGoodreadsName) {
      UiUtils.appendAsParcelable(sb, goodreadsUser.get_Name(), new StyleSpan(Typeface.BOLD), 
        new ForegroundColorSpan(linkColor));
      UiUtils.appendAsParcelableColor(sb, " on Goodreads", linkColor);
    } else {
      UiUtils.appendAsParcelableColor(sb, "is on Goodreads", linkColor);
    }
      
    
    int endIndexGoodreads = sb.length();

    final ClickableSpan userShowOnClick = new PlainClickableSpan() {
      @Override
      public void onClick(View widget) {
        handler.onClick(widget);
      }
    };
    // Flags are 0, and the span wraps the handler passed in, so tapping the text behaves like
    // tapping the thumbnail.
    sb.setSpan(userShowOnClick, startIndexGoodreads,
            endIndexGoodreads, 0);
    sb.append("\n");
  }
  
  /**
   * Callback with a single method, run once an invitation succeeds.
   */
  public interface OnInviteSuccessCallback {
    void onInviteSuccess();
  }
  
}
