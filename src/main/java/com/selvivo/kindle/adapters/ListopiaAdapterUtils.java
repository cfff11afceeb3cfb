package com.selvivo.kindle.adapters;

import android.content.Context;
import android.view.View;

import com.selvivo.kindle.R;

import java.text.NumberFormat;

public class ListopiaAdapterUtils {

    /**
     * Format the book counts for the various Adapters.
     *
     * @return formatted string that appears in UI
     */
    public static String formatBookCount(View root, String listBooksCount) {
        // A fresh locale-aware formatter per call with grouping on, e.g. "12345" becomes "12,345"
        // in an English locale.
        final NumberFormat bookCountFormat = NumberFormat.getInstance();
        bookCountFormat.setGroupingUsed(true);

        Context context = root.getContext();
        // Integer.parseInt throws NumberFormatException for an empty or non-numeric count, so
        // callers must pass digits only.
        return context.getString(R.string.book_count_tail, bookCountFormat.format(Integer.parseInt(listBooksCount)));
    }
}
