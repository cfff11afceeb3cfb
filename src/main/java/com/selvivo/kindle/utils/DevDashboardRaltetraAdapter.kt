package com.selvivo.kindle.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.databinding.DevDashboardRaltetraViewHolderBinding

class DevDashboardRaltetraAdapter(
    private val weblabs: List<DevDashboardRaltetra>,
    private val onLockRaltetra: (raltetraName: String, treatmentName: String) -> Unit,
    private val onUnlockRaltetra: (raltetraName: String) -> Unit
) : RecyclerView.Adapter<DevDashboardRaltetraViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DevDashboardRaltetraViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with no parent, so layout params from the item's root are not applied against
        // the RecyclerView.
        val binding = DevDashboardRaltetraViewHolderBinding.inflate(inflater, null, false)
        // The same lock and unlock callbacks are handed to every holder; each holder passes its
        // own row's raltetra name.
        return DevDashboardRaltetraViewHolder(binding, onLockRaltetra, onUnlockRaltetra)
    }

    override fun onBindViewHolder(
        holder: DevDashboardRaltetraViewHolder,
        position: Int
    ) = weblabs[position].let { holder.onBind(it) }

    override fun getItemCount() = weblabs.size
}
