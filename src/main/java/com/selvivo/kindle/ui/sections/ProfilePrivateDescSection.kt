/*
 * Shows a fixed view built from the no_updates_section layout, inflating a fresh copy on each
 * getView call.
 */
package com.selvivo.kindle.ui.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivo.R
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection

class ProfilePrivateDescSection : StaticViewSection() {

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // convertView is not reused, and attachToRoot is false so that the caller adds the view to
        // parent.
        return LayoutInflater.from(activity).inflate(R.layout.no_updates_section, parent, false)
    }

    companion object {
        /**
         * Creates a new ProfilePrivateDescSection.
         */
        fun newInstance(): ProfilePrivateDescSection {
            return ProfilePrivateDescSection()
        }
    }
}
