/*
 * Lets the user pick a reading start date and finish date as year, month and day, where any part
 * can stay empty ("-"). Both tabs share one set of three NumberPickers, and each date is held
 * twice: a temp copy that the pickers write into and an official copy that is committed when a tab
 * is left or a button is pressed. Switching tabs reads the pickers into the leaving tab's date and
 * then loads the other tab's date. Save checks the order of the dates and that neither is after
 * today, then hands them to the host activity and dismisses. onAttach must inject the reporters
 * before anything reports, and onViewCreated builds the tabs and pickers before any listener reads
 * allTabs.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.amazon.kindle.grok.ReadingSession;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.listeners.OnReadDatesCreated;
import com.selvivo.kindle.ui.listeners.OnReadDatesModified;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import dialogs.AlertDialogFactory;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ads.BroadcastHelper;
import ads.ViewFinder;
import com.selvivo.android.util.BundleSizeReporter;
import org.joda.time.DateTime;

public class ReadDatePickerDialogFragment extends DialogFragment {
    /**
     * Label shown at index 0 of all three pickers, where value 0 means the field is empty.
     */
    private static final String EMPTY_DATE_FIELD = "-";
    /**
     * Tab position of the finished date; tab 0 is the start date.
     */
    public static final int FINISHED_DATE_INDEX = 1;
    /**
     * Printing a date gives three space-separated numeric fields, which callers split into year,
     * month and day.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("yyyy MM dd");
    private static final String KEY_FINISHED_DATE = "key_finished_date";
    private static final String KEY_INDEX_TO_SHOW = "key_index_to_show";
    private static final String KEY_READING_SESSION = "key_reading_session";
    private static final String KEY_STARTED_DATE = "key_started_date";
    private static final int MINIMUM_YEAR = 1929;
    /**
     * Picker value for an empty field; it is also used as index 0 when splitting a printed date.
     */
    private static final int NO_ENTRY = 0;
    public static final int START_DATE_INDEX = 0;
    /**
     * Set by the injection in onAttach; null until then.
     */
    AnalyticsReporter analyticsReporter;
    BundleSizeReporter bundleSizeReporter;
    private TabLayout allTabs;
    private NumberPicker dayPicker;
    private TextView headerText;
    /**
     * Set to true just before a dismiss that should skip the discard-changes confirmation.
     */
    private boolean isSubmittingOrCanceling = false;
    private NumberPicker monthPicker;
    private Button nextButton;
    /**
     * Committed start date, copied from tempStartedDate when the start tab is left or Next is
     * pressed; compared with the arguments on dismiss.
     */
    private ReadingSession.ReadDate officialEndedDate;
    private ReadingSession.ReadDate officialStartedDate;
    /**
     * Working copy of the finished date, replaced by updateCurrentReadDate whenever the pickers
     * are read back.
     */
    private ReadingSession.ReadDate tempEndedDate;
    private ReadingSession.ReadDate tempStartedDate;
    private NumberPicker yearPicker;

    /**
     * Returns 0 when the month or year is missing, so the day picker's range becomes 0..0 and only
     * "-" can be chosen.
     */
    private int getMaxDaysInAMonth(ReadingSession.ReadDate temp) {
        if (temp.getMonth() == null || temp.getYear() == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, while ReadDate
        // months run 1 to 12.
        calendar.set(Calendar.MONTH, temp.getMonth().intValue() - 1);
        calendar.set(Calendar.YEAR, temp.getYear().intValue());
        // Day 1 keeps the lenient Calendar from rolling over, for example a current day of 31
        // would turn February into March before the maximum is computed. With month 2 and year
        // 2024 the result is 29.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Null-safe equality through ReadDate.equals: two nulls match, while a null and a non-null
     * never do.
     */
    private static boolean sameDate(@Nullable ReadingSession.ReadDate a, @Nullable ReadingSession.ReadDate b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * True only when the dialog now has a finished year but the finished date passed in had none,
     * e.g. a null argument and an end year of 2020 give true.
     */
    private boolean hasNewEndDate(boolean hasEndYear) {
        ReadingSession.ReadDate readDate = (ReadingSession.ReadDate) getArguments().getSerializable(KEY_FINISHED_DATE);
        return hasEndYear && (readDate == null || readDate.getYear() == null);
    }

    /**
     * A null readingSession selects the create path: the pickers default to today and Save calls
     * OnReadDatesCreated instead of OnReadDatesModified.
     */
    public static ReadDatePickerDialogFragment newInstance(int indexToShow, @Nullable ReadingSession.ReadDate startedDate, @Nullable ReadingSession.ReadDate finishedDate, @Nullable ReadingSession readingSession, @Nullable String bookUri, @Nullable String workUri) {
        ReadDatePickerDialogFragment readDatePickerDialogFragment = new ReadDatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX_TO_SHOW, indexToShow);
        bundle.putSerializable(KEY_STARTED_DATE, startedDate);
        bundle.putSerializable(KEY_FINISHED_DATE, finishedDate);
        bundle.putSerializable(KEY_READING_SESSION, readingSession);
        bundle.putString("book_uri", bookUri);
        bundle.putString("work_uri", workUri);
        readDatePickerDialogFragment.setArguments(bundle);
        return readDatePickerDialogFragment;
    }

    private void setPickersToReadDates(ReadingSession.ReadDate readDate) {
        // Year picker index 0 is the empty entry; index n stands for (current year - n + 1).
        int yearIndex;
        if (readDate.getYear() != null) {
            // Example with a current year of 2025: a read year of 2020 gives index 2025 - 2020 + 1
            // = 6, and the current year itself gives index 1.
            yearIndex = (Calendar.getInstance().get(Calendar.YEAR) - readDate.getYear().intValue()) + 1;
        } else {
            yearIndex = 0;
        }
        int day = 0;
        // Month and day map straight to picker values, since value n shows month or day n and a
        // missing part maps to 0.
        int month = readDate.getMonth() != null ? readDate.getMonth().intValue() : 0;
        if (readDate.getDay() != null) {
            day = readDate.getDay().intValue();
        }
        // setValue does not fire the change listeners, so the day picker's range and the enabled
        // states are set here. The temp dates stay as they were until updateCurrentReadDate reads
        // the pickers back.
        this.yearPicker.setValue(yearIndex);
        this.monthPicker.setValue(month);
        this.dayPicker.setMaxValue(getMaxDaysInAMonth(readDate));
        this.dayPicker.setValue(day);
        this.monthPicker.setEnabled(readDate.getYear() != null);
        this.dayPicker.setEnabled(readDate.getMonth() != null);
    }

    /**
     * Clears the pickers only; the temp dates keep their values until updateCurrentReadDate reads
     * these zeros back as nulls.
     */
    private void setToEmpty() {
        this.dayPicker.setValue(NO_ENTRY);
        this.monthPicker.setValue(NO_ENTRY);
        this.yearPicker.setValue(NO_ENTRY);
        this.monthPicker.setEnabled(false);
        this.dayPicker.setEnabled(false);
    }

    /**
     * Moves the pickers to today's date without changing the temp dates; they pick it up when the
     * pickers are next read back.
     */
    private void setToToday() {
        String[] split = DATE_FORMAT.print(new DateTime()).split("\\s+");
        String month = split[1];
        String day = split[2];
        // Index 1 of the year picker is always the current year.
        this.yearPicker.setValue(1);
        this.monthPicker.setValue(Integer.valueOf(month).intValue());
        // A null day is enough here because only the year and month decide how many days the month
        // has.
        this.dayPicker.setMaxValue(getMaxDaysInAMonth(new ReadingSession.ReadDate(Integer.valueOf(split[0]), Integer.valueOf(month), null)));
        this.dayPicker.setValue(Integer.valueOf(day).intValue());
        this.monthPicker.setEnabled(true);
        this.dayPicker.setEnabled(true);
    }

    /**
     * Finds the three pickers, fills their labels, attaches listeners that write into the temp
     * date of the selected tab, and sets the starting dates and enabled states.
     */
    private void setupDatePicker(View view) {
        this.yearPicker = (NumberPicker) view.findViewById(R.id.picker_year);
        this.monthPicker = (NumberPicker) view.findViewById(R.id.picker_month);
        this.dayPicker = (NumberPicker) view.findViewById(R.id.picker_day);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List yearLabels = new ArrayList();
        yearLabels.add(EMPTY_DATE_FIELD);
        int yearCount = currentYear - 1929;
        int yearsAfter1929 = yearCount;
        // This builds "-" followed by the years from the current year down to 1930. The entry for
        // yearsAfter1929 = 0 (1929) is never added, so yearCount is both the last index and the number of years. With
        // a current year of Y there are Y - 1929 entries, and index 1 is Y.
        while (yearsAfter1929 != 0) {
            yearLabels.add(String.valueOf(yearsAfter1929 + 1929));
            yearsAfter1929 -= 1;
        }
        // The range 0..yearCount holds yearCount + 1 values, which matches the "-" entry plus the
        // yearCount year labels.
        this.yearPicker.setMaxValue(yearCount);
        this.yearPicker.setMinValue(0);
        this.yearPicker.setDisplayedValues((String[]) yearLabels.toArray(new String[0]));
        this.yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int maxDays;
                // Choosing "-" as the year clears all three parts of the selected tab's temp date
                // and resets the month and day pickers.
                if (newVal == 0) {
                    ReadDatePickerDialogFragment.this.monthPicker.setValue(0);
                    ReadDatePickerDialogFragment.this.dayPicker.setValue(0);
                    if (ReadDatePickerDialogFragment.this.allTabs.getSelectedTabPosition() == 0) {
                        ReadDatePickerDialogFragment.this.tempStartedDate.setYear(null);
                        ReadDatePickerDialogFragment.this.tempStartedDate.setMonth(null);
                        ReadDatePickerDialogFragment.this.tempStartedDate.setDay(null);
                    } else {
                        ReadDatePickerDialogFragment.this.tempEndedDate.setYear(null);
                        ReadDatePickerDialogFragment.this.tempEndedDate.setMonth(null);
                        ReadDatePickerDialogFragment.this.tempEndedDate.setDay(null);
                    }
                } else {
                    // The year is parsed from the label at the chosen index, so the stored year
                    // always matches what is shown.
                    int year = Integer.parseInt((String) yearLabels.get(newVal));
                    if (ReadDatePickerDialogFragment.this.allTabs.getSelectedTabPosition() == 0) {
                        ReadDatePickerDialogFragment.this.tempStartedDate.setYear(year);
                        maxDays = ReadDatePickerDialogFragment.this.getMaxDaysInAMonth(ReadDatePickerDialogFragment.this.tempStartedDate);
                    } else {
                        ReadDatePickerDialogFragment.this.tempEndedDate.setYear(year);
                        maxDays = ReadDatePickerDialogFragment.this.getMaxDaysInAMonth(ReadDatePickerDialogFragment.this.tempEndedDate);
                    }
                    // The day range is recomputed because the year decides February's length, e.g.
                    // 29 in 2024 and 28 in 2023.
                    ReadDatePickerDialogFragment.this.dayPicker.setMaxValue(maxDays);
                }
                boolean dayPickerEnabled = true;
                // Month and day can be edited only while a year is chosen.
                ReadDatePickerDialogFragment.this.monthPicker.setEnabled(newVal != 0);
                NumberPicker days = ReadDatePickerDialogFragment.this.dayPicker;
                if (newVal == 0) {
                    dayPickerEnabled = false;
                }
                days.setEnabled(dayPickerEnabled);
            }
        });
        // Values 1 to 12 are the month numbers that ReadDate stores; 0 is "-".
        this.monthPicker.setMinValue(0);
        this.monthPicker.setMaxValue(12);
        List monthLabels = new ArrayList();
        String[] months = DateFormatSymbols.getInstance().getMonths();
        monthLabels.add(EMPTY_DATE_FIELD);
        Collections.addAll(monthLabels, months);
        this.monthPicker.setDisplayedValues((String[]) monthLabels.toArray(new String[0]));
        this.monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int maxDays;
                // Choosing a month stores it in the selected tab's temp date and resizes the day
                // picker to that month, e.g. month 4 allows days up to 30.
                if (newVal != 0) {
                    if (ReadDatePickerDialogFragment.this.allTabs.getSelectedTabPosition() == 0) {
                        ReadDatePickerDialogFragment.this.tempStartedDate.setMonth(newVal);
                        maxDays = ReadDatePickerDialogFragment.this.getMaxDaysInAMonth(ReadDatePickerDialogFragment.this.tempStartedDate);
                    } else {
                        ReadDatePickerDialogFragment.this.tempEndedDate.setMonth(newVal);
                        maxDays = ReadDatePickerDialogFragment.this.getMaxDaysInAMonth(ReadDatePickerDialogFragment.this.tempEndedDate);
                    }
                    ReadDatePickerDialogFragment.this.dayPicker.setMaxValue(maxDays);
                } else {
                    // Clearing the month also clears the day, because a day without a month cannot
                    // be kept.
                    ReadDatePickerDialogFragment.this.dayPicker.setValue(0);
                    if (ReadDatePickerDialogFragment.this.allTabs.getSelectedTabPosition() == 0) {
                        ReadDatePickerDialogFragment.this.tempStartedDate.setMonth(null);
                        ReadDatePickerDialogFragment.this.tempStartedDate.setDay(null);
                    } else {
                        ReadDatePickerDialogFragment.this.tempEndedDate.setMonth(null);
                        ReadDatePickerDialogFragment.this.tempEndedDate.setDay(null);
                    }
                }
                // The day picker follows the month: enabled only when a month is chosen.
                ReadDatePickerDialogFragment.this.dayPicker.setEnabled(newVal != 0);
            }
        });
        List dayLabels = new ArrayList();
        dayLabels.add(EMPTY_DATE_FIELD);
        int dayValue = 1;
        // Adds "1" to "31" after "-"; each insert index equals the list's size at that point, so
        // each label sits at the index of its own day number.
        while (dayValue != 32) {
            dayLabels.add(dayValue, String.valueOf(dayValue));
            dayValue++;
        }
        this.dayPicker.setDisplayedValues((String[]) dayLabels.toArray(new String[0]));
        this.dayPicker.setMinValue(0);
        // Starts with the full 31 days; the month and year listeners narrow this range later.
        this.dayPicker.setMaxValue(31);
        this.dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The picker value is the day number itself, written into the selected tab's temp
                // date.
                if (ReadDatePickerDialogFragment.this.allTabs.getSelectedTabPosition() == 0) {
                    ReadDatePickerDialogFragment.this.tempStartedDate.setDay(newVal);
                } else {
                    ReadDatePickerDialogFragment.this.tempEndedDate.setDay(newVal);
                }
            }
        });
        // Today's date is the default for both dates when no reading session was passed.
        String[] split = DATE_FORMAT.print(new DateTime()).split("\\s+");
        int year = Integer.parseInt(split[NO_ENTRY]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        ReadingSession.ReadDate readDate = new ReadingSession.ReadDate(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
        // When a reading session was passed, the start date comes from the arguments as given
        // instead of today.
        this.officialStartedDate = getArguments().getSerializable(KEY_READING_SESSION) != null ? (ReadingSession.ReadDate) getArguments().getSerializable(KEY_STARTED_DATE) : readDate;
        this.tempStartedDate = this.officialStartedDate.copy();
        this.officialEndedDate = getArguments().getSerializable(KEY_READING_SESSION) != null ? (ReadingSession.ReadDate) getArguments().getSerializable(KEY_FINISHED_DATE) : readDate;
        this.tempEndedDate = this.officialEndedDate.copy();
        // The start date is loaded first and then the end date, so the pickers end up showing the
        // finished date, which matches the finished tab that onViewCreated selects first.
        setPickersToReadDates(this.officialStartedDate);
        setPickersToReadDates(this.officialEndedDate);
        // Enabled states then follow the tab named in the arguments, not the date loaded last.
        int indexToShow = getArguments().getInt(KEY_INDEX_TO_SHOW, 0);
        this.monthPicker.setEnabled(shouldEnableMonthPicker(indexToShow));
        this.dayPicker.setEnabled(shouldEnableDayPicker(indexToShow));
    }

    /**
     * TabLayout reports the tab being left before the tab being chosen, so the pickers are saved
     * into the old tab's date before the other date is loaded.
     */
    private void setupTabSelectedBehavior(TabLayout tabLayout) {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The start tab's button reads Next and moves on; the finished tab's button reads
                // Save and submits.
                switch (tab.getPosition()) {
                    case 0:
                        ReadDatePickerDialogFragment.this.nextButton.setText(ReadDatePickerDialogFragment.this.getString(R.string.next));
                        ReadDatePickerDialogFragment.this.headerText.setText(R.string.started_select_timeframe);
                        return;
                    case 1:
                        ReadDatePickerDialogFragment.this.nextButton.setText(ReadDatePickerDialogFragment.this.getString(R.string.save));
                        ReadDatePickerDialogFragment.this.headerText.setText(R.string.finished_select_timeframe);
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The pickers still show the leaving tab's date here, so they must be read back
                // before another date is loaded into them.
                updateCurrentReadDate(position);
                switch (position) {
                    case 0:
                        // Leaving the start tab commits its date and loads the committed finished
                        // date, or clears the pickers when there is none.
                        ReadDatePickerDialogFragment.this.officialStartedDate = ReadDatePickerDialogFragment.this.tempStartedDate.copy();
                        if (ReadDatePickerDialogFragment.this.officialEndedDate == null) {
                            ReadDatePickerDialogFragment.this.setToEmpty();
                            return;
                        } else {
                            ReadDatePickerDialogFragment.this.setPickersToReadDates(ReadDatePickerDialogFragment.this.officialEndedDate);
                            return;
                        }
                    case 1:
                        // Leaving the finished tab commits its date and loads the committed start
                        // date in the same way.
                        ReadDatePickerDialogFragment.this.officialEndedDate = ReadDatePickerDialogFragment.this.tempEndedDate.copy();
                        if (ReadDatePickerDialogFragment.this.officialStartedDate == null) {
                            ReadDatePickerDialogFragment.this.setToEmpty();
                            return;
                        } else {
                            ReadDatePickerDialogFragment.this.setPickersToReadDates(ReadDatePickerDialogFragment.this.officialStartedDate);
                            return;
                        }
                    default:
                        return;
                }
            }
        });
    }

    /**
     * The day picker is enabled only when the tab's temp date exists and has a month.
     */
    private boolean shouldEnableDayPicker(int tabIndex) {
        return (tabIndex == 0 ? this.tempStartedDate : this.tempEndedDate) != null && (tabIndex == 0 ? this.tempStartedDate : this.tempEndedDate).getMonth() != null;
    }

    /**
     * The month picker is enabled only when the tab's temp date exists and has a year.
     */
    private boolean shouldEnableMonthPicker(int tabIndex) {
        return (tabIndex == 0 ? this.tempStartedDate : this.tempEndedDate) != null && (tabIndex == 0 ? this.tempStartedDate : this.tempEndedDate).getYear() != null;
    }

    /**
     * Reverses the picker mapping into a new ReadDate that replaces the tab's temp date. With a
     * current year of 2025, year index 6 gives 2020, and any value of 0 becomes null.
     */
    private void updateCurrentReadDate(int tabPosition) {
        Integer year = this.yearPicker.getValue() != 0 ? Integer.valueOf((Calendar.getInstance().get(Calendar.YEAR) - this.yearPicker.getValue()) + 1) : null;
        Integer month = this.monthPicker.getValue() != 0 ? Integer.valueOf(this.monthPicker.getValue()) : null;
        Integer day = this.dayPicker.getValue() != 0 ? Integer.valueOf(this.dayPicker.getValue()) : null;
        ReadingSession.ReadDate readDate = new ReadingSession.ReadDate(year, month, day);
        if (tabPosition == 1) {
            this.tempEndedDate = readDate;
        } else {
            this.tempStartedDate = readDate;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MyApplication) getActivity().getApplication()).getComponent().inject(this);
        // Reports one page view for each attach.
        this.analyticsReporter.report(new PageMetricBuilder(AnalyticsPage.BOOK_READ_DATE_PICKER.getPageName()).build());
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Overrides the dialog's own dismiss so that back presses, outside taps and code all go
        // through the same check.
        return new Dialog(getActivity(), getTheme()) {
            // Asks for confirmation before discarding changed dates.
            @Override
            public void dismiss() {
                ReadingSession.ReadDate passedStartedDate = (ReadingSession.ReadDate) ReadDatePickerDialogFragment.this.getArguments().getSerializable(ReadDatePickerDialogFragment.KEY_STARTED_DATE);
                ReadingSession.ReadDate passedFinishedDate = (ReadingSession.ReadDate) ReadDatePickerDialogFragment.this.getArguments().getSerializable(ReadDatePickerDialogFragment.KEY_FINISHED_DATE);
                // Asks for confirmation when the committed or working start and finished dates
                // differ from the ones passed in, unless a submit or a confirmed discard is
                // already in progress.
                if (!ReadDatePickerDialogFragment.this.isSubmittingOrCanceling && (!sameDate(passedStartedDate, ReadDatePickerDialogFragment.this.officialStartedDate) || !sameDate(passedStartedDate, ReadDatePickerDialogFragment.this.tempStartedDate) || !sameDate(passedFinishedDate, ReadDatePickerDialogFragment.this.tempEndedDate) || !sameDate(passedFinishedDate, ReadDatePickerDialogFragment.this.officialEndedDate))) {
                    AlertDialogFactory.create(ReadDatePickerDialogFragment.this.getActivity()).setTitle(R.string.alert_title).setMessage(R.string.alert_body).setPositiveButton(R.string.alert_confirm_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The flag makes the repeated dismiss below skip this check and close
                            // the dialog.
                            ReadDatePickerDialogFragment.this.isSubmittingOrCanceling = true;
                            ReadDatePickerDialogFragment.this.dismiss();
                        }
                    }).setNegativeButton(R.string.alert_dismiss_button, null).show();
                    return;
                }
                // Sends this broadcast action before each dismiss that actually closes the dialog,
                // including a confirmed discard.
                BroadcastHelper.send(ReadDatePickerDialogFragment.this.getActivity(), "com.selvivo.kindle.update_my_books_and_stats");
                super.dismiss();
            }
        };
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_date_picker, viewGroup);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The tab and the temp dates are saved under the same keys as the arguments, so
        // onViewCreated can read either bundle the same way.
        bundle.putSerializable(KEY_INDEX_TO_SHOW, Integer.valueOf(this.allTabs.getSelectedTabPosition()));
        bundle.putSerializable(KEY_STARTED_DATE, this.tempStartedDate);
        bundle.putSerializable(KEY_FINISHED_DATE, this.tempEndedDate);
        // Reports the size of the saved state under this fragment's name.
        this.bundleSizeReporter.reportBundleSize(new PageMetricBuilder("ReadDatePickerDialogFragment").build(), bundle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The tab index comes from this bundle. The pickers are filled from the arguments, then
        // from the saved dates when the dialog is restored.
        if (bundle == null) {
            bundle = getArguments();
        }
        this.allTabs = (TabLayout) ViewFinder.find(view, R.id.all_tabs);
        this.headerText = (TextView) ViewFinder.find(view, R.id.header_text);
        this.allTabs.addTab(this.allTabs.newTab().setText(R.string.started_with_placeholder));
        // The finished tab is added as selected before the listeners exist, so this first
        // selection triggers no callbacks.
        this.allTabs.addTab(this.allTabs.newTab().setText(R.string.finished_with_placeholder), true);
        setupTabSelectedBehavior(this.allTabs);
        setupDatePicker(view);
        // Only a restored state differs from the arguments; both saved dates then become temp and
        // official, and the end date is loaded because the finished tab is still selected.
        if (bundle != getArguments()) {
            this.tempStartedDate = (ReadingSession.ReadDate) bundle.getSerializable(KEY_STARTED_DATE);
            this.officialStartedDate = this.tempStartedDate.copy();
            this.tempEndedDate = (ReadingSession.ReadDate) bundle.getSerializable(KEY_FINISHED_DATE);
            this.officialEndedDate = this.tempEndedDate.copy();
            setPickersToReadDates(this.tempEndedDate);
        }
        this.nextButton = (Button) view.findViewById(R.id.next_button);
        // The label follows the tab about to be selected at the end of this method.
        this.nextButton.setText(bundle.getInt(KEY_INDEX_TO_SHOW) == 0 ? R.string.next : R.string.save);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedTabPosition = ReadDatePickerDialogFragment.this.allTabs.getSelectedTabPosition();
                // The pickers are read back first so the commit below uses what is on screen.
                ReadDatePickerDialogFragment.this.updateCurrentReadDate(selectedTabPosition);
                if (selectedTabPosition != 1) {
                    if (selectedTabPosition == 0) {
                        // Next on the start tab commits the start date and selects the finished
                        // tab; that selection runs onTabUnselected(0), which reads the pickers
                        // again and loads the finished date.
                        ReadDatePickerDialogFragment.this.officialStartedDate = ReadDatePickerDialogFragment.this.tempStartedDate.copy();
                        ReadDatePickerDialogFragment.this.allTabs.getTabAt(1).select();
                    }
                } else {
                    // Save on the finished tab commits the finished date before it is validated.
                    ReadDatePickerDialogFragment.this.officialEndedDate = ReadDatePickerDialogFragment.this.tempEndedDate.copy();
                    if (ReadDatePickerDialogFragment.this.officialStartedDate == null) {
                        // A missing start date becomes an all-empty ReadDate so isAfter can be
                        // called on it; it is also what gets passed to the host.
                        ReadDatePickerDialogFragment.this.officialStartedDate = new ReadingSession.ReadDate(null, null, null);
                    }
                    // When ReadDate.isAfter reports the start after the end, an error alert is
                    // shown and the dialog stays open.
                    if (ReadDatePickerDialogFragment.this.officialStartedDate.isAfter(ReadDatePickerDialogFragment.this.officialEndedDate)) {
                        AlertDialogFactory.create(ReadDatePickerDialogFragment.this.getActivity()).setTitle(R.string.validation_error).setMessage(R.string.invalid_time_range_during_read_date_picking).setPositiveButton(R.string.ok, null).show();
                        return;
                    }
                    String[] split = ReadDatePickerDialogFragment.DATE_FORMAT.print(new DateTime()).split("\\s+");
                    int year = Integer.parseInt(split[ReadDatePickerDialogFragment.NO_ENTRY]);
                    int month = Integer.parseInt(split[1]);
                    int day = Integer.parseInt(split[2]);
                    ReadingSession.ReadDate readDate = new ReadingSession.ReadDate(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
                    // Only a date with a year is checked against today; one without a year passes
                    // this check.
                    boolean hasStartYear = ReadDatePickerDialogFragment.this.officialStartedDate != null && ReadDatePickerDialogFragment.this.officialStartedDate.getYear() != null;
                    boolean hasEndYear = ReadDatePickerDialogFragment.this.officialEndedDate != null && ReadDatePickerDialogFragment.this.officialEndedDate.getYear() != null;
                    // Submits only when neither dated value is after today, for example with today
                    // 2025-03-10 an end of 2025-03-11 fails.
                    if ((!hasStartYear || !ReadDatePickerDialogFragment.this.officialStartedDate.isAfter(readDate)) && (!hasEndYear || !ReadDatePickerDialogFragment.this.officialEndedDate.isAfter(readDate))) {
                        // Without a reading session the host activity is cast to
                        // OnReadDatesCreated, otherwise to OnReadDatesModified; an activity that
                        // lacks the needed interface throws a ClassCastException.
                        if (ReadDatePickerDialogFragment.this.getArguments().getSerializable(ReadDatePickerDialogFragment.KEY_READING_SESSION) == null) {
                            ((OnReadDatesCreated) ReadDatePickerDialogFragment.this.getActivity()).onReadDatesCreated(ReadDatePickerDialogFragment.this.officialStartedDate, ReadDatePickerDialogFragment.this.officialEndedDate, ReadDatePickerDialogFragment.this.getArguments().getString("book_uri"), ReadDatePickerDialogFragment.this.getArguments().getString("work_uri"));
                        } else {
                            ((OnReadDatesModified) ReadDatePickerDialogFragment.this.getActivity()).onReadDatesModified(ReadDatePickerDialogFragment.this.officialStartedDate, ReadDatePickerDialogFragment.this.officialEndedDate, (ReadingSession) ReadDatePickerDialogFragment.this.getArguments().getSerializable(ReadDatePickerDialogFragment.KEY_READING_SESSION), ReadDatePickerDialogFragment.this.hasNewEndDate(hasEndYear), ReadDatePickerDialogFragment.this.getArguments().getString("book_uri"));
                        }
                        // Set before dismiss so the confirmation check is skipped after a
                        // successful submit.
                        ReadDatePickerDialogFragment.this.isSubmittingOrCanceling = true;
                        ReadDatePickerDialogFragment.this.dismiss();
                        return;
                    }
                    // Reached when a start or end date falls after today.
                    AlertDialogFactory.create(ReadDatePickerDialogFragment.this.getActivity()).setTitle(R.string.validation_error).setMessage(R.string.date_can_not_be_in_future_during_read_date_picking).setPositiveButton(R.string.ok, null).show();
                }
            }
        });
        ((Button) ViewFinder.find(view, R.id.today_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills in today for the tab currently shown; it is stored in that tab's temp date
                // only when the pickers are next read back.
                ReadDatePickerDialogFragment.this.setToToday();
            }
        });
        // Choosing tab 0 fires onTabUnselected(1), which commits the finished date from the
        // pickers and loads the start date; choosing tab 1, already selected, fires only
        // onTabReselected, which does nothing.
        this.allTabs.getTabAt(bundle.getInt(KEY_INDEX_TO_SHOW)).select();
    }
}
