/*
 * Shows one discussion topic as a paged comment list under a header with its group, folder, author
 * and comment counts. Each page load reads the topic id and sort order from the launching intent,
 * fetches that page and replaces the stored topic. The adapter, the header and the post-load setup
 * all read from that stored topic, so they depend on a page having loaded first. Switching the
 * sort order starts a new instance of this activity with the flag flipped and finishes the current
 * one, rather than re-sorting in place.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.selvivo.R;
import com.selvivo.android.adapter.CommentArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Comment;
import com.selvivo.android.schema.CommentType;
import com.selvivo.android.schema.Comments;
import com.selvivo.android.schema.Topic;
import com.selvivo.android.util.CommentUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.Group;
import com.selvivo.api.schema.GroupFolder;
import com.selvivo.util.StringUtils;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Displays a topic and its comments
 */
public class TopicShowActivity extends GoodListActivity<Comment> {
  public final static String TOPIC_ID_INTENT_EXTRA = "com.selvivo.TopicId";
  private final static String COMMENT_ORDER_NEWEST_FIRST_INTENT_EXTRA = "com.selvivo.topic.commentOrder";

  /**
   * Replaced on every page load, so it always holds the most recently fetched page's topic and
   * counts.
   */
  private Topic topic;
  
  // Comment order depends on this variable, so it has to be remembered when re-launching
  // the activity after users click on "Order by newest first / oldest first".
  private boolean isCommentOrderNewestFirst;
  
  public TopicShowActivity() {
    super(null, false);
    setRefreshEnabled(true);
    setEmptyListString("There are no comments for this topic");
    setLoadingPageString("Loading more comments...");
  }
  
  @Override
  public String getPageName() {
    return "Topic";
  }
  
  @Override
  public Paginated<Comment> loadPageInBackground(int pageIndex) throws Exception {    
    // The extras are read again on each call, so every page uses the same id and order the
    // activity was launched with.
    Bundle extras = getIntent().getExtras();
    String topicId = extras.getString(TOPIC_ID_INTENT_EXTRA);
    // With no order extra, as when launched through the public startActivity, this defaults to
    // oldest first.
    isCommentOrderNewestFirst = extras.getBoolean(COMMENT_ORDER_NEWEST_FIRST_INTENT_EXTRA, false);
    topic = GoodreadsApi.getTopic(topicId, pageIndex, isCommentOrderNewestFirst, getPageTracker());
    
    Comments comments = topic.getComments();  
    return new Paginated<Comment>(comments.get_Comments(), comments.get_End(), comments.get_Total());
  }
  
  @Override
  protected ArrayAdapter<Comment> getAdapter(List<Comment> firstItems) {
    // The third argument is the number of comments that are not new, e.g. 10 total with 3 new
    // passes 7; topic is already set here by the first page load.
    return new CommentArrayAdapter(TopicShowActivity.this, firstItems, topic.getCommentsCount() - topic.getNewCommentsCount()); 
  }
  
  @Override
  protected void postInitialLoad(Paginated<Comment> loadedItems, List<Comment> adapterBackingList) {    
    setTitle(MessageFormat.format(getString(R.string.topic_title), topic.getTitle()));
    
    Button b = (Button)UiUtils.findViewById(this, android.R.id.button1);
    b.setVisibility(View.VISIBLE);
    // The add-comment button and any dialog left open earlier are both keyed by the topic type and
    // id, so they refer to the same topic.
    b.setOnClickListener(CommentUtils.makeAddCommentDialogListener(this, CommentType.TOPIC, topic.getId()));
    CommentUtils.resumePreviousDialog(this, CommentType.TOPIC, topic.getId());
  }
  
  @Override
  protected Collection<View> getHeaderViews() {
    return Collections.<View>singleton(buildHeader());
  }
 
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    
    MenuItem menuItem;
    // Re-read from the intent rather than trusting the field, so the menu label matches the order
    // this instance was launched with.
    isCommentOrderNewestFirst = getIntent().getBooleanExtra(COMMENT_ORDER_NEWEST_FIRST_INTENT_EXTRA, false);
    if (isCommentOrderNewestFirst) {
      menuItem = menu.add(R.string.topic_show_comments_switchToOldestFirst);
      menuItem.setIcon(R.drawable.ic_menu_down);
    }
    else {
      menuItem = menu.add(R.string.topic_show_comments_switchToNewestFirst);
      menuItem.setIcon(R.drawable.ic_menu_up);
    }
    menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // Relaunches with the opposite order, e.g. false becomes true, and finishes this instance
        // so the back stack holds only one copy of the topic.
        startActivity(TopicShowActivity.this, getIntent().getStringExtra(TOPIC_ID_INTENT_EXTRA), !isCommentOrderNewestFirst);
        finish();
        return true;
      }      
    });
    return true;
  }
  
  
  
  private ViewGroup buildHeader() {
    ViewGroup rv = (ViewGroup)getLayoutInflater().inflate(R.layout.topic_show_header, null);
    rv.setEnabled(false);
    rv.setClickable(false);    
    
    final int grayColor = getResources().getColor(R.color.light_gray);
    
    // groups are optional
    Group group = topic.getGroup();
    if (group != null) {
      View v = UiUtils.setText(rv, R.id.topic_show_group, group.getTitle()); 
      v.setOnClickListener(GroupShowActivity.createOnClickListenerForGroup(this, group));
      UiUtils.makeVisible(rv, R.id.topic_show_group_container);
      
      GroupFolder groupFolder = topic.getGroupFolder();
      if(groupFolder != null) {
        
        v = UiUtils.setText(rv, R.id.topic_show_groupFolder, groupFolder.getName());
        v.setOnClickListener(TopicListActivity.createOnClickListenerForGroupFolder(this, group, groupFolder));
        UiUtils.makeVisible(rv, R.id.topic_show_groupFolder_container);
      }
      else {
        UiUtils.makeGone(rv, R.id.topic_show_groupFolder_container);
      }
    }
    else {
      UiUtils.makeGone(rv, R.id.topic_show_group_container);
      UiUtils.makeGone(rv, R.id.topic_show_groupFolder_container);
    }

    // User names are optional; a missing one is shown as a deleted user
    if (!StringUtils.isBlank(topic.getAuthorUserName())) {
      View v = UiUtils.setText(rv, R.id.topic_show_createdBy, topic.getAuthorUserName());
      v.setOnClickListener(UserShowActivity.createOnClickListenerForUser(this, topic.getAuthorUserId()));
    }
    else {
      String deletedUserText = "deleted user";
      SpannableString ss = new SpannableString(deletedUserText);
      // The grey span covers the whole placeholder text, from 0 to its length.
      ss.setSpan(new ForegroundColorSpan(grayColor), 0, deletedUserText.length(), 0);
      UiUtils.setText(rv, R.id.topic_show_createdBy, ss);
    }
    
    // Builds three lines with grey labels and default-coloured values, e.g. New Comments: 3, then
    // Total Comments: 10, then the last comment time.
    SpannableStringBuilder sb = new SpannableStringBuilder();
    UiUtils.appendAsParcelableColor(sb, "New Comments: ", grayColor);
    sb.append(Integer.toString(topic.getNewCommentsCount())).append("\n");
    UiUtils.appendAsParcelableColor(sb, "Total Comments: ", grayColor);
    sb.append(Integer.toString(topic.getCommentsCount())).append("\n");
    UiUtils.appendAsParcelableColor(sb, "Last Comment: ", grayColor);
    sb.append(GR.prettyTimeNowish(topic.getLastCommentAt()));    
    UiUtils.setText(rv, R.id.details, sb);
    
    return rv;
  }
  
  
  
  public static void startActivity(GoodActivity ctx, String topicId) {
    Intent i = new Intent(ctx, TopicShowActivity.class);
    i.putExtra(TOPIC_ID_INTENT_EXTRA, topicId);
    GR.startActivity(ctx, i);
  }
  
  /**
   * Private because only the order toggle needs to set the order extra.
   */
  private static void startActivity(GoodActivity ctx, String topicId, boolean isCommentOrderNewestFirst) {
    Intent i = new Intent(ctx, TopicShowActivity.class);
    i.putExtra(TOPIC_ID_INTENT_EXTRA, topicId);
    i.putExtra(COMMENT_ORDER_NEWEST_FIRST_INTENT_EXTRA, isCommentOrderNewestFirst);
    GR.startActivity(ctx, i);
  }
  
  /**
   * The topic opens in the default oldest-first order.
   */
  public static View.OnClickListener createClickListener(final GoodActivity ctx, final String topicId) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(ctx, topicId);
      }
    };
  }
}
