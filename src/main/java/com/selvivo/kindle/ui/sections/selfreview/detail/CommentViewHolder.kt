/*
 * Sealed base type shared by the comment list's view holders.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view)
