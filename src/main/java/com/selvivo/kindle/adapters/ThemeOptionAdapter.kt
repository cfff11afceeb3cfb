/*
 * Lists three theme choices (light, dark and follow-system) using display names from the caller.
 * The row at selectedIndex gets a check icon and selected accessibility text. A tap applies that
 * row's night mode, reports an analytics event named after the row's key, and then calls
 * adapterOnClick with the position. themeValues, themeKeys and displayNames are matched by
 * position, so displayNames needs at least three entries.
 */
package com.selvivo.kindle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.utils.AccessibilityUtils
import ads.setNightMode
import databinding.ThemeOptionItemBinding

class ThemeOptionAdapter( private val displayNames: List<String>, private val selectedIndex: Int, private val analyticsReporter: AnalyticsReporter,
                                    private val adapterOnClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The item count comes from this list, so adding a mode also needs matching entries in
     * themeKeys and displayNames.
     */
    private val themeValues = listOf(AppCompatDelegate.MODE_NIGHT_NO,
        AppCompatDelegate.MODE_NIGHT_YES,
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    /**
     * Holds only the most recently inflated row binding; handleSetTheme uses it just to get a
     * context.
     */
    private var _binding: ThemeOptionItemBinding? = null
    private val binding: ThemeOptionItemBinding get() = _binding!!

    companion object {
        private val themeKeys = listOf("light_theme", "dark_theme", "use_system_setting")
    }

    override fun getItemCount(): Int = themeValues.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeOptionViewHolder {
        _binding = ThemeOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindThemeOption(holder as ThemeOptionViewHolder, position)
    }

    class ThemeOptionViewHolder(val binding: ThemeOptionItemBinding) : RecyclerView.ViewHolder(binding.root)

    private fun bindThemeOption(holder: ThemeOptionViewHolder, position: Int) {
        val themeValue = themeValues[position]
        val themeName = displayNames[position]
        val darkModeAnalyticsName = themeKeys[position]
        with (holder.binding) {
            themeLabel.text = themeName
            // selectedIndex is fixed at construction, so after a tap the check icon stays on the
            // original row; moving it needs a new adapter.
            val selected = position == selectedIndex
            AccessibilityUtils.setSelectedDescription(themeLabel, themeName, selected)
            root.setOnClickListener {
                val handler = handleSetTheme(
                    themeValue,
                    darkModeAnalyticsName
                )
                //call back with the clicked position
                handler.also {
                    adapterOnClick(position)
                }
            }
            //show checkable icon
            checkIcon.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun handleSetTheme(
        themeValue: Int,
        themeName: String
    ){
        setNightMode(binding.root.context, themeValue)
        // The event name is the key added to a fixed prefix, with an empty second argument; for
        // example, position 1 reports DarkThemeToggle_dark_theme.
        analyticsReporter.reportEvent("DarkThemeToggle_$themeName", "")
    }
}
