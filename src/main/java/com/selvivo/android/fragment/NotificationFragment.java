/*
 * Shows a message screen whose content comes from overridable hooks: subclasses supply the primary
 * and secondary text, whether a progress spinner is shown, and an optional click listener. The
 * layout is inflated once in onCreateView, but the hooks are read again on every onResume. Values
 * that change while the fragment is in the background therefore appear the next time it comes back
 * to the foreground.
 */
package com.selvivo.android.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.util.StringUtils;

/**
 * Use this class for showing a message to the user (empty page, error, etc.)
 */
public class NotificationFragment extends Fragment {
    /**
     * Null or empty text hides the primary text view instead of showing a blank line (see
     * updateTextView).
     */
    protected String getMessage() {
        return null;
    }

    protected String getSecondaryMessage() {
        return null;
    }

    protected boolean showSpinner() {
        return false;
    }

    /**
     * Override this (with a non-null return value) in order to cause the fragment to be clickable
     */
    protected View.OnClickListener getOnClickListener() {
        return null;
    }

    /**
     * The parent must be a DataSourceFragment
     */
    protected DataSourceFragment getDataSourceFragment() {
        // Callers rely on this fragment being nested inside a DataSourceFragment. Any other
        // parent, or no parent at all, ends in an exception.
        Fragment parent = getParentFragment();

        if (parent instanceof DataSourceFragment) {
            return (DataSourceFragment) parent;
        } else {
            // The message names this class and the parent's class, or "null" when the fragment has
            // no parent.
            throw new RuntimeException(getClass().getSimpleName() + " must be a child of a MainFragment, not " + (parent == null ? "null" : parent.getClass().getSimpleName()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.notification_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        updateTextView(R.id.notification_fragment_message, getMessage());
        updateTextView(R.id.notification_fragment_secondary_message, getSecondaryMessage());

        getView().findViewById(R.id.notification_fragment_progress_bar).setVisibility(showSpinner() ? View.VISIBLE : View.GONE);

        View.OnClickListener listener = getOnClickListener();

        // A null listener leaves any listener set on an earlier resume in place.
        if (listener != null) {
            getView().setOnClickListener(listener);
        }
    }

    private void updateTextView(int textViewId, String text) {
        TextView textView = (TextView) getView().findViewById(textViewId);
        // Both null and "" hide the view with GONE, so it takes no layout space.
        if (StringUtils.isNullOrEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
