package com.selvivo.kindle.adapters;

import com.selvivo.kindle.R;

import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import ads.ViewFinder;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.ui.widgets.ClearableTextInput;

/**
 * This adapter is responsible for hosting the search EditText.
 */
public class SearchInputAdapter extends RecyclerView.Adapter {
  private String initialQuery;
  private final String hintQuery;
  private final boolean showGenericHint;
  private TextWatcher textWatcher;
  /**
   * Nothing here ever sets this back to false. Once set, every later bind refocuses the field.
   */
  private boolean focused = false;

  /**
   * Creates the adapter for the search EditText
   */
  public SearchInputAdapter(String initialQuery, String hintQuery, boolean showGenericHint,
                            TextWatcher textWatcher) {
    this.initialQuery = initialQuery;
    this.textWatcher = textWatcher;
    this.hintQuery = hintQuery;
    this.showGenericHint = showGenericHint;
  }

  /**
   * There will only ever be one search EditText since only one will be shown
   * @return one view
   */
  @Override
  public int getItemCount() {
    return 1;
  }

  /**
   * Marks the search field as focused and forces a rebind, so that the view holder takes focus
   * the next time the {@link #onBindViewHolder} method is called
   */
  public void requestFocusRefresh() {
    focused = true;
    notifyDataSetChanged();
  }

  /**
   * Binds the focus of the EditText in the supplied view holder
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    focusHolderIfNeeded((SearchInputViewHolder) holder, position);
  }

  /**
   * If the focus is supposed to show this causes the view holder to actually take focus
   */
  public void focusHolderIfNeeded(SearchInputViewHolder holder, int position) {
    if (focused) {
      holder.focusSearchField();
    }
  }

  /**
   * Creates the view holder for later being bound to the search EditText view
   */
  @Override
  public SearchInputViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater li = LayoutInflater.from(parent.getContext());
    View searchInputContainer = li.inflate(R.layout.adapter_search_input, parent, false);
    // The initial query is applied only when the holder is created, so rebinds never overwrite
    // text the user has typed.
    return new SearchInputViewHolder(searchInputContainer, initialQuery);
  }

  /**
   * Represents the metadata of the search EditText object
   */
  class SearchInputViewHolder extends RecyclerView.ViewHolder {
    ClearableTextInput searchInput;
    ImageView searchIcon;
    ViewGroup container;

    SearchInputViewHolder(View view, String query) {
      super(view);
      searchIcon = (ImageView) ViewFinder.findView(view, R.id.search_icon);
      searchInput = (ClearableTextInput) ViewFinder.findView(view, R.id.search_input);

      // The hint is fixed when the holder is created; later binds do not change it.
      if (showGenericHint) {
        searchInput.setHint(R.string.book_search_hint);
      } else {
        searchInput.setHint(R.string.book_search_hint_partial, hintQuery);
      }

      searchInput.setText(query);
      // The watcher is added after setText, so setting the initial query does not reach it.
      searchInput.addTextChangedListener(textWatcher);
      container = (ViewGroup) ViewFinder.findView(view, R.id.search_container);

      View.OnClickListener focusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          focusSearchField();
        }
      };

      // Taps on the container, the icon or the field itself all route to focusSearchField.
      container.setOnClickListener(focusListener);
      searchIcon.setOnClickListener(focusListener);
      searchInput.setOnClickListener(focusListener);

      searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          // The OR keeps focused true after the field loses focus, so the next rebind takes focus
          // again.
          focused = focused | hasFocus;
          if (hasFocus) {
            searchInput.setCursorVisible(true);
          }
        }
      });

      searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          // The search action only hides the keyboard and consumes the event. Other actions return
          // false so default handling still runs.
          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ViewFinder.hideKeyboard(searchInput);
            return true;
          } else {
            return false;
          }
        }
      });
    }

    /**
     * Grants the EditText field focus for text entry
     */
    void focusSearchField() {
      searchInput.requestFocus();
      searchInput.setCursorVisible(true);
    }
  }

}
