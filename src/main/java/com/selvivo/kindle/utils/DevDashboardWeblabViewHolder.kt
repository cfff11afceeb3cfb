/*
 * Fills one dashboard row with a weblab's name and treatment, and wires its two buttons to the
 * callbacks handed in by the adapter.
 */
package com.selvivo.kindle.utils

import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.databinding.DevDashboardWeblabViewHolderBinding
import java.util.Locale

class DevDashboardWeblabViewHolder(
    private val binding: DevDashboardWeblabViewHolderBinding,
    private val onLockWeblab: (weblabName: String, treatmentName: String) -> Unit,
    private val onUnlockWeblab: (weblabName: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(weblab: DevDashboardWeblab) {
        binding.weblabName.text = weblab.weblabName
        binding.weblabTreatment.text = weblab.weblabTreatment

        binding.lockButton.setOnClickListener {
            // Sends the field's text as it is at click time, upper-cased, so "t1" becomes "T1".
            onLockWeblab(weblab.weblabName, binding.weblabTreatment.text.toString().uppercase(Locale.getDefault()))
        }
        binding.unlockButton.setOnClickListener {
            // Clears the shown treatment before calling the unlock callback.
            binding.weblabTreatment.text = ""
            onUnlockWeblab(weblab.weblabName)
        }
    }

}
