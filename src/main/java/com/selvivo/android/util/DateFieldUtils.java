/*
 * Shows a tappable date, or placeholder text, in a TextView and lets the user pick or clear the
 * date, writing each choice back into a shared, mutable DateComponents. makeDateField builds the
 * text, links the date part to a DatePickerDialog, and calls itself again after each pick or
 * clear, so the view is rebuilt from the current components. A year below 1 means that no date is
 * set.
 */
package com.selvivo.android.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selvivo.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateFieldUtils {
    
    /**
     * Data class used by date field / date picker.  The parts are mutable.
     */
    public static class DateComponents {
        /**
         * A year of 0 is the "no date" marker checked by makeDateField; monthOfYear is zero-based
         * as in Calendar.MONTH, for example 0 for January.
         */
        public int year = 0;
        public int monthOfYear;
        public int dayOfMonth;
        public DateComponents(Date dt) {
            // A null date leaves the year at 0, so the field starts empty.
            if (dt != null) {
                Calendar cal = new GregorianCalendar();
                cal.setTime(dt);
                setDate(
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)
                        );
            }
        }
        
        public void setDate(int year, int monthOfYear, int dayOfMonth) {
            this.year = year;
            this.monthOfYear = monthOfYear;
            this.dayOfMonth = dayOfMonth;
        }

    }
    
    public static void makeDateField(final Context context, final TextView textView, 
            final DateComponents dateComponents, final String noDateText) {
        final Spannable str;
        final int from, to;
        // With no date, the whole noDateText becomes the link that opens the picker.
        if (dateComponents.year < 1) {
            str = new SpannableString(noDateText);
            from = 0;
            to = noDateText.length();
        } else {
            final Calendar c = Calendar.getInstance();
            // The hours, minutes and seconds are zeroed so that only the day matters; the MEDIUM
            // format prints no time.
            c.set(dateComponents.year, dateComponents.monthOfYear, dateComponents.dayOfMonth, 0, 0, 0);
            final SpannableStringBuilder sb = new SpannableStringBuilder();
            final DateFormat df = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);
            sb.append(df.format(new Date(c.getTimeInMillis())));
            from = 0;
            // The link range stops at the end of the formatted date, so tapping the space or
            // "(clear)" does not open the picker.
            to = sb.length();
            sb.append(" ");
            final int color = UiUtils.findColorById(context, R.color.light_gray);
            UiUtils.appendWithMarkup(sb, "(clear)", new ForegroundColorSpan(color), new PlainClickableSpan() {
                @Override
                public void onClick(View widget)
                {
                    // Clearing resets only the year; the month and day keep their old values but
                    // are ignored while the year is below 1.
                    dateComponents.year = 0;
                    makeDateField(context, textView, dateComponents, noDateText);
                }
            });
            str = sb;
        }
        
        GR.linkify(context, str, from, to, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current values are copied into a new object so the picker's start date does
                // not alias the shared components; if no date is set, today's date is used
                // instead.
                final DateComponents start = new DateComponents(null);
                start.setDate(dateComponents.year, dateComponents.monthOfYear, dateComponents.dayOfMonth);
                if (start.year < 1) {
                    final Calendar c = Calendar.getInstance();
                    start.setDate(
                            c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH),
                            c.get(Calendar.DAY_OF_MONTH));
                }

                final DatePickerDialog picker = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker view, int year, 
                                    int monthOfYear, int dayOfMonth) {
                                // The picker reports a zero-based month, which matches how
                                // DateComponents stores it, so no conversion is needed.
                                dateComponents.setDate(year, monthOfYear, dayOfMonth);
                                makeDateField(context, textView, dateComponents, noDateText);
                            }
                        }, start.year, start.monthOfYear,
                        start.dayOfMonth);

                picker.show();
            }
        });

        textView.setText(str);
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
