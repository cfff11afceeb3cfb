package com.selvivo.kindle.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.selvivo.kindle.ui.statecontainers.GoodContainer;

import grok.tasks.TaskExecutor;

/**
 * Adds a placeholder view type, used for items that are missing data, to derived adapters.
 * Derived adapters should expect {@link #getGoodViewTypeCount()} view types
 * (with {@link #getGoodViewType()} as the default first view type) and should override
 * {@link #getGoodDataView(int, android.view.View, android.view.ViewGroup)}
 * rather than {@link android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)}
 * or {@link android.widget.Adapter#getViewTypeCount()}.
 */
public abstract class GoodViewTypeAdapter extends ListAdapterBase {

    private TaskExecutor loader;
    private String label;

    protected GoodViewTypeAdapter(TaskExecutor loader, String viewEventLabel) {
        this.loader = loader;
        this.label = viewEventLabel;
    }

    protected TaskExecutor getLoader() {
        return loader;
    }

    protected abstract View getPlaceholderView(final int pos, View convertView,
            ViewGroup parent);

    protected abstract View getGoodDataView(final int pos, View convertView, ViewGroup parent);

    /**
     * Placeholders always take the last type index, so derived types 0 to getGoodViewTypeCount()-1
     * never clash with it; e.g. two data types put placeholders at 2.
     */
    final @Override public int getItemViewType(final int pos) {
        return ((GoodContainer)getItem(pos)).isMissingData() ?
            (getViewTypeCount() - 1) : getGoodViewType();
    }

    protected int getGoodViewType() {
        return 0;
    }

    /**
     * Overriders should count only their own data types; one more is added for placeholders.
     */
    protected int getGoodViewTypeCount() {
        return 1;
    }

    /**
     * Final so each item goes to the placeholder or data path by the same rule getItemViewType
     * uses; a mismatch would give recycled views the wrong type.
     */
    final @Override public View getView(final int pos, View convertView,
        ViewGroup parent) {
        return (getItemViewType(pos) == getViewTypeCount() - 1) ?
            getPlaceholderView(pos, convertView, parent) :
            getGoodDataView(pos, convertView, parent);
    }

    final @Override public int getViewTypeCount() {
        return getGoodViewTypeCount() + 1;
    }
}
