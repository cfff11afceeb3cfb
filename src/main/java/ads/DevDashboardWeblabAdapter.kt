/*
 * Lists weblabs in a RecyclerView: each row gets a new WeblabViewHolder, which holds the inflated
 * item binding and the lock and unlock callbacks, and is then bound to the weblab at its position.
 */
package ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.DevDashboardWeblabItemBinding

/**
 * The list is read as given, and this adapter sends no change notifications of its own.
 */
class DevDashboardWeblabAdapter(
    private val weblabs: List<DevDashboardWeblab>,
    private val onLockWeblab: (String, String) -> Unit,
    private val onUnlockWeblab: (String) -> Unit,
) : RecyclerView.Adapter<WeblabViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeblabViewHolder {
        // Inflated against the parent without attaching, so the item root's XML layout
        // params are kept.
        val binding = DevDashboardWeblabItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return WeblabViewHolder(
            binding,
            onLockWeblab,
            onUnlockWeblab,
        )
    }

    override fun getItemCount(): Int = weblabs.size

    override fun onBindViewHolder(holder: WeblabViewHolder, position: Int) {
        holder.bind(weblabs[position])
    }
}
