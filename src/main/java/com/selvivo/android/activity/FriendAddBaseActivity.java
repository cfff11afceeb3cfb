/*
 * Shows a searchable list of third-party contacts matched against the service, where subclasses
 * supply the loaded items and the invite handler. getAdapter builds the adapter, and
 * postInitialLoad keeps the full result in allItems and then adds the search box. The box's text
 * watcher rewrites the adapter's backing list from allItems and notifies the adapter after each
 * change. The typed filter is saved in the instance state and typed back into the box when it is
 * built again. setInviteSubtext only has an effect when it is called before getAdapter, because
 * the value is passed to the adapter's constructor.
 */
package com.selvivo.android.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.adapter.FriendAddArrayAdapter;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class FriendAddBaseActivity<T extends FriendAddArrayAdapter.ThirdPartyUser> extends GoodListActivity<FriendAddArrayAdapter.Matched<T>> {

  private final String pageTitle;
  private final String trackingLabel;

  /**
   * Read only inside getAdapter, so changing it later does not reach the adapter that already
   * exists.
   */
  private String inviteSubtext;

  /**
   * Assigned by getAdapter. The search listeners call notifyDataSetChanged on it after they
   * rewrite the backing list.
   */
  private FriendAddArrayAdapter<T> listAdapter;


  protected FriendAddBaseActivity(String pageTitle,
                                  String loadingPageString,
                                  String pageTrackingLabel) {
    super(loadingPageString, false);
    // Turns on refresh, hides the paginator and allows retained items for every subclass.
    setRefreshEnabled(true);
    setSuppressPaginator(true);
    setAllowRetainItems(true);
    this.pageTitle = pageTitle;
    this.trackingLabel = pageTrackingLabel;
  }


  /**
   * The unfiltered result of the load, which the filter copies back whenever the query becomes
   * empty. It stays null until a load returns items.
   */
  private List<FriendAddArrayAdapter.Matched<T>> allItems;
  private EditText searchBox;
  /**
   * A query restored from saved state. addSearchFilterBox types it into the box when it runs.
   */
  private String previousFilter;


  @Override
  public Object onRetainCustomNonConfigurationInstance() {
    return allItems;
  }

  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // searchBox is null when the load was empty, and in that case nothing is saved.
    String s = searchBox == null ? null : searchBox.getText().toString();

    // Empty text and the placeholder word are not saved, so a restore never filters by "Search".
    if (s != null && s.length() != 0 && !"Search".equals(s)) {
      outState.putString("com.selvivo.friendAdd.filter", s);
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    previousFilter = savedInstanceState.getString("com.selvivo.friendAdd.filter");

  }


  @Override
  protected final ArrayAdapter<FriendAddArrayAdapter.Matched<T>> getAdapter(List<FriendAddArrayAdapter.Matched<T>> firstItems) {
    // The adapter is also kept in a field so the filter listeners can notify it. The subclass
    // handler and the current subtext are fixed at this point.
    return listAdapter = new FriendAddArrayAdapter<T>(this, firstItems, getInviteOnClickHandler(), inviteSubtext, trackingLabel);
  }

  @Override
  protected void postInitialLoad(Paginated<FriendAddArrayAdapter.Matched<T>> loaded_items, final List<FriendAddArrayAdapter.Matched<T>> adapterBackingList) {
    // The title and empty text are set before the early return, so they also apply when there are
    // no results.
    setTitle(pageTitle);
    UiUtils.setText(this, android.R.id.empty, "No contacts that could be invited were found");

    // No search box is added for an empty result, and searchBox stays null. onKeyDown and
    // onSaveInstanceState both check for that null.
    if (loaded_items == null || loaded_items.getTotal() == 0)
      return;

    // The items of this single page are treated as the complete set that the filter works over.
    this.allItems = loaded_items.getItemsOnPage();
    addSearchFilterBox(allItems, adapterBackingList);
  }

  public final void setInviteSubtext(String inviteSubtext) {
    this.inviteSubtext = inviteSubtext;
  }

  /**
   * allItems is the source the filter reads from, and adapterBackingList is the list the adapter
   * shows, which the filter clears and fills again.
   */
  private void addSearchFilterBox(final List<FriendAddArrayAdapter.Matched<T>> allItems, final List<FriendAddArrayAdapter.Matched<T>> adapterBackingList) {
    Resources res = getResources();
    final int grayColor = res.getColor(R.color.gray);
    final int blackColor = res.getColor(android.R.color.black);

    LayoutInflater inflater = LayoutInflater.from(this);
    ViewGroup container = (ViewGroup) findViewById(R.id.header_cont);

    View searchContainer = inflater.inflate(R.layout.simple_edittext, container, false);
    this.searchBox = (EditText) searchContainer.findViewById(R.id.edit);
    container.addView(searchContainer);

    // The hint string goes in as real gray text to act as a placeholder. It is not set as an
    // EditText hint.
    searchBox.setText(getString(R.string.search_hint_contacts));
    searchBox.setTextColor(grayColor);
    searchBox.setSingleLine();
    searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

    searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Focus clears the literal placeholder and turns the text black. Losing focus with blank
        // text puts the placeholder back and shows the full list.
        if (hasFocus && "Search".equals(searchBox.getText().toString())) {
          searchBox.setText("");
          searchBox.setTextColor(blackColor);
        } else if (!hasFocus && "".equals(searchBox.getText().toString().trim())) {
          searchBox.setText("Search");
          searchBox.setTextColor(grayColor);
          // The setText above runs the text watcher at once, and that filters by the placeholder
          // word. These lines then replace that result with all the items.
          adapterBackingList.clear();
          adapterBackingList.addAll(allItems);
          listAdapter.notifyDataSetChanged();
        }
      }
    });
    searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key only hides the keyboard, because filtering already happens on every edit.
        // Returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          UiUtils.hideKeyboard(FriendAddBaseActivity.this);
          return true;
        }

        return false;
      }
    });

    // A one-element array so the anonymous watcher can keep the previous query between calls.
    final String lastSearch[] = { "" };
    // Starts empty and is filled from allItems whenever a query does not contain the previous one.
    // Both matching loops read from it.
    final List<FriendAddArrayAdapter.Matched<T>> searchList = new ArrayList<FriendAddArrayAdapter.Matched<T>>(allItems.size());

    searchBox.addTextChangedListener(new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      public void afterTextChanged(Editable s) {
        // The query is trimmed, so adding leading or trailing spaces does not filter again.
        String search = s.toString().trim();
        if (search.equals(lastSearch[0])) // no change
          return;

        // An empty query shows every item and resets lastSearch, so the next query fills
        // searchList again.
        if (search.length() == 0) {
          adapterBackingList.clear();
          adapterBackingList.addAll(allItems);
          listAdapter.notifyDataSetChanged();
          lastSearch[0] = search;
          return;
        }

        // a query extending the last one only needs to narrow the previous candidates
        boolean searchDelta = lastSearch[0].length() != 0 && search.contains(lastSearch[0]);
        // For example, "ann" after "an" keeps searchList, but "nn" after "ann" fills it again. Any
        // query that follows an empty one also fills it.
        if (!searchDelta) {
          searchList.clear();
          searchList.addAll(allItems);
        }
        lastSearch[0] = search;

        // Splitting "jo  sm" on single spaces gives "jo", "", "sm". The empty piece is skipped,
        // which leaves the lowercased terms ["jo", "sm"].
        List<String> searchTerms = new LinkedList<String>();
        for (String term : search.split(" ")) {
          if (term.trim().length() == 0)
            continue;
          searchTerms.add(term.toLowerCase());
        }

        adapterBackingList.clear();
        // A single term goes to contains(String) and several terms go to contains(List). Matched
        // decides what counts as a match.
        if (searchTerms.size() == 1) {
          String term = searchTerms.get(0);
          for (FriendAddArrayAdapter.Matched<T> listItem : searchList) {
            if (listItem.contains(term))
              adapterBackingList.add(listItem);
          }
        } else {
          for (FriendAddArrayAdapter.Matched<T> listItem : searchList) {
            if (listItem.contains(searchTerms))
              adapterBackingList.add(listItem);
          }
        }
        
        listAdapter.notifyDataSetChanged();
      }
    });

    // Setting the text runs the watcher, so a restored filter comes up already applied.
    if (previousFilter != null) {
      searchBox.setText(previousFilter);
    }
  }

  @Override
  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    // Back clears a typed query first. Back on the empty box or the placeholder finishes the
    // activity.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // No box exists after an empty load, so back simply finishes the activity.
      if (searchBox == null) {
        finish();
      } else if (searchBox.getText().toString().length() == 0
          || "Search".equals(searchBox.getText().toString())
          || getString(R.string.search_hint_contacts).equals(searchBox.getText().toString())) {
        finish();
      } else {
        // Clearing the box runs the watcher's empty-query branch, which shows the full list again.
        searchBox.setText("");
      }
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }




  /**
   * Called each time getAdapter builds an adapter.
   */
  abstract FriendAddArrayAdapter.InviteOnClickHandler<T> getInviteOnClickHandler();
}
