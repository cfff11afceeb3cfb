package com.selvivo.android.activity.shared;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selvivo.android.adapter.shared.GoodFilter;

/**
 * Adds a search box that filters a list as the user types.
 */
public final class ListFilterUtils {

    private ListFilterUtils() {
    }

    /**
     * Adds a one-line search box to parent; typing filters the list through filter. The box
     * starts with previousSearch (applied at once) and shows hint while empty.
     */
    public static EditText addSearchFilterBox(Activity activity, ViewGroup parent, final GoodFilter<?> filter,
            String previousSearch, String hint) {
        EditText searchBox = new EditText(activity);
        searchBox.setSingleLine(true);
        searchBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_FILTER);
        searchBox.setHint(hint);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        parent.addView(searchBox, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (previousSearch != null && previousSearch.length() > 0) {
            searchBox.setText(previousSearch);
        }
        return searchBox;
    }
}
