package app.common2

import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ui.binding.ConstraintFormBinding

/**
 * One raltetra row of the dev dashboard: its name, the treatment to lock it to, and the lock and
 * unlock buttons.
 */
class SiteVariant(
    private val binding: ConstraintFormBinding,
    private val onLockRaltetra: (String, String) -> Unit,
    private val onUnlockRaltetra: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(raltetra: DevDashboardRaltetra) {
        binding.titleText.text = raltetra.raltetraName
        binding.inputText.setText(raltetra.raltetraTreatment)
        binding.firstButton.setOnClickListener {
            val treatment = binding.inputText.text.toString().uppercase(Locale.getDefault())
            onLockRaltetra.invoke(raltetra.raltetraName, treatment)
        }
        binding.secondButton.setOnClickListener {
            binding.inputText.setText("")
            onUnlockRaltetra.invoke(raltetra.raltetraName)
        }
    }
}
