/*
 * Holds the views of one history row, looked up once when the holder is created, so binding only
 * toggles and fills them.
 */
package com.selvivo.kindle.ui.sections.selfreview

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.R
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView

class BookMyHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val readDatesLayout: LinearLayout = itemView.findViewById(R.id.readDatesLayout)
    /**
     * Casts the row root, so the layout's root element must be a LinearLayout or construction
     * throws.
     */
    val parentLayout = itemView as LinearLayout
    val myActivityButton: Button = itemView.findViewById(R.id.myActivityButton)
    val myActivityProfilePic: CircularProfileProgressView = itemView.findViewById(R.id.myActivityProfilePic)
    val topDivider: View = itemView.findViewById(R.id.topDivider)
    val bottomDivider: View = itemView.findViewById(R.id.bottomDivider)
}
