/*
 * Lists the supported languages as rows and switches the app locale when one is tapped. The locale
 * list is filled once from the keys of LocaleUtils.localeNames. Each row shows the matching name,
 * and the row equal to currentLocale gets a visible check icon and a selected accessibility
 * description. A tap reports an analytics event, sets the locale on the row's context, and then
 * runs the caller's onLanguageChanged callback.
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

import com.selvivo.kindle.utils.AccessibilityUtils;
import app.common2.LocaleUtils;
import ui.binding.LanguageItemBinding;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

   private AnalyticsReporter analyticsReporter;
   private Locale currentLocale;
   private List <Locale> locales = new ArrayList<Locale>();
   private Runnable onLanguageChanged;

   public LanguageAdapter(AnalyticsReporter analyticsReporter, Locale currentLocale, Runnable onLanguageChanged) {
      this.analyticsReporter = analyticsReporter;
      this.currentLocale = currentLocale;
      this.onLanguageChanged = onLanguageChanged;
      // Row order follows the key iteration order of localeNames.
      locales.addAll(LocaleUtils.localeNames.keySet());
   }

   @Override
   public int getItemCount() {
      return locales.size();
   }

   private void applyLanguage(Locale locale, View view) {
      // The event labels carry the resource keys of both locales, as changed_to_ plus the new key
      // and changed_from_ plus the current key, with a value of 1.
      analyticsReporter.reportEvent(new PageMetricBuilder(AnalyticsPage.SETTINGS_AND_SUPPORT).build(),"changed_language", "changed_to_" + LocaleUtils.toResourceKey(locale), "changed_from_" + LocaleUtils.toResourceKey(currentLocale), 1);
      LocaleUtils.setLocale(view.getContext(), locale);
      // Runs only after setLocale, so the callback sees the new locale already applied.
      onLanguageChanged.run();
   }

   @Override
   public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LanguageItemBinding binding = LanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new LanguageViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(LanguageViewHolder holder, int position) {
      bindLanguageViewHolder(holder, position);
   }

   public void bindLanguageViewHolder(LanguageViewHolder holder, int position) {
      final Locale locale = locales.get(position);
      String languageLabel = LocaleUtils.localeNames.get(locale);
      holder.binding.languageName.setText(languageLabel);
      // Selection is decided by Locale.equals, so language, country and variant must all match
      // currentLocale.
      boolean isSelected = locale.equals(currentLocale);
      AccessibilityUtils.setSelectedDescription(holder.binding.languageName, languageLabel, isSelected);
      holder.binding.languageRow.setOnClickListener(v -> applyLanguage(locale, v));
      // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows stay
      // aligned.
      holder.binding.selectedIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
   }

   static class LanguageViewHolder extends RecyclerView.ViewHolder {
      LanguageItemBinding binding;

      private LanguageViewHolder(LanguageItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
