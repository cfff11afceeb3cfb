package com.selvivo.kindle.ui.activity.shelver

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ButtonBarBinding

/**
 * Holds the button bar row of [CreateShelfOrTagAdapter]; the adapter sets the button's listener on bind.
 */
class CreateShelfOrTagViewHolder(val binding: ButtonBarBinding) : RecyclerView.ViewHolder(binding.root)
