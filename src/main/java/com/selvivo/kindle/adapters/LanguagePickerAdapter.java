/*
 * Lists every supported locale as a checkable row and marks the one equal to the locale given at
 * construction. Tapping a row first reports an analytics event naming the old and new locale, then
 * applies the new locale through LocaleUtils, and then runs the caller's callback.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.databinding.PickerOptionItemBinding;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguagePickerAdapter extends RecyclerView.Adapter<LanguagePickerAdapter.LanguageViewHandler> {

    /**
     * Set only in the constructor, so the check mark and the "changed_from_" value reflect the
     * locale passed in, not one picked later through this adapter.
     */
    private Locale currentLocale;
    private Runnable adapterOnClick;
    private List<Locale> data = new ArrayList<>();
    private AnalyticsReporter analyticsReporter;

    public LanguagePickerAdapter(
            AnalyticsReporter analyticsReporter,
            Locale currentLocale,
            @NonNull Runnable adapterOnClick
    ) {
        this.analyticsReporter = analyticsReporter;
        this.currentLocale = currentLocale;
        this.adapterOnClick = adapterOnClick;
        // Row order follows the iteration order of the SUPPORTED_LOCALES keys; each row later
        // looks up its display name in the same map.
        data.addAll(LocaleUtils.SUPPORTED_LOCALES.keySet());
    }

    @Override
    public LanguageViewHandler onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        PickerOptionItemBinding binding = PickerOptionItemBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        return new LanguageViewHandler(binding);
    }

    @Override
    public void onBindViewHolder(
            @NonNull LanguageViewHandler holder,
            int position
    ) {

        final Locale locale = data.get(position);
        final String localeName = LocaleUtils.SUPPORTED_LOCALES.get(locale);

        holder.binding.option.setText(localeName);
        final boolean itemChecked = locale.equals(currentLocale);
        AccessibilityUtils.setContentDescriptionAsCheckableItem(holder.binding.option, localeName, itemChecked);
        // The listener is attached again on every bind, so a recycled row always acts for the
        // locale at its current position.
        holder.binding.optionItem.setOnClickListener(v -> {
            analyticsReporter.reportEvent(new PageMetricBuilder(AnalyticsPage.SETTINGS_AND_SUPPORT).build(),
                    "changed_language",
                    "changed_to_"+ LocaleUtils.getAnalyticsName(locale),
                    "changed_from_" + LocaleUtils.getAnalyticsName(currentLocale), 1);
            LocaleUtils.setLocale(v.getContext(), locale);
            // Runs after setLocale, so the callback sees the new locale already applied.
            adapterOnClick.run();
        });

        // INVISIBLE, not GONE, keeps the mark's space in unchecked rows, so every row has the same
        // layout. Both states are set because holders are reused.
        holder.binding.chosenOption.setVisibility(itemChecked ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class LanguageViewHandler extends RecyclerView.ViewHolder {

        PickerOptionItemBinding binding;

        private LanguageViewHandler(PickerOptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
