/*
 * Turns a numeric count string into a digit-grouped, locale-aware label, e.g. "12345" becomes
 * "12,345" in English. Non-numeric input makes parseInt throw.
 */
package com.selvivo.kindle.adapters;

import android.view.View;

import com.selvivo.kindle.R;

import java.text.NumberFormat;

public abstract class CountTextFormatter {
    public static String format(View view, String titleCountStr) {
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setGroupingUsed(true);
        int count = Integer.parseInt(titleCountStr);
        return view.getContext().getString(
                R.string.books_listopia_count, formatter.format(count)
        );
    }
}
