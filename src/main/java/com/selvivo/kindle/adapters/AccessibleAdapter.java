package com.selvivo.kindle.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.util.MultipleFocusableOnClickListener;

import com.selvivo.android.recyclerview.MergeAdapter;

/**
 * A MergeAdapter for readers who use explore-by-touch: a row that holds more than one clickable
 * item (links in a text, buttons) answers a click on the row with a dialog, titled with the
 * accessibility dialog title, that lists those items to choose from. Without touch exploration
 * rows are bound as they are.
 */
public class AccessibleAdapter extends MergeAdapter {
    private String accessibilityDialogTitle = "";

    public AccessibleAdapter(String name) {
        super(name);
    }

    public void setAccessibilityDialogTitle(String accessibilityDialogTitle) {
        this.accessibilityDialogTitle = accessibilityDialogTitle == null ? "" : accessibilityDialogTitle;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View row = holder.itemView;
        if (isTouchExplorationEnabled(row.getContext()) && !row.hasOnClickListeners()
                && countClickableDescendants(row) > 1) {
            row.setOnClickListener(new MultipleFocusableOnClickListener(view -> { }, accessibilityDialogTitle));
        }
    }

    private static boolean isTouchExplorationEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    private static int countClickableDescendants(View view) {
        if (!(view instanceof ViewGroup)) {
            return 0;
        }
        int count = 0;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isClickable() && child.getVisibility() == View.VISIBLE) {
                count++;
            }
            count += countClickableDescendants(child);
        }
        return count;
    }
}
