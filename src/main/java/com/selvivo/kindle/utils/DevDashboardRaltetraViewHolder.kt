package com.selvivo.kindle.utils

import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.databinding.DevDashboardRaltetraViewHolderBinding
import java.util.Locale

class DevDashboardRaltetraViewHolder(
    private val binding: DevDashboardRaltetraViewHolderBinding,
    private val onLockRaltetra: (raltetraName: String, treatmentName: String) -> Unit,
    private val onUnlockRaltetra: (raltetraName: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(raltetra: DevDashboardRaltetra) {
        binding.raltetraName.text = raltetra.raltetraName
        binding.raltetraTreatment.text = raltetra.raltetraTreatment

        binding.lockButton.setOnClickListener {
            // Sends the treatment as currently shown in the field, uppercased, so an edited value
            // is what gets locked.
            onLockRaltetra(raltetra.raltetraName, binding.raltetraTreatment.text.toString().uppercase(Locale.getDefault()))
        }
        binding.unlockButton.setOnClickListener {
            // Clears the shown treatment before unlocking so the row no longer displays a locked
            // value.
            binding.raltetraTreatment.text = ""
            onUnlockRaltetra(raltetra.raltetraName)
        }
    }

}
