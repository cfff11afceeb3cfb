/*
 * Builds one carousel section. It inflates the given layout, sets the section title's text,
 * accessibility description and click listener, and attaches a horizontal list. That list shows
 * the supplied BookAdapter and reports its scrolls to the supplied AutoLoadingScrollListener. The
 * adapter and scroll listener are passed in whole, so what the list shows and how it reacts to
 * scrolling is decided by those objects.
 */
package com.selvivo.kindle.adapters

import com.selvivo.kindle.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.ui.listeners.AutoLoadingScrollListener
import com.selvivo.android.recyclerview.SingleViewAdapter
import com.selvivo.kindle.utils.AccessibilityUtils

class BookCarouselItem(private val context: Context, private val layoutResId: Int, private val carouselTitle:String, private val titleClickListener: View.OnClickListener,
                       private val listAdapter: BookAdapter, private val onScrollListener: AutoLoadingScrollListener): SingleViewAdapter() {
    override fun createView(parent: ViewGroup): View {
        val v = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        // The layout must contain a carousel_section_title view holding a TextView with id title;
        // if either is missing, the !! throws while the view is being created.
        val title = v.findViewById<View>(R.id.carousel_section_title)!!
        with(title.findViewById<TextView>(R.id.title)!!) {
            this.text = carouselTitle
            AccessibilityUtils.setContentDescription(this, carouselTitle)
            this.setOnClickListener(titleClickListener)
        }
        // The layout must also contain a RecyclerView with android.R.id.list, or this cast throws.
        val listView = v.findViewById<View>(android.R.id.list) as RecyclerView
        listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)


        listView.adapter = listAdapter
        listView.addOnScrollListener(onScrollListener)
        return v
    }
}
