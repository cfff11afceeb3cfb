/*
 * Parses a numeric string, groups its digits by the default locale, and inserts the result into a
 * string resource.
 */
package com.selvivo.kindle.adapters;

import android.view.View;

import java.text.NumberFormat;

public abstract class CountFormatter {

    public static String formatCount( View view,  String count) {
        // Throws NumberFormatException on null, empty or non-numeric text. A valid value such as
        // "1234567" becomes "1,234,567" in a US locale.
        int countInt = Integer.parseInt(count);
        NumberFormat numberFormat;
        numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(true);
        String formattedNum = numberFormat.format(countInt);
        return view.getContext().getString(2132082967, formattedNum);
    }
}
