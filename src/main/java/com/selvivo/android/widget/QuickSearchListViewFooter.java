/*
 * Footer for quick search results that offers a full search for the typed query. update() hides
 * the text when the query is blank. Otherwise it fills the text from a message format and makes a
 * tap open the search screen with that query.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.SearchActivity;
import com.selvivo.util.StringUtils;

import java.text.MessageFormat;

public class QuickSearchListViewFooter extends RelativeLayout {
    private TextView mSearchFooterText;

    public QuickSearchListViewFooter(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.quick_search_list_footer, this);
        mSearchFooterText = (TextView)findViewById(R.id.quick_search_list_footer_text);
    }

    public void update(final String searchQuery) {
        if (StringUtils.isBlank(searchQuery)) {
            // INVISIBLE keeps the text's space in the layout, so the footer height stays the same
            // as the query empties.
            mSearchFooterText.setVisibility(INVISIBLE);
        } else {
            mSearchFooterText.setVisibility(View.VISIBLE);
            mSearchFooterText.setText(
                    MessageFormat.format(
                            getContext().getString(R.string.quick_search_footer_text_format),
                            searchQuery));

            mSearchFooterText.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The cast needs a footer built with a GoodActivity context; any other
                            // context throws ClassCastException on tap.
                            SearchActivity.startActivityWithSearch(
                                    (GoodActivity)getContext(),
                                    searchQuery);
                        }
                    });
        }
    }
}
