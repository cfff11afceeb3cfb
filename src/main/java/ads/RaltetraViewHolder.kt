package ads

import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ui.binding.RaltetraItemBinding

class RaltetraViewHolder(
    private val binding: RaltetraItemBinding,
    private val onLockRaltetra: (String, String) -> Unit,
    private val onUnlockRaltetra: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(raltetra: DevDashboardRaltetra) {
        binding.raltetraName.text = raltetra.raltetraName
        binding.treatmentInput.setText(raltetra.raltetraTreatment)
        binding.lockButton.setOnClickListener { view ->
            val treatment = binding.treatmentInput.text.toString().uppercase(Locale.getDefault())
            onLockRaltetra.invoke(raltetra.raltetraName, treatment)
        }
        binding.unlockButton.setOnClickListener { view ->
            binding.treatmentInput.setText("")
            onUnlockRaltetra.invoke(raltetra.raltetraName)
        }
    }
}
