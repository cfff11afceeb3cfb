/*
 * Lists weblabs in a RecyclerView: each position gets a SiteVariant, built from a
 * ConstraintFormBinding that is not attached to the parent and from the two callbacks, and then
 * bound to that position's weblab.
 */
package app.common2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ConstraintFormBinding

class WeblabAdapter(
    private val weblabs: List<DevDashboardWeblab>,
    private val onLockWeblab: (String, String) -> Unit,
    private val onUnlockWeblab: (String) -> Unit,
) : RecyclerView.Adapter<SiteVariant>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteVariant {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated against the parent without attaching, so layout params from the row's root
        // are applied against the RecyclerView.
        val binding = ConstraintFormBinding.inflate(inflater, parent, false)
        return SiteVariant(binding, onLockWeblab, onUnlockWeblab)
    }

    override fun onBindViewHolder(holder: SiteVariant, position: Int) {
        // Each bind sets new click listeners, so a recycled row reports the name of its current
        // weblab.
        holder.bind(weblabs[position])
    }

    override fun getItemCount(): Int = weblabs.size
}
