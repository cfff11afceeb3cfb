/*
 * Lists reporting reasons as radio rows and keeps one of them selected. The selected index lives
 * in a ReportingViewModel taken from the given owner, so it is shared with anything else that uses
 * that owner. A tap clears the old row's flag, sets the tapped row's flag and refreshes both rows.
 * It then sends the reason's US English text to the view model.
 */
package com.selvivo.kindle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.viewmodel.ReportingViewModel
import com.selvivo.kindle.contentreporting.ReportingReasonAndDesc
import databinding.ReportingReasonItemBinding

class ReportingReasonAdapter(
    viewModelOwner: ViewModelStoreOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewModel = ViewModelProvider(viewModelOwner).get(ReportingViewModel::class.java)

    /**
     * Assigning a new list does not redraw anything; the caller has to notify the adapter.
     */
    public var reportingReasons: List<ReportingReasonAndDesc> = mutableListOf()

    override fun getItemCount(): Int = reportingReasons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ReportingReasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportingReasonViewHolder(binding)
    }

    /**
     * Clears every flag and refreshes every row, but leaves viewModel.selectedIndex unchanged, so
     * the next tap first clears the row at that old index.
     */
    fun clearSelection() {
        reportingReasons.forEachIndexed { idx, reasons ->
            reasons.selected = false
            notifyItemChanged(idx)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindReasonViewHolder(holder as ReportingReasonViewHolder, position)
    }

    fun bindReasonViewHolder(holder: ReportingReasonViewHolder, position: Int) {
        val reason = reportingReasons[position]
        with (holder.binding) {
            reasonTitle.text = reason.reportingReason
            reasonDescription.text = reason.reportingDescription
            // Both the selected and the checked state follow the flag, so the radio button shows
            // it either way.
            reasonRadioButton.isSelected = reason.selected
            reasonRadioButton.isChecked = reason.selected

            root.setOnClickListener {

                // deselect old selection
                reportingReasons[viewModel.selectedIndex].selected = false
                // viewModel.selectedIndex must already be a valid index into reportingReasons
                // before any tap, or the deselect step above throws.
                notifyItemChanged(viewModel.selectedIndex);

                // select new selection
                reportingReasons[holder.bindingAdapterPosition - 1].selected = true
                viewModel.selectedIndex = holder.bindingAdapterPosition - 1
                notifyItemChanged(viewModel.selectedIndex)

                // The reason sent is the one captured when this row was bound, converted to its US
                // English text whatever language the row shows.
                viewModel.updateReportReason(reason.getReportingReasonInUSEnglish(root.context))
            }
        }
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    inner class ReportingReasonViewHolder(val binding: ReportingReasonItemBinding) : RecyclerView.ViewHolder(binding.root)
}
