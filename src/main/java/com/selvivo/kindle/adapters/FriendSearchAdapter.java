/*
 * Single-row RecyclerView adapter that hosts the friend search box. The row restores previously
 * typed text and forwards every edit to the caller's TextWatcher. Its hint is the plain search
 * hint when isFirstPersonProfile is true, and otherwise a hint formatted with profileName. Tapping
 * the container, icon or field calls focusSearchField, which sets an adapter-level flag and
 * rebinds. Each bind while the flag is set requests focus and shows the cursor, so a recreated row
 * takes focus again.
 */
package com.selvivo.kindle.adapters;

import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ClearableTextInput;
import com.selvivo.kindle.utils.UiUtils;

public class FriendSearchAdapter extends RecyclerView.Adapter<FriendSearchAdapter.FriendSearchViewHolder>  {

    /**
     * Once true it stays true: nothing here sets it back to false, so every later bind refocuses
     * the field.
     */
    private boolean hasFocus = false;
    private String savedText;
    private TextWatcher textWatcher;
    private final String profileName;
    private final boolean isFirstPersonProfile;

    public FriendSearchAdapter(String savedText, String profileName, boolean isFirstPersonProfile,
                               TextWatcher textWatcher) {
        this.savedText = savedText;
        this.textWatcher = textWatcher;
        this.profileName = profileName;
        this.isFirstPersonProfile = isFirstPersonProfile;
    }

    @Override
    public FriendSearchViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_friends, parent, false);
        // savedText is applied only when a holder is created, not on each bind.
        return new FriendSearchViewHolder(v, savedText);
    }

    @Override
    public void onBindViewHolder(FriendSearchViewHolder holder, int position) {
        if (hasFocus) {
            holder.focusSearchField();
        }
    }

    public void focusSearchField() {
        hasFocus = true;
        // A full data-set change rebinds the single row so onBindViewHolder sees the flag and
        // moves focus there.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, the search box.
        return 1;
    }

    class FriendSearchViewHolder extends RecyclerView.ViewHolder {

        ImageView searchIcon;
        ClearableTextInput searchField;
        ViewGroup searchContainer;

        FriendSearchViewHolder(View v, String savedText) {
            super(v);
            searchIcon = (ImageView) UiUtils.findViewById(v, R.id.search_icon);
            searchField = (ClearableTextInput) UiUtils.findViewById(v, R.id.search_field);
            if (isFirstPersonProfile){
                searchField.setHint(R.string.search_friends_edit_text_hint);
            } else {
                // The third-person hint takes profileName as its format argument.
                searchField.setHint(R.string.search_friends_3p_edit_text_hint, profileName);
            }
            searchField.setText(savedText);
            // The caller's watcher is added once per created holder and then receives every edit
            // made in this field.
            searchField.addTextChangedListener(textWatcher);
            searchContainer = (ViewGroup) UiUtils.findViewById(v, R.id.search_container);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    focusSearchField();
                }
            };

            searchContainer.setOnClickListener(clickListener);
            searchIcon.setOnClickListener(clickListener);
            searchField.setOnClickListener(clickListener);

            searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Bitwise OR keeps the adapter flag true once any focus gain has been seen;
                    // losing focus never clears it. The parameter shadows the field, hence the
                    // qualified name.
                    FriendSearchAdapter.this.hasFocus = FriendSearchAdapter.this.hasFocus |
                            hasFocus;
                    if(hasFocus){
                        searchField.setCursorVisible(true);
                    }
                }
            });

            searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean retValue = false;
                    // Only action id 3 is handled: the keyboard is hidden and true is returned to
                    // consume the event; any other action returns false so default handling runs.
                    final int SEARCH_ACTION = 3;
                    if (actionId == SEARCH_ACTION) {
                        UiUtils.hideKeyboard(searchField);
                        retValue = true;
                    }
                    return retValue;
                }
            });
        }

        /**
         * Called from onBindViewHolder while the adapter's flag is set; the cursor is shown here
         * directly as well as in the focus listener.
         */
        void focusSearchField() {
            searchField.requestFocus();
            searchField.setCursorVisible(true);
        }
    }
}
