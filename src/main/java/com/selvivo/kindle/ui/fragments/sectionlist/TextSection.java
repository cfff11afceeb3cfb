/*
 * Builds a text-only section whose layout id and text are kept in the fragment's argument Bundle:
 * a factory stores them, loading reports success at once, and each adapter request reads them
 * back.
 */
package com.selvivo.kindle.ui.fragments.sectionlist;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.selvivo.util.ResUtils;

/**
 * Simple Section that just shows a piece of static text
 */
public final class TextSection extends Section<TextAdapter> {
    private static final String KEY_TEXT = "text";
    private static final String KEY_LAYOUT_ID = "layout_id";

    /**
     * The string resource is resolved to text here, so the Bundle holds the text rather than the
     * resource id.
     */
    public static TextSection newInstance(@LayoutRes int layoutId, @StringRes int stringId) {
        return newInstance(layoutId, ResUtils.getStringByResId(stringId));
    }

    public static TextSection newInstance(@LayoutRes int layoutId, String string) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TEXT, string);
        bundle.putInt(KEY_LAYOUT_ID, layoutId);

        TextSection fragment = new TextSection();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void startDataLoad(SectionTaskService taskService) {
        onSectionDataLoaded(true); // static text needs no loading
    }

    @Override
    public TextAdapter getAdapter() {
        // Builds a new adapter on every call from the Bundle written by newInstance, so the
        // arguments must already be set.
        return new TextAdapter(getArguments().getInt(KEY_LAYOUT_ID), getArguments().getString(KEY_TEXT));
    }
}
