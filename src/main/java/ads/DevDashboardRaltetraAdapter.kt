package ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.DevDashboardWeblabItemBinding

class DevDashboardRaltetraAdapter(
    private val weblabs: List<DevDashboardRaltetra>,
    private val onLockRaltetra: (String, String) -> Unit,
    private val onUnlockRaltetra: (String) -> Unit,
) : RecyclerView.Adapter<RaltetraViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaltetraViewHolder {
        // Inflated against the parent without attaching, so the item root's XML layout
        // params are kept.
        val binding = DevDashboardWeblabItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return RaltetraViewHolder(
            binding,
            onLockRaltetra,
            onUnlockRaltetra,
        )
    }

    /**
     * Fixed at construction, because the list is never replaced.
     */
    override fun getItemCount(): Int = weblabs.size

    override fun onBindViewHolder(holder: RaltetraViewHolder, position: Int) {
        holder.bind(weblabs[position])
    }
}
