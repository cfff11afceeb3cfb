/*
 * Lists three theme choices in a RecyclerView and shows an icon only on the row at selectedIndex.
 * One position indexes displayNames, the night-mode ids and the analytics keys, so displayNames
 * needs at least three entries. Tapping a row applies that night mode, logs an analytics
 * attribute, then passes the position to adapterOnClick. selectedIndex is set only at
 * construction, so the adapter itself never moves the icon.
 */
package com.selvivo.kindle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.analytics.AnalyticsReporter
import ui.binding.ImageTextBinding
import app.common2.AccessibilitySpanUtils
import app.common2.NightModeUtils

class ThemeAdapter(
        private val displayNames: List<String>,
        private val selectedIndex: Int,
        private val analyticsReporter: AnalyticsReporter,
        private val adapterOnClick: (Int) -> Unit,
) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

    companion object {
        private val themeKeys = listOf(
            "light_theme",
            "dark_theme",
            "use_system_setting"
        )
    }

    /**
     * Shared by all rows and overwritten on every create and bind, so it always holds the row
     * handled last.
     */
    private var binding: ImageTextBinding? = null

    private val themeIds = listOf(
        AppCompatDelegate.MODE_NIGHT_NO,
        AppCompatDelegate.MODE_NIGHT_YES,
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    )

    class ThemeViewHolder(private val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)

    private fun getBinding(): ImageTextBinding {
        return checkNotNull(this.binding)
    }

    override fun getItemCount(): Int {
        return themeIds.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        this.binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(this.getBinding())
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        this.binding = ImageTextBinding.bind(holder.itemView)
        val themeId = themeIds[position]
        val themeName = displayNames[position]
        // Example: position 1 gives MODE_NIGHT_YES and logs the attribute
        // "DarkThemeToggle_dark_theme".
        val themeKey = themeKeys[position]

        getBinding().text.text = themeName
        // isSelected also sets the toggle description that accessibility services read for the
        // row.
        val isSelected = position == selectedIndex
        AccessibilitySpanUtils.setToggleDescription(getBinding().text, themeName, isSelected)
        getBinding().root.setOnClickListener {
            applyTheme(themeId, themeKey)
            adapterOnClick(position)
        }
        getBinding().icon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    private fun applyTheme(themeId: Int, darkModeAnalyticsName: String) {
        // The context is read through the shared binding when the tap happens.
        val context = getBinding().root.context
        NightModeUtils.setNightMode(context, themeId)
        analyticsReporter.logAttribute("DarkThemeToggle_$darkModeAnalyticsName", "")
    }
}
