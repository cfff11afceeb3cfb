package app.common2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ConstraintFormBinding

/**
 * Binds each raltetra to a row; lock and unlock callbacks are passed unchanged into every holder.
 */
class RaltetraAdapter(
    private val weblabs: List<DevDashboardRaltetra>,
    private val onLockRaltetra: (String, String) -> Unit,
    private val onUnlockRaltetra: (String) -> Unit,
) : RecyclerView.Adapter<SiteVariant>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteVariant {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated against the parent without attaching, so layout params from the row's root
        // are applied against the RecyclerView.
        val binding = ConstraintFormBinding.inflate(inflater, parent, false)
        return SiteVariant(binding, onLockRaltetra, onUnlockRaltetra)
    }

    override fun onBindViewHolder(holder: SiteVariant, position: Int) {
        holder.bind(weblabs[position])
    }

    override fun getItemCount(): Int = weblabs.size
}
