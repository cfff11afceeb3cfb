/*
 * A fixed list section that tells the user some books may be missing. Each getView call inflates a
 * layout and fills one text view with a formatted string built around the current year.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import resources.ResourceStrings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.ViewFinder;

import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection;

import java.util.Calendar;

/**
 * Section notifying the user that some books may be missing.
 */
public class MissingBooksSection extends StaticViewSection {
    public static MissingBooksSection newInstance() {
        return new MissingBooksSection();
    }

    @Override
    protected View getView(View convertView, ViewGroup viewGroup) {
        // The passed convertView is replaced each time, and attachToRoot is false so the list's
        // parent adds the row itself.
        convertView = LayoutInflater.from(viewGroup.getContext()).inflate(2131624205, viewGroup, false);
        // The year is read from AccessibilityUtils' calendar on each bind.
        ViewFinder.setText(convertView, 2131428158, ResourceStrings.getString(2132083568, AccessibilityUtils.getCalendar().get(Calendar.YEAR)));
        return convertView;
    }
}
