/*
 * Shows a fixed list of weblab name and treatment pairs in a RecyclerView, one row per entry.
 * Every holder gets the same lock and unlock callbacks, which the adapter only passes through, and
 * binding hands the item at the row's position to the holder.
 */
package com.selvivo.kindle.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.databinding.DevDashboardWeblabViewHolderBinding

class DevDashboardWeblabAdapter(
    private val weblabs: List<DevDashboardWeblab>,
    private val onLockWeblab: (weblabName: String, treatmentName: String) -> Unit,
    private val onUnlockWeblab: (weblabName: String) -> Unit
) : RecyclerView.Adapter<DevDashboardWeblabViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DevDashboardWeblabViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflates without attaching, because the RecyclerView attaches the returned holder's root
        // itself.
        val binding = DevDashboardWeblabViewHolderBinding.inflate(inflater, null, false)
        return DevDashboardWeblabViewHolder(binding, onLockWeblab, onUnlockWeblab)
    }

    override fun onBindViewHolder(
        holder: DevDashboardWeblabViewHolder,
        position: Int
    ) = weblabs[position].let { holder.onBind(it) }

    override fun getItemCount() = weblabs.size
}
