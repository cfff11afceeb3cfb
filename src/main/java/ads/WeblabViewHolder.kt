/*
 * Binds one weblab row. It shows the weblab's name and current treatment, and wires the lock and
 * unlock buttons to the callbacks given at construction.
 */
package ads

import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ui.binding.WeblabItemBinding

class WeblabViewHolder(
    private val binding: WeblabItemBinding,
    private val onLockWeblab: (String, String) -> Unit,
    private val onUnlockWeblab: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(weblab: DevDashboardWeblab) {
        binding.weblabName.text = weblab.weblabName
        binding.treatmentInput.setText(weblab.weblabTreatment)
        binding.lockButton.setOnClickListener { view ->
            val treatment = binding.treatmentInput.text.toString().uppercase(Locale.getDefault())
            onLockWeblab.invoke(weblab.weblabName, treatment)
        }
        binding.unlockButton.setOnClickListener { view ->
            binding.treatmentInput.setText("")
            onUnlockWeblab.invoke(weblab.weblabName)
        }
    }
}
