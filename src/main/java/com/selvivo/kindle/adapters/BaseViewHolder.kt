package com.selvivo.kindle.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sealed, so every subclass sits in this package and module, and a when over holder types can list
 * them all.
 */
sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
