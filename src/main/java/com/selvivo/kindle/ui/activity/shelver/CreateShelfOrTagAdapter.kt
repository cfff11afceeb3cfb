/*
 * Shows one button row in a RecyclerView; tapping the row's action button runs the callback given
 * to the constructor, and the adapter keeps no other state.
 */
package com.selvivo.kindle.ui.activity.shelver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ButtonBarBinding

class CreateShelfOrTagAdapter(
    private val showCreateTagOrShelfDialog: () -> Unit
) : RecyclerView.Adapter<CreateShelfOrTagViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreateShelfOrTagViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the inflated row to the parent itself.
        val bindingForCell = ButtonBarBinding.inflate(inflater, parent, false)
        return CreateShelfOrTagViewHolder(bindingForCell)
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, so the position argument is never needed and every bind
        // attaches the same click listener.
        return 1
    }

    override fun onBindViewHolder(holder: CreateShelfOrTagViewHolder, position: Int) {
        holder.binding.actionButton.setOnClickListener {
            showCreateTagOrShelfDialog.invoke()
        }
    }
}
