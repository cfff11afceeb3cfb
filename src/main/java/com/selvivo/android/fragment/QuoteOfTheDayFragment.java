/*
 * Shows the quote of the day as the main text with its credit beneath, loading the quote on every
 * resume.
 */
package com.selvivo.android.fragment;

import com.selvivo.android.util.QuoteOfTheDayUtils;

/**
 * Display a quote of the day
 */

public class QuoteOfTheDayFragment extends NotificationFragment {
    private QuoteOfTheDayUtils.XmlQuote mQuote;

    @Override
    public String getMessage() {
        return (mQuote == null) ? null : mQuote.getText();
    }

    @Override
    public String getSecondaryMessage() {
        return (mQuote == null) ? null : mQuote.getCredit();
    }

    @Override
    public boolean showSpinner() {
        // The spinner stays visible even when a quote is shown.
        return true;
    }

    @Override
    public void onResume() {
        // Must run before super.onResume, which reads getMessage and getSecondaryMessage.
        mQuote = QuoteOfTheDayUtils.getInstance().getQuoteOfTheDay(getResources());
        super.onResume();
    }

}
