/*
 * Shows genres in a multiple-choice list where each tap toggles a checkmark. The tap writes the
 * new state back to the genre object's favorite flag and then tells an optional listener, so the
 * list items themselves hold the user's edits.
 */
package com.selvivo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.selvivo.android.util.RobotoFontManager;
import com.selvivo.api.schema.EditFavoriteGenre;

import java.util.List;

public class UserFavoriteGenreAdapter extends ArrayAdapter<EditFavoriteGenre> {

    /**
     * Used to notify the owner when the user selects or deselects
     * a genre name from the list.
     */
    public static interface OnGenreSelectionListener {
        public void onGenreSelectionChanged();
    }

    /**
     * May be null; the click handler checks for that before calling it.
     */
    private OnGenreSelectionListener mListener;

    public UserFavoriteGenreAdapter(Context context,
            List<EditFavoriteGenre> objects,
            OnGenreSelectionListener listener) {
        super(context, 0, objects);
        mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final EditFavoriteGenre genre = getItem(position);

        final CheckedTextView view;
        if (convertView == null) {
            Context context = getContext();
            // Inflated against the parent without attaching, so the parent's layout params apply.
            // The Roboto font is applied only to new views, since recycled ones keep it.
            view = (CheckedTextView)LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            RobotoFontManager.robotocize(context, view);
        } else {
            view = (CheckedTextView)convertView;
        }
        view.setText(genre.getName());
        // The checked state comes from the model on every bind because a recycled view may still
        // show another genre's state.
        view.setChecked(genre.isFavorite());

        // tapping toggles the genre as a favorite
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is read from the view and then written to both the view and the
                // model so the two stay in step. The listener is rebuilt on each bind to capture
                // the current genre, so a recycled view never toggles the old one.
                boolean newStatus = !view.isChecked();
                view.setChecked(newStatus);
                genre.setFavorite(newStatus);

                if (mListener != null) {
                    mListener.onGenreSelectionChanged();
                }
            }
        });

        return view;
    }

}
