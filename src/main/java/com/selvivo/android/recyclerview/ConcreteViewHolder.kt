package com.selvivo.android.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Concrete implementation of ViewHolder with no new stuff.
 */
class ConcreteViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
