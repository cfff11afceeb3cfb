/*
 * Holds the flexbox-tags row binding, so the adapter's bind can show or hide its views.
 */
package com.selvivo.kindle.ui.activity.shelver

import androidx.recyclerview.widget.RecyclerView
import ui.binding.FlexTagsBinding

class TagsRecyclerViewViewHolder(val binding: FlexTagsBinding) :
    RecyclerView.ViewHolder(binding.root)
