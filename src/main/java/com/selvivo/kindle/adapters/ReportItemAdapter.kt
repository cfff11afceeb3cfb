/*
 * Shows a list of reporting reasons as rows with a radio button, where only one reason can be
 * selected at a time. The selected position is stored in a ReportingViewModel taken from the given
 * owner, not in the adapter. Each row click clears the previously selected item, marks the clicked
 * one and redraws both rows. It then passes the reason's US English text to the view model.
 * Callers fill or replace items before the list is shown.
 */
package com.selvivo.kindle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.contentreporting.ReportingReasonAndDesc
import com.selvivo.kindle.databinding.ReportListItemBinding
import com.selvivo.kindle.viewmodel.ReportingViewModel

class ReportItemAdapter(
    viewModelOwner: ViewModelStoreOwner
) : RecyclerView.Adapter<ReportItemAdapter.ReportViewHolder>() {
    var items: MutableList<ReportingReasonAndDesc> = mutableListOf();
    /**
     * Taken from the owner's store, so any other code using the same owner reads the same
     * selectedIndex and reason.
     */
    val viewModel: ReportingViewModel = ViewModelProvider(viewModelOwner).get(
        ReportingViewModel::class.java)

    inner class ReportViewHolder(val binding: ReportListItemBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val binding =
            ReportListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val report = items[position]
        holder.binding.reportTitle.text = report.reportingReason
        holder.binding.reportDescription.text = report.reportingDescription
        // Both flags are set from the item on every bind, so a recycled row never keeps the
        // previous row's checked state.
        holder.binding.reportRadioButton.isSelected = report.selected
        holder.binding.reportRadioButton.isChecked = report.selected
        holder.binding.root.setOnClickListener{
            ItemClick(holder, report)
        }
    }

    private fun ItemClick(holder: ReportViewHolder, report: ReportingReasonAndDesc) {
        // The old selection is cleared and redrawn before the new one is marked, which keeps at
        // most one item selected; for example, with selectedIndex 2, row 2 is unchecked first.
        items[viewModel.selectedIndex].selected = false
        notifyItemChanged(viewModel.selectedIndex)
        items[holder.adapterPosition - 1].selected = true
        viewModel.selectedIndex = holder.adapterPosition - 1
        notifyItemChanged(viewModel.selectedIndex)
        viewModel.updateReportReason(report.getReportingReasonInUSEnglish(holder.binding.root.context))
    }

    /**
     * Clears every flag and redraws each row but leaves viewModel.selectedIndex unchanged, so the
     * next click still clears that stored index.
     */
    fun resetSelections() {
        items.forEachIndexed { index, preference ->
            preference.selected = false
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
