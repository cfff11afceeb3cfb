/*
 * Lists three night-mode choices (off, on, follow system) in a RecyclerView and ticks the one at
 * selectedPosition. A tap applies the chosen mode app-wide, records an analytics event and calls
 * adapterOnClick with the position. Rows are matched by index across data, DISPLAY_ANALYTICS_NAMES
 * and the caller's displayNames, so displayNames must follow the same order and hold at least
 * three entries.
 */
package com.selvivo.kindle.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView

import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.databinding.PickerOptionItemBinding
import com.selvivo.kindle.utils.AccessibilityUtils
import com.selvivo.kindle.utils.applyApplicationNightModeSetting

/**
 * Adapter for Dark mode setting options.
 *
 */
class DarkModePickerAdapter(
    private val displayNames: List<String>,
    private val selectedPosition: Int,
    val analyticsReporter: AnalyticsReporter,
    val adapterOnClick: (position: Int) -> Unit
) :
    RecyclerView.Adapter<DarkModePickerAdapter.DarkModeViewHolder>() {

    /**
     * Holds only the binding from the most recent onCreateViewHolder call; rows bind through their
     * holder's own binding instead.
     */
    private var _binding: PickerOptionItemBinding? = null
    private fun getBinding(): PickerOptionItemBinding =
        _binding!!

    private val data = listOf(
        AppCompatDelegate.MODE_NIGHT_NO,
        AppCompatDelegate.MODE_NIGHT_YES,
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DarkModeViewHolder {
        _binding = PickerOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DarkModeViewHolder(getBinding())
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Binds through the holder's own binding, so each row shows its own option.
     */
    override fun onBindViewHolder(holder: DarkModeViewHolder, position: Int) {
        val darkModeSetting = data.get(position)
        val selectedOptionString = displayNames.get(position)
        val darkModeAnalyticsName = DISPLAY_ANALYTICS_NAMES.get(position)
        holder.binding.option.text = selectedOptionString
        // Exactly one row matches when selectedPosition is 0, 1 or 2; any other value leaves every
        // row unticked.
        val isCurrentDarkModeSetting = position == selectedPosition
        AccessibilityUtils.setContentDescriptionAsCheckableItem(
            holder.binding.option,
            selectedOptionString,
            isCurrentDarkModeSetting
        )
        holder.binding.root.setOnClickListener {
            applyDarkModeOption(darkModeSetting, darkModeAnalyticsName)
            adapterOnClick(position)
        }
        // INVISIBLE keeps the tick's space reserved in rows that are not chosen.
        holder.binding.chosenOption.visibility =
            if (!isCurrentDarkModeSetting) View.INVISIBLE else View.VISIBLE
    }

    private fun applyDarkModeOption(darkModeOption: Int, darkModeAnalyticsName: String) {
        val context: Context = getBinding().root.context
        // The mode is applied before the analytics event; e.g. position 1 sets MODE_NIGHT_YES and
        // logs DarkThemeToggle_dark_theme.
        applyApplicationNightModeSetting(context, darkModeOption)
        analyticsReporter.recordEventCount("DarkThemeToggle_$darkModeAnalyticsName", "")
    }

    companion object {
        val DISPLAY_ANALYTICS_NAMES: List<String> = listOf("light_theme", "dark_theme", "use_system_setting")
    }

    class DarkModeViewHolder(val binding: PickerOptionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
