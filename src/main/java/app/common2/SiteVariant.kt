package app.common2

import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ui.binding.ConstraintFormBinding

/**
 * One weblab row of the dev dashboard: its name, the treatment to lock it to, and the lock and
 * unlock buttons.
 */
class SiteVariant(
    private val binding: ConstraintFormBinding,
    private val onLockWeblab: (String, String) -> Unit,
    private val onUnlockWeblab: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(weblab: DevDashboardWeblab) {
        binding.titleText.text = weblab.weblabName
        binding.inputText.setText(weblab.weblabTreatment)
        binding.firstButton.setOnClickListener {
            val treatment = binding.inputText.text.toString().uppercase(Locale.getDefault())
            onLockWeblab.invoke(weblab.weblabName, treatment)
        }
        binding.secondButton.setOnClickListener {
            binding.inputText.setText("")
            onUnlockWeblab.invoke(weblab.weblabName)
        }
    }
}
