/*
 * Shows every locale key of LocaleUtils.localeNames as a row. An icon and a toggle accessibility
 * state mark the locale equal to the one given at construction. Tapping a row logs a
 * language-change event with the new and previous locales, applies the new locale to the context,
 * then runs the owner's onChanged callback.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ui.binding.ImageTextBinding;
import app.common2.AccessibilitySpanUtils;
import app.common2.LocaleUtils;

public class LanguageListAdapter extends RecyclerView.Adapter {

    private AnalyticsReporter analyticsTracker;
    private Locale            currentLocale;
    private Runnable                 onChanged;

    private List<Locale> languages = new ArrayList<>();

    public LanguageListAdapter(AnalyticsReporter analyticsTracker, Locale currentLocale, Runnable onChanged) {
        this.analyticsTracker = analyticsTracker;
        this.currentLocale    = currentLocale;
        this.onChanged        = onChanged;

        // The list is filled once from the map's key set, so row order follows that map's
        // iteration order and later map changes are not seen.
        languages.addAll(LocaleUtils.localeNames.keySet());
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * The event records currentLocale as the old value before setLocale runs, and onChanged runs
     * last so the owner reacts after the switch. currentLocale is never updated here, so the check
     * mark does not move within this adapter.
     */
    private void onLanguageSelected(Locale newLocale, View view) {
        analyticsTracker.logEventDetailsAsync(
            new PageMetricBuilder(AnalyticsPage.SETTINGS_AND_SUPPORT).build(),
            "changed_language",
            "changed_to_" + LocaleUtils.toResourceKey(newLocale),
            "changed_from_" + LocaleUtils.toResourceKey(currentLocale),
            1);

        LocaleUtils.setLocale(view.getContext(), newLocale);

        // Notify the owner that the language has changed.
        onChanged.run();
    }

    // --- LanguageViewHolder ---

    static class LanguageViewHolder extends RecyclerView.ViewHolder {
        ImageTextBinding binding;

        private LanguageViewHolder(ImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // --- RecyclerView.Adapter ---

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLanguageRow((LanguageViewHolder) holder, position);
    }

    public void bindLanguageRow(final LanguageViewHolder holder, int position) {
        Locale locale = languages.get(position);
        String name = LocaleUtils.localeNames.get(locale);
        holder.binding.text.setText(name);
        // Uses Locale.equals, so language, country and variant must all match for the row to count
        // as current.
        boolean isCurrentLanguage = locale.equals(currentLocale);

        //Set the currently selected language as Toggle button for accessibility purpose
        AccessibilitySpanUtils.setToggleDescription(holder.binding.text, name, isCurrentLanguage);
        // The lambda captures this row's locale, and rebinding a recycled holder replaces the
        // listener.
        holder.binding.container.setOnClickListener(v -> {onLanguageSelected(locale, v);});
        // INVISIBLE keeps the icon's space, so rows keep the same layout whether or not they are
        // checked.
        holder.binding.icon.setVisibility(isCurrentLanguage ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        ImageTextBinding binding = ImageTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LanguageViewHolder(binding);
    }
}
