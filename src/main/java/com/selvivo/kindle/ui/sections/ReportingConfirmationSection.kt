/*
 * Shows a fixed view inflated from ReportingConfirmationSectionBinding, creating a new binding on
 * every getView call.
 */
package com.selvivo.kindle.ui.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection
import com.selvivo.kindle.databinding.ReportingConfirmationSectionBinding

class ReportingConfirmationSection : StaticViewSection() {

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // Inflates with the parent's context and attachToRoot false; convertView is ignored and
        // the binding is not kept after returning its root.
        val binding: ReportingConfirmationSectionBinding =
            ReportingConfirmationSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return binding.getRoot()
    }
}
